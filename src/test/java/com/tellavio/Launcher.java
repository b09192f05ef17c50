/*
 * Builds each activity in turn from the launch intent, runs five seconds of main-looper time on
 * it, prints what shows, and then follows the intent that activity started. The walk ends when a
 * screen starts nothing.
 */
package com.tellavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app under Robolectric as a phone's launcher would, lets the splash delay pass, and
 * prints each screen that opens, the dialog that shows, and their visible texts. The README's
 * start command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // Class.forName needs the started component on the test classpath, and asSubclass
            // throws ClassCastException if it is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent along lets each screen read any extras the previous one put into
            // it.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Five seconds of looper time run posted and delayed tasks, so a screen that moves on
            // after a delay has started its next activity by the time it is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("Screen: " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // Only the last dialog shown is printed, and only while it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView());
            }
            // getNextStartedActivity takes the intent off the queue, so each start is followed
            // once, and null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // isShown is false if this view or any ancestor is hidden or detached, so a whole hidden
        // subtree is skipped at its root.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // For an edit field the hint is printed instead of its text, so an empty field still
            // shows what it asks for; empty texts print nothing.
            CharSequence text = view instanceof EditText ? ((TextView) view).getHint() : ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        } else if (view instanceof ViewGroup) {
            // Children are visited depth-first in child order, so the output follows the layout's
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
