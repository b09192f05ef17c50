package com.tellavio;

import android.content.Context;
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
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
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

import app.reward.BannerLogger;
import app.reward.LoaderDialog;
import app.reward.NativeAdAdapter;
import app.reward.SpinCountdown;
import app.reward.SpinneDialogClickListener;
import app.reward.SpinneRewardListener;

import com.daasuu.cat.CountAnimationTextView;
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
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Random;

public class Spinne  extends AppCompatActivity {

    //ads variable zone

    public BannerView unityBanner;
    public LoaderDialog adHelper;
    public Banner banner;

    public RewardedAd rewardedAd ;

    public String gameId = "YOUR_UNITY_GAME_ID";
    public String rewardedPlacementId = "rewardedVideo";
    public String bannerPlacementId = "banner";

    public StartAppAd startAppAd;

    //Ads End

    public Random random;

    public ImageView spinnerImage;
    public Button spinButton;
    public int previousAngle = 0;

    public int currentAngle = 0;
    public AppCompatTextView timerText;

    public String winText;

    public AppCompatImageView backButton;

    public int point, spinCount, winPoints;

    public AppCompatTextView balanceText;

    public CountAnimationTextView pointsCounter;
    public LinearLayout adContainer;

    public NativeAdAdapter nativeAdAdapter;
    public RewardAdsListener rewardAdsListener;



    public boolean timerRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinne);

        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
        startAppAd.showAd();

        backButton = findViewById(R.id.mathQuizBackBtn);
        spinButton = findViewById(R.id.playbtnid);
        spinnerImage = findViewById(R.id.spinner);
        timerText = findViewById(R.id.mathQuizTimerTexts);
        pointsCounter = findViewById(R.id.mathQuizTotalPointss);
        balanceText= findViewById(R.id.mathQuizTotalBalances);
        adContainer = findViewById(R.id.add1);
        banner = findViewById(R.id.startAppCoverspin);


        //ads code zone

        adHelper = new LoaderDialog(this, false);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        UnityAds.initialize(this, gameId, false);
        UnityAds.addListener(rewardAdsListener = new RewardAdsListener());

        unityBanner = new BannerView(this, bannerPlacementId, new UnityBannerSize(320, 50));
// Set the listener for the BannerView instance.
        unityBanner.setListener(new BannerLogger());
