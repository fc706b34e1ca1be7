/*
 * Robolectric tests for the settings screen. One opens it from the Me tab with an empty `flag`
 * extra and checks that the Wi-Fi and play switches write "1"/"0" to MMKV, and that choosing a
 * language stores it in MMKV and in EasyConfig's request params before the home screen restarts
 * with a cleared task. Another checks that logging out asks first, then removes `key` and `uid`
 * locally and at the server; the old session is replayed afterwards and gets a 1001 code. The last
 * two open the screen with the `WIFI` flag while logged out, where there is no exit row, and check
 * that three rows start the account, feedback and about screens. `freshInstall` runs before and
 * after each test, so MMKV state never crosses tests.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.widget.layout.SettingBar;
import com.hb.widget.view.SwitchButton;
import com.hjq.http.EasyConfig;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    /** The Me tab's settings row (behind login) opens the settings; the switches and the language are kept. */
    @Test
    public void meTabOpensTheSettingsWhichKeepTheChoices() {
        HomeActivity home = AccountSteps.startApp();
        // The Me tab is selected before signing in; `forgetStarted` then drops the login's own
        // routing, so `next()` returns the settings intent.
        AccountSteps.tab(home, R.id.home_me);
        AccountSteps.signIn(StandIn.PHONE, StandIn.PASSWORD);
        AccountSteps.forgetStarted();
        home.findViewById(R.id.sb_settings).performClick();
        Intent intent = AccountSteps.next();
        // From the Me tab the `flag` extra is an empty string; the player path in a later test
        // passes "WIFI" instead.
        assertEquals("", intent.getStringExtra("flag"));
        SettingActivity settings = StandIn.launch(intent);
        assertEquals("设置", settings.getTitle().toString());
        assertEquals("简体中文", ((SettingBar) settings.findViewById(R.id.sb_setting_language)).getRightText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sb_setting_exit).getVisibility());

        // Each switch's first tap turns it on and writes "1"; a second tap on the Wi-Fi switch
        // writes "0", so the stored value follows every toggle.
        settings.findViewById(R.id.sb_setting_wifi_switch).performClick();
        settings.findViewById(R.id.sb_setting_play_switch).performClick();
        MMKV kv = MMKV.defaultMMKV();
        assertEquals("1", kv.decodeString("isWifi"));
        assertEquals("1", kv.decodeString("play"));
        AccountSteps.tapAgain(settings.findViewById(R.id.sb_setting_wifi_switch));
        assertEquals("0", kv.decodeString("isWifi"));

        settings.findViewById(R.id.sb_setting_language).performClick();
        Dialog languages = StandIn.dialog();
        RecyclerView list = languages.findViewById(R.id.rv_menu_list);
        // The dialog's list needs a settle before its view holders exist; without it
        // `findViewHolderForAdapterPosition(1)` returns null.
        StandIn.settle(100);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        StandIn.settle(100);
        // Picking the second row stores "2" in MMKV and as the `language` param sent with later
        // requests.
        assertEquals("2", kv.decodeString("language"));
        assertEquals("2", EasyConfig.getInstance().getParams().get("language"));
        // the language changed: the home shell opens again in it
        Intent again = AccountSteps.next();
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TASK (checked by masking), and the
        // settings screen must be finishing.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
    }

    /** Logging out asks first, ends the session at the server and forgets it here. */
    @Test
    public void logOutEndsTheSession() {
        AccountSteps.signIn(StandIn.PHONE, StandIn.PASSWORD);
        AccountSteps.forgetStarted();
        SettingActivity settings = AccountSteps.openSettings();
        settings.findViewById(R.id.sb_setting_exit).performClick();
        // Cancelling only dismisses the dialog: no dialog remains and the session key is still
        // stored.
        StandIn.dialog().findViewById(R.id.tv_ui_cancel).performClick();
        StandIn.settle(300);
        assertNull(StandIn.dialog());
        assertNotNull(MMKV.defaultMMKV().decodeString("key"));

        // The session's `key` and `uid` are copied before logging out, because both are erased
        // afterwards and are needed to replay the old session at the server.
        FormBody session = new FormBody.Builder().add("key", MMKV.defaultMMKV().decodeString("key"))
                .add("uid", MMKV.defaultMMKV().decodeString("uid")).build();
        AccountSteps.tapAgain(settings.findViewById(R.id.sb_setting_exit));
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        // Logout clears the key only after the server replies, so the test polls for up to 5000
        // ms.
        assertTrue(StandIn.idleUntil(() -> MMKV.defaultMMKV().decodeString("key") == null, 5000));
        assertNull(MMKV.defaultMMKV().decodeString("uid"));
        assertNull(EasyConfig.getInstance().getParams().get("key"));
        assertEquals(HomeActivity.class.getName(), AccountSteps.nextScreen());
        assertTrue(settings.isFinishing());
        // Posting the saved session to the member list must now be refused with code 1001.
        assertTrue(AccountSteps.answer("new/memberClient/memberClientList", session).contains("\"code\":1001"));
    }

    /** The player's "go to settings" (mobile data playback is off) opens the settings even when logged out. */
    @Test
    public void fromThePlayerLoggedOutThereIsNoLogOut() {
        StandIn.server();
        // Storing "0" makes the Wi-Fi switch start off; no sign-in happens, so the exit row must
        // be hidden.
        MMKV.defaultMMKV().encode("isWifi", "0");
        SettingActivity settings = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("flag", "WIFI"));
        assertEquals(View.GONE, settings.findViewById(R.id.sb_setting_exit).getVisibility());
        SwitchButton wifi = settings.findViewById(R.id.sb_setting_wifi_switch);
        wifi.performClick();
        assertTrue(wifi.isChecked());
        assertEquals("1", MMKV.defaultMMKV().decodeString("isWifi"));
    }

    @Test
    public void rowsOpenAccountFeedbackAndAbout() {
        // Only the server is started; `openSettings` opens the screen without a login, and each
        // row's start is read in turn by `nextScreen`.
        StandIn.server();
        SettingActivity settings = AccountSteps.openSettings();
        settings.findViewById(R.id.sb_setting_account).performClick();
        assertEquals(AccountActivity.class.getName(), AccountSteps.nextScreen());
        settings.findViewById(R.id.sb_setting_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), AccountSteps.nextScreen());
        settings.findViewById(R.id.sb_setting_about).performClick();
        assertEquals(AboutAppActivity.class.getName(), AccountSteps.nextScreen());
    }
}
