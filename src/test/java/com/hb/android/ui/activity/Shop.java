package com.hb.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hb.android.StandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Test steps shared by the membership, checkout, points and voucher tests. Tests that spend points sign in as the
 * second sample account (李华, 13900139000), so that the first one keeps its 100 points for the other tests.
 */
final class Shop {

    static final String SPENDER = "13900139000";

    private Shop() {}

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in through the login screen as the given sample account. */
    static void signInAs(String phone, String password) {
        StandIn.signInAs(phone, password);
    }

    /** Signs in as the first sample account (张明, 100 points, a free member). */
    static void signIn() {
        signInAs(StandIn.PHONE, StandIn.PASSWORD);
    }

    /** Signs in as the account whose points the test may spend. */
    static void signInSpender() {
        signInAs(SPENDER, "hb654321");
    }

    /** Clicks the view with the given id and lets the replies arrive. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        StandIn.settle(300);
    }

    /** Waits until the screen shows a text containing the given one. */
    static boolean shows(Activity activity, String text) {
        if (StandIn.idleUntil(() -> String.join("|", StandIn.texts(activity)).contains(text), 5000)) {
            return true;
        }
        System.out.println(activity.getClass().getSimpleName() + " shows " + StandIn.texts(activity));
        return false;
    }

    /** The next screen the app asked for; fails when there is none. */
    static Intent next() {
        Intent[] intent = new Intent[1];
        StandIn.idleUntil(() -> (intent[0] = StandIn.nextStarted()) != null, 5000);
        if (intent[0] == null) {
            throw new AssertionError("no screen was started");
        }
        return intent[0];
    }

    /** Forgets the screens started so far (the routing after login, earlier steps). */
    static void drain() {
        StandIn.settle(200);
        while (StandIn.nextStarted() != null) {
            // not this step's business
        }
    }

    /** Waits until the last toast shows the given text; returns what it shows. */
    static String toast(String expected) {
        StandIn.idleUntil(() -> expected.equals(toastText()), 5000);
        return toastText();
    }

    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        java.util.List<String> texts = StandIn.texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }
}
