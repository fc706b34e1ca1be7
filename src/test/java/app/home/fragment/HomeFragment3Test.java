/*
 * Robolectric tests for the home tab: the explore page and the feed with an unread count, server
 * reminders shown as dialogs, popups routed by jump type, and the logged-out top bar. Reminders,
 * the common popup and the welfare popup each come from a server path whose data a test offers as
 * JSON, and restore() offers null for all three afterwards so none of them carries into the next
 * test. Dialogs are read through StandIn.dialog(), and started screens through Screens.started()
 * or StandIn.nextStarted().
 */
package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.hb.android.R;
import com.hb.android.Screens;
import com.hb.android.StandIn;
import com.hb.android.server.StandInServer;
import com.hb.android.ui.activity.HomeActivity;
import com.tencent.mmkv.MMKV;

import app.ui.callbacks.OneLoginHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment3Test {

    private static final String REMINDERS = "my/push/findRemindList";
    private static final String COMMON_POPUP = "new/commonPopup/getCommonPopup";
    private static final String WELFARE_POPUP = "new/sys/popupInfor";

    @After
    public void restore() {
        StandInServer.offerData(REMINDERS, null);
        StandInServer.offerData(COMMON_POPUP, null);
        StandInServer.offerData(WELFARE_POPUP, null);
    }

    /** The home tab shows the explore page and the member home feed with its sections, and the unread count. */
    @Test
    public void homeTabShowsExploreAndHomeFeedWithUnreadCount() {
        StandIn.signIn();
        HomeActivity home = Screens.home();
        assertTrue(Screens.unread(home) > 0);
        assertNull("the sample popups are switched off", StandIn.dialog());
        Screens.shows(home, "一分钟看懂年金险");

        ViewPager pages = home.findViewById(R.id.vp_pager);
        // Page 1 of vp_pager is the feed; settle(1500) gives its sections time to load before
        // their texts are collected.
        pages.setCurrentItem(1);
        StandIn.settle(1500);
        List<String> feed = StandIn.texts(pages);
        // Each label must appear somewhere among the pager's texts; the failure message lists the
        // texts that were found.
        for (String text : new String[]{"我的记事本", "基础知识", "我的积分", "专题推荐", "课程推荐", "线下活动", "直播预告",
                "新人专享"}) {
            assertTrue(text + " in " + feed, feed.contains(text));
        }
    }

    /** A reminder from the server shows as a dialog; its button opens the target and marks it read. */
    @Test
    public void reminderOpensItsTargetAndIsMarkedRead() {
        // pushType "28" is the reminder kind expected to open MyCertificateActivity once its
        // button is tapped.
        StandInServer.offerData(REMINDERS, "{\"list\": [{\"id\": \"434\", \"content\": \"您的 AWM 财富管理师证书已发放。\","
                + " \"pushType\": \"28\", \"status\": \"1\", \"isAuto\": \"0\", \"typeId\": \"\"}]}");
        StandIn.signIn();
        int unread = Screens.unread(Screens.home());
        Dialog reminder = StandIn.dialog();
        assertTrue(StandIn.texts(reminder.getWindow().getDecorView()).contains("您的 AWM 财富管理师证书已发放。"));

        reminder.findViewById(R.id.btn_dialog_custom_ok).performClick();
        StandIn.settle(500);
        assertEquals("[.ui.activity.MyCertificateActivity]", Screens.started().toString());
        // Null is offered before the second home launch so the reminder is not served again; the
        // freshly read unread count must then be exactly one lower, which shows the tap marked it
        // read.
        StandInServer.offerData(REMINDERS, null);
        assertEquals(unread - 1, Screens.unread(Screens.home()));
    }

    /** Popups show only when the server switches them on; their button routes by jump type and module type. */
    @Test
    public void popupsRouteByJumpType() {
        // status "1" switches this popup on; jumpType "3" with moduleType "6" is expected to start
        // LiveActivity.
        StandInServer.offerData(COMMON_POPUP, "{\"info\": {\"status\": \"1\", \"style\": \"1\", \"titleType\": \"0\","
                + " \"title\": \"直播周\", \"message\": \"本周直播全部免费\", \"remarks\": \"\", \"image\": \"{base}/img/p.png\","
                + " \"jumpType\": \"3\", \"moduleType\": \"6\", \"targetId\": \"\"}}");
        StandIn.signIn();
        Screens.home();
        Dialog popup = StandIn.dialog();
        assertTrue(StandIn.texts(popup.getWindow().getDecorView()).contains("本周直播全部免费"));
        popup.findViewById(R.id.tv_lj).performClick();
        StandIn.settle(300);
        assertEquals("[.ui.activity.LiveActivity]", Screens.started().toString());

        // The common popup is switched off first, so the next home launch shows only the welfare
        // popup and StandIn.dialog() returns that one.
        StandInServer.offerData(COMMON_POPUP, null);
        // goType "2" with a link is expected to start BrowserActivity, carrying that link as the
        // url extra.
        StandInServer.offerData(WELFARE_POPUP, "{\"welfareVO\": {\"flag\": \"1\", \"title\": \"新人礼包\","
                + " \"infor\": \"注册即送 50 积分\", \"goType\": \"2\", \"link\": \"{base}/appother/welfare.html\"}}");
        Screens.home();
        Dialog welfare = StandIn.dialog();
        assertTrue(StandIn.texts(welfare.getWindow().getDecorView()).contains("注册即送 50 积分"));
        welfare.findViewById(R.id.tv_lj).performClick();
        Intent browser = StandIn.nextStarted();
        assertEquals("com.hb.android.ui.activity.BrowserActivity", browser.getComponent().getClassName());
        assertTrue(browser.getStringExtra("url").endsWith("/appother/welfare.html"));
    }

    /** Logged out, nothing is requested and the top bar leads to the login instead of its screens. */
    @Test
    public void loggedOutTopBarLeadsToLogin() {
        StandIn.server();
        // Clears the default MMKV store before the home screen launches, so nothing stored by an
        // earlier test is read.
        MMKV.defaultMMKV().clearAll();
        // what the app sets up once the user has agreed to the privacy terms on an earlier start
        OneLoginHelper.init(RuntimeEnvironment.getApplication());
        HomeActivity home = Screens.home();
        // Signed out, the red marker stays GONE, in line with nothing being requested.
        assertEquals(View.GONE, home.findViewById(R.id.iv_tab_red).getVisibility());
        home.findViewById(R.id.iv_search).performClick();
        StandIn.settle(1000);
        assertEquals("[.ui.activity.LoginActivity]", Screens.started().toString());
    }
}
