package com.tellavio;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void aMatchLogsInAndOpensTheDashboard() {
        cash().edit().putString("email", "ann@example.com").putString("password", "secret1").putBoolean("isregistered", true).commit();
        SignIn signIn = signIn("ann@example.com", "secret1", true);
        assertTrue(cash().getBoolean("islogin", false));
        assertEquals(MainActivity.class.getName(), nextActivity(signIn));
    }

    @Test
    public void eachRefusalHasItsMessage() {
        signIn("", "", true);
        assertEquals("Please Enter your Login Email and Password", toast());
        signIn("ann@example.com", "", true);
        assertEquals("Please Enter your Login Password", toast());
        signIn("ann@example.com", "secret1", false);
        assertEquals("Please Check The Box", toast());
        signIn("ann@example.com", "secret1", true);
        assertEquals("Please SignUp First", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        cash().edit().putString("email", "ann@example.com").putString("password", "secret1").putBoolean("isregistered", true).commit();
        signIn("ann@example.com", "wrong", true);
        assertEquals("Phone and Password Not Matched", toast());
        assertEquals(false, cash().getBoolean("islogin", false));
    }

    @Test
    public void itLinksToSignUpAndThePrivacyPolicy() {
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        signIn.createAccountView.performClick();
        assertEquals(SignUp.class.getName(), nextActivity(signIn));
        signIn.privacyView.performClick();
        assertEquals(WebActivity.class.getName(), nextActivity(signIn));
    }
}
