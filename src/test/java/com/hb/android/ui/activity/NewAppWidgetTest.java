/*
 * Creates home-screen widgets through Robolectric's `ShadowAppWidgetManager` and taps their views
 * to see which screens they start. When signed in, the tools widget's search box and tools open
 * their pages with the session in the URL. When signed out, a tool tap starts nothing while the
 * widget body opens the home screen. After a new login, the tools use the new session key. The
 * study, daily-poster and icon widgets each open their own screens.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewAppWidgetTest {

    private static ShadowAppWidgetManager widgets() {
        // Each call fetches the shadow of the application's widget manager, so widgets created in
        // a test stay reachable by id.
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /** Taps a view of a widget on the home screen; returns the screen it opens (or null). */
    private static Intent tap(int widgetId, int viewId) {
        // `getViewFor` returns the widget's inflated view for the given id, and its child is
        // clicked as on a real home screen.
        View widget = widgets().getViewFor(widgetId);
        widget.findViewById(viewId).performClick();
        // Returns the intent of the screen the click started, or null if the click started none.
        return StandIn.nextStarted();
    }

    /** The tools widget on the home screen: signed in, its search box and tools open their screens with the session. */
    @Test
    public void toolsWidgetOpensSearchAndToolPages() {
        StandIn.signIn();
        // The tools widget is created with its layout, and the id returned is used for every later
        // tap.
        int id = widgets().createWidget(NewAppWidget.class, R.layout.new_app_widget);
        List<String> texts = StandIn.texts(widgets().getViewFor(id));
        assertTrue(texts.toString(), texts.contains("单复利计算"));

        assertEquals(HomeSearchActivity.class.getName(), tap(id, R.id.et_more_search).getComponent().getClassName());
        Intent tool = tap(id, R.id.ll_dfl);
        assertEquals(BrowserActivity.class.getName(), tool.getComponent().getClassName());
        String url = tool.getStringExtra("url");
        // The tool URL must hold the page path and the signed-in account's uid.
        assertTrue(url, url.contains("/page/singleCompoundInterest/index.html?version=1")
                && url.contains("&uid=10001"));
    }

    /** Logged out the widget only opens the app; after login the app refreshes it so that its tools work. */
    @Test
    public void loggedOutWidgetOpensTheAppUntilLogin() {
        StandIn.server();
        // Clearing the MMKV store removes the saved login, so the widget is created signed out.
        MMKV.defaultMMKV().clearAll();
        int id = widgets().createWidget(NewAppWidget.class, R.layout.new_app_widget);
        // A signed-out tool tap starts no screen at all.
        assertNull(tap(id, R.id.ll_dfl));
        assertEquals(HomeActivity.class.getName(), tap(id, R.id.ll_widget).getComponent().getClassName());

        StandIn.signIn();
        // The same widget id works once the account signs in, so no new widget is created.
        assertEquals(BrowserActivity.class.getName(), tap(id, R.id.ll_dfl).getComponent().getClassName());
    }

    /** After another member logs in, the tools open with the new session. */
    @Test
    public void toolsWidgetFollowsANewLogin() {
        StandIn.signIn();
        int id = widgets().createWidget(NewAppWidget.class, R.layout.new_app_widget);
        StandIn.signInAs("13900139000", "hb654321");
        String url = tap(id, R.id.ll_dfl).getStringExtra("url");
        // The URL must carry the key stored in MMKV after the second login, wrapped in "&" on both
        // sides so that only a whole parameter matches.
        assertTrue(url, url.contains("&key=" + MMKV.defaultMMKV().decodeString("key") + "&"));
    }

    /** The study, daily-poster and icon widgets open their screens. */
    @Test
    public void otherWidgetsOpenTheirScreens() {
        StandIn.signIn();
        int study = widgets().createWidget(BigNewAppWidget.class, R.layout.big_new_app_widget);
        assertEquals(BasicKnowledgeActivity.class.getName(), tap(study, R.id.ll_jczs).getComponent().getClassName());
        assertEquals(LiveActivity.class.getName(), tap(study, R.id.ll_zb).getComponent().getClassName());

        int poster = widgets().createWidget(MryqNewAppWidget.class, R.layout.mryq_new_app_widget);
        // The daily-poster widget shows a weekday label.
        assertTrue(StandIn.texts(widgets().getViewFor(poster)).toString().contains("星期"));
        Intent daily = tap(poster, R.id.ll_all);
        assertEquals(NewDailyCheckActivity.class.getName(), daily.getComponent().getClassName());
        // The daily widget opens its check screen with type "37".
        assertEquals("37", daily.getStringExtra("type"));

        int icons = widgets().createWidget(NewIconAppWidget.class, R.layout.new_icon_app_widget);
        assertEquals(ScienceDailyActivity.class.getName(), tap(icons, R.id.iv_mrkp).getComponent().getClassName());
        // The icon widget's second icon opens a page whose URL holds that page path.
        assertTrue(tap(icons, R.id.iv_hksq).getStringExtra("url").contains("/page/guestsThrone/index.html?"));
    }
}
