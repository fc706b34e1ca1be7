/*
 * Tests the short video feed opened from the explore page. Signed in, it taps the first item of
 * the explore grid and checks that the first page shows its title and that the page's player is
 * not idle. Liking and collecting each raise the shown count to 4 and show a toast, and the course
 * link opens VideoDetailsActivity with id 1643. Opening the second grid item starts the feed at
 * that video, and reopening the first feed shows the like kept by the server. Signed out, the like
 * button leads to LoginActivity instead.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.Device;
import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.fragment.ExploreOfflineFragment;
import app.ui.callbacks.OneLoginHelper;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class ExploreShortVideosActivityTest {

    @Test
    public void theExplorePageOpensTheFeedWhichPlaysLikesCollectsAndLinksToTheCourse() {
        // Device.prepare runs before sign-in and before any screen opens.
        Device.prepare();
        StandIn.signIn();
        ExploreOfflineFragment explore = Learning.find(Learning.home(), ExploreOfflineFragment.class);
        // The explore grid is found by search rather than by id, using the first RecyclerView that
        // holds items.
        RecyclerView grid = findRecycler(explore.getView());
        ExploreShortVideosActivity feed = Learning.open(Learning.tap(Learning.row(grid, 0)));

        View page = Learning.row(feed, R.id.rv, 0);
        assertTrue(StandIn.texts(page).contains("一分钟看懂年金险"));
        // the player sits in the page shown and plays its video
        VideoView player = findPlayer(page);
        // Any state other than STATE_IDLE means the player has been asked to play this page's
        // video.
        assertTrue(player.getCurrentPlayState() != VideoView.STATE_IDLE);

        TextView like = page.findViewById(R.id.tv_dz);
        like.performClick();
        StandIn.settle(500);
        assertEquals("点赞成功", Learning.toast());
        // The like count on the page becomes 4 after the click.
        assertEquals("4", like.getText().toString());
        TextView collect = page.findViewById(R.id.tv_sc);
        collect.performClick();
        StandIn.settle(500);
        assertEquals("收藏成功", Learning.toast());
        assertEquals("4", collect.getText().toString());

        Intent course = Learning.tap(page.findViewById(R.id.tv_ck));
        assertEquals(VideoDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1643", course.getStringExtra("id"));

        // another video of the explore page starts the feed at that video
        ExploreShortVideosActivity other = Learning.open(Learning.tap(Learning.row(grid, 1)));
        java.util.List<String> texts = StandIn.texts(Learning.row(other, R.id.rv, 0));
        // Page 0 of the second feed must show the second video and not the first, so the feed
        // starts at the tapped video.
        assertTrue(texts.toString(), texts.contains("理赔小故事") && !texts.contains("一分钟看懂年金险"));
        // the server counts the like: the feed opened again shows it
        ExploreShortVideosActivity again = Learning.open(new Intent(feed.getIntent()));
        // The feed is reopened with a copy of the first feed's Intent; the count of 4 is read from
        // a fresh load.
        assertEquals("4", ((TextView) Learning.row(again, R.id.rv, 0).findViewById(R.id.tv_dz)).getText().toString());
    }

    @Test
    public void loggedOutTheButtonsGoToLogin() {
        Device.prepare();
        // StandIn.server() is called although its result is unused, before any sign-in and before
        // the feed opens.
        StandIn.server();
        // OneLoginHelper is initialised by hand, since no sign-in flow has run in this test.
        OneLoginHelper.init(RuntimeEnvironment.getApplication());
        ExploreShortVideosActivity feed = Learning.open(new Intent(RuntimeEnvironment.getApplication(), ExploreShortVideosActivity.class));
        Learning.row(feed, R.id.rv, 0).findViewById(R.id.tv_dz).performClick();
        // Learning.next returns the Intent the click started, which must be the login screen.
        assertEquals(LoginActivity.class.getName(), Learning.next().getComponent().getClassName());
    }

    /**
     * Searches depth first and returns the first RecyclerView with an adapter holding at least one
     * item. It passes over empty or adapterless ones and keeps searching their children, and
     * returns null if none matches.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches depth first and returns the first VideoView in the page's view tree, or null if
     * there is none.
     */
    private static VideoView findPlayer(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = findPlayer(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
