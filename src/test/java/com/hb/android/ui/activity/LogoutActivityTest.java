/*
 * Robolectric test of the account-cancellation screen, run on a freshly registered account.
 * Applying flips the screen's button to its revoke label and hides ll_info, and a later visit
 * revokes the application and closes the screen. The open helper always goes through the account
 * screen's sb_log_out entry, so each visit loads the state the server now holds.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {

    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    /**
     * The Intent that the account screen's click started is launched, so its extras are the ones
     * the real path sends.
     */
    private static LogoutActivity open() {
        AccountSteps.openAccount().findViewById(R.id.sb_log_out).performClick();
        return StandIn.launch(AccountSteps.next());
    }

    /** Applying for the cancellation switches the screen to its revoke state; the server remembers either. */
    @Test
    public void appliesForTheCancellationAndRevokesIt() {
        // A new account with its own password keeps the cancellation away from the shared sample
        // accounts.
        AccountSteps.signIn(AccountSteps.newAccount("abcd1234"), "abcd1234");
        LogoutActivity screen = open();
        TextView button = screen.findViewById(R.id.tv_logout);
        assertEquals("申请注销", button.getText().toString());
        button.performClick();
        assertTrue(StandIn.idleUntil(() -> "撤销注销".equals(button.getText().toString()), 5000));
        assertEquals("注销申请已提交", AccountSteps.lastToast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_info).getVisibility());

        // opened again, the screen offers to revoke; revoking closes it
        LogoutActivity again = open();
        TextView revoke = again.findViewById(R.id.tv_logout);
        assertEquals("撤销注销", revoke.getText().toString());
        revoke.performClick();
        assertTrue(StandIn.idleUntil(again::isFinishing, 5000));
        assertEquals("已撤销注销申请", AccountSteps.lastToast());
        // A third visit checks that the revoke reached the server: the button reads 申请注销 again.
        assertEquals("申请注销", ((TextView) open().findViewById(R.id.tv_logout)).getText().toString());
    }
}
