/*
 * onCreate loads StartApp, Unity and Google ads, binds the views and deals a first random prize of
 * 1 to 20 points; onResume reloads the scratch count and point total from "RealCash". Tapping the
 * cover reveals the prize and, while plays remain, opens the prize dialog, whose buttons hand off
 * to ScratchVideoClick and StartScratchClick. A completed Unity video leads to a 20-second
 * ScratchWalletTimer. Its finish deals the next prize and may call finishWithCooldown, which
 * stores the two-hour wait that MainActivity checks.
 */
package com.tellavio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.cat.CountAnimationTextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.reward.BannerLogger;
import app.reward.LoaderDialog;
import app.reward.NativeAdAdapter;
import app.reward.ScratchAdListener;
import app.reward.ScratchPlayerCompletionListener;
import app.reward.ScratchVideoClick;
import app.reward.ScratchWalletTimer;
import app.reward.StartScratchClick;

import java.util.Random;

/**
 * Scratch card game: scratching the cover shows the prize, which is collected after a timer or
 * doubled by a rewarded video. Plays and points live in the "RealCash" preferences.
 */
public class EarnScratchCardActivity extends AppCompatActivity {

    /**
     * Static so ScratchWalletTimer reaches them without the instance; each onCreate overwrites
     * them with the newest screen's views.
     */
    public static TextView timeText;
    public static LinearLayout messageLayout;

    public Button upscratchButton;
    public View scratchCover;
    public TextView pointsText, attemptsText;
    public CountAnimationTextView totalPointsView;
    /**
     * Set by ScratchWalletTimer's ticks and cleared at its finish; while true, back is refused.
     */
    public boolean timerRunning = false;
    /**
     * scratchCount is loaded in onResume and decides whether the prize dialog opens; points holds
     * the total animated on screen.
     */
    public int scratchCount, points;

