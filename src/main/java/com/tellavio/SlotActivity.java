/*
 * Runs a three-reel slot screen: the spin button sends each reel to a random target, each reel
 * reports its result through eventEnd, and after the third report the results are scored and
 * showPointsDialog offers the points. onResume reloads the remaining spins ("slotcount") and
 * points from the "RealCash" preferences. With no spins left, it stores a cooldown end time and
 * returns to MainActivity. Unity, start.io and AdMob ads are set up in onCreate, and a completed
 * Unity video opens a collect dialog that starts a 20-second SlotWalletTimer.
 */
package com.tellavio;

import android.app.Activity;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.cat.CountAnimationTextView;
import com.tellavio.slot.ImageviewScrolling;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.reward.AdTimerClickListener;
import app.reward.BannerLogger;
import app.reward.LoaderDialog;
import app.reward.NativeAdAdapter;
import app.reward.NativeAdListener;
import app.reward.ReelEvents;
import app.reward.SlotWalletTimer;
import app.reward.VideoRewardClickListener;

import java.util.Random;

public class SlotActivity extends AppCompatActivity implements ReelEvents.EndListener {

    public ImageviewScrolling firstReel;
    public ImageviewScrolling secondReel;
    public ImageviewScrolling thirdReel;
    public AppCompatImageView backButton;
    public Button spinButton;
    public AppCompatTextView timerText, slotCountText;
    /**
     * spinCount counts reel results within the current spin, not spins, and is 0 to 2 between
     * calls; slotCount and points are reloaded from preferences in every onResume.
     */
    public int spinCount = 0, slotCount, points;
    /**
     * Filled in the order reels finish, not by reel position; scoring only compares the three
     * values for equality, so the order does not change the result.
     */
    public int[] reelValues = new int[3];
    /**
     * While true, onBackPressed keeps the user on this screen and shows a toast.
     */
    public boolean timerRunning = false;

    //ads
    public RewardedAd rewardedAd;
    public StartAppAd startAppAd;
    public Banner coverBanner;

    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String rewardedPlacementId  = "rewardedVideo";
    public String bannerPlacementId = "banner";
    public BannerView bottomBanner;
    public LinearLayout adContainer;

    /**
     * Both rewarded-ad load callbacks hide it, whatever the load outcome.
     */
    public LoaderDialog rewardLoader;

