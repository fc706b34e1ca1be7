package com.hb.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.hb.android.ui.activity.HomeActivity;
import com.hb.base.FragmentPagerAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers for the home tab, messages, search and web pages: the home shell as the launcher leaves it, taps on
 * what a screen shows, the screens the app asked to start.
 */
public final class Screens {

    private Screens() {}

    /**
     * The home shell (its first tab is the home tab), once its first replies have arrived; screens started before
     * (the login's own routing) are forgotten.
     */
    public static HomeActivity home() {
        HomeActivity home = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        StandIn.settle(1500);
        started();
        return home;
    }

    /** The home feed for members (the home tab's second page, HomeFragment2) once its replies have arrived. */
    public static View feed(HomeActivity home) {
        ViewPager pages = home.findViewById(R.id.vp_pager);
        pages.setCurrentItem(1);
        StandIn.settle(1500);
        return ((FragmentPagerAdapter<?>) pages.getAdapter()).getItem(1).requireView();
    }

    /** The text of the toast shown last (the app's toasts have a view of their own), or null. */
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

    /** The unread count the home tab's message icon shows (0 when hidden). */
    public static int unread(HomeActivity home) {
        TextView badge = home.findViewById(R.id.iv_tab_red);
        return badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
    }

    /** Waits until the screen shows the text. */
    public static void shows(Activity activity, String text) {
        if (!StandIn.idleUntil(() -> StandIn.texts(activity).contains(text), 5000)) {
            throw new AssertionError("\"" + text + "\" not shown in " + StandIn.texts(activity));
        }
    }

    /** Taps the view that shows the text (or the nearest ancestor that reacts to taps, e.g. a list item). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" not shown in " + StandIn.texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        StandIn.settle(300);
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The class names of the screens the app asked to start since the last call, in order (the shadow hands out the last first). */
    public static List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent intent = StandIn.nextStarted(); intent != null; intent = StandIn.nextStarted()) {
            names.add(0, intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getShortClassName());
        }
        return names;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null
                && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
