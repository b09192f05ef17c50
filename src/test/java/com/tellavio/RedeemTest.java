/*
 * Drives the withdrawal screen. Each request picks a method by spinner position, types the account
 * and amount and taps next. Every refusal is a toast and leaves dollarcount alone. An accepted
 * request lowers the stored dollars, adds an entry under payment/uid in the Firebase database and
 * sends the user back to MainActivity.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RedeemTest extends AppTest {
    private static Redeem redeem(float dollars) {
        cash().edit().putFloat("dollarcount", dollars).commit();
        return Robolectric.buildActivity(Redeem.class).setup().get();
    }

    private static void request(Redeem redeem, int method, String account, String amount) {
        // idle(0) delivers the spinner's selection callback, so the chosen method is set before
        // the click reads it.
        redeem.methodSpinner.setSelection(method);
        idle(0);
        redeem.paymentNumberInput.setText(account);
        redeem.amountInput.setText(amount);
        redeem.nextButton.performClick();
    }

    @Test
    public void eachMissingOrLowValueHasItsMessage() {
        Redeem redeem = redeem(5);
        // Position 0 counts as no method. The messages show the checks run in this order: all
        // empty, method, account, amount, a minimum of 2, then the balance.
        request(redeem, 0, "", "");
        assertEquals("Please Enter your Minimum Withdraw amount, account Number and Payment Method", toast());
        request(redeem, 0, "123", "3");
        assertEquals("Please Select a Payment Method..", toast());
        request(redeem, 1, "", "3");
        assertEquals("Please Enter your account Number Where you want to receve money..", toast());
        request(redeem, 1, "123", "");
        assertEquals("Please Enter your Amount", toast());
        request(redeem, 1, "123", "1");
        assertEquals("Minimum Amount is 2", toast());
        request(redeem, 1, "123", "6");
        assertEquals("  Not enough Dollar found", toast());
        // An amount far beyond int range is still refused as exceeding the balance.
        request(redeem, 1, "123", "99999999999");
        assertEquals("  Not enough Dollar found", toast());
        // After all the refusals the balance is still exactly 5.
        assertEquals(5f, cash().getFloat("dollarcount", 0), 0);
    }

    @Test
    public void eachWithdrawalLowersTheDollarsAndStoresItsPayment() {
        // Creating a user signs it in, so getCurrentUser gives the uid under which payments are
        // stored.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("payee@example.com", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // First 7.5 − 2 = 5.5 by GooglePay, then a fresh screen reads that balance and 5.5 − 3 =
        // 2.5 by Paypal.
        request(redeem(7.5f), 1, "555", "2");
        Redeem redeem = redeem(cash().getFloat("dollarcount", 0));
        request(redeem, 2, "payee@example.com", "3");
        assertEquals("Paypal", redeem.paymentMethod);
        assertEquals(2.5f, cash().getFloat("dollarcount", 0), 0.001);
        Object[] payment = new Object[1];
        // The assertion follows at once, so the listener must fire during the call. Each payment
        // is a child map of account, amount and method, compared as a set because their child keys
        // are not checked.
        FirebaseDatabase.getInstance().getReference().child("payment").child(uid).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) { payment[0] = snapshot.getValue(); }

            @Override
            public void onCancelled(DatabaseError error) { }
        });
        assertEquals(Set.of(Map.of("account", "555", "amount", "2", "method", "GooglePay"),
                Map.of("account", "payee@example.com", "amount", "3", "method", "Paypal")), new HashSet<>(((Map<?, ?>) payment[0]).values()));
        assertEquals(MainActivity.class.getName(), nextActivity(redeem));
    }
}
