/*
 * Robolectric tests for the launcher entry screen. On a first start it shows the privacy dialog
 * and then the guide; refusing closes the app and asks again on the next start. Later starts route
 * by the stored MMKV flags, and a start still moves on when the version or icon request fails.
 * Update offers from the server show a dialog that either cannot be skipped or asks before
 * closing. A bare `isNewerVersion` is checked part by part, and icon codes enable one of five
 * launcher aliases. Each test begins with an empty MMKV, and after each one the server's version,
 * logo and raw data offers are put back, so one test's offers never reach the next.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.server.StandInServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * One default MMKV instance, shared by the setup and the tests to seed and read the routing
     * flags.
     */
    private final MMKV kv = MMKV.defaultMMKV();

    @Before
    public void freshInstall() {
        StandIn.server();
        // MMKV's in-memory stores outlive a test; a fresh install has none of the app's keys
        kv.clearAll();
    }

    @After
    public void serverDefaults() {
        // Resets every offer the tests change, so later tests see the server's default replies
        // with no update or icon dialog.
        StandInServer.offerVersion(null, "1");
        StandInServer.offerLogo(null);
        StandInServer.offerData("new/sys/getLogo", null);
        StandInServer.offerData("new/common/getAppVersionByVersion", null);
    }

    /** The launcher's intent for the app's entry, as the host sends it. */
    private static Activity launchFromLauncher() {
        // A MAIN/LAUNCHER intent aimed at the splash class, as the launcher would send it; 300 ms
        // lets a start-up dialog appear.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity splash = StandIn.launch(launcher);
        StandIn.settle(300);
        return splash;
    }

    /**
     * Waits 1000 ms, then gives the started screen's short class name relative to the package
     * (e.g. ".ui.activity.HomeActivity"), or null when nothing was started.
     */
    private static String nextScreen() {
        StandIn.settle(1000);
        Intent next = StandIn.nextStarted();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /**
     * All texts shown in the dialog's window, in view order; the icon tests compare this list
     * exactly.
     */
    private static List<String> texts(Dialog dialog) {
        return StandIn.texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void firstStartAgreesToPrivacyAndOpensTheGuide() {
        launchFromLauncher();
        Dialog privacy = StandIn.dialog();
        assertNotNull(privacy);
        assertTrue(texts(privacy).contains("《隐私政策》"));
        // The policy link starts a browser screen with the protocol page URL, while the privacy
        // dialog stays open for the OK tap.
        privacy.findViewById(R.id.tv_ys).performClick();
        Intent policy = StandIn.nextStarted();
        assertEquals(BrowserActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(policy.getStringExtra("url").contains("/appother/detailsH5/getProtocol.html?type=2"));

        privacy.findViewById(R.id.btn_dialog_custom_ok).performClick();

        assertEquals(".ui.activity.GuideActivity", nextScreen());
        // The default `true` would be returned if the key were absent, so a `false` here proves
        // that agreeing stored `isLogin`.
        assertFalse(kv.decodeBool("isLogin", true));
    }

    @Test
    public void refusingPrivacyLeavesTheAppAndAsksAgainNextTime() {
        Activity splash = launchFromLauncher();
        Dialog privacy = StandIn.dialog();
        // Refusing finishes the splash, starts nothing and stores no `isLogin`, which is why the
        // next launch asks again.
        privacy.findViewById(R.id.tv_no).performClick();
        StandIn.settle(300);

        assertTrue(splash.isFinishing());
        assertNull(StandIn.nextStarted());
        assertFalse(kv.containsKey("isLogin"));

        launchFromLauncher();
        Dialog again = StandIn.dialog();
        // The second launch builds a new dialog rather than reusing the dismissed one.
        assertNotSame(privacy, again);
        assertTrue(texts(again).contains("不同意"));
    }

    @Test
    public void laterStartsRouteByTheStoredFlags() {
        // With `isLogin` stored as false no privacy dialog shows; the flags then add up across the
        // three launches because MMKV is not cleared in between.
        kv.encode("isLogin", false);
        launchFromLauncher();
        assertNull(StandIn.dialog());
        assertEquals(".ui.activity.HomeActivity", nextScreen());

        kv.encode("passFlag", "1");
        launchFromLauncher();
        assertEquals(".ui.activity.BindPassActivity", nextScreen());

        // the phone comes before the password
        kv.encode("mobileFlag", "1");
        launchFromLauncher();
        assertEquals(".ui.activity.BindPhoneActivity", nextScreen());
    }

    @Test
    public void aFailedStartRequestStillMovesOn() {
        StandIn.signIn();
        kv.encode("isLogin", false);
        // the server fails the icon check
        StandInServer.offerData("new/sys/getLogo", "{");
        launchFromLauncher();
        assertEquals(".ui.activity.HomeActivity", nextScreen());

        // and the version check before it
        StandInServer.offerData("new/common/getAppVersionByVersion", "{");
        launchFromLauncher();
        assertEquals(".ui.activity.HomeActivity", nextScreen());
    }

    @Test
    public void forcedUpdateCannotBeBackedOutOf() {
        kv.encode("isLogin", false);
        // Version 99.0 is newer than the installed one; with this offer, back does not close the
        // dialog and there is no close button.
        StandInServer.offerVersion("99.0", "2");
        launchFromLauncher();
        Dialog update = StandIn.dialog();
        assertTrue(texts(update).contains("立即更新"));

        update.onBackPressed();
        assertTrue(update.isShowing());

        // no download address: the update opens the app's page in the market
        update.findViewById(R.id.tv_update_update).performClick();
        // With no download address, the update opens the app's market page.
        Intent market = StandIn.nextStarted();
        assertEquals("market://details?id=com.hb.android", market.getDataString());

        // and it has no close button to skip it
        assertEquals(View.GONE, update.findViewById(R.id.tv_update_close).getVisibility());
        assertTrue(update.isShowing());
    }

    @Test
    public void closingAnImportantUpdateAsksFirst() {
        kv.encode("isLogin", false);
        // With this offer the close button exists but asks for confirmation before skipping the
        // update.
        StandInServer.offerVersion("99.0", "0");
        launchFromLauncher();
        Dialog update = StandIn.dialog();

        update.findViewById(R.id.tv_update_close).performClick();
        Dialog confirm = StandIn.dialog();
        assertTrue(texts(confirm).contains("取消此次重要更新可能会导致APP部分功能使用异常,您确定要取消更新吗？"));

        // 取消: back to the update dialog
        confirm.findViewById(R.id.tv_ui_cancel).performClick();
        // Cancelling the confirmation leaves the update dialog showing and starts no screen;
        // confirming later moves on to home.
        StandIn.settle(300);
        assertTrue(update.isShowing());
        assertNull(StandIn.nextStarted());

        update.findViewById(R.id.tv_update_close).performClick();
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(".ui.activity.HomeActivity", nextScreen());
    }

    @Test
    public void newerVersionComparesPartByPart() {
        // Called on a bare instance with no lifecycle. Parts compare as numbers (1.10 is newer
        // than 1.9), a longer version is newer when its prefix is equal, and a non-numeric part
        // gives false.
        SplashActivity splash = new SplashActivity();
        assertTrue(splash.isNewerVersion("1.2", "1.2.1"));
        assertTrue(splash.isNewerVersion("1.9", "1.10"));
        assertFalse(splash.isNewerVersion("1.2.1", "1.2"));
        assertFalse(splash.isNewerVersion("2.0", "2.0"));
        assertFalse(splash.isNewerVersion("2.0", "1.9.9"));
        assertFalse(splash.isNewerVersion("1.0", "1.x"));
    }

    @Test
    public void iconCodesSwitchTheLauncherEntry() {
        StandIn.signIn();
        kv.encode("isLogin", false);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

        // 101 -> icon_tag_yd, switched by the dialog's OK
        StandInServer.offerLogo("101");
        launchFromLauncher();
        Dialog offer = StandIn.dialog();
        assertEquals("[更新桌面图标如下, 是否更换桌面图标？, 取消, 确定]", texts(offer).toString());
        offer.findViewById(R.id.bt_ok).performClick();
        assertEquals(".ui.activity.HomeActivity", nextScreen());
        assertEquals("101", kv.decodeString("isLogo"));
        assertEquals(Collections.singletonList("com.hb.android.icon_tag_yd"), enabledEntries(pm));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class)));

        // the same code again: no dialog
        int dialogs = ShadowDialog.getShownDialogs().size();
        launchFromLauncher();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(".ui.activity.HomeActivity", nextScreen());

        // a new code declined: stored, the icon stays
        StandInServer.offerLogo("203");
        launchFromLauncher();
        StandIn.dialog().findViewById(R.id.bt_cancel).performClick();
        assertEquals(".ui.activity.HomeActivity", nextScreen());
        assertEquals("203", kv.decodeString("isLogo"));
        assertEquals(Collections.singletonList("com.hb.android.icon_tag_yd"), enabledEntries(pm));

        // a team code: OK only
        StandInServer.offerLogo("T101");
        launchFromLauncher();
        StandIn.dialog().findViewById(R.id.bt_ok).performClick();
        assertEquals(Collections.singletonList("com.hb.android.icon_tag_team"), enabledEntries(pm));

        // after a team icon the next switch cannot be declined; unknown codes go back to the plain icon
        StandInServer.offerLogo("000");
        launchFromLauncher();
        Dialog restart = StandIn.dialog();
        assertEquals("[将重启APP，更新桌面图标如下, 确定]", texts(restart).toString());
        restart.findViewById(R.id.bt_ok).performClick();
        assertEquals(".ui.activity.HomeActivity", nextScreen());
        assertEquals(Collections.singletonList("com.hb.android.icon_tag"), enabledEntries(pm));
    }

    /** The manifest's launcher aliases that are enabled (all start disabled). */
    private static List<String> enabledEntries(PackageManager pm) {
        // Checks the five alias names; a component left at its default state is not counted, since
        // only COMPONENT_ENABLED_STATE_ENABLED is.
        List<String> enabled = new ArrayList<>();
        for (String name : new String[]{"com.hb.android.icon_tag", "com.hb.android.icon_tag_yd",
                "com.hb.android.icon_tag_cj", "com.hb.android.icon_tag_sd", "com.hb.android.icon_tag_team"}) {
            int state = pm.getComponentEnabledSetting(new ComponentName("com.hb.android", name));
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                enabled.add(name);
            }
        }
        return enabled;
    }
}
