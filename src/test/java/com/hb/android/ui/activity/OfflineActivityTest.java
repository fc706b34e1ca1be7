/*
 * Covers the offline events list and an event's web page with Robolectric. The list opens the
 * event page, and the page's "android" JavaScript interface is called directly from the test to
 * stand in for the web page. One path ends on the success page and then the order screen. Another
 * recreates the list to check that the tabs keep their events. A third pays by WeChat, and the
 * success page must wait until StandIn.server() records the payment. Orders are placed with
 * StandIn.server().orderEvent, whose returned id must come back out in the intents that follow.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.Learning;
import com.hb.android.R;
import com.cuieney.sdk.rxpay.RxPay;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.home.fragment.OfflineListFragment;

/** The offline events list, an event's page, its sign-up reaching the success page. */
@RunWith(RobolectricTestRunner.class)
public class OfflineActivityTest {

    @Test
    public void eventListOpensTheEventPageAndItsSuccessPage() {
        Screens.signIn();
        Activity list = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), OfflineActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_offline);
        // Events load from the server, so the test waits up to 10000 for the first row.
        assertTrue(StandIn.idleUntil(() -> rows.getChildCount() > 0, 10000));
        assertTrue(StandIn.texts(list).contains("线下沙龙·深圳站"));

        rows.getChildAt(0).performClick();
        Intent details = StandIn.nextStarted();
        assertEquals(OfflineDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The event page URL is built from the web path plus the event's id 1632.
        assertTrue(details.getStringExtra("url").contains("/appother/offlineCommunication/offlineChat.html"));
        assertTrue(details.getStringExtra("url").contains("&id=1632"));
        // The share URL carries the signed-in member's id.
        assertTrue(details.getStringExtra("shareUrl").contains("shareMemberId=10001"));

        OfflineDetailsActivity page = StandIn.launch(details);
        android.webkit.WebView web = page.findViewById(R.id.wv_browser_view);
        OfflineDetailsActivity.JsBridge bridge =
                (OfflineDetailsActivity.JsBridge) shadowOf(web).getJavascriptInterface("android");
        assertNotNull(bridge);
        // the page has signed the user up and reports the order
        String placed = StandIn.server().orderEvent(StandIn.PHONE, "1632");
        // The "activity" type with the order id leads to the success page for event orders.
        bridge.goSuccessPage("activity", placed);
        StandIn.settle(200);
        Intent success = StandIn.nextStarted();
        assertEquals(SuccessPageActivity.class.getName(), success.getComponent().getClassName());
        Activity done = StandIn.launch(success);
        assertTrue(StandIn.texts(done).contains("返回订单详情"));
        done.findViewById(R.id.tv_return).performClick();
        Intent order = StandIn.nextStarted();
        assertEquals(OfflineOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order id given to the bridge reaches the order screen unchanged as "id".
        assertEquals(placed, order.getStringExtra("id"));
    }

    /** Turning the screen recreates the tabs; the coming events' tab still lists the same events. */
    @Test
    public void tabsKeepTheirEventsWhenRecreated() {
        Screens.signIn();
        // Built with an ActivityController, unlike the other screens, so that it can be recreated
        // below.
        ActivityController<OfflineActivity> screen = Robolectric.buildActivity(OfflineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineActivity.class)).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv_offline);
        assertTrue(StandIn.idleUntil(() -> rows.getChildCount() > 0, 10000));
        // The number of events before the screen is recreated, used as the expected count
        // afterwards.
        int events = rows.getAdapter().getItemCount();

        screen.recreate();
        StandIn.settle(500);
        // Each resumed OfflineListFragment after recreation must reach the same count, not only
        // the visible one.
        Learning.eachResumed(screen.get(), OfflineListFragment.class, page -> {
            RecyclerView list = page.getView().findViewById(R.id.rv_offline);
            assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == events, 10000));
        });
    }

    @Test
    public void signUpPaidByWechatReachesTheSuccessPageOnlyOnceTheServerHasThePayment() {
        Screens.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineDetailsActivity.class);
        // The event page opened directly, with the server's base URL and event 1632.
        intent.putExtra("url", StandIn.server().baseUrl() + "appother/offlineCommunication/offlineChat.html?id=1632");
        OfflineDetailsActivity page = StandIn.launch(intent);
        OfflineDetailsActivity.JsBridge bridge = (OfflineDetailsActivity.JsBridge)
                shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_browser_view)).getJavascriptInterface("android");
        // the page signs the user up, then asks the app to pay the order
        String placed = StandIn.server().orderEvent(StandIn.PHONE, "1632");
        // The order to pay is WeChat pay data whose orderId is the placed order.
        String pay = "{\"noncestr\":\"n\",\"partnerid\":\"p\",\"prepayid\":\"wx1\",\"package\":\"Sign=WXPay\","
                + "\"timestamp\":\"1\",\"orderId\":\"" + placed + "\",\"orderNo\":\"\",\"orderType\":\"3\","
                + "\"payType\":\"2\",\"type\":\"activity\",\"numberNo\":\"02\",\"objectId\":\"1632\"}";

        // the pay stand-in answers unpaid
        bridge.goPay(pay);
        StandIn.settle(500);
        // No success page is started while the payment reports unpaid.
        assertNull(StandIn.nextStarted());
        // WeChat reports paid but the server has no payment
        RxPay.setNextResultForTest(true);
        bridge.goPay(pay);
        StandIn.settle(1000);
        assertNull(StandIn.nextStarted());
        // The page stays open when WeChat reports paid but the server disagrees.
        assertFalse(page.isFinishing());

        // With the payment recorded on the server, the next WeChat success is confirmed and the
        // page finishes.
        StandIn.server().markPaid(placed);
        RxPay.setNextResultForTest(true);
        bridge.goPay(pay);
        assertTrue(StandIn.idleUntil(page::isFinishing, 5000));
        Intent success = StandIn.nextStarted();
        assertEquals(SuccessPageActivity.class.getName(), success.getComponent().getClassName());
        // The success page gets the order id as "order".
        assertEquals(placed, success.getStringExtra("order"));
    }
}
