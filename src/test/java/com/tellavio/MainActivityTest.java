/*
 * Checks three things MainActivity does. A game button refills that game's plays and opens it, or
 * refuses with a toast while its wait time lies ahead. An in-app update moves through Play's
 * FakeAppUpdateManager to an install prompt, and the two navigation fragments lead to each other.
 * Each wait time lives in its own preferences file as a string of epoch milliseconds, so the tests
 * write it directly before building the activity.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {
    @Test
    public void aGameOpensWithItsPlaysGivenBackUnlessItsWaitRuns() {
        // A spin wait that ended one second ago lets the spin button refill spincount to 12 and
        // open Spinne.
        prefs("spintime").edit().putString("spintime", "" + (System.currentTimeMillis() - 1000)).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.spinGameBtn).performClick();
        assertEquals(12, cash().getInt("spincount", 0));
        assertEquals(Spinne.class.getName(), nextActivity(main));

        // A wait one hour ahead leaves just under 3,600,000 ms by the time of the tap, and the
        // toast reads 60 minutes; the math count stays unset and nothing starts.
        prefs("mathtime").edit().putString("mathtime", "" + (System.currentTimeMillis() + 3600000)).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mathGameBtn).performClick();
        assertEquals("Come back in 60 minutes", toast());
        assertEquals(0, cash().getInt("mathcount", 0));
        assertNull(nextActivity(main));
    }

    @Test
    public void anUpdateFlowsAndItsSnackbarCompletesIt() {
        // Only create runs at first, so the fake manager replaces appUpdateManager before start
        // and resume run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main);
        main.appUpdateManager = updates;
        // setUpdateAvailable with version code 2 marks an update as available; idle(0) then runs
        // the posted callbacks that show the confirmation.
        updates.setUpdateAvailable(2);
        controller.start().resume().visible();
        idle(0);
        assertTrue(updates.isConfirmationDialogVisible());

        // Accepting, starting and completing the download in turn moves the fake to downloaded;
        // the pause and resume let the activity see that state and show its snackbar.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        controller.pause().resume();
        idle(0);
        View snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", ((TextView) snackbar).getText().toString());
        // The snackbar's action completes the update, which the fake reports as its install splash
        // showing.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void secondFragmentLeadsBackToFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle(0) lets the navigation transaction commit before the current destination is read.
        main.findViewById(R.id.button_first).performClick();
        idle(0);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.SecondFragment, host.getNavController().getCurrentDestination().getId());
        main.findViewById(R.id.button_second).performClick();
        idle(0);
        assertEquals(R.id.FirstFragment, host.getNavController().getCurrentDestination().getId());
    }
}
