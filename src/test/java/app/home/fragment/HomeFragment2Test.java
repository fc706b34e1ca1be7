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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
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

    private static final String BANNERS = "new/sys/appFindComPosterList";

    @After
    public void restore() {
        StandInServer.offerData(BANNERS, null);
    }

    /** The member home feed (HomeFragment3's second page) once its replies have arrived. */
    private static View feed(HomeActivity home) {
        ViewPager pages = home.findViewById(R.id.vp_pager);
        pages.setCurrentItem(1);
        StandIn.settle(1500);
        return ((com.hb.base.FragmentPagerAdapter<?>) pages.getAdapter()).getItem(1).requireView();
    }

    private static void tapBanner(View feed) {
        Banner<?, ?> banner = feed.findViewById(R.id.top_banner);
        ViewPager2 pager = banner.getViewPager2();
        RecyclerView items = (RecyclerView) pager.getChildAt(0);
        items.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.performClick();
        StandIn.settle(300);
    }

    /** J14: a server-set banner and a common-use tile open the features their route codes name. */
    @Test
    public void bannerAndTileOpenTheirFeatures() {
        StandInServer.offerData(BANNERS, "{\"list\": [{\"id\": 1, \"img\": \"{base}/img/b1.png\", \"title\": \"基础知识\","
                + " \"goType\": \"3\", \"informationType\": \"1\", \"informationId\": \"1010\"}]}");
        StandIn.signIn();
        View feed = feed(Screens.home());

        tapBanner(feed);
        Intent video = StandIn.nextStarted();
        assertEquals("com.hb.android.ui.activity.VideoDetailsActivity", video.getComponent().getClassName());
        assertEquals("BasicKnowledge", video.getStringExtra("flag"));
        assertEquals("1010", video.getStringExtra("id"));

        Screens.started();
        Screens.tap(feed, "我的积分");
        Screens.tap(feed, "我的记事本");
        assertEquals("[.ui.activity.PointsActivity, .ui.activity.MyNotepadActivity]", Screens.started().toString());
    }

    /** A mini-program route goes to WeChat when it is installed, and does nothing (no crash) when it is not. */
    @Test
    public void miniProgramOpensWeChatWhenInstalled() {
        StandInServer.offerData(BANNERS, "{\"list\": [{\"id\": 2, \"img\": \"{base}/img/b2.png\", \"goType\": \"4\","
                + " \"link\": \"{\\\"url\\\": \\\"pages/index/index\\\", \\\"appid\\\": \\\"wx0\\\", \\\"startid\\\": \\\"gh_0\\\"}\"}]}");
        StandIn.signIn();
        View feed = feed(Screens.home());
        tapBanner(feed);
        assertEquals("[]", Screens.started().toString());

        // WeChat on the phone (not the real one: its signature doesn't check out, so the SDK's request fails)
        PackageInfo weChat = new PackageInfo();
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
        assertEquals("com.tencent.mm", StandIn.nextStarted().getComponent().getPackageName());
    }

    /** Free members: the article modules stay closed (membership gate); the member centre opens as "up". */
    @Test
    public void freeMembersGetNoArticlesAndTheUpgradePage() {
        StandInServer.offerData(BANNERS, "{\"list\": [{\"id\": 3, \"img\": \"{base}/img/b3.png\", \"goType\": \"3\","
                + " \"informationType\": \"8\"}]}");
        StandIn.signIn();
        View feed = feed(Screens.home());
        tapBanner(feed);
        Intent member = StandIn.nextStarted();
        assertTrue(member.getStringExtra("url"), member.getStringExtra("url").contains("/appother/member/indexNew.html?")
                && member.getStringExtra("url").endsWith("&type=up"));
    }
}
