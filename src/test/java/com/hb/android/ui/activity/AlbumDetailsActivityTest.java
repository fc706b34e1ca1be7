/*
 * Covers the album detail screen reached three ways: from the study tab's project list, opened
 * directly by id, and from the home feed's special subjects. The Learning helpers do the
 * navigation. tap returns the intent a view starts, open launches it, and row picks a list row by
 * position. An album not bought offers PayCourseActivity with type 6 and
 * CourseStorePurchaseActivity with type 3, and its first lesson opens VideoDetailsActivity with
 * the lesson id. A points checkout uses the account from Shop.signInSpender.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.home.fragment.HomeFragment;
import app.home.fragment.HomeFragment3;
import app.home.fragment.ThematicFragment;

@RunWith(RobolectricTestRunner.class)
public class AlbumDetailsActivityTest {

    @Test
    public void studyTabProjectsOpenAnAlbumNotBought() {
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        // Each hop (study tab, project list, first project) is a tap whose started intent is then
        // launched, so a wrong screen fails the cast at once.
        ProjectListActivity projects = Learning.open(Learning.tap(study.getView().findViewById(R.id.tv_zt_list)));
        AlbumDetailsActivity album = Learning.open(Learning.tap(Learning.row(projects, R.id.recyclerView, 0)));

        List<String> texts = StandIn.texts(album);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("资深讲师专访", "第一讲：保险的本质", "199.00元")));
        // not bought: the album alone or a course-store package
        Intent pay = Learning.tap(album.findViewById(R.id.tv_submit));
        assertEquals(PayCourseActivity.class.getName(), pay.getComponent().getClassName());
        // 1708 is the first project's album id as the server answers it. The same type 6 comes
        // back in the points checkout test.
        assertEquals("1708", pay.getStringExtra("id"));
        assertEquals("6", pay.getStringExtra("type"));
        Intent store = Learning.tap(album.findViewById(R.id.tv_xs));
        assertEquals(CourseStorePurchaseActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("3", store.getStringExtra("type"));

        // The first lesson row leads to the video screen with its own id, not the album's.
        Intent lesson = Learning.tap(Learning.row(album, R.id.recyclerView, 0));
        assertEquals(VideoDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("820", lesson.getStringExtra("id"));

        // another project opens its own album
        AlbumDetailsActivity other = Learning.open(Learning.tap(Learning.shown(projects.findViewById(R.id.recyclerView), 1)));
        texts = StandIn.texts(other);
        // Requiring the second album's texts together with the absence of the first album's
        // interview title shows that the screen did not reuse the earlier album.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("导师精品专题", "99.00元")) && !texts.contains("资深讲师专访"));
    }

    @Test
    public void aLessonIsCollectedFromTheAlbum() {
        StandIn.signIn();
        AlbumDetailsActivity album = Learning.open(new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class)
                .putExtra("id", "1709"));
        // The star sits inside the first lesson row, so the collection applies to that lesson, not
        // to the album.
        Learning.row(album, R.id.recyclerView, 0).findViewById(R.id.iv_collection).performClick();
        StandIn.settle(500);
        assertEquals("收藏成功", Learning.toast());
    }

    /** The price bar opens the checkout without a course store screen; paid with points, it closes without a crash. */
    @Test
    public void thePriceBarPaidWithPointsClosesTheCheckout() {
        CourseStorePurchaseActivity.current = null; // as in a new app process: the test run keeps an earlier test's screen
        Shop.signInSpender();
        // 导师精品专题 costs 99.00, within the account's 100 points
        AlbumDetailsActivity album = Learning.open(new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class)
                .putExtra("id", "1709"));
        PayCourseActivity checkout = Learning.open(Learning.tap(album.findViewById(R.id.tv_submit)));
        assertEquals("6", checkout.getIntent().getStringExtra("type"));
        // 100 points cover the 99.00 price, so ticking cb_points_pay lets tv_pay complete without
        // any other payment step.
        assertTrue(Shop.shows(checkout, "可用积分 100"));
        Shop.click(checkout, R.id.cb_points_pay);
        Shop.click(checkout, R.id.tv_pay);
        // The pass condition is the checkout finishing within 5000 ms; a crash after payment fails
        // the test instead.
        assertTrue(StandIn.idleUntil(checkout::isFinishing, 5000));
    }

    @Test
    public void theHomeFeedsSpecialSubjectsOpenAlbums() {
        StandIn.signIn();
        HomeActivity home = Learning.home();
        // the home tab's second page (会员) holds the feed with the special subjects
        HomeFragment3 homeTab = Learning.find(home, HomeFragment3.class);
        ((com.google.android.material.tabs.TabLayout) homeTab.getView().findViewById(R.id.tl_tab)).getTabAt(1).select();
        // The wait after selecting tab index 1 lets ThematicFragment attach and load its list
        // before find looks it up.
        StandIn.settle(1500);
        ThematicFragment subjects = Learning.find(home, ThematicFragment.class);
        View first = Learning.row((androidx.recyclerview.widget.RecyclerView) subjects.getView().findViewById(R.id.rv_video), 0);
        Intent album = Learning.tap(first);
        assertEquals(AlbumDetailsActivity.class.getName(), album.getComponent().getClassName());
    }
}
