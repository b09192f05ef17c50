/*
 * Drives the sign-up form: it types name, email, password, confirmation and refer code, sets the
 * terms box, taps sign up and lets posted work run. A valid sign-up creates a Firebase user and
 * writes its email and stored password under users/uid. It also saves name, email, hashed
 * password, isregistered and a 0.03 dollar start in RealCash, and leads to SignIn, where the same
 * credentials log in. Empty fields are flagged on the field itself, while other refusals toast and
 * store nothing.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class SignUpTest extends AppTest {
    private SignUp fill(String name, String email, String password, String confirmation, String referCode, boolean checked) {
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        signUp.usernameInput.setText(name);
        signUp.emailInput.setText(email);
        signUp.passwordInput.setText(password);
        signUp.confirmPasswordInput.setText(confirmation);
        signUp.referCodeInput.setText(referCode);
        signUp.termsCheckBox.setChecked(checked);
        signUp.signUpButton.performClick();
        // idle(0) runs the tasks the click posted to the main looper, so their callbacks have
        // finished before the caller checks results.
        idle(0);
        return signUp;
    }

    @Test
    public void aValidSignUpStoresTheUserAndThePreferences() {
        SignUp signUp = fill("Ann", "ann@example.com", "secret1", "secret1", "12345", true);
        // The new user is the signed-in one, so its uid names the database node.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Object[] user = new Object[1];
        FirebaseDatabase.getInstance().getReference().child("users").child(uid).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) { user[0] = snapshot.getValue(); }

            @Override
            public void onCancelled(DatabaseError error) { }
        });
        // The stored password differs from the typed one, and the database gets this same value,
        // not the plain text.
        String stored = cash().getString("password", "");
        assertNotEquals("secret1", stored);
        assertEquals(Map.of("email", "ann@example.com", "pass", stored), user[0]);
        assertEquals("Ann", cash().getString("name", ""));
        assertEquals("ann@example.com", cash().getString("email", ""));
        assertTrue(cash().getBoolean("isregistered", false));
        // The starting balance written on sign-up is read back as the same float, so an exact
        // compare holds.
        assertEquals(0.03f, cash().getFloat("dollarcount", 0), 0);
        assertEquals(SignIn.class.getName(), nextActivity(signUp));
        // Logging in with the plain password shows that SignIn turns it into the stored hash.
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        signIn.emailInput.setText("ann@example.com");
        signIn.passwordInput.setText("secret1");
        signIn.acceptCheckBox.setChecked(true);
        signIn.loginButton.performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(signIn));
    }

    @Test
    public void emptyFieldsAnUncheckedBoxAndBadInputAreRefused() {
        // An empty name, or an empty confirmation, is flagged as an error on that field rather
        // than by a toast.
        assertEquals(" Enter your answer ", fill("", "", "", "", "", true).usernameInput.getError().toString());
        assertEquals(" Enter your answer ", fill("Bo", "bo@example.com", "secret1", "", "", true).confirmPasswordInput.getError().toString());
        fill("Bo", "bo@example.com", "secret1", "secret1", "", false);
        assertEquals("Please check the check box", toast());
        // A malformed email and mismatched passwords share one toast.
        fill("Bo", "not-an-email", "secret1", "secret1", "", true);
        assertEquals("Please Enter A Valid Email And Password", toast());
        fill("Bo", "mismatch@example.com", "secret1", "secret2", "", true);
        assertEquals("Please Enter A Valid Email And Password", toast());
        // Registering the address beforehand makes the app's own create fail, so its error toast
        // shows and no email is saved locally.
        assertTrue(FirebaseAuth.getInstance().createUserWithEmailAndPassword("mismatch@example.com", "secret1").isSuccessful());
        fill("Bo", "mismatch@example.com", "secret1", "secret1", "", true);
        assertTrue(toast().startsWith("Sign in Error"));
        assertEquals("", cash().getString("email", ""));
    }
}
