/*
 * Signs a user in by comparing the typed email and password with the credentials that sign-up
 * stored in the "RealCash" preferences. On a match it sets "islogin" and opens MainActivity.
 * onResume reloads savedEmail, savedPassword and isRegistered each time the activity comes to the
 * front, so the login handler always compares against the latest stored values. A login needs both
 * fields and the accept checkbox, and the progress HUD is dismissed on every outcome once shown.
 * The activity also shows ads, links to the privacy page and sign-up, and registers a root
 * database listener that onDestroy removes.
 */
package com.tellavio;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppAd;

public class SignIn extends AppCompatActivity {

    public EditText emailInput, passwordInput;
    public Button loginButton;
    public TextView createAccountView, privacyView;
    public CheckBox acceptCheckBox;
    /**
     * Filled in by onResume, which runs before any click; each defaults to an empty string when
     * nothing is stored.
     */
    public String savedEmail,savedPassword;
    /**
     * False until sign-up has stored "isregistered", in which case login is refused with a prompt
     * to sign up.
     */
    public boolean isRegistered;

    public StartAppAd startAppAd ;
    public Banner banner;
    public ValueEventListener rootListener;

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
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) { Toast.makeText(SignIn.this, "Banner Recieved", Toast.LENGTH_SHORT).show(); }

            @Override
            public void onFailedToReceiveAd(View view) { Toast.makeText(SignIn.this, "Banner Recieved failed", Toast.LENGTH_SHORT).show(); }

            @Override
            public void onImpression(View view) { Toast.makeText(SignIn.this, "Banner Recieved impretion counted", Toast.LENGTH_SHORT).show(); }

            @Override
            public void onClick(View view) { Toast.makeText(SignIn.this, "Banner Recieved clicked", Toast.LENGTH_SHORT).show(); }
        });
        // Configured once here and reused for every login attempt; being cancellable lets the user
        // dismiss it with back.
        KProgressHUD progress = new KProgressHUD(SignIn.this);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel("Please wait");
        progress.setCancellable(true);
        progress.setAnimationSpeed(2);
        progress.setDimAmount(0.5f);

        rootListener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
            }
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Remote values are read but not used here
                String howToWorkLink = "" + snapshot.child("how_to_work_link").getValue();
                String needHelp = "" + snapshot.child("need_help").getValue();
                String privacyLink = "" + snapshot.child("privacy_link").getValue();
            }
        });




        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished, so pressing back from the web page returns to
                // sign-in.
                startActivity(new Intent(SignIn.this, WebActivity.class));
                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
            }
        });

        createAccountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SignUp.class));
                // Finishing here means pressing back from SignUp does not return to this screen.
                finish();
            }
        });


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String enterdEmail = emailInput.getText().toString();
                String enterdPassword = passwordInput.getText().toString();
                final Boolean value = acceptCheckBox.isChecked();

                // The both-empty case is tested first so that it gets its own combined message
                // before the single-field checks.
                if (enterdEmail.isEmpty()&&enterdPassword.isEmpty()) {
                    Toast.makeText(getApplicationContext(),"Please Enter your Login Email and Password",Toast.LENGTH_SHORT).show();
                }
                else if (enterdEmail.isEmpty()) {
                    Toast.makeText(getApplicationContext(),"Please Enter your Login Email",Toast.LENGTH_SHORT).show();
                }
                else if (enterdPassword.isEmpty()) {
                    Toast.makeText(getApplicationContext(),"Please Enter your Login Password",Toast.LENGTH_SHORT).show();
                }
                else if (value.equals(true)) {

                    // Show the progress dialog unless it is already visible
                    progress.show();

                    // The stored flag is checked before the credentials, so an unregistered user
                    // gets the sign-up prompt rather than a mismatch message.
                    if (isRegistered) {

                        // The email must match exactly, including letter case; the password check
                        // is handed to SignUp.passwordMatches with the stored value.
                        if (savedEmail.equals(enterdEmail) && SignUp.passwordMatches(enterdPassword, savedPassword)) {

                            SharedPreferences preferences = getSharedPreferences("RealCash", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            // The "islogin" flag is saved before MainActivity starts.
                            editor.putBoolean("islogin", true);
                            editor.apply();
                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                            finish();
                            // Dismissing after finish() is still possible because finish() only
                            // schedules the activity's teardown.
                            progress.dismiss();

                        } else {
                            progress.dismiss();
                            Toast.makeText(getApplicationContext(),"Phone and Password Not Matched",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progress.dismiss();
                        Toast.makeText(SignIn.this,"Please SignUp First",Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(SignIn.this,"Please Check The Box",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Read again on every resume so that values written elsewhere, such as by sign-up, are
        // seen without recreating the activity.
        savedEmail= getSharedPreferences("RealCash",Context.MODE_PRIVATE).getString("email","");
        savedPassword=getSharedPreferences("RealCash",Context.MODE_PRIVATE).getString("password","");
        isRegistered=getSharedPreferences("RealCash",Context.MODE_PRIVATE).getBoolean("isregistered",false);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Detaches the listener registered in onCreate, whose callbacks would otherwise keep
        // running after this screen is gone.
        FirebaseDatabase.getInstance().getReference().removeEventListener(rootListener);
        super.onDestroy();
    }

}
