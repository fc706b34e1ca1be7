/*
 * Registers a fresh account, signs it in and opens account and security from the settings screen.
 * It checks the member number row (HB plus the stored uid) and the phone row. It then changes the
 * password through ChangePasswordActivity and proves the change by signing in with the new
 * password. newAccount hands out a phone that no other test uses, so the account's state belongs
 * to this test alone.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.widget.layout.SettingBar;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    /** Account and security shows the member number and phone; its password row changes the password. */
    @Test
    public void showsTheAccountAndChangesThePassword() {
        String phone = AccountSteps.newAccount("abcd1234");
        AccountSteps.signIn(phone, "abcd1234");
        AccountActivity account = AccountSteps.openAccount();
        // The uid can be read here because signIn returns only after a session key is stored.
        String uid = MMKV.defaultMMKV().decodeString("uid");
        assertEquals("HB" + uid, ((SettingBar) account.findViewById(R.id.sb_vip_number)).getRightText().toString());
        assertEquals("+86\u2011" + phone, ((SettingBar) account.findViewById(R.id.sb_phone)).getRightText().toString());

        account.findViewById(R.id.sb_setting_password).performClick();
        ChangePasswordActivity change = StandIn.launch(AccountSteps.next());
        ((TextView) change.findViewById(R.id.et_old_password)).setText("abcd1234");
        ((TextView) change.findViewById(R.id.et_new_password)).setText("efgh5678");
        ((TextView) change.findViewById(R.id.et_ok_new_password)).setText("efgh5678");
        change.findViewById(R.id.tv_submit).performClick();
        // The screen finishing is taken as the sign that the change went through; the success
        // toast is then checked.
        assertTrue(StandIn.idleUntil(change::isFinishing, 5000));
        assertEquals("修改成功", AccountSteps.lastToast());

        // Clearing the store drops the session, so signIn goes through the login screen again.
        // signIn throws an AssertionError if the new password is refused.
        MMKV.defaultMMKV().clearAll();
        AccountSteps.signIn(phone, "efgh5678");
    }
}
