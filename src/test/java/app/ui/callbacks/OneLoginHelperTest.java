/*
 * Checks the login gate for a logged-out user. freshInstall runs before and after the test, so
 * neither this test nor the next one starts with stored login state. A tap on the Me tab's
 * settings must start LoginActivity and leave the stored "key" unset. On the tool tab the test
 * switches to the other layout, and that layout's search must also lead to LoginActivity.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hb.android.R;
import com.hb.android.ui.activity.AccountSteps;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.fragment.ToolFragment2;
import app.home.fragment.ToolFragment3;

@RunWith(RobolectricTestRunner.class)
public class OneLoginHelperTest {

    /**
     * One method under both annotations resets state on each side of every test.
     */
    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    /** Logged out, a gated tap asks for one-tap login; the stand-in has no carrier gateway, so the phone login opens. */
    @Test
    public void gatedTapsFallBackToThePhoneLogin() {
        HomeActivity home = AccountSteps.startApp();
        AccountSteps.tab(home, R.id.home_me);
        home.findViewById(R.id.sb_settings).performClick();
        assertEquals(LoginActivity.class.getName(), AccountSteps.nextScreen());
        // The failed one-tap attempt stores no key.
        assertNull(MMKV.defaultMMKV().decodeString("key"));

        // the tool tab's other layout (ToolFragment3) gates its search through OneLoginHelper.start
        AccountSteps.tab(home, R.id.menu_selector);
        // tv_switch on ToolFragment2 brings up ToolFragment3; the settle afterwards lets that
        // fragment attach before it is looked up.
        AccountSteps.page(home.getSupportFragmentManager(), ToolFragment2.class).findViewById(R.id.tv_switch).performClick();
        com.hb.android.StandIn.settle(500);
        AccountSteps.page(home.getSupportFragmentManager(), ToolFragment3.class).findViewById(R.id.tv_search).performClick();
        assertEquals(LoginActivity.class.getName(), AccountSteps.nextScreen());
    }
}
