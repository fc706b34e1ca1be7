/*
 * Tests the screen that asks for a first password after a phone signs in by SMS code. loginByCode
 * switches the login screen to code mode, types the phone's digits from the sixth on as the code,
 * and launches the screen the app starts next. The passFlag value in MMKV tells the outcome: it
 * reads 2 once a password is set and stays 1 while input is refused. Each test starts and ends
 * with an empty store.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
public class BindPassActivityTest {

    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    private static void type(BindPassActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A phone's first login by SMS code leaves the account without a password: the app asks for one. */
    private static BindPassActivity loginByCode(String phone) {
        StandIn.server();
        LoginActivity login = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.tv_login_mode).performClick();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_code)).setText(phone.substring(5));
        login.findViewById(R.id.btn_login_commit).performClick();
        StandIn.idleUntil(() -> MMKV.defaultMMKV().decodeString("key") != null, 5000);
        return StandIn.launch(AccountSteps.next());
    }

    @Test
    public void setsTheFirstPasswordAndGoesHome() {
        // The first freshPhone call gives 13600000001, so loginByCode types 000001 as its code.
        String phone = AccountSteps.freshPhone();
        BindPassActivity screen = loginByCode(phone);
        type(screen, R.id.et_new_password, "abcd1234");
        type(screen, R.id.et_ok_new_password, "abcd1234");
        screen.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.idleUntil(() -> "2".equals(MMKV.defaultMMKV().decodeString("passFlag")), 5000));
        assertEquals("设置成功", AccountSteps.lastToast());
        assertEquals(HomeActivity.class.getName(), AccountSteps.nextScreen());

        // Dropping the session and signing in again with the new password proves the server stored
        // it.
        MMKV.defaultMMKV().clearAll();
        AccountSteps.signIn(phone, "abcd1234");
    }

    @Test
    public void refusesAWeakOrMismatchedPassword() {
        BindPassActivity screen = loginByCode(AccountSteps.freshPhone());
        // Eight letters and no digits form the weak case, refused with the
        // common_password_input_unlike message.
        type(screen, R.id.et_new_password, "abcdefgh");
        type(screen, R.id.et_ok_new_password, "abcdefgh");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals(screen.getString(R.string.common_password_input_unlike), AccountSteps.lastToast());

        // Only the confirmation changes, so the pair now differs and the mismatch refusal is what
        // gets tested.
        type(screen, R.id.et_ok_new_password, "abcd1234");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("输入的密码不一致", AccountSteps.lastToast());
        StandIn.settle(300);
        // After both refusals passFlag is still 1, and no screen has been started.
        assertEquals("1", MMKV.defaultMMKV().decodeString("passFlag"));
        assertNull(StandIn.nextStarted());
    }
}
