/*
 * Tests binding a phone for an account whose phone is unverified. A login that stores mobileFlag 1
 * leads to BindPhoneActivity. There, asking for a code first shows a slider captcha, and
 * AccountSteps.slide drags it to 50, where its gap is fixed; the countdown button turning disabled
 * shows the code request went on. A correct code sets mobileFlag to 2 and opens HomeActivity. The
 * second test checks that an already-bound phone is refused before any captcha shows, and that a
 * wrong code starts nothing.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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
public class BindPhoneActivityTest {

    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    private static void type(BindPhoneActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The stand-in's account with an unverified phone is sent to bind one right after its login. */
    @Test
    public void loginWithAnUnverifiedPhoneBindsANewOne() {
        // This fixed account is not one made by newAccount; its login is what stores mobileFlag 1.
        AccountSteps.signIn("13700137000", "hb112233");
        assertEquals("1", MMKV.defaultMMKV().decodeString("mobileFlag"));
        BindPhoneActivity screen = StandIn.launch(AccountSteps.next());

        String phone = AccountSteps.freshPhone();
        type(screen, R.id.et_phone, phone);
        screen.findViewById(R.id.cv_countdown).performClick();
        assertTrue(StandIn.idleUntil(() -> screen.findViewById(R.id.ll_capt).getVisibility() == View.VISIBLE, 5000));
        AccountSteps.slide(screen.getCaptcha(), 50);
        // The pause lets the captcha check and the code request run before the countdown state is
        // polled.
        StandIn.settle(600);
        assertTrue(StandIn.idleUntil(() -> !screen.findViewById(R.id.cv_countdown).isEnabled(), 5000));

        // The code follows the registration rule, the phone's digits from the sixth on; for
        // 13600000002 it is 000002.
        type(screen, R.id.et_code, phone.substring(5));
        screen.findViewById(R.id.btn_commit).performClick();
        assertTrue(StandIn.idleUntil(() -> "2".equals(MMKV.defaultMMKV().decodeString("mobileFlag")), 5000));
        assertEquals(HomeActivity.class.getName(), AccountSteps.nextScreen());
        assertTrue(screen.isFinishing());

        // the account now signs in with the bound phone and goes straight home
        MMKV.defaultMMKV().clearAll();
        AccountSteps.signIn(phone, "hb112233");
        assertEquals(HomeActivity.class.getName(), AccountSteps.nextScreen());
    }

    @Test
    public void aTakenPhoneOrAWrongCodeBindsNothing() {
        AccountSteps.signIn(AccountSteps.newAccount("abcd1234"), "abcd1234");
        // Drops the screens the login opened, so the final nextStarted check sees only what this
        // screen starts.
        AccountSteps.forgetStarted();
        BindPhoneActivity screen = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class));
        // StandIn.PHONE already belongs to an account, so the code request ends in a toast and
        // ll_capt stays gone.
        type(screen, R.id.et_phone, StandIn.PHONE);
        screen.findViewById(R.id.cv_countdown).performClick();
        assertTrue(StandIn.idleUntil(() -> "该手机号已经绑定".equals(AccountSteps.lastToast()), 5000));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_capt).getVisibility());

        type(screen, R.id.et_phone, AccountSteps.freshPhone());
        // 000000 never matches a fresh phone's code: the counter starts at 1, so the smallest code
        // is 000001.
        type(screen, R.id.et_code, "000000");
        screen.findViewById(R.id.btn_commit).performClick();
        assertTrue(StandIn.idleUntil(() -> "验证码错误".equals(AccountSteps.lastToast()), 5000));
        assertEquals(null, StandIn.nextStarted());
    }
}
