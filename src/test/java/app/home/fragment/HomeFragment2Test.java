/*
 * Robolectric tests for the home feed tab (HomeFragment2): banner taps, common-use tiles, the
 * feed's child-fragment sections, course prices, the WeChat mini-program route and the
 * member-centre route. Banner content is supplied as JSON through StandInServer.offerData on the
 * BANNERS path, and restore() offers null for it after every test so one test's banner is not left
 * in place for the next. Each test signs in, reaches the feed through Screens or signedInFeed,
 * taps a view, then reads what was started through StandIn.nextStarted() or Screens.started().
 */
package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hb.android.R;
import com.hb.android.Screens;
import com.hb.android.StandIn;
import com.hb.android.server.StandInServer;
import com.hb.android.ui.activity.HomeActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {

    /**
     * Server path whose response the banner tests replace; the JSON carries a list of banners
     * whose goType and related fields pick the route.
     */
    private static final String BANNERS = "new/sys/appFindComPosterList";

    @After
    public void restore() {
        StandInServer.offerData(BANNERS, null);
    }

    /**
     * Clicks the page the pager currently shows: the pager's first child is its internal
     * RecyclerView, and the holder at getCurrentItem() is that page's view. settle(300) then lets
     * the click's work run.
     */
    private static void tapBanner(View feed) {
        Banner<?, ?> banner = feed.findViewById(R.id.top_banner);
        ViewPager2 pager = banner.getViewPager2();
        RecyclerView items = (RecyclerView) pager.getChildAt(0);
        items.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.performClick();
        StandIn.settle(300);
    }

    /** A server-set banner and a common-use tile open the features their route codes name. */
    @Test
    public void bannerAndTileOpenTheirFeatures() {
        // goType "3" with informationType "1" and informationId "1010" is expected below to start
        // VideoDetailsActivity with flag BasicKnowledge and id 1010.
        StandInServer.offerData(BANNERS, "{\"list\": [{\"id\": 1, \"img\": \"{base}/img/b1.png\", \"title\": \"基础知识\","
                + " \"goType\": \"3\", \"informationType\": \"1\", \"informationId\": \"1010\"}]}");
        StandIn.signIn();
        View feed = Screens.feed(Screens.home());

        tapBanner(feed);
        Intent video = StandIn.nextStarted();
        assertEquals("com.hb.android.ui.activity.VideoDetailsActivity", video.getComponent().getClassName());
        assertEquals("BasicKnowledge", video.getStringExtra("flag"));
        assertEquals("1010", video.getStringExtra("id"));

        // Called once only to clear what the banner step left, so the next started() lists just
        // the two tile taps.
        Screens.started();
        Screens.tap(feed, "我的积分");
        Screens.tap(feed, "我的记事本");
        // Class names appear relative to the app package, in the order the tiles were tapped.
        assertEquals("[.ui.activity.PointsActivity, .ui.activity.MyNotepadActivity]", Screens.started().toString());
    }

    /** Taps the first item of a section of the home feed (one of HomeFragment2's child fragments), or its picture. */
    private static void tapFirstItem(HomeFragment2 feed, Class<?> section) {
        // Scans the feed's child fragments for the first instance of the given class. It clicks
        // the first row of the first RecyclerView found in that fragment's view, or the iv_img
        // picture when the section has no list.
        for (androidx.fragment.app.Fragment child : feed.getChildFragmentManager().getFragments()) {
            if (section.isInstance(child)) {
                RecyclerView list = findList(child.requireView());
                (list != null ? list.getChildAt(0) : child.requireView().findViewById(R.id.iv_img)).performClick();
                StandIn.settle(300);
                return;
            }
        }
        throw new AssertionError(section.getSimpleName() + " not in the feed");
    }

    /**
     * Depth-first search over children in index order: returns the view itself when it is a
     * RecyclerView, otherwise the first one found below it, or null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Signed in, the home screen's feed tab (HomeFragment2) as it shows. */
    private static HomeFragment2 signedInFeed() {
        StandIn.signIn();
        HomeActivity home = Screens.home();
        Screens.feed(home);
        androidx.viewpager.widget.ViewPager pages = home.findViewById(R.id.vp_pager);
        // Item 1 of the vp_pager adapter is cast straight to HomeFragment2, so a different page
        // order fails here with ClassCastException.
        return (HomeFragment2) ((com.hb.base.FragmentPagerAdapter<?>) pages.getAdapter()).getItem(1);
    }

    /** The feed's sections (topics, courses, offline events, live previews) open their items. */
    @Test
    public void feedSectionsOpenTheirItems() {
        // The expected list follows the tap order: the topic section on the first kc_vp_pager
        // page, then, after moving to page 1, the course and offline-event sections.
        HomeFragment2 feed = signedInFeed();
        tapFirstItem(feed, ThematicFragment.class);
        ((androidx.viewpager.widget.ViewPager) feed.requireView().findViewById(R.id.kc_vp_pager)).setCurrentItem(1);
        // settle(1000) gives page 1 time to load its rows before the next section is searched.
        StandIn.settle(1000);
        tapFirstItem(feed, RelatedCoursesFragment.class);
        tapFirstItem(feed, OfflineChatFragment.class);
        assertEquals("[.ui.activity.AlbumDetailsActivity, .ui.activity.VideoDetailsActivity,"
                + " .ui.activity.OfflineDetailsActivity]", Screens.started().toString());
    }

    /** The course tab's rows show each course's price (the stand-in's first course costs 199.00). */
    @Test
    public void courseTabRowsShowTheirPrice() {
        HomeFragment2 feed = signedInFeed();
        ((androidx.viewpager.widget.ViewPager) feed.requireView().findViewById(R.id.kc_vp_pager)).setCurrentItem(1);
        StandIn.settle(1000);
        for (androidx.fragment.app.Fragment child : feed.getChildFragmentManager().getFragments()) {
            if (child instanceof RelatedCoursesFragment) {
                // Reads the price view of the first row; the expected text is the first course's
                // 199.00 with a ¥ prefix and two decimals.
                TextView price = findList(child.requireView()).getChildAt(0).findViewById(R.id.tv_price);
                assertEquals("¥199.00", price.getText().toString());
                return;
            }
        }
        throw new AssertionError("RelatedCoursesFragment not in the feed");
    }

    /** A mini-program route goes to WeChat when it is installed, and does nothing (no crash) when it is not. */
    @Test
    public void miniProgramOpensWeChatWhenInstalled() {
        // goType "4" is the mini-program route; its link field is itself JSON text holding url,
        // appid and startid, so the quotes are escaped twice.
        StandInServer.offerData(BANNERS, "{\"list\": [{\"id\": 2, \"img\": \"{base}/img/b2.png\", \"goType\": \"4\","
                + " \"link\": \"{\\\"url\\\": \\\"pages/index/index\\\", \\\"appid\\\": \\\"wx0\\\", \\\"startid\\\": \\\"gh_0\\\"}\"}]}");
        StandIn.signIn();
        View feed = Screens.feed(Screens.home());
        tapBanner(feed);
        // With no WeChat package installed, the tap starts nothing and the test carries on, which
        // covers the no-crash case.
        assertEquals("[]", Screens.started().toString());

        // WeChat on the phone (not the real one: its signature doesn't check out, so the SDK's request fails)
        PackageInfo weChat = new PackageInfo();
        // Registers com.tencent.mm with a LauncherUI activity that matches MAIN and LAUNCHER, so
        // lookups for the app and its launch activity find it.
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0123")};
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(weChat);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
        tapBanner(feed);
        // Only the target package is checked, not which activity of it was started.
        assertEquals("com.tencent.mm", StandIn.nextStarted().getComponent().getPackageName());
    }

    /** Free members: the article modules stay closed (membership gate); the member centre opens as "up". */
    @Test
    public void freeMembersGetNoArticlesAndTheUpgradePage() {
        // informationType "8" comes without an informationId; for the free member signed in here,
        // this route is expected to open the member-centre url.
        StandInServer.offerData(BANNERS, "{\"list\": [{\"id\": 3, \"img\": \"{base}/img/b3.png\", \"goType\": \"3\","
                + " \"informationType\": \"8\"}]}");
        StandIn.signIn();
        View feed = Screens.feed(Screens.home());
        tapBanner(feed);
        Intent member = StandIn.nextStarted();
        // The url itself is the failure message, so a mismatch prints the actual url; it must
        // contain the member index path and end with &type=up.
        assertTrue(member.getStringExtra("url"), member.getStringExtra("url").contains("/appother/member/indexNew.html?")
                && member.getStringExtra("url").endsWith("&type=up"));
    }
}
