/*
 * Drives the scratch card screen through Robolectric. Each test seeds the play count and a balance
 * of 100 points in RealCash, builds the activity and taps the cover, then follows the prize
 * dialog's collect or video button. The main looper is advanced by hand with idle so the screen's
 * delays run, and the stored points, count and wait time are read back afterwards. Prizes are
 * random, so each test reads the shown prize first and checks every total against it.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class EarnScratchCardActivityTest extends AppTest {
    /**
     * The count and balance are seeded before the activity is built, so it starts with them;
     * commit writes them at once.
     */
    private static EarnScratchCardActivity scratch(int scratchcount) {
        cash().edit().putInt("scratchcount", scratchcount).putInt("point", 100).commit();
        EarnScratchCardActivity card = Robolectric.buildActivity(EarnScratchCardActivity.class).setup().get();
        card.scratchCover.performClick();
        return card;
    }

    @Test
    public void aRevealedPrizeIsCollectedAfterTheTimerAndTheLastPlayStartsTheWait() {
        EarnScratchCardActivity card = scratch(1);
        // The prize is random, so it is read from the screen, and each expected total is derived
        // from it.
        int prize = Integer.parseInt(card.pointsText.getText().toString());
        assertEquals(View.GONE, card.scratchCover.getVisibility());
        assertEquals("You won " + prize + " points!", dialogText(R.id.tvDescription));
        ShadowDialog.getLatestDialog().findViewById(R.id.collectid).performClick();
        assertEquals(View.VISIBLE, card.scratchCover.getVisibility());
        // One second in, the timer runs and upscratchButton shows. Twenty more seconds later the
        // prize has been credited, the count is zero and the screen has sent the user back to
        // MainActivity.
        idle(1000);
        assertTrue(card.timerRunning);
        assertEquals(View.VISIBLE, card.upscratchButton.getVisibility());
        idle(20000);
        assertEquals(100 + prize, cash().getInt("point", 0));
        assertEquals(0, cash().getInt("scratchcount", -1));
        // With the last play used, the next allowed time is stored as a string of epoch
        // milliseconds more than 7,000,000 ms, just under two hours, ahead.
        assertTrue(Long.parseLong(prefs("scratchtime").getString("scratchtime", "0")) > System.currentTimeMillis() + 7000000);
        assertEquals(MainActivity.class.getName(), nextActivity(card));
    }

    @Test
    public void noPlaysLeftGivesNoDialog() {
        // With a count of zero the tap only gives a toast.
        scratch(0);
        assertEquals("No More for Now", toast());
    }

    @Test
    public void theVideoCreditsDouble() {
        EarnScratchCardActivity card = scratch(5);
        int prize = Integer.parseInt(card.pointsText.getText().toString());
        // With an ad filling, the video button credits twice the prize four seconds later, so a
        // prize of 7 gives 100 + 14 = 114, and one play is used, 5 down to 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.videocollect).performClick();
        idle(4000);
        assertEquals(100 + 2 * prize, cash().getInt("point", 0));
        assertEquals(4, cash().getInt("scratchcount", 0));
        assertEquals("You Win " + 2 * prize + " point", dialogText(R.id.tvDescription));
    }

    @Test
    public void withoutAGoogleAdTheUnityVideoCreditsThePrizeAndItsCollectDialogShows() {
        // noFill makes the Google rewarded ad fail to load, so the Unity video path runs instead;
        // AppTest resets it after each test.
        RewardedAd.noFill = true;
        EarnScratchCardActivity card = scratch(5);
        int prize = Integer.parseInt(card.pointsText.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.videocollect).performClick();
        idle(4000);
        // On this path only the single prize is credited at once, while the dialog invites
        // collecting the double. The count drops in the preferences, the field and the attempts
        // text alike.
        assertEquals(100 + prize, cash().getInt("point", 0));
        assertEquals(4, cash().getInt("scratchcount", 0));
        assertEquals(4, card.scratchCount);
        assertEquals("4", card.attemptsText.getText().toString());
        assertEquals("Collect Your Double Coin!", dialogText(R.id.tvDescription));
        ShadowDialog.getLatestDialog().findViewById(R.id.collectid).performClick();
        // The collect toast appears only after the twenty-second delay has passed.
        idle(21000);
        assertEquals("Your coin will be added into wallate", toast());
    }
}
