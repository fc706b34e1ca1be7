package com.hb.android.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hb.android.StandIn;
import com.hjq.bar.TitleBar;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the certification and event tests share: the latest toast, the title bar's right item, a row's texts. */
public final class Screens {

    private Screens() {}

    /** The app after the privacy consent: SplashActivity then sets up the one-tap login (which the stand-in fails). */
    public static void consented() {
        StandIn.server();
        app.ui.callbacks.OneLoginHelper.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Signs in through the login screen and lets its routing (started a little later) pass. */
    public static void signIn() {
        signOut();
        StandIn.signIn();
        StandIn.settle(300);
        while (StandIn.nextStarted() != null) {
            // the login screen's own routing
        }
    }

    /** Signs in with the stand-in's other sample account (which the other tests leave untouched). */
    public static void signInOther() {
        signOut();
        StandIn.server();
        Activity login = StandIn.launch(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(com.hb.android.R.id.et_login_phone)).setText("13900139000");
        ((TextView) login.findViewById(com.hb.android.R.id.et_login_password)).setText("hb654321");
        login.findViewById(com.hb.android.R.id.btn_login_commit).performClick();
        if (!StandIn.idleUntil(() -> "10002".equals(com.tencent.mmkv.MMKV.defaultMMKV().decodeString("uid")), 10000)) {
            throw new AssertionError("login did not store a session");
        }
        StandIn.settle(300);
        while (StandIn.nextStarted() != null) {
            // the login screen's own routing
        }
    }

    /** Forgets the stored session (MMKV outlives a test in this JVM): tests after this one sign in afresh. */
    public static void signOut() {
        com.tencent.mmkv.MMKV kv = com.tencent.mmkv.MMKV.defaultMMKV();
        kv.removeValueForKey("key");
        kv.removeValueForKey("time");
        kv.removeValueForKey("uid");
    }

    /** The text of the latest toast (the app's toast style shows it in a view of its own). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = StandIn.texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** Taps the title bar's right item. */
    public static void clickRight(Activity activity) {
        TitleBar bar = findBar(activity.getWindow().getDecorView());
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && bar.getRightTitle().toString().equals(((TextView) child).getText().toString())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no right item on the title bar");
    }

    private static TitleBar findBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TitleBar bar = findBar(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }
}
