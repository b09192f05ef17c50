package com.tellavio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;

import java.net.NetworkInterface;
import java.util.Collections;

public class SplashScreen extends AppCompatActivity {

    public Animation topAnimation, bottomAnimation;
    public ImageView logoImage;
    public TextView titleText;
    public boolean isLoggedIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        StartAppAd.disableSplash();

        logoImage = findViewById(R.id.imageviewid);
        titleText = findViewById(R.id.textviewid);

        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_animation);
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.buttom_animation);

        logoImage.setAnimation(topAnimation);
        titleText.setAnimation(bottomAnimation);
        isLoggedIn = getSharedPreferences("RealCash", MODE_PRIVATE).getBoolean("islogin" , false);




        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // a device without mobile data or Wi-Fi has no info for that type
        boolean isConnected = (
                conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && (conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                        || conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING)
                        || conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
                        || conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED));


        if (!isConnected) {

            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialoguefornointernet, (ViewGroup) findViewById(android.R.id.content), false);

            builder.setView(view);


            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            Button okButton = view.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }
        else {

            // a VPN shows up as an active "tun0" interface
            boolean vpnInUse = false;
            try {
                for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (network.isUp()) {
                        if (network.getName().equals("tun0")) {
                            vpnInUse = true;
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            if (!vpnInUse) {

                AlertDialog dialog1 = new AlertDialog.Builder(this)
                        .setIcon(R.drawable.vpn)
                        .setTitle("Connect VPN...")
                        .setMessage("If you want to use this app,you have to use VPN service.Connect with US,UK or Canada as a VPN server.. \n \n If you are not Understand so please click on 'more info' and see vidio..")
                        .setCancelable(false)
                        .setPositiveButton("More Info", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://www.youtube.com/watch?v=Rm7zPT5mWSw&t=185s")));


                            }
                        })
                        .create();
                dialog1.show();

            } else {

                if(isLoggedIn){

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            finish();
                        }
                    }, 4000);

                }else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(getApplicationContext(), SignIn.class));
                            finish();
                        }
                    }, 4000);

                }

            }
        }

    }
}
