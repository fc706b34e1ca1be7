/*
 * Robolectric tests of the message centre. Opening a message from the home tab marks it read, and
 * each ViewPager tab lists one type of message. A notice with status "0" starts nothing, loading
 * past the last page keeps the rows, and recreating the screen keeps each tab's type.
 * pointsTabShown is the shared setup: it signs in, launches MessageActivity and waits until tab 2
 * lists 积分到账. The tests then reach the fragments through the pager's FragmentPagerAdapter instead
 * of searching the whole activity.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.Screens;
import com.hb.android.StandIn;
import com.hb.base.FragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.home.fragment.MessageFragment;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /** The home tab's message icon opens the message centre; a message opens its screen and counts as read. */
    @Test
    public void messageOpensItsScreenAndIsMarkedRead() {
        StandIn.signIn();
        HomeActivity home = Screens.home();
        // The unread count is read before anything opens, so after one message is tapped the
        // expected count is exactly one less.
        int unread = Screens.unread(home);

        home.findViewById(R.id.rl_message).performClick();
        Intent intent = StandIn.nextStarted();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity messages = StandIn.launch(intent);
        Screens.shows(messages, "积分到账");

        Screens.tap(messages, "积分到账");
        // The list holds exactly one started screen, PointsActivity, so the tap opened that and
        // nothing else.
        assertEquals("[.ui.activity.PointsActivity]", Screens.started().toString());
        StandIn.settle(500);

        // The count is read from a new home screen from Screens.home, not from the one opened
        // before the message was read.
        assertEquals(unread - 1, Screens.unread(Screens.home()));
    }

    /** Each tab lists its type of message; a message without a target (status "0") opens nothing. */
    @Test
    public void tabsFilterByTypeAndPlainNoticesOpenNothing() {
        ViewPager pager = pointsTabShown();
        FragmentPagerAdapter<?> tabs = (FragmentPagerAdapter<?>) pager.getAdapter();
        List<String> pointsTab = StandIn.texts(tabs.getItem(2).requireView());
        assertTrue(pointsTab.toString(), pointsTab.contains("积分到账"));
        assertFalse(pointsTab.toString(), pointsTab.contains("课程上新提醒"));

        pager.setCurrentItem(1);
        View systemTab = tabs.getItem(1).requireView();
        // Switching to tab 1 makes its fragment load; the wait ends once the maintenance notice
        // shows.
        StandIn.idleUntil(() -> StandIn.texts(systemTab).contains("系统维护通知"), 5000);
        // This call drains the screens already started, so the empty list after the next tap shows
        // the notice started nothing.
        Screens.started();
        Screens.tap(systemTab, "系统维护通知");
        assertEquals("[]", Screens.started().toString());
        Screens.tap(systemTab, "课程上新提醒");
        Intent video = StandIn.nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        // The course notice hands VideoDetailsActivity the flag BasicKnowledge and the id 1601.
        assertEquals("BasicKnowledge", video.getStringExtra("flag"));
        assertEquals("1601", video.getStringExtra("id"));
    }

    /** Pulling up past the last page keeps the messages shown, with no empty-state layer over them. */
    @Test
    public void loadingPastTheLastPageKeepsTheMessages() {
        MessageFragment points = (MessageFragment) ((FragmentPagerAdapter<?>) pointsTabShown().getAdapter()).getItem(2);

        // onLoadMore is called directly with the refresh layout, just as a pull-up would call it,
        // while the points tab has no further page.
        points.onLoadMore(points.requireView().findViewById(R.id.rl_refresh));
        StandIn.settle(1000);
        // A hidden status layout means no empty-state view covers the rows that are still listed.
        assertFalse(points.getStatusLayout().isShow());
        assertTrue(StandIn.texts(points.requireView()).contains("积分到账"));
    }

    /** Turning the screen recreates the tabs; the points tab still lists just the points messages. */
    @Test
    public void tabsKeepTheirTypeWhenRecreated() {
        StandIn.signIn();
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MessageActivity.class)).setup();
        ViewPager pager = screen.get().findViewById(R.id.vp_pager);
        // The pager visits tabs 5, 4, 3 and then 2 without animation, ending on the points tab.
        for (int i = 5; i >= 2; i--) {
            pager.setCurrentItem(i, false);
        }
        View pointsTab = ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(2).requireView();
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(pointsTab).contains("积分到账"), 5000));
        // Every MessageFragment resumed after recreate must reach this same count, which holds
        // only if the rebuilt page still filters by the points type.
        int points = ((RecyclerView) pointsTab.findViewById(R.id.recyclerView)).getAdapter().getItemCount();

        // ActivityController.recreate tears the activity down and rebuilds it, as turning the
        // screen does, and the fragments are restored through the pager.
        screen.recreate();
        StandIn.settle(1500);
        Learning.eachResumed(screen.get(), MessageFragment.class, page -> {
            RecyclerView rows = page.requireView().findViewById(R.id.recyclerView);
            assertTrue(StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == points, 5000));
        });
    }

    /** Signed in, the message centre open on its third tab (points) once that tab lists 积分到账. */
    private static ViewPager pointsTabShown() {
        StandIn.signIn();
        MessageActivity messages = StandIn.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                MessageActivity.class));
        ViewPager pager = messages.findViewById(R.id.vp_pager);
        FragmentPagerAdapter<?> tabs = (FragmentPagerAdapter<?>) pager.getAdapter();
        pager.setCurrentItem(2);
        StandIn.idleUntil(() -> StandIn.texts(tabs.getItem(2).requireView()).contains("积分到账"), 5000);
        return pager;
    }
}
