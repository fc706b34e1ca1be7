/*
 * Drives the app's web containers through the JavaScript bridge that each WebView registers under
 * the name "android". A page is opened through BrowserActivity.start from the home screen, and the
 * intent that start produces is then launched. The tests call bridge methods directly, as page
 * script would, and read the outcome from the next started intent, the shown texts, an open dialog
 * or the WebView's last loaded URL. The session checks rest on that last URL: an answer comes as a
 * loaded javascript: URL, so a URL left equal to the page means no answer was sent.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.cuieney.sdk.rxpay.RxPay;
import com.hb.android.R;
import com.hb.android.Screens;
import com.hb.android.StandIn;
import com.hb.android.config.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Path of the member page, appended to ApiConfig.getHostUrl() so that the page is on the app's
     * own host; the bridge test and the pay test both load it.
     */
    private static final String MEMBER_PAGE = "/appother/member/indexNew.html?type=up";

    /** A web page started the way the app's 352 callers do (BrowserActivity.start), with the bridge its page calls. */
    private static BrowserActivity open(String url) {
        BrowserActivity.start(Screens.home(), url);
        // start is called with the home screen, so the browser exists only once the intent it
        // started is taken from StandIn.nextStarted and launched here.
        BrowserActivity browser = StandIn.launch(StandIn.nextStarted());
        StandIn.settle(500);
        return browser;
    }

    private static ShadowWebView web(BrowserActivity browser) {
        // Bridge lookups and URL checks both go through the shadow of the wv_browser_view WebView,
        // the view id used by each container tested here.
        return shadowOf((WebView) browser.findViewById(R.id.wv_browser_view));
    }

    /** A page shares its image (goShareImager): the share sheet offers it to the platforms. */
    private static void sharesImage(Activity container) {
        // Reached by reflection because the bridge's class differs between containers; only the
        // method name goShareImager and its single String argument are shared, and the image URL
        // is built on the test server's base URL.
        Object bridge = shadowOf((WebView) container.findViewById(R.id.wv_browser_view)).getJavascriptInterface("android");
        try {
            bridge.getClass().getMethod("goShareImager", String.class).invoke(bridge, StandIn.server().baseUrl() + "img/img1.png");
        } catch (ReflectiveOperationException e) {
            // A missing method or a failure inside the call is turned into a test failure, so
            // callers need not handle checked exceptions.
            throw new AssertionError(e);
        }
        StandIn.settle(300);
        Dialog sheet = StandIn.dialog();
        // The container's simple class name labels the failure, so it names the container that
        // showed no sheet; the sheet must both exist and list WeChat (微信) among its texts.
        assertTrue(container.getClass().getSimpleName(), sheet != null && StandIn.texts(sheet.getWindow().getDecorView()).contains("微信"));
        // Dismissed so the sheet is not left open over the container for the checks that follow.
        sheet.dismiss();
    }

    /** The page loads with the session, and the page's calls open app screens, pages and pass the session. */
    @Test
    public void pageLoadsAndItsBridgeOpensAppScreens() {
        StandIn.signIn();
        String url = ApiConfig.getHostUrl() + MEMBER_PAGE;
        BrowserActivity browser = open(url);
        ShadowWebView web = web(browser);
        // The container loads the URL exactly as given, with nothing appended.
        assertEquals(url, web.getLastLoadedUrl());
        BrowserActivity.JsBridge page = (BrowserActivity.JsBridge) web.getJavascriptInterface("android");

        // goIntent with type "1" opens video details, and its second argument becomes the id
        // extra, here 1010.
        page.goIntent("1", "1010");
        StandIn.settle(300);
        Intent video = StandIn.nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1010", video.getStringExtra("id"));

        // A link to another page opens a new NewBrowserActivity instead of loading in this
        // WebView; that screen is launched to check it loads the same URL.
        page.goWebView(ApiConfig.getHostUrl() + "/appother/member/details.html");
        StandIn.settle(300);
        Intent next = StandIn.nextStarted();
        assertEquals(NewBrowserActivity.class.getName(), next.getComponent().getClassName());
        NewBrowserActivity newBrowser = StandIn.launch(next);
        assertEquals(ApiConfig.getHostUrl() + "/appother/member/details.html",
                shadowOf((WebView) newBrowser.findViewById(R.id.wv_browser_view)).getLastLoadedUrl());
        // Both the new container and the first one must offer the share sheet.
        sharesImage(newBrowser);
        sharesImage(browser);

        // The JSON asks for the right title "规则" in the title bar; the check after the settle
        // finds that text on the browser screen.
        page.isShowRightTitle("{\"rightTitleName\": \"规则\", \"color\": \"#333333\", \"strUrl\": \"indexNew\","
                + " \"rightTitleUrl\": \"rules\"}");
        page.askParameters("{\"type\": \"common\"}");
        StandIn.settle(300);
        assertTrue(StandIn.texts(browser).contains("规则"));
        String answer = web.getLastLoadedUrl();
        // askParameters answers by loading a javascript:getParameters(...) URL; the answer must
        // start with that call and contain 10001.
        assertTrue(answer, answer.startsWith("javascript:getParameters(") && answer.contains("10001"));
    }

    /** A page of another server that asks for the session (askParameters) gets none, in each web container. */
    @Test
    public void pageOfAnotherServerGetsNoSession() {
        StandIn.signIn();
        Screens.home();
        // Each of the four containers is launched directly with the same name and url extras; a
        // page on a host other than the app's must leave the last loaded URL equal to the page
        // itself, with no getParameters URL loaded after it.
        String other = "https://example.com/index.html";
        for (Class<?> screen : new Class<?>[] {BrowserActivity.class, NewBrowserActivity.class,
                RightIconWebViewActivity.class, CloseWebViewActivity.class}) {
            Activity container = StandIn.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                    .putExtra("name", "活动").putExtra("url", other));
            ShadowWebView web = shadowOf((WebView) container.findViewById(R.id.wv_browser_view));
            Object bridge = web.getJavascriptInterface("android");
            try {
                bridge.getClass().getMethod("askParameters", String.class).invoke(bridge, "{\"type\": \"common\"}");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            StandIn.settle(300);
            assertEquals(screen.getSimpleName(), other, web.getLastLoadedUrl());
        }
    }

    /** A page's WeChat pay: the pay stand-in answers unpaid, and an unpaid order opens no success page. */
    @Test
    public void payFromAPageStaysUnpaid() {
        StandIn.signIn();
        BrowserActivity browser = open(ApiConfig.getHostUrl() + MEMBER_PAGE);
        BrowserActivity.JsBridge page = (BrowserActivity.JsBridge) web(browser).getJavascriptInterface("android");
        // The order JSON holds the prepay fields of a WeChat request plus the app's own order
        // fields, and the same order is sent twice.
        String order = "{\"noncestr\": \"n\", \"partnerid\": \"p\", \"prepayid\": \"w1\", \"package\": \"Sign=WXPay\","
                + " \"timestamp\": \"1\", \"orderId\": \"70001\", \"orderNo\": \"NO70001\", \"orderType\": \"1\","
                + " \"payType\": \"2\", \"type\": \"1\"}";
        // The first goPay runs without a preset result; RxPay.setNextResultForTest(true) is then
        // set before the second, and in both cases the test expects no screen started and the
        // browser left open.
        page.goPay(order);
        StandIn.settle(1000);
        RxPay.setNextResultForTest(true);
        page.goPay(order);
        StandIn.settle(1000);
        // started() printing as [] means neither pay call started any activity.
        assertEquals("[]", Screens.started().toString());
        assertTrue(!browser.isFinishing());
    }

    /** The other web containers: a tool page with its unread count, and rich text from the server. */
    @Test
    public void toolPageShowsItsUnreadCountAndRichTextShowsItsTitle() {
        StandIn.signIn();
        Screens.home();
        // RightIconWebViewActivity takes its title from the name extra and its page from the url
        // extra, the same extras the containers above are given.
        Intent tool = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RightIconWebViewActivity.class)
                .putExtra("name", "客户沟通").putExtra("url", ApiConfig.getHostUrl() + "/page/communication/index.html");
        RightIconWebViewActivity page = StandIn.launch(tool);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(page).contains("客户沟通"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_tab_red).getVisibility());
        assertTrue(StandIn.texts(page).contains("2"));
        sharesImage(page);
        // Tapping the message area loads the message page in the same WebView, with a query string
        // after the page name.
        page.findViewById(R.id.rl_message).performClick();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_browser_view)).getLastLoadedUrl()
                .contains("/page/communication/message.html?"));

        // The rich-text screen is started with title and Content extras; only the title is checked
        // on screen.
        RichTextActivity rich = StandIn.launch(new Intent(page, RichTextActivity.class)
                .putExtra("title", "新人礼包").putExtra("Content", "<p>注册即送 50 积分</p>"));
        assertTrue(StandIn.texts(rich).contains("新人礼包"));
    }
}