    public CountAnimationTextView pointsCounter;
    public NativeAdAdapter nativeAdAdapter;
    public IUnityAdsListener unityListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot);

        adContainer=findViewById(R.id.add2);


        //Unity ad banner initialization
        UnityAds.initialize(SlotActivity.this, unityGameId, false);
        // UnityAds listeners are registered process-wide, so this one is kept in a field and
        // removed in onDestroy; otherwise it would keep referring to this activity after it
        // closes.
        unityListener = new UnityAdsListener();
        UnityAds.addListener(unityListener);
        // A 320×50 banner placed into the add2 container; BannerLogger receives its events.
        bottomBanner = new BannerView(this,bannerPlacementId,new UnityBannerSize(320,50));
        bottomBanner.setListener(new BannerLogger());
        bottomBanner.load();
        adContainer.addView(bottomBanner);

        //start.io interstitial ad
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
        startAppAd.showAd();
        // Turns off start.io automatic interstitials after the one above has been requested.
        StartAppAd.disableAutoInterstitial();


        //init
        backButton = (AppCompatImageView)findViewById(R.id.mathQuizBackBtnslot);
        slotCountText = (AppCompatTextView)findViewById(R.id.tvSlot);


        //ad load dialog initialization
        rewardLoader = new LoaderDialog(SlotActivity.this,false);


        //AdMob initialization

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //adMob reward add call
        rewardedAd = new RewardedAd(this, getResources().getString(R.string.google_reward));
        // Either outcome hides the loader, so it is not left on screen after a failed request.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                //hide the ad loader
                rewardLoader.hideLoader();
            }

            @Override
            public void onRewardedAdLoaded() {
                //hide the ad loader
                rewardLoader.hideLoader();

            }
        };
            AdRequest.Builder builder = new AdRequest.Builder();
            // Requests made from the emulator are marked as test-device requests.
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            AdRequest adRequest = builder.build();
            rewardedAd.loadAd(adRequest, adLoadCallback);

        pointsCounter = findViewById(R.id.tvPointToolbarslot);
        firstReel = findViewById(R.id.image);
        secondReel = findViewById(R.id.image2);
        thirdReel = findViewById(R.id.image3);
        coverBanner = (Banner)findViewById(R.id.startAppCoversvidio);
        timerText = findViewById(R.id.mathQuizTimerTexts);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // All three reels report to this activity's eventEnd, one call per reel result.
        firstReel.setEventEnd(this);
        secondReel.setEventEnd(this);
        thirdReel.setEventEnd(this);
        spinButton = (Button)findViewById(R.id.slot);

        coverBanner.loadAd();

        coverBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Toast.makeText(SlotActivity.this, "Banner Recieved", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Toast.makeText(SlotActivity.this, "Banner Recieved failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onImpression(View view) {
                Toast.makeText(SlotActivity.this, "Banner Recieved impretion counted", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(View view) {
                Toast.makeText(SlotActivity.this, "Banner Recieved clicked", Toast.LENGTH_SHORT).show();
            }
        });

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MediaPlayer click ;
                // A new MediaPlayer on each press, released by its own completion listener, so
                // overlapping presses each free their own player.
                click = MediaPlayer.create(SlotActivity.this, R.raw.click); //context, name
                click.setLooping(false);
                click.setVolume(100, 100); // volumeleft, volumeright
                click.start();

                // Each reel gets nextInt(6), a value 0 to 5, and nextInt(11)+5, a value 5 to 15;
                // for example nextInt(11) returning 10 gives 15.
                firstReel.spin(new Random().nextInt(6),(new Random().nextInt(11) +5));
                secondReel.spin(new Random().nextInt(6),(new Random().nextInt(11) +5));
                thirdReel.spin(new Random().nextInt(6),(new Random().nextInt(11) +5));

                // Set after start; the player is stopped and released once the click sound ends.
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

    @Override
    public void onResume() {
        // A missing key reads as 0, which counts as no spins left.
        slotCount = getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("slotcount",0);
        slotCountText.setText(""+slotCount);
        // With no spins left the screen leaves through saveCooldownAndExit; finish does not stop
        // this method, so the lines below still run.
        if (slotCount == 0){
            saveCooldownAndExit();
        }

        points = getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point",0);
        // Counts up from 0 to the stored points over 2,000 ms on every resume.
        pointsCounter.setAnimationDuration(2000);
        pointsCounter.countAnimation(0, points);
        super.onResume();


    }

    @Override
    public void onDestroy() {
        UnityAds.removeListener(unityListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the timer runs Back only shows a toast; otherwise it opens MainActivity and
        // finishes this screen instead of the default back behaviour.
        if(timerRunning) {
            Toast.makeText(getApplicationContext(), "Please Wait For Timer Finish.....", Toast.LENGTH_LONG).show();
        }
        else if(!timerRunning){
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        }
    }

    /**
     * Builds a fresh dialog on every call; it cannot be cancelled with Back or an outside tap, so
     * it stays up until code dismisses it. Both button listeners receive the dialog and the won
     * points.
     */
    public final void showPointsDialog(Activity activity, int wonPoints) {
        // dialog with the won points, a native ad and the collect buttons
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogue_for_point);

        final Button continueButton = (Button) dialog.findViewById(R.id.collectid);
        ImageView videoCollect = (ImageView) dialog.findViewById(R.id.videocollect);

        TextView description = dialog.findViewById(R.id.tvDescription);
        description.setText("You won "+ wonPoints +" points!");

        ImageView img = dialog.findViewById(R.id.img);
        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_click_continue);
        img.startAnimation(startAnimation);

        RecyclerView recyclerView;
        recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // A new adapter per dialog; the nativeAdAdapter field always points at the most recent
        // one.
        nativeAdAdapter=new NativeAdAdapter(getApplicationContext());
        recyclerView.setAdapter(nativeAdAdapter);

        Context context = getApplicationContext();

        //native ads
        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        startAppNativeAd.loadAd(new com.startapp.sdk.ads.nativead.NativeAdPreferences());
        // Requests one native ad with its images downloaded; NativeAdListener receives the
        // continue button along with the ad object.
        startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(1)                // Load 1 ad
                        .setAutoBitmapDownload(true)    // Retrieve image objects
                        .setPrimaryImageSize(2),
                new NativeAdListener(this,startAppNativeAd,continueButton));

        // The video button and the continue button get separate listeners, each given this
        // activity, the points and the dialog.
        videoCollect.setOnClickListener(new VideoRewardClickListener(this,wonPoints,dialog));

        continueButton.setOnClickListener(new AdTimerClickListener(this,wonPoints,dialog));



        dialog.show();

    }

    @Override
    public void eventEnd(int result) {
        // Stores the result and advances; on the third result the counter resets before scoring,
        // so the next spin fills index 0 again.
        reelValues[spinCount++] = result;
        if (spinCount == 3) {
            spinCount = 0;
            // three alike win 20, two alike 10, none 5
            int wonPoints = 5;
            // For example 4,4,4 gives 20; 2,5,2 matches on the first and third values and gives
            // 10; 1,3,5 keeps the default 5.
            if (reelValues[0] == reelValues[1] && reelValues[1] == reelValues[2]) {
                wonPoints = 20;
            } else if (reelValues[0] == reelValues[1] || reelValues[1] == reelValues[2] || reelValues[0] == reelValues[2]) {
                wonPoints = 10;
            }
            // Scoring writes nothing to preferences; the points only travel to the dialog and its
            // listeners.
            showPointsDialog(this, wonPoints);
        }
    }

    public void saveCooldownAndExit() {
        SharedPreferences mySharedPreferences = getSharedPreferences("RealCash",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // 2 × 60 × 60 × 1000 = 7,200,000 ms, two hours, added to the current epoch time; the
        // product fits in an int and is widened to long in the sum.
        long cooldownTime = System.currentTimeMillis() + (2 * 60 * 60 * 1000);
        // Saved as a decimal string under "slottime", so a reader has to parse it back to a long.
        editor.putString("slottime", ""+cooldownTime);
        // commit writes to storage synchronously, so the cooldown is saved before MainActivity
        // starts.
        editor.commit();
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }

    /**
     * An inner class so it can build dialogs on this activity; only onUnityAdsFinish does
     * anything, and the other callbacks are empty.
     */
    public class UnityAdsListener implements IUnityAdsListener{

        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            // Only a completed video opens the collect dialog; a skipped one shows a toast and an
            // error does nothing.
            if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
                final AlertDialog.Builder dialog = new AlertDialog.Builder(SlotActivity.this);
                // Inflated with the content view as parent only for layout params and not
                // attached; setView attaches it to the dialog.
                final View collectView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.collect_dialog,
                        findViewById(android.R.id.content),false);
                TextView description = collectView.findViewById(R.id.tvDescription);
                description.setText("Collect Your Double Coin!");
                dialog.setView(collectView);

                ImageView img = collectView.findViewById(R.id.img);
                Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_click_continue);
                img.startAnimation(startAnimation);

                final AlertDialog dialogs = dialog.create();
                dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogs.show();
                // Non-cancellable, so only the continue button below closes it.
                dialogs.setCancelable(false);


                final Button continueButton = (Button) collectView.findViewById(R.id.collectid);
                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MediaPlayer click ;
                        click = MediaPlayer.create(SlotActivity.this, R.raw.click); //context, name
                        click.setLooping(false);
                        click.setVolume(100, 100); // volumeleft, volumeright
                        click.start();

                        // The dialog closes before the timer starts, so a second tap on the same
                        // button cannot start another timer.
                        dialogs.dismiss();

                        //countdown timer
                        long timeInMillis = 20 * 1000;

                        // Passes a 20,000 ms total and a 1,000 ms interval, along with this
                        // activity, to SlotWalletTimer.
                        new SlotWalletTimer(SlotActivity.this,timeInMillis,1000).start();

                        click.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                click.stop();
                                click.release();
                            }
                        });

                    }
                });



            } else if (finishState.equals(UnityAds.FinishState.SKIPPED)) {
                // Missed Point

                Toast.makeText(getApplicationContext(),"You are not reward coin becouse you are close the ad ..", Toast.LENGTH_SHORT).show();


            } else if (finishState.equals(UnityAds.FinishState.ERROR)) {
                // Missed Point
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }
}
