/*
 * Robolectric tests of PushHelper's UMeng push setup. One test drives the splash screen through
 * its dialog and waits until PushAgent holds PushHelper's message and click handlers. The other
 * calls PushHelper.init directly and feeds custom messages to the installed message handler,
 * checking the shadow NotificationManager after each. message() builds those messages.
 */
package project.module.app.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ui.activity.SplashActivity;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    /**
     * True only when both handlers are set and each class name starts with PushHelper's, so
     * PushHelper itself or a nested class such as PushHelper$1 passes and a handler of any other
     * class fails.
     */
    private static boolean appHandlers(PushAgent agent) {
        UHandler messages = agent.getMessageHandler();
        UHandler clicks = agent.getNotificationClickHandler();
        return messages != null && messages.getClass().getName().startsWith(PushHelper.class.getName())
                && clicks != null && clicks.getClass().getName().startsWith(PushHelper.class.getName());
    }

    /** On a first start the user agrees to the privacy terms; then the app sets up UMeng push with its handlers. */
    @Test
    public void consentSetsUpPush() throws Exception {
        StandIn.server();
        // Empties the default MMKV store so nothing saved by an earlier test is read at startup.
        MMKV.defaultMMKV().clearAll();
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = StandIn.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName()));
        StandIn.settle(500);
        // Presses OK on the dialog the splash screen shows; the handlers are expected only after
        // this press.
        StandIn.dialog().findViewById(R.id.btn_dialog_custom_ok).performClick();
        PushAgent agent = PushAgent.getInstance(app);
        // Polls for up to 5000 ms, because the handlers appear some time after the click.
        assertTrue(StandIn.idleUntil(() -> appHandlers(agent), 5000));
    }

    /**
     * A "badge" message puts its count on a notification 3 s later; other custom messages, and one
     * whose after_open holds the usual action word, show nothing.
     */
    @Test
    public void badgeMessageShowsTheCount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Installs the handlers without the splash screen, so the message handler can be cast and
        // fed messages.
        PushHelper.init(context);
        UmengMessageHandler handler = (UmengMessageHandler) PushAgent.getInstance(context).getMessageHandler();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        handler.dealWithCustomMessage(context, message("{\"custom\": \"news\", \"after_open\": \"2\"}"));
        // Waiting 3500 ms passes the 3 s delay, so a notification would already be showing.
        StandIn.settle(3500);
        assertEquals(0, shadowOf(notifications).size());

        handler.dealWithCustomMessage(context, message("{\"custom\": \"badge\", \"after_open\": \"go_app\"}"));
        StandIn.settle(3500);
        // Still 0 after both messages: the size counts every notification posted so far.
        assertEquals(0, shadowOf(notifications).size());

        handler.dealWithCustomMessage(context, message("{\"custom\": \"badge\", \"after_open\": \"5\"}"));
        StandIn.settle(3500);
        // Looked up by notification id 100; number must carry the 5 from after_open.
        Notification badge = shadowOf(notifications).getNotification(100);
        assertEquals(5, badge.number);
    }

    private static UMessage message(String body) throws Exception {
        JSONObject raw = new JSONObject();
        raw.put("msg_id", "m1");
        raw.put("display_type", "custom");
        raw.put("body", new JSONObject(body));
        return new UMessage(raw);
    }
}
