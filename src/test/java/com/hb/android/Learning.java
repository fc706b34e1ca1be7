package com.hb.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.ui.activity.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;
import org.robolectric.shadows.ShadowToast;

/**
 * Ways into the learning screens as a user takes them: the home shell's bottom tabs, the screen a tap started.
 */
public final class Learning {

    private Learning() {}

    /** The home shell, as the app shows it after login (HomeActivity.startHome). */
    public static HomeActivity home() {
        HomeActivity home = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        StandIn.settle(500);
        return home;
    }

    /** Taps a bottom tab and returns the page it shows once the stand-in has answered. */
    public static <T extends Fragment> T tab(HomeActivity home, int menuId, Class<T> page) {
        home.findViewById(menuId).performClick();
        StandIn.settle(1500);
        return find(home, page);
    }

    /** The fragment of the given type that an activity holds, at any depth. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /** Runs the check on each resumed fragment of the given type that the activity holds (after a recreate, the restored tabs), and asserts there is one. */
    public static <T extends Fragment> void eachResumed(FragmentActivity activity, Class<T> type, Consumer<T> check) {
        int shown = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                check.accept(type.cast(fragment));
                shown++;
            }
        }
        assertTrue(shown > 0);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps a view and returns the screen the tap asked for (null when it asked for none). */
    public static Intent tap(View view) {
        while (StandIn.nextStarted() != null) {
            // earlier requests are not this tap's
        }
        view.performClick();
        StandIn.settle(300);
        return StandIn.nextStarted();
    }

    /** The shown TextView with exactly this text (a title bar's item, a label...), or null. */
    public static android.widget.TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) root).getText()))) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the app asks for once the stand-in has answered (null after 5 s). */
    public static Intent next() {
        Intent[] next = new Intent[1];
        StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000);
        return next[0];
    }

    /** Row of a list as the screen shows it. */
    public static View row(Activity activity, int recyclerId, int position) {
        return row((RecyclerView) activity.findViewById(recyclerId), position);
    }

    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " shown (" + list.getAdapter().getItemCount() + " rows)");
        }
        return holder.itemView;
    }

    /** A row of a list scrolled into view and laid out (a list in a hidden page, rows as wide as the list). */
    public static View shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        int width = list.getWidth() > 0 ? list.getWidth() : 1000;
        int height = Math.max(list.getHeight(), 2000);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
        return row(list, position);
    }

    /** The text of the latest toast. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = StandIn.texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** Starts the screen an intent names and lets the stand-in answer its requests. */
    public static <T extends Activity> T open(Intent intent) {
        T activity = StandIn.launch(intent);
        StandIn.settle(1500);
        return activity;
    }
}
