package com.hb.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.android.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part for runs and tests: the server stand-in on loopback (ApiConfig reads "hb.api.url"), the main
 * looper run while the stand-in answers, screens started the way the app starts them, and what a screen shows.
 */
public final class StandIn {

    private static StandInServer server;
    /** The app start the stand-in's state belongs to. */
    private static Object appStart;

    private StandIn() {}

    /**
     * Starts the stand-in once per JVM and points the app at it; tests reach loopback only. Each app start (each
     * test) meets the stand-in as the sample data describes it.
     */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start();
            System.setProperty("hb.api.url", server.baseUrl());
            NoInternet.install();
        } else if (appStart != RuntimeEnvironment.getApplication()) {
            server.reset();
        }
        appStart = RuntimeEnvironment.getApplication();
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most timeoutMs. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets pending replies and posted work run for the given time (also moves the looper's clock). */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity an intent names, as the system would (create, start, resume, visible). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a screen shows: every visible TextView's text, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** A sample account of the stand-in (a free member with no bought course). */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "hb123456";

    /** Signs in as the sample account above. */
    public static void signIn() {
        signInAs(PHONE, PASSWORD);
    }

    /**
     * Signs in the way a user does: the login screen, phone and password, the login button; returns once the app has
     * stored the new session (MMKV "key"; the store keeps the previous test's session, so any key is not enough).
     */
    public static void signInAs(String phone, String password) {
        server();
        String before = com.tencent.mmkv.MMKV.defaultMMKV().decodeString("key");
        android.content.Context context = RuntimeEnvironment.getApplication();
        Activity login = launch(new Intent(context, com.hb.android.ui.activity.LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login_commit).performClick();
        if (!idleUntil(() -> {
            String key = com.tencent.mmkv.MMKV.defaultMMKV().decodeString("key");
            return key != null && !key.equals(before);
        }, 10000)) {
            throw new AssertionError("login did not store a session");
        }
        while (nextStarted() != null) {
            // the routing after login is the login screen's own business
        }
    }

    /** The dialog that shows last, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
