package com.hb.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the tools tests: the tools tab as a user opens it, and taps on what a screen shows.
 */
public final class ToolScreens {

    private ToolScreens() {}

    /**
     * The tools tab's own settings as on a first visit: list style (MMKV "fragmentState"), guides not yet seen. MMKV
     * keeps its stores for the whole test run.
     */
    public static void firstVisit() {
        MMKV kv = MMKV.defaultMMKV();
        kv.removeValueForKey("fragmentState");
        kv.removeValueForKey("isYd");
        kv.removeValueForKey("isGridYd");
    }

    /** As {@link #firstVisit()}, with the guides already seen. */
    public static void guidesSeen() {
        firstVisit();
        MMKV.defaultMMKV().encode("isYd", true);
        MMKV.defaultMMKV().encode("isGridYd", true);
    }

    /**
     * Signed out on a later start: the session is gone from MMKV, the privacy terms were accepted before, so the
     * one-tap login is set up as AppApplication does then.
     */
    public static void signedOut() {
        MMKV kv = MMKV.defaultMMKV();
        kv.removeValueForKey("key");
        kv.removeValueForKey("uid");
        kv.encode("isLogin", false);
        app.ui.callbacks.OneLoginHelper.init(RuntimeEnvironment.getApplication());
    }

    /**
     * StandIn.signIn() with the first sample account, from signed out: MMKV keeps the last test's session, and
     * StandIn.signIn() returns as soon as a session is stored.
     */
    public static void signIn() {
        MMKV.defaultMMKV().removeValueForKey("key");
        MMKV.defaultMMKV().removeValueForKey("uid");
        StandIn.signIn();
    }

    /** The stand-in's second sample account (a free member), for tests that use up its tool trials. */
    public static final String PHONE2 = "13900139000";
    public static final String PASSWORD2 = "hb654321";

    /** Signs in with the second sample account through the login screen, as StandIn.signIn() does with the first. */
    public static void signInSecond() {
        StandIn.server();
        MMKV.defaultMMKV().removeValueForKey("key");
        MMKV.defaultMMKV().removeValueForKey("uid");
        Activity login = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(PHONE2);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(PASSWORD2);
        login.findViewById(R.id.btn_login_commit).performClick();
        if (!StandIn.idleUntil(() -> "10002".equals(MMKV.defaultMMKV().decodeString("uid")), 10000)) {
            throw new AssertionError("login did not store the session");
        }
        while (StandIn.nextStarted() != null) {
            // the routing after login is the login screen's own business
        }
    }

    /** Forgets the stored session, so that the next StandIn.signIn() waits for its own login (MMKV outlives a test). */
    public static void forgetSession() {
        MMKV.defaultMMKV().removeValueForKey("key");
        MMKV.defaultMMKV().removeValueForKey("uid");
    }

    /** External storage as a device has it (the app downloads PDFs to its root). */
    public static java.io.File externalStorage() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        return android.os.Environment.getExternalStorageDirectory();
    }

    /** The home shell with the tools tab (工具) selected, once the tool list has arrived. */
    public static Activity toolsTab() {
        StandIn.server();
        Activity home = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        StandIn.settle(300);
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_selector);
        if (!StandIn.idleUntil(() -> find(home.getWindow().getDecorView(), "保险工具") != null, 10000)) {
            throw new AssertionError("the tools tab shows no tool groups: " + StandIn.texts(home));
        }
        // a second reload (onResume after a payment) may still be on its way
        StandIn.settle(500);
        return home;
    }

    /** The visible TextView showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The list row (a RecyclerView's child) that holds this view, or the view itself. */
    public static View row(View view) {
        View row = view;
        ViewParent parent = row.getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = row.getParent();
        }
        return parent instanceof RecyclerView ? row : view;
    }

    /** Taps the view that shows this text, or the list row that holds it when the view itself takes no taps. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        TextView view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + StandIn.texts(root));
        }
        (view.hasOnClickListeners() ? view : row(view)).performClick();
        StandIn.settle(200);
    }

    /** The popup window (BaseDialog2) showing last. */
    public static View popupShowing() {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup shows");
        }
        return popup.getContentView();
    }

    /** Finishes a screen started for a result and hands its result to the screen that started it. */
    public static Activity returnResult(Activity caller, Intent started, Activity screen) {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(screen);
        if (!screen.isFinishing()) {
            throw new AssertionError(screen.getClass().getSimpleName() + " did not finish");
        }
        org.robolectric.Shadows.shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        StandIn.settle(300);
        return caller;
    }

    /** The files that the app has written under a folder and its sub-folders. */
    public static java.util.List<java.io.File> files(java.io.File folder) {
        java.util.List<java.io.File> out = new java.util.ArrayList<>();
        java.io.File[] children = folder.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                if (child.isDirectory()) {
                    out.addAll(files(child));
                } else {
                    out.add(child);
                }
            }
        }
        return out;
    }

    /** The text of the last toast (Toast.makeText, or the Toaster stand-in's styled view). */
    public static String latestToast() {
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (text == null && toast != null && toast.getView() != null) {
            java.util.List<String> texts = StandIn.texts(toast.getView());
            text = texts.isEmpty() ? null : texts.get(0);
        }
        return text;
    }

    /** The dialog showing now, its texts. */
    public static Dialog dialogShowing() {
        Dialog dialog = StandIn.dialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shows");
        }
        return dialog;
    }
}
