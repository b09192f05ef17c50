package com.tellavio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.j;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppAd;

import d.e.d.q.h;
import d.e.d.q.o;
import d.g.a.e_2;
import d.i.a.a.a_2;

public class SignIn extends j {

    public EditText emailInput, passwordInput;
    public Button loginButton;
    public TextView createAccountView, privacyView;
    public CheckBox acceptCheckBox;
    public String savedEmail,savedPassword;
    public boolean isRegistered;

    public StartAppAd startAppAd ;
    public Banner banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);



        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
        startAppAd.showAd();


        emailInput = findViewById(R.id.email);
        passwordInput = findViewById(R.id.password);
        loginButton = findViewById(R.id.btn_login);
        createAccountView = findViewById(R.id.create_account);
        acceptCheckBox = findViewById(R.id.checkbox_for_accept);
        TextView forgotPasswordView = findViewById(R.id.forgotpassword);
        privacyView = findViewById(R.id.privacy);

        banner = findViewById(R.id.startAppCoverSignIn);
        banner.loadAd();
        banner = new Banner(this, new BannerListener() {
            @Override
            public void onReceiveAd(View view) { Toast.makeText(SignIn.this, "Banner Recieved", Toast.LENGTH_SHORT).show(); }

            @Override
            public void onFailedToReceiveAd(View view) { Toast.makeText(SignIn.this, "Banner Recieved failed", Toast.LENGTH_SHORT).show(); }

            @Override
            public void onImpression(View view) { Toast.makeText(SignIn.this, "Banner Recieved impretion counted", Toast.LENGTH_SHORT).show(); }

            @Override
            public void onClick(View view) { Toast.makeText(SignIn.this, "Banner Recieved clicked", Toast.LENGTH_SHORT).show(); }
        });
        e_2 progress = new e_2(SignIn.this);
        progress.c(e_2.b_2.SPIN_INDETERMINATE);
        progress.b("Please wait");
        progress.a.setCancelable(true);
        progress.a.setOnCancelListener(null);
        progress.f = 2;
        progress.b = 0.5f;

        h.a().b().a(new o() {
            @Override
            public void a(d.e.d.q.b_2 error) {
            }
            @Override
            public void b(d.e.d.q.a_2 snapshot) {
                // Remote values are read but not used here
                String howToWorkLink = "" + snapshot.a("how_to_work_link").b();
                String needHelp = "" + snapshot.a("need_help").b();
                String privacyLink = "" + snapshot.a("privacy_link").b();
            }
        });




        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignIn.this, WebActivity.class));
                a_2.a(getApplicationContext(),"Please Wait...",0).show();
            }
        });

        createAccountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SignUp.class));
                finish();
            }
        });


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String enterdEmail = emailInput.getText().toString();
                String enterdPassword = passwordInput.getText().toString();
                final Boolean value = acceptCheckBox.isChecked();

                if (enterdEmail.isEmpty()&&enterdPassword.isEmpty()) {
                    a_2.a(getApplicationContext(),"Please Enter your Login Email and Password",0).show();
                }
                else if (enterdEmail.isEmpty()) {
                    a_2.a(getApplicationContext(),"Please Enter your Login Email",0).show();
                }
                else if (enterdPassword.isEmpty()) {
                    a_2.a(getApplicationContext(),"Please Enter your Login Password",0).show();
                }
                else if (value.equals(true)) {

                    // Show the progress dialog unless it is already visible
                    Dialog progressDialog = progress.a;
                    if (!(progressDialog != null && progressDialog.isShowing())) {
                        progress.g = false;
                        progress.a.show();
                    }

                    if (isRegistered) {

                        if (savedEmail.equals(enterdEmail) && savedPassword.equals(enterdPassword)) {

                            SharedPreferences preferences = getSharedPreferences("RealCash", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("islogin", true);
                            editor.apply();
                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                            finish();
                            progress.a();

                        } else {
                            progress.a();
                            a_2.a(getApplicationContext(),"Phone and Password Not Matched",0).show();
                        }
                    } else {
                        a_2.a(SignIn.this,"Please SignUp First",0).show();
                    }
                }
                else {
                    a_2.a(SignIn.this,"Please Check The Box",0).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        savedEmail= getSharedPreferences("RealCash",0).getString("email","");
        savedPassword=getSharedPreferences("RealCash",0).getString("password","");
        isRegistered=getSharedPreferences("RealCash",0).getBoolean("isregistered",false);
        super.onResume();
    }

}
