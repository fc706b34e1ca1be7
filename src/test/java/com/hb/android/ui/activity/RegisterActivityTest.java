/*
 * Covers registration as reached from the login screen's register link. freshInstall runs before
 * and after each test, so neither test sees the other's stored state. The first test registers a
 * fresh phone with a code, a password and consent, then expects a value stored under "key" in
 * MMKV, the home screen, and a later password sign-in. The second checks the refusals: an already
 * registered number, a digits-only password and an unchecked agreement, after which nothing is
 * stored and the screen stays open.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    /** The register link of the login screen, as a user taps it. */
    private static RegisterActivity open() {
        StandIn.server();
        LoginActivity login = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.tv_login_register).performClick();
        // The register screen is launched from the Intent that the link's tap started.
        return StandIn.launch(AccountSteps.next());
    }

    private static void type(RegisterActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registersAPhoneAndSignsItIn() {
        RegisterActivity screen = open();
        String phone = AccountSteps.freshPhone();
        type(screen, R.id.et_register_phone, phone);
        screen.findViewById(R.id.cv_register_countdown).performClick();
        // Once a code is requested, the countdown view turns disabled, which marks the request as
        // accepted.
        assertTrue(StandIn.idleUntil(() -> !screen.findViewById(R.id.cv_register_countdown).isEnabled(), 5000));

        // The code is the phone's suffix from index 5; for 13800138000 that is 138000.
        type(screen, R.id.et_register_code, phone.substring(5));
        type(screen, R.id.et_register_password, "abcd1234");
        ((CheckBox) screen.findViewById(R.id.cb_ok)).setChecked(true);
        screen.findViewById(R.id.btn_register_commit).performClick();
        // Registration counts as done once MMKV holds a value under "key".
        assertTrue(StandIn.idleUntil(() -> MMKV.defaultMMKV().decodeString("key") != null, 5000));
        assertEquals(HomeActivity.class.getName(), AccountSteps.nextScreen());
        assertTrue(screen.isFinishing());

        // the new account signs in with its password from now on
        MMKV.defaultMMKV().removeValueForKey("key");
        AccountSteps.signIn(phone, "abcd1234");
    }

    @Test
    public void refusesARegisteredPhoneAWeakPasswordAndNoConsent() {
        RegisterActivity screen = open();
        type(screen, R.id.et_register_phone, StandIn.PHONE);
        screen.findViewById(R.id.cv_register_countdown).performClick();
        // A registered number is refused when a code is requested, and the countdown stays
        // enabled.
        assertTrue(StandIn.idleUntil(() -> "该手机号已注册".equals(AccountSteps.lastToast()), 5000));
        assertTrue(screen.findViewById(R.id.cv_register_countdown).isEnabled());

        String phone = AccountSteps.freshPhone();
        type(screen, R.id.et_register_phone, phone);
        type(screen, R.id.et_register_code, phone.substring(5));
        type(screen, R.id.et_register_password, "12345678");
        ((CheckBox) screen.findViewById(R.id.cb_ok)).setChecked(true);
        screen.findViewById(R.id.btn_register_commit).performClick();
        // An all-digit password such as 12345678 is refused with the common_password_input_unlike
        // message.
        assertEquals(screen.getString(R.string.common_password_input_unlike), AccountSteps.lastToast());

        type(screen, R.id.et_register_password, "abcd1234");
        ((CheckBox) screen.findViewById(R.id.cb_ok)).setChecked(false);
        AccountSteps.tapAgain(screen.findViewById(R.id.btn_register_commit));
        // With a valid password but the agreement box unchecked, the common_agreement_error
        // message is shown.
        assertEquals(screen.getString(R.string.common_agreement_error), AccountSteps.lastToast());
        StandIn.settle(500);
        // After settling, no value is stored under "key" and the screen is not finishing.
        assertNull(MMKV.defaultMMKV().decodeString("key"));
        assertFalse(screen.isFinishing());
    }
}
