/*
 * Exercises the TextBuilders helpers under Robolectric, which the Parcel read needs, and checks
 * that a zero divisor in ratioOffset throws.
 */
package app.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextBuildersTest {
    @Test
    public void itsHelpersBuildTheirTexts() {
        assertEquals(9f, TextBuilders.lerp(3, 1, 2, 5), 0);
        assertEquals(11, TextBuilders.ratioOffset(7, 3, 2, 1));
        // A null middle part appears as "null", as in Java string concatenation.
        assertEquals("anullb", TextBuilders.concatWithFragment("a", null, "b"));
        assertEquals("abc", TextBuilders.concat2("a", "b") + TextBuilders.concat3("", "", "c"));
        // One builder is shared by the next four calls, so each expected string includes the
        // earlier appends.
        StringBuilder builder = new StringBuilder("x");
        assertEquals("xab", TextBuilders.appendTwo(builder, "a", "b"));
        assertEquals("xabcdef", TextBuilders.appendFour(builder, "c", "d", "e", "f"));
        TextBuilders.appendAllFour(builder, "1", "2", "3", "4");
        // appendAllFour's result is unchecked, but its "1234" shows up here as "xabcdef" + "1234"
        // + "g", with the two empty strings adding nothing.
        assertEquals("xabcdef1234g", TextBuilders.appendThree(builder, "g", "", ""));
        assertEquals("a1b2", TextBuilders.newBuilderMixed(1, "a", 1, "b", 2).toString());
        assertEquals("abcd", TextBuilders.newBuilderFour(1, "a", "b", "c", "d").toString());
        assertEquals("ab", TextBuilders.newBuilderPair("a", "b").toString());
        assertEquals("abc", TextBuilders.newBuilderTriple("a", "b", "c").append(TextBuilders.newBuilder("")).toString());
        assertEquals(6, TextBuilders.lengthPlus(null, 2));
        assertEquals("a7", TextBuilders.buildIntString(1, "a", 7));
        assertEquals("a1b2", TextBuilders.buildMixed(1, "a", 1, "b", 2));
        assertEquals("ab", TextBuilders.buildTwo(1, "a", "b"));
        assertEquals("abc", TextBuilders.buildThree(1, "a", "b", "c"));
        // The exception remoteFailure returns is expected to carry no message of its own.
        assertNull(TextBuilders.remoteFailure("lost", new IllegalStateException()).getMessage());
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(null);
        // Rewinds so the read starts at the null binder just written.
        parcel.setDataPosition(0);
        assertNull(TextBuilders.readInterface(parcel));
    }

    @Test(expected = ArithmeticException.class)
    public void aZeroDivisorThrows() {
        TextBuilders.ratioOffset(1, 1, 0, 1);
    }
}
