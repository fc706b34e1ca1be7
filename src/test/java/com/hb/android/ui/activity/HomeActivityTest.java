package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.base.FragmentPagerAdapter;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.helper.AppState;
import app.home.fragment.CredentialsFragment;
import app.home.fragment.HomeFragment;
import app.home.fragment.HomeFragment3;
import app.home.fragment.MainToolFragment;
import app.home.fragment.MeFragment;
import app.home.fragment.ToolFragment2;
import app.home.fragment.ToolFragment3;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() {
        StandIn.server();
        // MMKV's in-memory stores outlive a test; a fresh install has none of the app's keys
        MMKV.defaultMMKV().clearAll();
    }

    /** The home shell as the splash starts it (HomeActivity.startHome). */
    private ActivityController<HomeActivity> startHome() {
        HomeActivity.startHome(app);
        // Builds the activity from the intent startHome fired and runs it to resumed; the returned
        // controller is later used to deliver new intents.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, StandIn.nextStarted()).setup();
        StandIn.settle(300);
        return home;
    }

    /** Taps a bottom tab and returns the page it shows. */
    private static Fragment tap(Activity home, int tab) {
        home.findViewById(tab).performClick();
        StandIn.settle(300);
        return shown(home);
    }

    private static Fragment shown(Activity home) {
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        // The adapter's item at the current index is the page the user sees.
        return ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** Whether the page shows the text once the stand-in has answered. */
    private static boolean shows(Fragment page, String text) {
        // Waits up to 10000 ms, because pages fill in only after their server replies.
        return StandIn.idleUntil(() -> StandIn.texts(page.getView()).contains(text), 10000);
    }

    @Test
    public void eachTabShowsWhatTheServerServes() {
        StandIn.signIn();
        HomeActivity home = startHome().get();

        Fragment page = shown(home);
        assertTrue(page instanceof HomeFragment3);
        assertTrue(shows(page, "一分钟看懂年金险"));

        page = tap(home, R.id.menu_selector);
        assertTrue(page instanceof MainToolFragment);
        // The tool tab is a container page whose inner fragment follows the stored fragmentState:
        // ToolFragment2 with none stored, ToolFragment3 with "2".
        assertTrue(page.getChildFragmentManager().findFragmentById(com.hb.base.R.id.container) instanceof ToolFragment2);
        assertTrue(shows(page, "保险公司查询"));

        page = tap(home, R.id.home_society);
        assertTrue(page instanceof HomeFragment);
        assertTrue(shows(page, "资深理财规划师"));

        page = tap(home, R.id.home_credentials);
        assertTrue(page instanceof CredentialsFragment);
        Banner<?, ?> banner = page.getView().findViewById(R.id.banner);
        // getRealCount counts the banner's own items, 3 here, not the extra copies it adds for
        // looping.
        assertTrue(StandIn.idleUntil(() -> banner.getRealCount() == 3, 10000));

        page = tap(home, R.id.home_me);
        assertTrue(page instanceof MeFragment);
        assertTrue(shows(page, "张明"));
    }

    @Test
    public void toolTabShowsTheStoredToolPage() {
        MMKV.defaultMMKV().encode("fragmentState", "2");
        Fragment tools = tap(startHome().get(), R.id.menu_selector);
        assertTrue(tools.getChildFragmentManager().findFragmentById(com.hb.base.R.id.container) instanceof ToolFragment3);
    }

    @Test
    public void startWithFragmentComesBackToAnOpenTab() throws Exception {
        PackageManager pm = app.getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new android.content.ComponentName(app, HomeActivity.class), 0);
        // the system hands later starts to the running shell (onNewIntent)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);

        ActivityController<HomeActivity> controller = startHome();
        HomeActivity home = controller.get();
        // Opens these tabs so their pages exist; a start naming a page that was never opened
        // leaves the shell where it is.
        tap(home, R.id.menu_selector);
        tap(home, R.id.home_society);
        tap(home, R.id.menu_home);

        HomeActivity.startWithFragment(app, HomeFragment.class);
        // Hands the intent to the running activity through onNewIntent instead of creating a
        // second one, as singleTask does.
        controller.newIntent(StandIn.nextStarted());
        StandIn.settle(500);
        assertTrue(shown(home) instanceof HomeFragment);

        // a page that was never opened leaves the shell where it is
        HomeActivity.startWithFragment(app, MeFragment.class);
        controller.newIntent(StandIn.nextStarted());
        StandIn.settle(500);
        assertTrue(shown(home) instanceof HomeFragment);

        HomeActivity.startWithFragment(app, HomeFragment3.class);
        controller.newIntent(StandIn.nextStarted());
        StandIn.settle(500);
        assertTrue(shown(home) instanceof HomeFragment3);
    }

    @Test
    public void aNewShellOpensTheTabItIsStartedWith() {
        // as registration sends a new member to the certification tab
        HomeActivity.startWithFragment(app, CredentialsFragment.class);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, StandIn.nextStarted()).setup().get();
        StandIn.settle(300);
        assertTrue(shown(home) instanceof CredentialsFragment);
    }

    @Test
    public void launcherShortcutsOpenTheirPagesForASignedInUser() {
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        startHome();
        // Without sign-in, starting home publishes no dynamic shortcuts.
        assertTrue(shortcuts.getDynamicShortcuts().isEmpty());

        StandIn.signIn();
        startHome();
        List<String> labels = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            labels.add(shortcut.getShortLabel().toString());
            // Each shortcut's intent is launched to learn which activity it reaches; two of them
            // open the browser with different URLs.
            opened.add(StandIn.launch(shortcut.getIntent()).getClass().getSimpleName());
        }
        assertEquals("[单复利计算, 每日一签, 产品比较, 专题课程]", labels.toString());
        assertEquals("[BrowserActivity, NewDailyCheckActivity, BrowserActivity, ProjectListActivity]", opened.toString());
        String url = shortcuts.getDynamicShortcuts().get(0).getIntent().getStringExtra("url");
        // The first shortcut's URL carries version, language, a key, and the signed-in uid 10001.
        assertTrue(url.contains("/page/singleCompoundInterest/index.html?version=1&language=1&key="));
        assertTrue(url.contains("&uid=10001&"));
    }

    @Test
    public void backTwiceInQuickSuccessionLeavesTheApp() {
        HomeActivity home = startHome().get();
        // AppState's last press outlives a test (static, while each test's clock starts anew): one press now, long ago
        AppState.isDoubleClick();
        StandIn.settle(1600);

        home.onBackPressed();
        StandIn.settle(100);
        assertFalse(home.isFinishing());
        assertTrue(StandIn.texts(ShadowToast.getLatestToast().getView()).contains(home.getString(R.string.home_exit_hint)));

        // too slow for a double press: only the hint again
        StandIn.settle(1600);
        home.onBackPressed();
        StandIn.settle(100);
        assertFalse(home.isFinishing());

        // Coming within 100 ms of the previous press, this one moves the task back at once; the
        // finish follows later, within the 400 ms settle.
        home.onBackPressed();
        assertTrue(shadowOf(home).isTaskMovedToBack());
        StandIn.settle(400);
        assertTrue(home.isFinishing());
    }
}
