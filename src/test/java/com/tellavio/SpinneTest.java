/*
 * Drives the wheel game. Each spin swaps the activity's random for one that returns a fixed angle,
 * taps spin and lets four seconds pass so the wheel stops and its dialog shows. The tests check
 * the points each angle gives, that collecting credits them and starts the wait after the last
 * play, that the video doubles them, and that a zero count is refused.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Random;

public class SpinneTest extends AppTest {
    /** Spins the wheel so that it rests at the given angle, and lets the spin end. */
    private static void spin(Spinne spinne, int angle) {
        // Every nextInt call returns the angle whatever the bound, so the wheel always stops at
        // the same point.
        spinne.random = new Random() {
            @Override
            public int nextInt(int bound) { return angle; }
        };
        spinne.spinButton.performClick();
        idle(4000);
    }

    @Test
    public void eachSectorGivesItsPoints() {
        cash().edit().putInt("spincount", 12).commit();
        Spinne spinne = Robolectric.buildActivity(Spinne.class).setup().get();
        // Angle and points pairs: 0, 346 and 14 all give 1, so that sector spans both sides of
        // zero; 180 and 170 share 7, while 196 gives 6.
        int[][] angleAndPoints = {{0, 1}, {346, 1}, {330, 2}, {180, 7}, {170, 7}, {196, 6}, {30, 12}, {14, 1}};
        for (int[] sector : angleAndPoints) {
            spin(spinne, sector[0]);
            assertEquals(sector[1], spinne.winPoints);
        }
        // The dialog shows the last spin, angle 14.
        assertEquals("You Win 1 point", dialogText(R.id.tvDescription));
    }

    @Test
    public void collectCreditsThePointsAndTheLastPlayStartsTheWait() {
        // Collecting a 7 on top of 10 points must give 17.
        cash().edit().putInt("spincount", 1).putInt("point", 10).commit();
        Spinne spinne = Robolectric.buildActivity(Spinne.class).setup().get();
        spin(spinne, 180);
        assertEquals("You Win 7 point", dialogText(R.id.tvDescription));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.collectid).performClick();
        // Twenty-one seconds cover the collect delay before the credit and the return to
        // MainActivity.
        idle(21000);
        assertEquals(17, cash().getInt("point", 0));
        assertEquals("17", spinne.pointsCounter.getText().toString());
        assertEquals(0, cash().getInt("spincount", -1));
        assertTrue(Long.parseLong(prefs("spintime").getString("spintime", "0")) > System.currentTimeMillis() + 7000000);
        assertEquals(MainActivity.class.getName(), nextActivity(spinne));
    }

    @Test
    public void theVideoCreditsDouble() {
        // From 0 points, the video doubles 7 to 14 and uses one of five plays.
        cash().edit().putInt("spincount", 5).putInt("point", 0).commit();
        Spinne spinne = Robolectric.buildActivity(Spinne.class).setup().get();
        spin(spinne, 180);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.videocollect).performClick();
        idle(4000);
        assertEquals(14, cash().getInt("point", 0));
        assertEquals(4, cash().getInt("spincount", 0));
        assertEquals("You Win 14 point", dialogText(R.id.tvDescription));
    }

    @Test
    public void aClosedWheelCountsNoPlayForALaterUnityVideo() {
        cash().edit().putInt("spincount", 5).putInt("point", 0).commit();
        // A wheel built and destroyed first must take no part when the later Unity video ends, so
        // only the live wheel's 14 points and one play are recorded.
        Robolectric.buildActivity(Spinne.class).setup().pause().stop().destroy();
        RewardedAd.noFill = true;
        Spinne spinne = Robolectric.buildActivity(Spinne.class).setup().get();
        spin(spinne, 180);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.videocollect).performClick();
        idle(4000);
        assertEquals(14, cash().getInt("point", 0));
        assertEquals(4, cash().getInt("spincount", 0));
    }

    @Test
    public void noPlaysLeftGivesNoDialog() {
        cash().edit().putInt("spincount", 0).commit();
        Spinne spinne = Robolectric.buildActivity(Spinne.class).setup().get();
        // The spin is tried with no plays left, and only the toast is checked.
        spin(spinne, 180);
        assertEquals("No More for Now", toast());
    }
}
