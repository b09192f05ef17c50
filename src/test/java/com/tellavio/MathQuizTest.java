/*
 * Drives the math quiz. Each test seeds mathcount and 100 points, builds the activity, types an
 * answer derived from its two operands and submits. A right sum shows a dialog worth 12 points,
 * which is collected after a delay or doubled to 24 by the video button. A wrong sum or a count
 * over the cap gives only a toast.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MathQuizTest extends AppTest {
    private static MathQuiz answer(int mathcount, String offset) {
        cash().edit().putInt("mathcount", mathcount).putInt("point", 100).commit();
        MathQuiz quiz = Robolectric.buildActivity(MathQuiz.class).setup().get();
        // The offset is appended as text, so an empty offset types the right sum and "1" turns a
        // sum of 7 into 71. The long offset gives a number beyond int range, which must get the
        // same refusal.
        quiz.answerInput.setText("" + (quiz.firstOperand + quiz.secondOperand) + offset);
        quiz.submitButton.performClick();
        return quiz;
    }

    @Test
    public void aWrongSumOrTheCapGivesNoDialog() {
        answer(5, "1");
        assertEquals("Sorry ! Try again", toast());
        answer(5, "99999999999");
        assertEquals("Sorry ! Try again", toast());
        // A count of 13 is over the cap, so even a right answer is refused.
        answer(13, "");
        assertEquals("No More for Now", toast());
    }

    @Test
    public void collectGivesTwelveAndTheLastPlayStartsTheWait() {
        MathQuiz quiz = answer(1, "");
        assertEquals("You Win 12 point", dialogText(R.id.tvDescription));
        ShadowDialog.getLatestDialog().findViewById(R.id.collectid).performClick();
        // Twenty-one seconds cover the collect delay. Then 100 + 12 = 112 shows in both the
        // preferences and the points view, and with the last play spent the wait is stored and the
        // user returns to MainActivity.
        idle(21000);
        assertEquals(112, cash().getInt("point", 0));
        assertEquals("112", quiz.pointsView.getText().toString());
        assertEquals(0, cash().getInt("mathcount", -1));
        assertTrue(Long.parseLong(prefs("mathtime").getString("mathtime", "0")) > System.currentTimeMillis() + 7000000);
        assertEquals(MainActivity.class.getName(), nextActivity(quiz));
    }

    @Test
    public void theVideoGivesTwentyFour() {
        answer(5, "");
        ShadowDialog.getLatestDialog().findViewById(R.id.videocollect).performClick();
        idle(4000);
        // 100 + 2 × 12 = 124, and one play is used, 5 down to 4.
        assertEquals(124, cash().getInt("point", 0));
        assertEquals(4, cash().getInt("mathcount", 0));
        assertEquals("You Win 24 point", dialogText(R.id.tvDescription));
    }

    @Test
    public void aClosedQuizPaysNothingForALaterUnityVideo() {
        // A quiz that was built and destroyed first must credit nothing when the later Unity video
        // ends, so the balance holds only the live quiz's 24, making 124.
        Robolectric.buildActivity(MathQuiz.class).setup().pause().stop().destroy();
        RewardedAd.noFill = true;
        answer(5, "");
        ShadowDialog.getLatestDialog().findViewById(R.id.videocollect).performClick();
        idle(4000);
        assertEquals(124, cash().getInt("point", 0));
    }
}
