/*
 * A math quiz screen that shows two random operands from 0 to 19, checks the typed sum, and on a
 * correct answer with attempts left opens a point dialog offering a collect button or a rewarded
 * video. Points and remaining attempts live in the "RealCash" preferences under "point" and
 * "mathcount"; onResume copies them into fields and views, and a completed Unity video adds 24
 * points and stores attemptCount minus one. The video button tries the Google rewarded ad loaded
 * in onCreate first and falls back to a Unity placement. startCooldown stores a deadline two hours
 * ahead in "mathtime" and returns to MainActivity, and back navigation is refused while
 * timerRunning is true.
 */
package com.tellavio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.daasuu.cat.CountAnimationTextView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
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
import app.reward.MathQuizRetryTimer;
import app.reward.MathQuizRewardCallback;
import app.reward.MathQuizStartClick;
import app.reward.NativeAdAdapter;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MathQuiz extends AppCompatActivity {
   /**
    * Loader shown by the video button while it waits; it is hidden by either rewarded-ad load
    * callback, by the Unity fallback branch, or when the Google ad is reported not loaded.
    */
   public LoaderDialog adHelper;


    public AppCompatEditText            answerInput;
    public Button                       submitButton;
    public AppCompatImageView           backButton;

    public         RewardedAd rewardedAd;
    public BannerView bannerView;
    /**
     * Passed to UnityAds.initialize in onCreate; the two placement ids below are used by
     * UnityAds.isReady/show and by the BannerView constructor.
     */
    public        String             unityGameId         = "YOUR_UNITY_GAME_ID";
    public        String             rewardedPlacementId = "rewardedVideo";
    public        String             bannerPlacementId   = "banner";


    public AppCompatTextView timerText;

    public TextView firstNumberText, secondNumberText;

    public CountAnimationTextView pointsView;
    /**
     * Cached copy of the stored "point" value, reloaded in onResume and after a completed Unity
     * video, and used as the end value of the count animation that always starts at 0.
     */
    public int                    points;
    public NativeAdAdapter        nativeAdAdapter;

    /**
     * Read only by onBackPressed here: while true, back and the on-screen back button show a toast
     * instead of leaving.
     */
    public boolean timerRunning = false ;

    /**
     * Each operand is in 0..19, so the expected sum is in 0..38; the submit handler compares the
     * parsed answer with firstOperand + secondOperand.
     */
    public int firstOperand;
    public int secondOperand;

    public AppCompatTextView attemptsCountText;
    public LinearLayout      adContainer;
    /**
     * Loaded from "mathcount" in onResume with default 0; after a correct answer a value above 12
     * shows "No More for Now", 1..12 opens the point dialog, and 0 or less does nothing.
     */
    public int               attemptCount;
    public StartAppAd        startAppAd;

    public Banner startAppBanner;
    /**
     * Kept in a field so onDestroy removes the same instance that onCreate registered with
     * UnityAds.
     */
    public UnityRewardListener unityRewardListener;

    /**
     * Generate two new random numbers.
     */
    public void generateNumbers() {
        // get the numbers
        firstOperand = new Random().nextInt(20);
        // Each operand comes from its own new Random, so the two are independent and may be equal;
        // the view receives the operand's decimal text.
        firstNumberText.setText( new StringBuilder("").append(firstOperand).toString());
        secondOperand = new Random().nextInt(20);
        secondNumberText.setText( new StringBuilder("").append(secondOperand).toString());
    }


    /**
     * Only onUnityAdsFinish acts; the ready, start and error callbacks are empty, so a failed or
     * missing Unity video changes no stored value.
     */
    public class UnityRewardListener implements IUnityAdsListener {

            @Override
            public void onUnityAdsReady(final String s) {

            }

            @Override
            public void onUnityAdsStart(final String s) {

            }

            @Override
            public void onUnityAdsFinish(final String s, final UnityAds.FinishState finishState) {

                if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
                    // The stored total is read, raised by 24 and written back; for example a
                    // stored 100 becomes 124. Because apply updates the in-memory preferences at
                    // once, the re-read two steps later already sees 124.
                    int earnedPoints = getSharedPreferences("RealCash", MODE_PRIVATE).getInt("point", 0)
                            + 24;
                    SharedPreferences.Editor pointsEditor =
                            getSharedPreferences("RealCash", MODE_PRIVATE).edit();
                    pointsEditor.putInt("point", earnedPoints);
                    pointsEditor.apply();
                    points = getSharedPreferences("RealCash", MODE_PRIVATE).getInt("point", 0);
                    pointsView.setAnimationDuration(2000);
                    // The counter animates from 0 up to the new total over 2000 ms, not from the
                    // old total.
                    pointsView.countAnimation(0, points);

                    // Derived from the field rather than a fresh read, e.g. attemptCount 5 stores
                    // 4; the field itself keeps 5 until onResume reloads it.
                    int remainingAttempts = attemptCount - 1;
                    SharedPreferences.Editor countEditor =
                            getSharedPreferences("RealCash", MODE_PRIVATE).edit();
                    countEditor.putInt("mathcount", remainingAttempts);
                    countEditor.apply();

                    showRewardDialog();
                    // The label is refreshed from the stored value just written, so it shows
                    // remainingAttempts.
                    attemptsCountText.setText(new StringBuilder("").append(getSharedPreferences("RealCash", MODE_PRIVATE).getInt("mathcount", 0)).toString());

                } else if (finishState.equals(UnityAds.FinishState.SKIPPED)) {
                    // A skipped video only shows this toast: no points are added and "mathcount"
                    // is left as it was.
                    Toast.makeText(getApplicationContext(), "You are not reward coin becouse you are close the ad ..", Toast.LENGTH_SHORT).show();
                } else if (finishState.equals(UnityAds.FinishState.ERROR)) {
                }

            }

            @Override
            public void onUnityAdsError(final UnityAds.UnityAdsError unityAdsError, final String s) {

            }
    }


    /**
     * Builds a dialog from collect_dialog with a fixed "24 point" text and a bouncing image, then
     * hands the collect button to MathQuizStartClick together with the amount 24 and the dialog.
     */
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
        View view =
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.collect_dialog,
                        (ViewGroup) findViewById(android.R.id.content), false);
        TextView txt = view.findViewById(R.id.tvDescription);
        txt.setText("You Win 24 point");
        builder.setView(view);
        ImageView gif = view.findViewById(R.id.img);
        Animation animation =
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_click_continue);
        gif.startAnimation(animation);
        AlertDialog dialog = builder.create();
        // getWindow is called on the created dialog; the transparent background leaves only the
        // inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Once non-cancelable, back presses and outside touches do not dismiss the dialog.
        dialog.setCancelable(false);

        Button countcollect = view.findViewById(R.id.collectid);

        countcollect.setOnClickListener(new MathQuizStartClick(this, 24, dialog));
    }

    public void startCooldown() {
        SharedPreferences.Editor timeSpf =
                getSharedPreferences("mathtime", MODE_PRIVATE).edit();
        // The deadline is stored as text in epoch milliseconds: now plus 7,200,000 ms, so a clock
        // reading of 1,000,000 stores "8200000".
        timeSpf.putString("mathtime", "" + (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)));
        // commit writes synchronously, so the deadline is saved before the activity switch below.
        timeSpf.commit();

        // MainActivity is started and this activity finished, so the quiz leaves the back stack.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }


    @Override
    public void onBackPressed() {
        // While timerRunning is true, back is refused with a long toast; otherwise it leaves for
        // MainActivity like startCooldown does, but without writing a deadline.
        if (timerRunning) {
            Toast.makeText(getApplicationContext(), "Please Wait For Timer Finish.....", Toast.LENGTH_LONG).show();
        } else if (!timerRunning) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz);

        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
        // The StartApp interstitial is loaded and shown right away when the screen opens.
        startAppAd.showAd();

        adContainer               = findViewById(R.id.add3);
        timerText                 = findViewById(R.id.mathQuizTimerText);
        startAppBanner            = findViewById(R.id.startAppCoverquiz);
        pointsView                = findViewById(R.id.mathQuizTotalPoints);
        adHelper                  = new LoaderDialog(this , false);
        backButton                = findViewById(R.id.mathQuizBackBtn);
        submitButton              = findViewById(R.id.mathQuizSubmitBtn);
        answerInput               = findViewById(R.id.mathQuizAnswerInput);
        firstNumberText           = findViewById(R.id.math1);
        secondNumberText          = findViewById(R.id.math2);
        attemptsCountText         = findViewById(R.id.mathQuizAttemptsCount);
        // The Google Mobile Ads SDK is initialized with an empty completion callback; the rewarded
        // ad below is created and loaded without waiting for it.
        MobileAds.initialize(MathQuiz.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        // The listener is registered here until onDestroy and reacts to every Unity ad finish on
        // this screen, including the rewarded video shown from the point dialog.
        UnityAds.initialize(this, unityGameId, false);
        UnityAds.addListener(unityRewardListener = new UnityRewardListener());

        //Add view
        bannerView = new BannerView(this, bannerPlacementId, new UnityBannerSize(320, 50));
        // A 320x50 Unity banner is loaded and placed in the add3 container.
        bannerView.setListener(new BannerLogger());
        bannerView.load();
        adContainer.addView(bannerView);

        // The Google rewarded ad is loaded only here; the video button's isLoaded check depends on
        // this single request.
        this.rewardedAd =
                new RewardedAd(this, getResources().getString(R.string.google_reward));

        RewardedAdLoadCallback rewardCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Both load outcomes hide the loader, so a load that finishes while the video
                // button is waiting also hides it.
                adHelper.hideLoader();
            }

            @Override
            public void onRewardedAdLoaded() {

                adHelper.hideLoader();

            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build(), rewardCallback);

        //add start Banner

         startAppBanner.loadAd();
         // Each banner event only shows a toast; none changes quiz state.
         startAppBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Toast.makeText(MathQuiz.this, "Banner Recieved", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Toast.makeText(MathQuiz.this, "Banner Recieved failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(View view) {
                Toast.makeText(MathQuiz.this, "Banner Recieved clicked", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onImpression(View view) {
                Toast.makeText(MathQuiz.this, "Banner Recieved impretion counted", Toast.LENGTH_SHORT).show();
            }
        });


        // The operands are drawn once here, and the submit handler checks every answer against
        // this pair.
        generateNumbers();
            // check if the answer is correct or not

        submitButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed; an empty answer sets an error on the field and
                // returns focus to it.
                String answer = answerInput.getText().toString().trim();
                if (answer.isEmpty()) {
                    answerInput.setError(" Enter your answer ");
                    answerInput.requestFocus();
                } else {

                    int result;
                    try {
                        // Non-numeric text or a value outside int range throws here.
                        result = Integer.parseInt(answer);
                    } catch (NumberFormatException e) {
                        result = -1; // no sum of two operands, so it counts as a wrong answer
                    }
                    // The checks run in order: a wrong sum first, then the attempt limit. Example:
                    // operands 7 and 5 with answer "12" and attemptCount 3 open the dialog; the
                    // same answer with attemptCount 13 only shows "No More for Now".
                    if (result != (firstOperand + secondOperand)) {
                        Toast.makeText(MathQuiz.this, "Sorry ! Try again", Toast.LENGTH_SHORT).show();
                    } else if (attemptCount > 12) {
                        Toast.makeText(MathQuiz.this, "No More for Now", Toast.LENGTH_SHORT).show();

                    } else if (attemptCount > 0) {
                        // An interstitial is shown before the point dialog is built.
                        StartAppAd.showAd(getApplicationContext());
                        AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
                        View view =
                                LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point,
                                        (ViewGroup) findViewById(android.R.id.content), false);
                        TextView txt = view.findViewById(R.id.tvDescription);
                        // The dialog text reads "You Win 12 point".
                        txt.setText(new StringBuilder("You Win ").append(String.valueOf(12)).append(" point").toString());
                        builder.setView(view);
                        ImageView gif = view.findViewById(R.id.img);
                        Animation animation =
                                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_click_continue);
                        gif.startAnimation(animation);
                        Button countcollect = view.findViewById(R.id.collectid);
                        ImageView collectVideo = view.findViewById(R.id.videocollect);
                        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                                LinearLayoutManager.VERTICAL, false));
                        // The adapter is kept in a field so the asynchronous native-ad callback
                        // below can fill it.
                        recyclerView.setAdapter(nativeAdAdapter = new NativeAdAdapter(getApplicationContext()));
                        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(getApplicationContext());
                        startAppNativeAd.loadAd(new NativeAdPreferences());
                        // Only this second load has a listener; when it receives ads, it passes
                        // them to the adapter and makes the collect button clickable.
                        startAppNativeAd.loadAd((new NativeAdPreferences()).setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2),
                                new AdEventListener() {
                                    @Override
                                    public void onReceiveAd(Ad ad) {
                                        if (nativeAdAdapter != null) {
                                            nativeAdAdapter.setAds(startAppNativeAd.getNativeAds());
                                            countcollect.setClickable(true);
                                        }
                                    }

                                    @Override
                                    public void onFailedToReceiveAd(Ad ad) {
                                    }
                                });

                        // The dialog is created after the native-ad request, so the listeners
                        // below capture the built dialog for dismissal.
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                        dialog.setCancelable(false);

                        countcollect.setOnClickListener(new View.OnClickListener( ) {
                            @Override
                            public void onClick(View arg0) {
                                // Collect dismisses the dialog first, then plays the click sound,
                                // shows an interstitial and starts the retry timer.
                                dialog.dismiss();
                                // media player for click
                                final MediaPlayer click =
                                        MediaPlayer.create(getApplicationContext(), R.raw.click);
                                click.setLooping(false);
                                click.setVolume(100, 100);
                                click.start();

                                StartAppAd.showAd(getApplicationContext());


                                // The retry timer gets a 20,000 ms total with a 1,000 ms tick.
                                new MathQuizRetryTimer(
                                        MathQuiz.this,
                                        TimeUnit.SECONDS.toMillis(20),
                                        TimeUnit.SECONDS.toMillis(1)).start();

                                // Looping is off, so the player completes once and is then stopped
                                // and released, which frees each MediaPlayer created per click.
                                click.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        click.stop();
                                        click.release();
                                    }
                                });
                            }
                        });

                        collectVideo.setOnClickListener(new View.OnClickListener( ) {

                            @Override
                            public void onClick(View v) {

                                // media player for click
                                final MediaPlayer click =
                                        MediaPlayer.create(MathQuiz.this, R.raw.click);
                                click.setLooping(false);
                                click.setVolume(100, 100);
                                click.start();

                                // The loader stays up for the 4000 ms delay; a Google ad whose
                                // load completes in that window is picked up by the check.
                                adHelper.showLoader();

                                // Created inside a click handler, this Handler posts to the main
                                // thread, so the delayed block can show ads and dialogs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The Google ad is preferred; when it is loaded, it is
                                        // shown with a MathQuizRewardCallback bound to this
                                        // activity, and then the point dialog is dismissed.
                                        if (rewardedAd.isLoaded()) {

                                            if (rewardedAd.isLoaded()) {
                                                MathQuizRewardCallback rewardCallback = new MathQuizRewardCallback(MathQuiz.this,MathQuiz.this);
                                                rewardedAd.show(MathQuiz.this, rewardCallback);
                                            } else {
                                                adHelper.hideLoader();
                                                Toast.makeText(MathQuiz.this, "not loaded yet", Toast.LENGTH_SHORT).show();
                                            }

                                            dialog.dismiss();

                                        } else {
                                            // In the fallback, a ready Unity placement is shown
                                            // and its finish reaches UnityRewardListener, which
                                            // grants 24 points; if none is ready, a toast appears
                                            // and the point dialog stays open.
                                            adHelper.hideLoader();
                                            if (UnityAds.isReady(rewardedPlacementId)) {
                                                UnityAds.show(MathQuiz.this, rewardedPlacementId);
                                                dialog.dismiss();

                                            } else {
                                                Toast.makeText(getApplicationContext(), "Video are not thare..", Toast.LENGTH_SHORT).show();

                                            }
                                        }
                                    }

                                }, 4000);

                                click.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        click.stop();
                                        click.release();
                                    }
                                });

                            }
                        });
                    }

                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed applies the same timerRunning guard as the system
                // back key.
                onBackPressed();
            }
        });

    }

    @Override
    public void onResume() {
        // Reloaded on every resume, including after a rewarded-ad screen closes; with no stored
        // "mathcount" the default 0 means a correct answer opens nothing.
        attemptCount =
                getSharedPreferences("RealCash", MODE_PRIVATE).getInt("mathcount", 0);
        attemptsCountText.setText(String.valueOf(attemptCount));
        points =
                getSharedPreferences("RealCash", MODE_PRIVATE).getInt("point", 0);
        pointsView.setAnimationDuration(2000);
        pointsView.countAnimation(0, points);
        super.onResume();
        }

    @Override
    public void onDestroy() {
        // Removing the listener registered in onCreate keeps later Unity finish events from
        // reaching this destroyed activity.
        UnityAds.removeListener(unityRewardListener);
        super.onDestroy();
    }
    }