    //ads
    public StartAppAd startAppAd;
    public Banner coverBanner;
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String rewardedPlacement = "rewardedVideo";
    public String bannerPlacementId = "banner";
    public BannerView bottomBanner;
    public LoaderDialog rewardHelper;
    public RewardedAd rewardedAd;
    public NativeAdAdapter nativeAdAdapter;
    public UnityAdsListener unityAdsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_scratch_card);

        // showAd is called right after loadAd, before any load result has arrived.
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
        startAppAd.showAd();

        timeText = findViewById(R.id.scratchTimeText);
        messageLayout = findViewById(R.id.scratchMessage);
        upscratchButton = findViewById(R.id.upScratch);
        scratchCover = findViewById(R.id.scratchCover);
        pointsText = findViewById(R.id.scratchPoints);
        attemptsText = findViewById(R.id.scratchAttempts);
        totalPointsView = findViewById(R.id.scratchTotalPoints);
        coverBanner = findViewById(R.id.startAppCoverScratch);
        coverBanner.loadAd();

        UnityAds.initialize(this, unityGameId, false);
        // The listener object is kept so onDestroy can remove it, because UnityAds holds listeners
        // beyond this activity.
        UnityAds.addListener(unityAdsListener = new UnityAdsListener());
        // A 320 by 50 Unity banner, added to the add4 container once it is created.
        bottomBanner = new BannerView(this, bannerPlacementId, new UnityBannerSize(320, 50));
        bottomBanner.setListener(new BannerLogger());
        bottomBanner.load();
        ((LinearLayout) findViewById(R.id.add4)).addView(bottomBanner);

        rewardHelper = new LoaderDialog(this, false);
        rewardedAd = new RewardedAd(this, getResources().getString(R.string.google_reward));
        // The ad is requested for the emulator test device, and ScratchAdListener gets the load
        // result.
        rewardedAd.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build(), new ScratchAdListener(this));

        findViewById(R.id.scratchBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        scratchCover.setOnClickListener(new ClickListener());
        // Deals the first prize before any tap, so the cover hides a number from the start.
        showRandomPoints();
    }

    @Override
    public void onResume() {
        // Read on every resume, not just at creation, so the count and total follow the stored
        // values.
        scratchCount = getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("scratchcount", 0);
        attemptsText.setText("" + scratchCount);
        points = getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        totalPointsView.setAnimationDuration(2000);
        totalPointsView.countAnimation(0, points);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Without this, UnityAds would keep calling the listener of a destroyed activity.
        UnityAds.removeListener(unityAdsListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving is blocked while a collect timer runs, so its finish still finds this screen.
        if (timerRunning) {
            Toast.makeText(getApplicationContext(), "Please Wait For Timer Finish.....", Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    public void showRandomPoints() {
        // nextInt(20) gives 0 to 19, so the prize is 1 to 20.
        pointsText.setText(String.valueOf(new Random().nextInt(20) + 1));
    }

    /**
     * Shows the cover again, hiding the prize for the next scratch.
     */
    public void reloadScratchView() {
        scratchCover.setVisibility(View.VISIBLE);
    }

    public void finishWithCooldown() {
        // Stored as a string of epoch millis because MainActivity.openGame parses it with
        // Long.parseLong.
        SharedPreferences.Editor editor = getSharedPreferences("scratchtime", Context.MODE_PRIVATE).edit();
        // time two hours from now
        editor.putString("scratchtime", "" + (System.currentTimeMillis() + (2 * 60 * 60 * 1000)));
        // commit() writes synchronously, so the wait is on disk before this screen finishes.
        editor.commit();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    public class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Each tap creates its own player and hands it to ScratchPlayerCompletionListener for
            // when the sound ends.
            MediaPlayer click = MediaPlayer.create(EarnScratchCardActivity.this, R.raw.click);
            click.setLooping(false);
            click.setVolume(100, 100);
            click.start();
            click.setOnCompletionListener(new ScratchPlayerCompletionListener(this, click));

            // The cover is hidden whether or not plays remain.
            scratchCover.setVisibility(View.GONE);
            if (scratchCount > 0) {
                // The prize is read back from the text set by showRandomPoints, always a number
                // from 1 to 20, so parseInt succeeds.
                showPointsDialog(Integer.parseInt(pointsText.getText().toString()));
            } else {
                Toast.makeText(EarnScratchCardActivity.this, "No More for Now", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // dialog with the prize, a native ad and the collect buttons, as in SlotActivity
    public void showPointsDialog(int prize) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogue_for_point);

        final Button continueButton = dialog.findViewById(R.id.collectid);
        ((TextView) dialog.findViewById(R.id.tvDescription)).setText("You won " + prize + " points!");
        dialog.findViewById(R.id.img).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_click_continue));

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is kept in a field because the load listener below fills whichever adapter
        // the field holds when the ad arrives.
        recyclerView.setAdapter(nativeAdAdapter = new NativeAdAdapter(getApplicationContext()));
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(getApplicationContext());
        // Asks for one native ad, with its images downloaded automatically.
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2),
                new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        nativeAdAdapter.setAds(startAppNativeAd.getNativeAds());
                        // The collect button becomes clickable once the native ad has arrived; a
                        // failed load leaves it as the layout defines it.
                        continueButton.setClickable(true);
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                    }
                });

        // Both buttons get the prize and the dialog so they can close it; the continue button also
        // gets itself.
        dialog.findViewById(R.id.videocollect).setOnClickListener(new ScratchVideoClick(this, prize, dialog));
        continueButton.setOnClickListener(new StartScratchClick(this, continueButton, dialog, prize));
        dialog.show();
    }

    public class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            // Only a completed video earns the doubled collect; a skipped one gets a toast, and an
            // error is ignored.
            if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
                final View collectView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.collect_dialog,
                        findViewById(android.R.id.content), false);
                ((TextView) collectView.findViewById(R.id.tvDescription)).setText("Collect Your Double Coin!");
                ((ImageView) collectView.findViewById(R.id.img)).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_click_continue));
                final AlertDialog dialog = new AlertDialog.Builder(EarnScratchCardActivity.this).setView(collectView).create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // Not cancelable, so the collect button is the only way out.
                dialog.setCancelable(false);
                collectView.findViewById(R.id.collectid).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Runs 20 seconds with one tick per second; the timer sets timerRunning
                        // and deals the next prize at its finish.
                        new ScratchWalletTimer(EarnScratchCardActivity.this, 20 * 1000, 1000).start();
                    }
                });
            } else if (finishState.equals(UnityAds.FinishState.SKIPPED)) {
                Toast.makeText(getApplicationContext(), "You are not reward coin becouse you are close the ad ..", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        }
    }
}