// Load the BannerView instance with an ad if it is ready.
        unityBanner.load();
        adContainer.addView(unityBanner);


        rewardedAd = new RewardedAd(Spinne.this, getResources().getString(R.string.google_reward));

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                adHelper.hideLoader();
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
                adHelper.hideLoader();
            }
        };

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        rewardedAd.loadAd(adRequest,adLoadCallback);

        banner.loadAd();


        //banner
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View banner) {
                Toast.makeText(Spinne.this, "Banner Recieved", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailedToReceiveAd(View banner) {
                Toast.makeText(Spinne.this, "Banner Recieved failed", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onImpression(View banner) {
                Toast.makeText(Spinne.this, "Banner Recieved impretion counted", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(View banner) {
                Toast.makeText(Spinne.this, "Banner Recieved clicked", Toast.LENGTH_SHORT).show();

            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        random = new Random();

        //.. Spin wheel

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // craete object of medai player
                final MediaPlayer clickSound = MediaPlayer.create(getApplicationContext(),R.raw.spin_wheel);
                clickSound.setLooping(false);
                clickSound.setVolume(100,100);
                clickSound.start();



                previousAngle = currentAngle % 360;
                currentAngle = random.nextInt(3600) + 720;




                RotateAnimation rotateAnimation = new RotateAnimation(previousAngle, currentAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(3600);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // map the wheel's resting angle to the points of its sector
                        int a = 360 - currentAngle % 360;

                        float f = a;

                        String s;
                        if (f >= 15.0f && f < 45.0f) {
                            s = "2";
                        } else {
                            s = "";
                        }

                        if (f >= 45.0f && f < 75.0f) {
                            s = "3";
                        }

                        if (f >= 75.0f && f < 105.0f) {
                            s = "4";
                        }

                        if (f >= 105.0f && f < 135.0f) {
                            s = "5";
                        }

                        if (f >= 135.0f && f < 165.0f) {
                            s = "6";
                        }

                        if (f >= 165.0f && f < 195.0f) {
                            s = "7";
                        }

                        if (f >= 195.0f && f < 225.0f) {
                            s = "8";
                        }

                        if (f >= 225.0f && f < 255.0f) {
                            s = "9";
                        }

                        if (f >= 255.0f && f < 285.0f) {
                            s = "10";
                        }

                        if (f >= 285.0f && f < 315.0f) {
                            s = "11";
                        }

                        if (f >= 315.0f && f < 345.0f) {
                            s = "12";
                        }

                        if (f >= 345.0f && a <= 360 || a >= 0 && f < 15.0f) {
                            s = "1";
                        }

                        winText = s;
                        winPoints = Integer.parseInt(winText);
                        spinCount = getSharedPreferences("RealCash",MODE_PRIVATE).getInt("spincount", 0);

                        if(spinCount==0){
                            Toast.makeText(Spinne.this,"No More for Now",Toast.LENGTH_SHORT).show();

                        }else if(spinCount>=0 && spinCount<=12){


                            final AlertDialog.Builder mBuilder = new AlertDialog.Builder(Spinne.this);
                            View mView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point, (ViewGroup) findViewById(android.R.id.content),false);
                            TextView dialog_text = mView.findViewById(R.id.tvDescription);
                            dialog_text.setText("You Win "+ winText +" point");
                            mBuilder.setView(mView);
                            ImageView dailog_image = mView.findViewById(R.id.img);

                            dailog_image.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_click_continue));
                            final Button collectpoint = mView.findViewById(R.id.collectid);
                            final ImageView videocollect = mView.findViewById(R.id.videocollect);
                            // Main Native ADS

                            RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(nativeAdAdapter = new NativeAdAdapter(getApplicationContext()));

                            final Context context = getApplicationContext();
                            StartAppNativeAd ad = new StartAppNativeAd(context);
                            ad.loadAd(new NativeAdPreferences());
                            ad.loadAd(new NativeAdPreferences()
                                            .setAdsNumber(1)
                                            .setAutoBitmapDownload(true)
                                            .setPrimaryImageSize(2),
                                    new AdEventListener() {

                                        @Override
                                        public void onReceiveAd(Ad receivedAd) {
                                            if (nativeAdAdapter != null) {
                                                nativeAdAdapter.setAds(ad.getNativeAds());
                                                collectpoint.setClickable(true);
                                            }
                                        }

                                        @Override
                                        public void onFailedToReceiveAd(Ad failedAd) {

                                        }
                                    });

                            final AlertDialog dialog = mBuilder.create();
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();
                            dialog.setCancelable(false);

                            collectpoint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // craete object of medai player
                                    final MediaPlayer clickSound = MediaPlayer.create(Spinne.this,R.raw.click);
                                    clickSound.setLooping(false);
                                    clickSound.setVolume(100,100);
                                    clickSound.start();

                                    dialog.dismiss();
                                    StartAppAd.showAd(getApplicationContext());
                                    new SpinCountdown(Spinne.this,20000,1000).start();

                                    clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            clickSound.stop();
                                            clickSound.release();

                                        }
                                    });
                                }
                            });

                            videocollect.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    final MediaPlayer clickSound = MediaPlayer.create(Spinne.this,R.raw.click);
                                    clickSound.setLooping(false);
                                    clickSound.setVolume(100,100);
                                    clickSound.start();
                                    adHelper.showLoader();

                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {public void run() {
                                        if(rewardedAd.isLoaded()){
                                            if (rewardedAd.isLoaded()) {
                                                SpinneRewardListener adCallback = new SpinneRewardListener(Spinne.this);
                                                rewardedAd.show(Spinne.this, adCallback);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Video are not thare..", Toast.LENGTH_SHORT).show();

                                            }
                                            dialog.dismiss();
                                            adHelper.hideLoader();
                                        }else {
                                            adHelper.hideLoader();
                                            if(UnityAds.isReady(rewardedPlacementId)){
                                                UnityAds.show(Spinne.this,rewardedPlacementId);
                                                dialog.dismiss();

                                            }
                                            else {
                                                Toast.makeText(getApplicationContext(),"Video are not thare..",Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                    }}, 4000);

                                    clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            clickSound.stop();
                                            clickSound.release();

                                        }
                                    });

                                }
                            });

                        }



                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {


                    }
                });
                spinnerImage.startAnimation(rotateAnimation);

                clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        clickSound.stop();
                        clickSound.release();

                    }
                });

            }
        });

    }


    @Override
    public void onResume() {

        spinCount = getSharedPreferences("RealCash",MODE_PRIVATE).getInt("spincount", 0);
        balanceText.setText(String.valueOf(spinCount));
        point = getSharedPreferences("RealCash",MODE_PRIVATE).getInt("point",0);
        pointsCounter.setAnimationDuration(2000);
        pointsCounter.countAnimation(0,point);

        super.onResume();
    }

    @Override
    public void onDestroy() {
        UnityAds.removeListener(rewardAdsListener);
        super.onDestroy();
    }

    public void  saveTimerAndReturn(){
        final SharedPreferences sharedPreferences = getSharedPreferences("spintime", Context.MODE_PRIVATE);
        final SharedPreferences.Editor myEditor = sharedPreferences.edit();

        // time two hours from now
        String dt = String.valueOf(System.currentTimeMillis()+ (2*60*60*1000));
        // we save the user data in shared preference like this
        myEditor.putString("spintime", dt);
        myEditor.commit();

        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        if(timerRunning==true){
            Toast.makeText(getApplicationContext(),"Please Wait For Timer Finish.....",Toast.LENGTH_LONG).show();

        }else if(timerRunning==false){
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        }
    }




    public static void showCollectDialog(Spinne spin) {

        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(spin);
        View mView = LayoutInflater.from(spin.getApplicationContext()).inflate(R.layout.collect_dialog, (ViewGroup) spin.findViewById(android.R.id.content),false);
        int points =  spin.winPoints * 2;
        TextView dialog_text = mView.findViewById(R.id.tvDescription);
        dialog_text.setText("You Win "+ points +" point");
        mBuilder.setView(mView);
        ImageView dailog_image = mView.findViewById(R.id.img);

        dailog_image.startAnimation(AnimationUtils.loadAnimation(spin.getApplicationContext(),R.anim.bounce_click_continue));
        final Button collectpoint = mView.findViewById(R.id.collectid);
        final AlertDialog dialog = mBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(false);


        collectpoint.setOnClickListener(new SpinneDialogClickListener(spin,points,dialog));
    }


    public class RewardAdsListener implements IUnityAdsListener{
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            if(finishState.equals(UnityAds.FinishState.COMPLETED)) {
                int points =   getSharedPreferences("RealCash",MODE_PRIVATE).getInt("point", 0);
                int point_reward = winPoints*2;
                int total_point = points + point_reward;
                final SharedPreferences sharedPreferences = getSharedPreferences("RealCash", Context.MODE_PRIVATE);
                final SharedPreferences.Editor myEditor = sharedPreferences.edit();

                // we save the user data in shared preference like this
                myEditor.putInt("point", total_point);
                myEditor.apply();
                point = getSharedPreferences("RealCash",MODE_PRIVATE).getInt("point",0);
                pointsCounter.setAnimationDuration(2000);
                pointsCounter.countAnimation(0,point);


                int spincount = getSharedPreferences("RealCash",MODE_PRIVATE).getInt("spincount", 0);
                int spincounter = spincount-1;

                final SharedPreferences sharedPreferences_spincount = getSharedPreferences("RealCash", Context.MODE_PRIVATE);
                final SharedPreferences.Editor myEditor_spincount = sharedPreferences_spincount.edit();

                // we save the user data in shared preference like this
                myEditor_spincount.putInt("spincount", spincounter);
                myEditor_spincount.apply();
                showCollectDialog(Spinne.this);


            } else if(finishState.equals(UnityAds.FinishState.SKIPPED)) {
                Toast.makeText(getApplicationContext(),"You are not reward coin becouse you are close the ad ..", Toast.LENGTH_SHORT).show();

            } else if(finishState.equals(UnityAds.FinishState.ERROR)) {

            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

}
