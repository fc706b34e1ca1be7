/*
 * Robolectric tests of resetting a forgotten password through the puzzle captcha and the SMS code.
 * freshInstall runs both before and after each test, so an account made by AccountSteps.newAccount
 * never carries into another test. open() starts the login screen, taps its forgot-password link
 * and launches the activity that tap started. The fields are then filled through type. One test
 * completes the reset and signs in with the new password. The other fails the puzzle and the code
 * and then signs in with the old password.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordForgetActivityTest {

    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    /** The forgot-password link of the login screen, as a user taps it. */
    private static PasswordForgetActivity open() {
        StandIn.server();
        LoginActivity login = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.tv_login_forget).performClick();
        // AccountSteps.next() is the intent the link's click started; launching it gives the reset
        // screen.
        return StandIn.launch(AccountSteps.next());
    }

    private static void type(PasswordForgetActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void slidingThePuzzleSendsTheCodeAndTheNewPasswordSignsIn() {
        // newAccount returns the phone number of an account whose password is abcd1234.
        String phone = AccountSteps.newAccount("abcd1234");
        PasswordForgetActivity screen = open();
        type(screen, R.id.et_forget_phone, phone);
        screen.findViewById(R.id.cv_forget_countdown).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_capt).getVisibility());

        // A slide of 50 passes the puzzle; the other test slides 95 to fail it.
        AccountSteps.slide(PasswordForgetActivity.getCaptcha(screen), 50);
        assertEquals("验证成功", AccountSteps.lastToast());
        StandIn.settle(600);
        // The countdown button turning disabled marks the code as requested; in the failing test
        // it stays enabled.
        assertTrue(StandIn.idleUntil(() -> !screen.findViewById(R.id.cv_forget_countdown).isEnabled(), 5000));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_capt).getVisibility());

        // The code is the phone number from its sixth character on, e.g. 13800138000 gives 138000.
        type(screen, R.id.et_forget_code, phone.substring(5));
        type(screen, R.id.et_forget_password, "wxyz9876");
        screen.findViewById(R.id.btn_forget_commit).performClick();
        assertTrue(StandIn.idleUntil(() -> "修改密码成功".equals(AccountSteps.lastToast()), 5000));
        StandIn.settle(1600);
        assertEquals(LoginActivity.class.getName(), AccountSteps.nextScreen());
        // After the success toast the reset screen starts LoginActivity and finishes itself.
        assertTrue(screen.isFinishing());

        // Signing in with the new password is what proves the change reached the server.
        AccountSteps.signIn(phone, "wxyz9876");
    }

    @Test
    public void aMissedPuzzleAndAWrongCodeChangeNothing() {
        String phone = AccountSteps.newAccount("abcd1234");
        PasswordForgetActivity screen = open();
        // A seven-digit number is refused with common_phone_input_error before any puzzle is
        // shown.
        type(screen, R.id.et_forget_phone, "1380013");
        screen.findViewById(R.id.cv_forget_countdown).performClick();
        assertEquals(screen.getString(R.string.common_phone_input_error), AccountSteps.lastToast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_capt).getVisibility());

        type(screen, R.id.et_forget_phone, phone);
        // A second tap on the same countdown button, now with the valid number.
        AccountSteps.tapAgain(screen.findViewById(R.id.cv_forget_countdown));
        AccountSteps.slide(PasswordForgetActivity.getCaptcha(screen), 95);
        assertEquals("验证失败", AccountSteps.lastToast());
        StandIn.settle(600);
        // the puzzle starts over and no code was sent
        assertEquals(View.GONE, screen.findViewById(R.id.accessFailed).getVisibility());
        assertTrue(screen.findViewById(R.id.cv_forget_countdown).isEnabled());

        // 000000 is a wrong code, so the commit must fail and abcd1234 must still sign in below.
        type(screen, R.id.et_forget_code, "000000");
        type(screen, R.id.et_forget_password, "wxyz9876");
        screen.findViewById(R.id.btn_forget_commit).performClick();
        assertTrue(StandIn.idleUntil(() -> "验证码错误".equals(AccountSteps.lastToast()), 5000));
        AccountSteps.signIn(phone, "abcd1234");
    }
}
