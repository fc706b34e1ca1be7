/*
 * Follows the trainee centre and the lists around it for a signed-in account. It opens the centre
 * from the Me tab and checks the header for a free member, the membership dialog on sharing, and
 * the empty purchases. It then switches to another account. Other tests favourite a video and find
 * it in the favourites list and in the centre's favourites row. Two more toggle a star and re-bind
 * the row to see that the change stuck. The last checks one entry in each of the record,
 * recommended and registered lists.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.home.fragment.FavoritesListFragment;
import app.home.fragment.MeFragment;

@RunWith(RobolectricTestRunner.class)
public class TraineeCenterActivityTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void meTabOpensTheTraineeCentreWhosePurchasesAreEmptyForAFreeMember() {
        StandIn.signIn();
        MeFragment me = Learning.tab(Learning.home(), R.id.home_me, MeFragment.class);
        // Tapping the centre entry on the Me tab yields its intent, which Learning.open launches.
        TraineeCenterActivity centre = Learning.open(Learning.tap(me.getView().findViewById(R.id.sb_xy)));
        assertTrue(StandIn.texts(centre).toString(), StandIn.texts(centre).containsAll(Arrays.asList("学员中心", "张明", "普通学员", "已购课程")));

        // sharing as a student needs membership
        assertNull(Learning.tap(centre.findViewById(R.id.tv_update_vip)));
        assertNotNull(StandIn.dialog().findViewById(R.id.vip_close));
        StandIn.dialog().dismiss();

        // Row 0 of the centre's section list opens the purchased courses, empty for this account.
        CoursesPurchasedActivity purchased = Learning.open(Learning.tap(Learning.row(centre, R.id.mRecyclerView, 0)));
        assertTrue(StandIn.texts(purchased).contains("暂无数据"));

        // another account's centre is headed by its own name
        Screens.signInOther();
        assertTrue(StandIn.texts(Learning.open(new Intent(app(), TraineeCenterActivity.class))).contains("李华"));
    }

    @Test
    public void aCollectedVideoIsInTheFavourites() {
        StandIn.signIn();
        VideoDetailsActivity video = Learning.open(new Intent(app(), VideoDetailsActivity.class)
                .putExtra("flag", "BasicKnowledge").putExtra("id", "1602"));
        // Settling lets the favourite request finish before the favourites screen reads the
        // account's list.
        video.findViewById(R.id.iv_favorites).performClick();
        StandIn.settle(500);

        FavoritesActivity favourites = Learning.open(new Intent(app(), FavoritesActivity.class));
        FavoritesListFragment basics = Learning.find(favourites, FavoritesListFragment.class);
        RecyclerView list = basics.getView().findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());   // the two the account had and this one

        // the centre's 收藏 row: the account's favourites (this one among them) under their own titles
        TraineeCenterActivity centre = Learning.open(new Intent(app(), TraineeCenterActivity.class));
        RecyclerView sections = centre.findViewById(R.id.mRecyclerView);
        // The section list is measured and laid out by hand in a 1000 by 5000 frame so that row 3,
        // the favourites row, has a view to read.
        sections.measure(0, 0);
        sections.layout(0, 0, 1000, 5000);
        RecyclerView row = Learning.row(sections, 3).findViewById(R.id.recyclerView);
        // The row holds 11 favourites. Positions 2 and 3 check that each item shows its own title.
        assertEquals(11, row.getAdapter().getItemCount());
        assertEquals("家庭资产配置", shown(row, 2));
        assertEquals("保险基础入门", shown(row, 3));   // a course, not its tutor's name
    }

    /** A favourite taken off from its star stays off when its row is shown again. */
    @Test
    public void aFavouriteTakenOffStaysOffWhenItsRowIsBoundAgain() {
        StandIn.signIn();
        FavoritesActivity favourites = Learning.open(new Intent(app(), FavoritesActivity.class));
        RecyclerView list = Learning.find(favourites, FavoritesListFragment.class).getView().findViewById(R.id.recyclerView);
        // The first favourite's star is tapped to take it off. Settling lets the request finish
        // before the row is re-bound.
        Learning.row(list, 0).findViewById(R.id.iv_collection).performClick();
        StandIn.settle(500);

        list.getAdapter().notifyItemChanged(0);   // as when the row scrolls away and back
        ImageView star = Learning.shown(list, 0).findViewById(R.id.iv_collection);
        // After re-binding, the star must come from the not-selected resource, so the removal has
        // to be kept in the data the adapter binds from.
        assertEquals(R.mipmap.favorites_not_selected, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /** A recommended course starred from its row stays starred when its row is shown again. */
    @Test
    public void aRecommendedCourseStarredStaysStarredWhenItsRowIsBoundAgain() {
        StandIn.signIn();
        RecommendActivity recommend = Learning.open(new Intent(app(), RecommendActivity.class));
        RecyclerView list = recommend.findViewById(R.id.recyclerView);
        // The same star tap on a recommended course; after re-binding, the star must come from the
        // selected resource.
        Learning.row(list, 0).findViewById(R.id.iv_collection).performClick();
        StandIn.settle(500);

        list.getAdapter().notifyItemChanged(0);   // as when the row scrolls away and back
        ImageView star = Learning.shown(list, 0).findViewById(R.id.iv_collection);
        assertEquals(R.mipmap.favorites_selected, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /** The title of an item of a horizontal list, scrolled into view. */
    private static String shown(RecyclerView list, int position) {
        // The list is scrolled to the position, then measured and laid out in a 1000 by 500 frame
        // so that row has a view. The first text found in the row is taken as its title.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 500);
        return StandIn.texts(Learning.row(list, position)).get(0);
    }

    @Test
    public void theRecordTheRecommendedCoursesAndTheRegisteredEventsList() {
        StandIn.signIn();
        // Each list is checked only for one entry from the account's data.
        assertTrue(StandIn.texts(Learning.open(new Intent(app(), LearningRecordActivity.class))).contains("保险基础入门"));
        assertTrue(StandIn.texts(Learning.open(new Intent(app(), RecommendActivity.class))).contains("资深讲师 张明"));
        RegisteredActivity registered = Learning.open(new Intent(app(), RegisteredActivity.class));
        assertTrue(StandIn.texts(registered).contains("线下沙龙·深圳站"));
    }
}
