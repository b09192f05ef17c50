/*
 * Static helpers that mostly chain String or StringBuilder appends, plus a few one-call wrappers
 * around framework, parcel and SDK calls. Each builder helper appends its arguments in order.
 * Helpers that take a size use it only as the initial capacity, which does not change the output.
 * Helpers returning String finish with toString, while those returning StringBuilder leave the
 * builder open for more appends.
 */
package app.util.text;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

// Shared helpers for string building and a few framework calls.
public class TextBuilders {
    /**
     * Returns b * (t - a) + c: with t 3, a 1, b 2 and c 5 the result is 9.
     */
    public static float lerp(float t, float a, float b, float c) { return b * (t - a) + c; }

    /**
     * Uses integer arithmetic: a * b is divided by d, truncating toward zero, before c is added,
     * so with a 7, b 3, d 2 and c 10 the result is 20. A d of zero throws ArithmeticException, and
     * a large a * b can overflow int before the division.
     */
    public static int ratioOffset(int a, int b, int d, int c) { return c + (a * b / d); }

    public static String concatWithFragment(String a, Fragment fragment, String d) {
        // Concatenation calls the fragment's toString; a null fragment appears as the text null.
        return a + fragment + d;
    }

    public static String concat2(String a, String b) { return a + b; }

    public static String concat3(String a, String b, String c) { return a + b + c; }

    /**
     * This and the next two helpers append onto the caller's builder, so its earlier contents stay
     * at the front of the returned string.
     */
    public static String appendTwo(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String c) {
        return builder.append(parser.getPositionDescription()).append(c).toString();
    }

    public static StringBuilder newBuilderMixed(int size, String a, int b, String c, int d) {
        return new StringBuilder(size).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderFour(int size, String a, String b, String c, String d) {
        return new StringBuilder(size).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String a) {
        return new StringBuilder().append(a);
    }

    /**
     * String.valueOf turns a null a into the text null, so a null string counts as length 4.
     */
    public static int lengthPlus(String a, int b) {
        return String.valueOf(a).length() + b;
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Appends to the caller's builder, so the builder still holds the fragment text after the
     * call.
     */
    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    public static void appendAllFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static void reportError(Throwable t, Context context) {
        new com.startapp.sdk.adsbase.f.a_2(t).a(context);
    }

    /**
     * Passes the message and cause to an external call, then returns a new RemoteException that
     * carries neither of them.
     */
    public static RemoteException remoteFailure(String message, Throwable throwable) {
        d.e.b.b.c.a_2.B2(message, throwable);
        return new RemoteException();
    }

    public static IObjectWrapper readInterface(Parcel parcel) {
        // The parcel is recycled after reading, so the caller must not use it again.
        IObjectWrapper value = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return value;
    }

    public static String buildIntString(int size, String a, int b) {
        return new StringBuilder(size).append(a).append(b).toString();
    }

    public static String buildMixed(int size, String a, int b, String c, int d) {
        return new StringBuilder(size).append(a).append(b).append(c).append(d).toString();
    }

    public static String buildTwo(int size, String a, String b) {
        return new StringBuilder(size).append(a).append(b).toString();
    }

    public static String buildThree(int size, String a, String b, String c) {
        return new StringBuilder(size).append(a).append(b).append(c).toString();
    }

    public static String appendCount(RecyclerView recyclerView, StringBuilder builder) {
        return builder.append(recyclerView.getChildCount()).toString();
    }
}
