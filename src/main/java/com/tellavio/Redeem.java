/*
 * Lets a signed-in user turn the balance kept in the "RealCash" preferences under "dollarcount"
 * into a withdrawal request. onCreate shows ads and the balance, and wires the spinner so that
 * each position from 1 to 8 sets paymentMethodIndex, paymentMethod, the icon and the input hint
 * and type. The next button checks method, account and amount (minimum 2) before calling
 * submitWithdrawal. That method deducts the amount from the stored balance, pushes a request under
 * payment/<uid> in the Realtime Database and returns to MainActivity. onResume refreshes the
 * balance text, and onDestroy detaches the root listener added in onCreate.
 */
package com.tellavio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppAd;

import java.text.DecimalFormat;
import java.util.HashMap;

public class Redeem extends AppCompatActivity {

    public Spinner methodSpinner;
    public EditText paymentNumberInput, amountInput;
    public ImageView backImage,paymentImage;
    public String accountNumber,amount,paymentMethod;
    /**
     * Zero means no method chosen yet; only spinner positions 1 to 8 change it, so picking
     * position 0 afterwards keeps the earlier value.
     */
    public int paymentMethodIndex;
    public TextView balanceText;
    /**
     * Only used to fill balanceText; submitWithdrawal reads the stored balance again instead of
     * trusting this copy.
     */
    public float dollarCount;
    public StartAppAd startAppAd;
    public Button nextButton;
    public Banner banner;
    /**
     * Kept so onDestroy can detach the same listener from the database root.
     */
    public ValueEventListener rootListener;

    /**
     * Counts every tap on nextButton, whether or not the request is accepted.
     */
    public int clickCount =0;
    
