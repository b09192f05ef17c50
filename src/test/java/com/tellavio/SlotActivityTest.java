/*
 * Drives the slot machine: slot seeds slotcount and 100 points. A real spin finishes over two
 * seconds of looper time, and the points read from the dialog text drive the checks. The scoring
 * test feeds reel stops to eventEnd directly, three calls per spin, and the video test opens the
 * dialog itself with a fixed 10 points.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SlotActivityTest extends AppTest {
    private static SlotActivity slot(int slotcount) {
        cash().edit().putInt("slotcount", slotcount).putInt("point", 100).commit();
        return Robolectric.buildActivity(SlotActivity.class).setup().get();
    }

    private static int wonPoints() {
        // Every non-digit is dropped, so "You Win 10 point" gives 10.
        return Integer.parseInt(dialogText(R.id.tvDescription).replaceAll("\\D", ""));
    }

    @Test
    public void aSpinShowsItsPointsAndCollectCreditsThem() {
        SlotActivity slot = slot(1);
        slot.spinButton.performClick();
        idle(2000);
        int won = wonPoints();
        RecyclerView ads = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The result dialog holds a list with exactly one ad row.
        assertEquals(1, ads.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.collectid).performClick();
        idle(21000);
        assertEquals(100 + won, cash().getInt("point", 0));
        assertEquals(0, cash().getInt("slotcount", -1));
        // Unlike the other games, the slot wait is kept in RealCash under slottime.
        assertTrue(Long.parseLong(cash().getString("slottime", "0")) > System.currentTimeMillis() + 7000000);
        assertEquals(MainActivity.class.getName(), nextActivity(slot));
    }

    @Test
    public void threeAlikeWinTwentyTwoAlikeTenElseFive() {
        SlotActivity slot = slot(5);
        // Each row is three reel stops and then the points: all three equal give 20, any two equal
        // give 10 (4, 2, 4 matches first and third), and otherwise 5.
        int[][] reelsAndPoints = {{3, 3, 3, 20}, {1, 1, 2, 10}, {4, 2, 4, 10}, {0, 1, 2, 5}};
        for (int[] spin : reelsAndPoints) {
            slot.eventEnd(spin[0]);
            slot.eventEnd(spin[1]);
            slot.eventEnd(spin[2]);
            assertEquals(spin[3], wonPoints());
            // spinCount returns to 0 after the third stop, so the next three calls score a fresh
            // spin.
            assertEquals(0, slot.spinCount);
        }
    }

    @Test
    public void theVideoCreditsDouble() {
        SlotActivity slot = slot(5);
        // 10 points doubled through the video give 100 + 20 = 120.
        slot.showPointsDialog(slot, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.videocollect).performClick();
        idle(4000);
        assertEquals(120, cash().getInt("point", 0));
        assertEquals(4, cash().getInt("slotcount", 0));
        assertEquals("You Win 20 point", dialogText(R.id.tvDescription));
    }
}
