/*
 * Collects account details, checks them, creates a Firebase Auth account, and on success writes a
 * salted password hash to users/<uid> in the Realtime Database. It then stores the profile in the
 * "RealCash" shared preferences before opening the sign-in screen. Checks run in the click handler
 * in a fixed order, so only the first failing rule reports. An auth-state listener, attached in
 * onStart and detached in onStop, also sends a signed-in user to SignIn. The static hashPassword
 * and passwordMatches pair produce and check the "salt:hash" value written to both stores.
 */
package com.tellavio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppAd;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SignUp extends AppCompatActivity {

    /**
     * Bound once in onCreate; the sign-up handler reads their text on each press, so values are
     * taken as they stand at that moment.
     */
    public EditText usernameInput, emailInput, passwordInput, confirmPasswordInput, referCodeInput;
    public Button signUpButton;
    public TextView loginLink;
    public CheckBox termsCheckBox;

    //constant for storing preference
    private static final String PREF_NAME = "RealCash";
    /**
     * Keys inside the preferences file named by PREF_NAME; KEY_PASSWORD receives the hashPassword
     * output rather than the typed text.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PASSWORD = "password";
    /**
     * Stored with putFloat, so any reader of this key must use getFloat or the read fails with a
     * type mismatch.
     */
    private static final String KEY_DOLLAR_COUNT = "dollarcount";
    /**
     * Sign-up stores false here and true under ISREGISTERED: the account exists, but the user
     * still has to sign in.
     */
    private static final String ISLOGGEDIN = "islogin";
    private static final String ISREGISTERED = "isregistered";
    /**
     * Set from the referral field on every press and read later inside the asynchronous completion
     * callback, so a second press before completion overwrites it.
     */
    public String referCode;

    /**
     * Obtained in onCreate; mAuthListener is attached to it in onStart and removed in onStop, so
     * the listener only acts while the screen is visible.
     */
    public FirebaseAuth mAuth;
    public FirebaseAuth.AuthStateListener mAuthListener;

    public Banner coverBanner;
    public StartAppAd startAppAd;
    /**
     * Kept so onDestroy can detach this exact listener from the database root; without that it
     * would keep receiving root updates after the screen is gone.
     */
    public ValueEventListener rootListener;


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);



        //start.io ads

        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
        startAppAd.showAd();



        usernameInput = (EditText)findViewById(R.id.et_username);
        loginLink = (TextView)findViewById(R.id.login);
        emailInput = (EditText) findViewById(R.id.et_email);
        passwordInput = (EditText) findViewById(R.id.et_password);
        confirmPasswordInput = (EditText) findViewById(R.id.et_cnfpassword);
        referCodeInput = (EditText) findViewById(R.id.et_refercode);
        signUpButton = (Button) findViewById(R.id.btn_signup);
        termsCheckBox = (CheckBox)findViewById(R.id.checkbox);
        mAuth = FirebaseAuth.getInstance();

        loginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SignUp.this,SignIn.class));
                // Finishing removes the form from the back stack, so Back on the sign-in screen
                // does not return here.
                finish();
            }
        });

        //start.io cover banner ad call
        coverBanner = (Banner)findViewById(R.id.startAppCoverSignUp);
        coverBanner.loadAd();

        // These callbacks only show toasts; none of them changes sign-up state.
        coverBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Toast.makeText(SignUp.this, "Banner Recieved", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Toast.makeText(SignUp.this, "Banner Recieved failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onImpression(View view) {
                Toast.makeText(SignUp.this, "Banner Recieved impretion counted", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(View view) {
                Toast.makeText(SignUp.this, "Banner Recieved clicked", Toast.LENGTH_SHORT).show();
            }
        });





        // Adding an auth-state listener triggers a first call, so a user already signed in is sent
        // straight to SignIn; a successful createUserWithEmailAndPassword also signs the new user
        // in, so this can fire during sign-up too.
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                if (FirebaseAuth.getInstance().getCurrentUser() != null){
                    // CLEAR_TOP removes any activities above an existing SignIn in the task
                    // instead of stacking another copy above them.
                    startActivity(new Intent(SignUp.this,SignIn.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            }
        };

        final KProgressHUD pDialog = new KProgressHUD(this);
        pDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        pDialog.setLabel("Please wait");
        pDialog.setCancellable(true);
        pDialog.setAnimationSpeed(2);
        pDialog.setDimAmount(0.5f);


        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();

        // Listens to the whole database root for the life of the activity; addValueEventListener
        // returns the listener, which is kept for removal in onDestroy.
        rootListener = rootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String abt = "" + snapshot.child("how_to_work_link").getValue();
                String tnc = "" + snapshot.child("need_help").getValue();



            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });





        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Inputs are read untrimmed: a name of only spaces passes the empty check, and an
                // email with a trailing space fails the pattern check.
                final String name = usernameInput.getText().toString();
                final String email = emailInput.getText().toString();
                final String password = passwordInput.getText().toString();
                String confirmPassword = confirmPasswordInput.getText().toString();
                referCode = referCodeInput.getText().toString();

                // Empty checks run in field order; only the first empty field gets the error and
                // focus, and nothing else is checked on that press.
                if (name.isEmpty()) {
                    usernameInput.setError(" Enter your answer ");
                    usernameInput.requestFocus();
                } else if (email.isEmpty()) {
                    emailInput.setError(" Enter your answer ");
                    emailInput.requestFocus();
                } else if (password.isEmpty()) {
                    passwordInput.setError(" Enter your answer ");
                    passwordInput.requestFocus();
                } else if (confirmPassword.isEmpty()) {
                    confirmPasswordInput.setError(" Enter your answer ");
                    confirmPasswordInput.requestFocus();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() || !password.equals(confirmPassword) || password.length() < 6) {
                    // checked before the account is created
                    Toast.makeText(getApplicationContext(), "Please Enter A Valid Email And Password", Toast.LENGTH_LONG).show();
                } else {


                    // The terms box is checked only after every field rule passes, and only then
                    // is the network request made.
                    if (termsCheckBox.isChecked()) {

                        //this call for firebase signup method
                        mAuth.createUserWithEmailAndPassword(email,password)
                                .addOnCompleteListener(SignUp.this, new OnCompleteListener<AuthResult>() {
                                    // Registered with the activity, so the Tasks API delivers this
                                    // on the main thread and drops it if the activity stops first.
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        // On failure the exception text is shown and logged and
                                        // nothing is written to the database or preferences; the
                                        // user can press again.
                                        if (!task.isSuccessful()) {
                                            Toast.makeText(SignUp.this, "Sign in Error"
                                                    + task.getException(), Toast.LENGTH_LONG).show();
                                            Log.e("SignUpError", "" +task.getException());

                                        } else {

                                            Toast.makeText(SignUp.this, "SignUp Suc", Toast.LENGTH_SHORT).show();

                                            // A successful creation signs the new user in, so
                                            // getCurrentUser is non-null at this point.
                                            final String currentuid = mAuth.getCurrentUser().getUid();
                                            // A fresh 16-byte random salt per account means two
                                            // users with the same password get different stored
                                            // values.
                                            byte[] salt = new byte[16];
                                            new SecureRandom().nextBytes(salt);
                                            // The same passwordHash goes to both the database and
                                            // the preferences, so either copy can later be checked
                                            // with passwordMatches.
                                            final String passwordHash = hashPassword(password, salt);

                                            DatabaseReference userReference = FirebaseDatabase.getInstance().getReference()
                                                    .child("users").child(currentuid);

                                            Map<String, Object> userInfo = new HashMap<>();
                                            userInfo.put("email", email);
                                            userInfo.put("pass", passwordHash);
                                            // setValue replaces everything under users/<uid> with
                                            // just these two keys; its completion is not waited on
                                            // before the screen moves on.
                                            userReference.setValue(userInfo);


                                            // Read again at completion time: if the box was
                                            // unchecked while the request ran, the account exists
                                            // but no local profile is saved.
                                            Boolean ischecked = termsCheckBox.isChecked();
                                            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(email) && TextUtils.isEmpty(password)
                                                    && TextUtils.isEmpty(confirmPassword) && TextUtils.isEmpty(referCode)) {
                                                Toast.makeText(getApplicationContext(), "Please input all the fields", Toast.LENGTH_SHORT).show();
                                            } else {
                                                if (Patterns.EMAIL_ADDRESS.matcher(email).matches() && password.equals(confirmPassword) && password.length() >= 6) {
                                                    //save information in shared preferences
                                                    if (ischecked.equals(true)) {
                                                        // Only an exact, case-sensitive match of the
                                                        // referral text sets the dollar count; any other
                                                        // code, including an empty one, leaves that key
                                                        // untouched.
                                                        if (referCode.equals("12345")){
                                                            SharedPreferences perf = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                                                            SharedPreferences.Editor editor = perf.edit();
                                                            // This edit goes through its own editor and apply,
                                                            // before the profile editor below; both target the
                                                            // same preferences file.
                                                            editor.putFloat(KEY_DOLLAR_COUNT, 0.03f);
                                                            editor.apply();
                                                        }

                                                        // getSharedPreferences returns one shared instance
                                                        // per file name, so the dollar count applied just
                                                        // above is already visible to this editor.
                                                        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_APPEND);
                                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                                        editor.putString(KEY_NAME, name);
                                                        editor.putString(KEY_EMAIL, email);
                                                        editor.putString(KEY_PASSWORD, passwordHash);
                                                        editor.putBoolean(ISLOGGEDIN, false);
                                                        editor.putBoolean(ISREGISTERED, true);
                                                        editor.apply();
                                                        final String currentEmail = emailInput.getText().toString();
                                                        final String currentpass = passwordInput.getText().toString();
                                                        Intent intent = new Intent(getApplicationContext(),SignIn.class);
                                                        startActivity(intent);
                                                        finish();


                                                    } else {
                                                        Toast.makeText(getApplicationContext(), "Plese check the box", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(getApplicationContext(), "Please Enter A Valid Email And Password", Toast.LENGTH_LONG).show();
                                                }

                                            }

                                        }
                                    }
                                });

                    }else{
                        Toast.makeText(getApplicationContext(), "Please check the check box", Toast.LENGTH_LONG).show();
                    }


                }
            }
        });

    }

    @Override
    public void onResume(){
        SharedPreferences mySharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        String active_email = mySharedPreferences.getString(KEY_EMAIL, "");
        String active_password = mySharedPreferences.getString(KEY_PASSWORD, "");
        boolean ISREG = mySharedPreferences.getBoolean(ISREGISTERED, false);

        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so the listener cannot open SignIn while this screen
        // is in the background.
        mAuth.addAuthStateListener(mAuthListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        mAuth.removeAuthStateListener(mAuthListener);
    }

    @Override
    public void onDestroy() {
        // Removal matches by listener instance, so a fresh reference to the same root works as
        // long as the stored rootListener is passed.
        FirebaseDatabase.getInstance().getReference().removeEventListener(rootListener);
        super.onDestroy();
    }

    /** A salted PBKDF2 hash of the password, as "salt:hash" in Base64: what is kept instead of it. */
    public static String hashPassword(String password, byte[] salt) {
        // PBKDF2-HMAC-SHA1, 10,000 iterations, 256-bit output: the 16-byte salt encodes to 24
        // Base64 characters and the 32-byte hash to 44, so the result is 69 characters with the
        // colon. NO_WRAP keeps newlines out of both parts.
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // The algorithm name and key spec are fixed, so this only fails if the platform lacks
            // PBKDF2 support; callers receive an unchecked exception instead of a checked one.
            throw new IllegalStateException(e);
        }
    }

    /** Whether the password is the one that hashPassword turned into the stored value. */
    public static boolean passwordMatches(String password, String stored) {
        // Base64 never produces ':', so a hashPassword value splits into exactly two parts;
        // anything else, such as an empty string giving one part, returns false before any hashing
        // runs.
        String[] saltAndHash = stored.split(":");
        // Re-hashes the candidate with the stored salt and compares the whole "salt:hash" strings;
        // isEqual is true only when both byte arrays have the same length and contents.
        return saltAndHash.length == 2 && MessageDigest.isEqual(stored.getBytes(),
                hashPassword(password, Base64.decode(saltAndHash[0], Base64.NO_WRAP)).getBytes());
    }



}
