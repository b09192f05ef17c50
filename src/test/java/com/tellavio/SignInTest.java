/*
 * Drives the sign-in screen: it fills the email and password, sets the accept box and taps login.
 * A registered user is seeded in RealCash with the email, the hashed password and isregistered. A
 * match sets islogin and opens MainActivity, while each failed check only toasts.
 */
package com.tellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends AppTest {
    private SignIn signIn(String email, String password, boolean checked) {
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        signIn.emailInput.setText(email);
        signIn.passwordInput.setText(password);
        signIn.acceptCheckBox.setChecked(checked);
        signIn.loginButton.performClick();
        return signIn;
    }

    private static void registered() {
        // The password is stored through SignUp.hashPassword, so the login compares against a
        // hashed value, as after a real sign-up.
        cash().edit().putString("email", "ann@example.com").putString("password", SignUp.hashPassword("secret1", new byte[16]))
                .putBoolean("isregistered", true).commit();
    }

    @Test
    public void aMatchLogsInAndOpensTheDashboard() {
        registered();
        SignIn signIn = signIn("ann@example.com", "secret1", true);
        assertTrue(cash().getBoolean("islogin", false));
        assertEquals(MainActivity.class.getName(), nextActivity(signIn));
    }

    @Test
    public void eachRefusalHasItsMessage() {
        // The checks run in this order: both fields, then the password, the box, registration, and
        // finally the stored pair.
        signIn("", "", true);
        assertEquals("Please Enter your Login Email and Password", toast());
        signIn("ann@example.com", "", true);
        assertEquals("Please Enter your Login Password", toast());
        signIn("ann@example.com", "secret1", false);
        assertEquals("Please Check The Box", toast());
        signIn("ann@example.com", "secret1", true);
        assertEquals("Please SignUp First", toast());
        // Refusing an unregistered user leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        registered();
        signIn("ann@example.com", "wrong", true);
        assertEquals("Phone and Password Not Matched", toast());
        assertEquals(false, cash().getBoolean("islogin", false));
    }

    @Test
    public void itLinksToSignUpAndThePrivacyPolicy() {
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        // nextActivity takes each intent off the queue, so the second check sees only the privacy
        // link's start.
        signIn.createAccountView.performClick();
        assertEquals(SignUp.class.getName(), nextActivity(signIn));
        signIn.privacyView.performClick();
        assertEquals(WebActivity.class.getName(), nextActivity(signIn));
    }
}
