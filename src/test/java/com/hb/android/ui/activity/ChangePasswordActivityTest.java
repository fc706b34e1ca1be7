/*
 * Checks that the change-password screen keeps the password after three bad submissions without
 * closing. The three are a confirmation that does not match, a new password the app rejects, and a
 * wrong old password. The account is created, signed in and taken to the screen through the
 * settings entry, and the install is reset both before and after the test.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    /**
     * Fills all three fields and submits in one step, so each call retypes every value.
     */
    private static void fill(ChangePasswordActivity screen, String old, String password, String again) {
        ((TextView) screen.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) screen.findViewById(R.id.et_new_password)).setText(password);
        ((TextView) screen.findViewById(R.id.et_ok_new_password)).setText(again);
        screen.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void keepsThePasswordOnAMismatchAWeakOneOrAWrongOldOne() {
        String phone = AccountSteps.newAccount("abcd1234");
        AccountSteps.signIn(phone, "abcd1234");
        AccountSteps.openAccount().findViewById(R.id.sb_setting_password).performClick();
        ChangePasswordActivity screen = StandIn.launch(AccountSteps.next());

        fill(screen, "abcd1234", "efgh5678", "efgh5679");
        assertEquals("新密码和确认密码输入不一致", AccountSteps.lastToast());
        // efghijkl holds no digit; the expected toast is the app's own string resource, so the
        // check keeps matching if that text changes.
        fill(screen, "abcd1234", "efghijkl", "efghijkl");
        assertEquals(screen.getString(R.string.common_password_input_unlike), AccountSteps.lastToast());
        fill(screen, "abcd0000", "efgh5678", "efgh5678");
        // Unlike the two checks above, this toast is waited for, up to 5000 ms, and the screen
        // must still be open afterward.
        assertTrue(StandIn.idleUntil(() -> "原密码错误".equals(AccountSteps.lastToast()), 5000));
        assertFalse(screen.isFinishing());

        // Clearing the default MMKV store and signing in again with the original password means
        // the first password must still work.
        MMKV.defaultMMKV().clearAll();
        AccountSteps.signIn(phone, "abcd1234");
    }
}
