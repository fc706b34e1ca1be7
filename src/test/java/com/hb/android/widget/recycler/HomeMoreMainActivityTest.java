package com.hb.android.widget.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.Screens;
import com.hb.android.StandIn;
import com.hb.android.ui.activity.HomeActivity;

import app.helper.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeMoreMainActivityTest {

    /** Opens the editor from the home feed's "all apps" row, as the feed does (for a result). */
    private static Intent openEditor(View feed) {
        Screens.tap(feed, "所有应用");
        Intent intent = StandIn.nextStarted();
        assertEquals(HomeMoreMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the add mark of an app in the list of all apps (edit mode). */
    private static void add(Activity more, String name) {
        RecyclerView all = more.findViewById(R.id.recyclerViewAll);
        for (int i = 0; i < all.getChildCount(); i++) {
            ViewGroup cell = (ViewGroup) all.getChildAt(i);
            if (StandIn.texts(cell).contains(name)) {
                cell.findViewById(R.id.btn).performClick();
                StandIn.settle(300);
                return;
            }
        }
        throw new AssertionError(name + " not in " + StandIn.texts(all));
    }

    /** A long press on the first cell of a grid, then a move across the second, as a finger drags. */
    private static void drag(RecyclerView grid) {
        View from = grid.getChildAt(0);
        View to = grid.getChildAt(1);
        float x = from.getLeft() + from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        float toX = to.getRight();
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        StandIn.settle(1000);
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (toX - x) * i / 10, y, 0));
            StandIn.settle(100);
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
        StandIn.settle(500);
    }

    /** Choose another app in the editor, save; the server keeps the choice and the home feed shows it. */
    @Test
    public void chosenAppIsSavedAndShownOnTheHomeFeed() {
        StandIn.signIn();
        HomeActivity home = Screens.home();
        View feed = Screens.feed(home);
        Intent intent = openEditor(feed);
        HomeMoreMainActivity more = StandIn.launch(intent);
        Screens.shows(more, "直播");

        // the first drag among the chosen apps moves the app and switches to edit mode
        RecyclerView chosen = more.findViewById(R.id.recyclerViewExist);
        List<String> before = StandIn.texts(chosen);
        drag(chosen);
        List<String> after = StandIn.texts(chosen);
        assertEquals(Arrays.asList(before.get(1), before.get(0)), after.subList(0, 2));
        assertTrue(StandIn.texts(more).contains("编辑应用"));
        add(more, "直播");
        Screens.tap(more, "保存");
        assertTrue(StandIn.idleUntil(more::isFinishing, 5000));
        ShadowActivity result = shadowOf(more);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("1", result.getResultIntent().getStringExtra("homeData"));

        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, result.getResultIntent());
        StandIn.settle(1000);
        assertTrue(StandIn.texts(feed).contains("直播"));
    }

    /** Leaving with unsaved changes asks whether to save; "cancel" leaves the chosen apps as they were. */
    @Test
    public void unsavedChangesAreDroppedOnCancel() {
        StandIn.signIn();
        View feed = Screens.feed(Screens.home());
        HomeMoreMainActivity more = StandIn.launch(openEditor(feed));
        Screens.shows(more, "线上学习");
        Screens.tap(more, "编辑");
        add(more, "线上学习");

        // AppState's last press outlives a test (static, while each test's clock starts anew): one press now, long ago
        AppState.isDoubleClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        more.onBackPressed();
        Dialog ask = StandIn.dialog();
        assertTrue(StandIn.texts(ask.getWindow().getDecorView()).contains("您编辑的内容未保存，是否要保存？"));
        ask.findViewById(R.id.tv_ui_cancel).performClick();
        assertTrue(more.isFinishing());
        assertFalse(StandIn.texts(Screens.feed(Screens.home())).contains("线上学习"));
    }
}
