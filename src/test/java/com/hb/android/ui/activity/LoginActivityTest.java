/*
 * Robolectric tests of the login screen. They cover a password login that stores the session and
 * opens home, and the refusal of a short phone, an empty password or a wrong password. They also
 * cover an SMS-code login of a new phone that leads to BindPassActivity, and the register and
 * forgot-password links. AccountSteps.freshInstall runs before and after every test, so each test
 * starts logged out, and the default MMKV store is read to see what a login saved.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hjq.http.EasyConfig;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    /**
     * The StandIn server is started before the screen launches so that the screen's requests get
     * answers; the activity is returned already launched.
     */
    private static LoginActivity open() {
        StandIn.server();
        return StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void type(LoginActivity login, int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensHome() {
        LoginActivity login = AccountSteps.signIn(StandIn.PHONE, StandIn.PASSWORD);
        MMKV kv = MMKV.defaultMMKV();
        assertEquals("10001", kv.decodeString("uid"));
        assertEquals("1", kv.decodeString("memberLevel"));
        // The session key is stored in MMKV and also set as a global request parameter in
        // EasyConfig; both copies must hold the same value.
        assertEquals(kv.decodeString("key"), EasyConfig.getInstance().getParams().get("key"));
        Intent home = AccountSteps.next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes home the only screen of the task, and the login screen
        // finishes itself as well.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongInputIsRefusedAndKeepsTheUserLoggedOut() {
        LoginActivity login = open();
        // A seven-digit phone fails the format check, so the toast is common_phone_input_error.
        type(login, R.id.et_login_phone, "1380013");
        type(login, R.id.et_login_password, StandIn.PASSWORD);
        login.findViewById(R.id.btn_login_commit).performClick();
        assertEquals(login.getString(R.string.common_phone_input_error), AccountSteps.lastToast());

        type(login, R.id.et_login_phone, StandIn.PHONE);
        type(login, R.id.et_login_password, "");
        // Taps after the first one on the same commit button go through AccountSteps.tapAgain
        // instead of performClick.
        AccountSteps.tapAgain(login.findViewById(R.id.btn_login_commit));
        assertEquals(login.getString(R.string.login_password_hint), AccountSteps.lastToast());

        type(login, R.id.et_login_password, "hb000000");
        AccountSteps.tapAgain(login.findViewById(R.id.btn_login_commit));
        // Only this third attempt has valid input and reaches the server; the refusal leaves no
        // key in MMKV, and the screen stays open.
        assertTrue(StandIn.idleUntil(() -> "账号或密码错误".equals(AccountSteps.lastToast()), 5000));
        assertNull(MMKV.defaultMMKV().decodeString("key"));
        assertFalse(login.isFinishing());
    }

    /** A phone without an account logs in by SMS code: the stand-in registers it without a password. */
    @Test
    public void codeLoginOfANewPhoneAsksForAFirstPassword() {
        LoginActivity login = open();
        // Tapping tv_login_mode switches to code login, and the same view then offers the other
        // mode, so its label becomes login_mode_password.
        login.findViewById(R.id.tv_login_mode).performClick();
        assertEquals(login.getString(R.string.login_mode_password), ((TextView) login.findViewById(R.id.tv_login_mode)).getText().toString());
        String phone = AccountSteps.freshPhone();
        type(login, R.id.et_login_phone, phone);
        login.findViewById(R.id.cv_login_countdown).performClick();
        // The countdown view turning disabled shows that the code request was accepted and the
        // countdown has started.
        assertTrue(StandIn.idleUntil(() -> !login.findViewById(R.id.cv_login_countdown).isEnabled(), 5000));

        type(login, R.id.et_login_code, "000000");
        login.findViewById(R.id.btn_login_commit).performClick();
        assertTrue(StandIn.idleUntil(() -> "验证码错误".equals(AccountSteps.lastToast()), 5000));

        // The accepted code is the phone from index 5 on: for an 11-digit phone such as
        // 13800138000, substring(5) gives the last six digits, 138000. The 000000 above was
        // refused.
        type(login, R.id.et_login_code, phone.substring(5));
        AccountSteps.tapAgain(login.findViewById(R.id.btn_login_commit));
        assertTrue(StandIn.idleUntil(() -> MMKV.defaultMMKV().decodeString("key") != null, 5000));
        // passFlag "1" is stored for this account without a password, and the next screen is
        // BindPassActivity rather than home.
        assertEquals("1", MMKV.defaultMMKV().decodeString("passFlag"));
        assertEquals(BindPassActivity.class.getName(), AccountSteps.nextScreen());
    }

    @Test
    public void leadsToRegisterAndForgotPassword() {
        LoginActivity login = open();
        // The login screen stays open after the first link, so the second click is made on the
        // same activity.
        login.findViewById(R.id.tv_login_register).performClick();
        assertEquals(RegisterActivity.class.getName(), AccountSteps.nextScreen());
        login.findViewById(R.id.tv_login_forget).performClick();
        assertEquals(PasswordForgetActivity.class.getName(), AccountSteps.nextScreen());
    }
}