    /**
     * Always starts a fresh MainActivity and finishes this one, rather than returning to whatever
     * screen was below it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        
        // The interstitial is loaded and shown on every creation of this activity.
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
        startAppAd.showAd();

        methodSpinner =findViewById(R.id.spinner);
        paymentNumberInput =findViewById(R.id.paymentnumber);
        paymentImage = findViewById(R.id.pay);

        amountInput = findViewById(R.id.howmuchpayment);
        nextButton = findViewById(R.id.nextbtn);
        backImage = findViewById(R.id.backbtn);
        balanceText = findViewById(R.id.tvdollar);
        TextView withdrawNoticeView = findViewById(R.id.withdraw_notice);

        
        banner = findViewById(R.id.startAppCoverReedem);
        banner.loadAd();
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) { Toast.makeText(Redeem.this, "Banner Recieved", Toast.LENGTH_SHORT).show(); }

            @Override
            public void onFailedToReceiveAd(View view) { Toast.makeText(Redeem.this, "Banner Recieved failed", Toast.LENGTH_SHORT).show(); }

            @Override
            public void onImpression(View view) { Toast.makeText(Redeem.this, "Banner Recieved impretion counted", Toast.LENGTH_SHORT).show(); }

            @Override
            public void onClick(View view) { Toast.makeText(Redeem.this, "Banner Recieved clicked", Toast.LENGTH_SHORT).show(); }
        });
        
        
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onBackPressed(); }
        });
        
        // Both callbacks are empty, so this listener has no visible effect here; the returned
        // reference is stored only so it can be removed later.
        rootListener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
            }
            @Override
            public void onDataChange(DataSnapshot snapshot) {
            }
        });
        
        dollarCount = getSharedPreferences("RealCash",MODE_PRIVATE).getFloat("dollarcount",0);
        // The pattern keeps at most two decimals and drops trailing zeros, e.g. 3.456 becomes
        // "3.46" and 5.0 becomes "5".
        String value = new DecimalFormat("##.##").format(dollarCount);
        // The text set here is short-lived: onResume runs right after onCreate and replaces it
        // with the "<value> $" form.
        balanceText.setText(new StringBuilder().append("").append(" ").append(value).toString());

        methodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each branch sets all of the method state at once, so switching methods never
                // leaves a hint or input type from the previous choice.
                if(position==1){
                    paymentMethodIndex=position;
                    paymentImage.setImageResource(R.drawable.google_pay);
                    paymentMethod="GooglePay";
                    paymentNumberInput.setHint("Entre your googlepay number");
                    // Number-only keyboard for phone or account numbers, while some later branches
                    // allow email-style text.
                    paymentNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if(position==2){
                    paymentMethodIndex=position;
                    paymentImage.setImageResource(R.drawable.paypal);
                    paymentMethod="Paypal";
                    paymentNumberInput.setHint("Enter your paypal email..");
                    paymentNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }

                if(position==3){
                    paymentMethodIndex=position;
                    paymentImage.setImageResource(R.drawable.paytm);
                    paymentMethod="Paytm";
                    paymentNumberInput.setHint("Entre your account number");
                    paymentNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);

                }

                if(position==4){
                    paymentMethodIndex=position;
                    paymentImage.setImageResource(R.drawable.phonpay);
                    paymentMethod="PhonePay";
                    paymentNumberInput.setHint("Enter your phone pay number");
                    paymentNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);

                }

                if(position==5){
                    paymentMethodIndex=position;
                    paymentImage.setImageResource(R.drawable.jazz);
                    paymentMethod="Jazz Cash";
                    paymentNumberInput.setHint("Entre your jazzcash account number");
                    paymentNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                }

                if(position==6){
                    paymentMethodIndex=position;
                    paymentImage.setImageResource(R.drawable.easypaisa);
                    paymentMethod="EasyPaisa";
                    paymentNumberInput.setHint("Entre your easypaisa account number");
                    paymentNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                }

                if(position==7){
                    paymentMethodIndex=position;
                    paymentImage.setImageResource(R.drawable.bkash);
                    paymentMethod="bKash";
                    paymentNumberInput.setHint("Entre your bKash account number");
                    paymentNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }

                if(position==8){
                    paymentMethodIndex=position;
                    paymentImage.setImageResource(R.drawable.roket);
                    paymentMethod="Rocket";
                    paymentNumberInput.setHint("Entre your Rocket account number");
                    paymentNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                accountNumber = paymentNumberInput.getText().toString();
                amount=amountInput.getText().toString();

                // The combined message and early return happen only when the amount is empty and
                // no method is chosen; every other case falls through to the checks below.
                if (TextUtils.isEmpty(amount) && TextUtils.isEmpty(amount)) {
                    if(paymentMethodIndex==0) {
                        Toast.makeText(getApplicationContext(),"Please Enter your Minimum Withdraw amount, account Number and Payment Method",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The checks run in order (method, account, amount, minimum), so only the first
                // failing one is reported.
                if(paymentMethodIndex==0){
                    Toast.makeText(getApplicationContext(),"Please Select a Payment Method..",Toast.LENGTH_SHORT).show();
                }
                else if(TextUtils.isEmpty(accountNumber)){
                    Toast.makeText(getApplicationContext(),"Please Enter your account Number Where you want to receve money..",Toast.LENGTH_SHORT).show();
                }
                else if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(getApplicationContext(),"Please Enter your Amount",Toast.LENGTH_SHORT).show();

                }
                else if (Float.parseFloat(amountInput.getText().toString()) < 2) {
                    Toast.makeText(getApplicationContext(),"Minimum Amount is 2",Toast.LENGTH_LONG).show();
                }
                else {
                    // Any exception inside submitWithdrawal is shown as a toast instead of ending
                    // the app. For example, getCurrentUser() returns null when nobody is signed
                    // in.
                    try {
                        submitWithdrawal();
                    }
                    catch (Exception e){
                        Toast.makeText(getApplicationContext(),"This is very sad "+e,Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }

    public void submitWithdrawal() {

        // Read fresh from preferences so the check uses the latest stored balance, not the value
        // displayed earlier.
        float preferenceDollar = getSharedPreferences("RealCash", MODE_PRIVATE).getFloat("dollarcount" , 0);

        float selectedAmount = Float.parseFloat(amountInput.getText().toString());

        // Equal values pass: a balance of 5 and a request of 5 leave a stored balance of 0.
        if (preferenceDollar >= selectedAmount) {

            Log.i("123321", preferenceDollar + "selected amount   " + selectedAmount);

            SharedPreferences sharedPreferences = getSharedPreferences("RealCash", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPreferences.edit();
            
            editor2.putFloat("dollarcount", preferenceDollar - selectedAmount);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor2.apply();
            
            // Add the request to the ones under payment/<user id>
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            String userId = firebaseAuth.getCurrentUser().getUid();

            DatabaseReference databaseReference  = FirebaseDatabase.getInstance().getReference();

            // push() creates a new unique, time-ordered child key, so repeated requests are stored
            // side by side rather than overwriting each other.
            DatabaseReference payVal = databaseReference.child("payment").child(userId).push();
            HashMap<String, Object> map = new HashMap<>();
            map.put("account", accountNumber);
            // The amount is stored as the typed text, not the parsed float.
            map.put("amount", amount);
            map.put("method", paymentMethod);
            // The write is not awaited, so the confirmation toast and navigation happen whatever
            // its outcome.
            payVal.setValue(map);

            Toast.makeText(this,"Your Request is on the way please wait up to max 7 days. ", Toast.LENGTH_LONG).show();

            // Returning to MainActivity and finishing means that pressing back cannot reopen this
            // form.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else {
        	Toast.makeText(getApplicationContext(),"  Not enough Dollar found",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {

        dollarCount = getSharedPreferences("RealCash",MODE_PRIVATE).getFloat("dollarcount",0);
        String value = new DecimalFormat("##.##").format(dollarCount);
        // Replaces the text set in onCreate; e.g. a stored 3.456 shows as "3.46 $", and it is
        // refreshed every time the activity comes back to the front.
        balanceText.setText(value + " $");

        String name = getSharedPreferences("RealCash",MODE_PRIVATE).getString("name","");

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in onCreate; rootListener is set there, so it is present by
        // the time this runs.
        FirebaseDatabase.getInstance().getReference().removeEventListener(rootListener);
        super.onDestroy();
    }
}
