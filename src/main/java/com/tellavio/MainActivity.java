/*
 * Each game button goes through openGame. It reads the game's wait timestamp and either refuses
 * with the minutes left, or refills an empty play count and replaces the dashboard with the game.
 * Each resume asks the Play update manager for update info and hands it to
 * AppUpdateSuccessListener. showUpdateSnackbar offers a restart through MainActivityClickListener.
 */
package com.tellavio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.reward.AppUpdateSuccessListener;
import app.reward.MainActivityClickListener;

/**
 * The dashboard: it opens each game and Redeem, gives a game its plays back once its two-hour
 * wait is over, and offers a downloaded app update.
 */
public class MainActivity extends AppCompatActivity {

    public AppUpdateManager appUpdateManager;
    public String updateTag = "AppUpdate";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created once here and reused by onResume on every return to the screen.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        findViewById(R.id.spinGameBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGame(Spinne.class, "spincount", getSharedPreferences("spintime", MODE_PRIVATE), "spintime");
            }
        });
        findViewById(R.id.mathGameBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGame(MathQuiz.class, "mathcount", getSharedPreferences("mathtime", MODE_PRIVATE), "mathtime");
            }
        });
        findViewById(R.id.slotGameBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot wait is read from the "RealCash" file under "slottime". Each of the
                // other games reads a file named after its own key.
                openGame(SlotActivity.class, "slotcount", getSharedPreferences("RealCash", MODE_PRIVATE), "slottime");
            }
        });
        findViewById(R.id.scratchGameBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGame(EarnScratchCardActivity.class, "scratchcount", getSharedPreferences("scratchtime", MODE_PRIVATE), "scratchtime");
            }
        });
        findViewById(R.id.redeemBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Redeem.class));
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked on every resume, not only on create.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this));
    }

    /**
     * While the game's wait (epoch millis in a string) runs, says how long is left; after it, a
     * game with no plays left gets 12 again, and the game opens.
     */
    public void openGame(Class<?> game, String countKey, SharedPreferences waitPreferences, String waitKey) {
        // A missing key yields "0", so left is negative and the game opens; a stored value that is
        // not a whole number makes parseLong throw.
        long left = Long.parseLong(waitPreferences.getString(waitKey, "0")) - System.currentTimeMillis();
        if (left > 0) {
            // Whole minutes plus one: 90,000 ms left shows 2 minutes, and 30,000 ms shows 1.
            Toast.makeText(this, "Come back in " + (left / 60000 + 1) + " minutes", Toast.LENGTH_LONG).show();
            return;
        }
        SharedPreferences preferences = getSharedPreferences("RealCash", MODE_PRIVATE);
        // Only an exact 0 is refilled; a negative count left by decrements stays as it is.
        if (preferences.getInt(countKey, 0) == 0) {
            preferences.edit().putInt(countKey, 12).apply();
        }
        startActivity(new Intent(getApplicationContext(), game));
        // The dashboard finishes so it is not left under the game; EarnScratchCardActivity's back
        // handling starts a new one.
        finish();
    }

    public void showUpdateSnackbar() {
        Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", new MainActivityClickListener(this))
                .show();
    }
}
