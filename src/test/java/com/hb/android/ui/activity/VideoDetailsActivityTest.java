/*
 * Drives the video details screen under Robolectric from its two entries, a row in the
 * online-study list and a direct intent with "flag" and "id" extras, and checks what each entry
 * shows. setUp prepares the device and signs in before every test, so each test starts signed in.
 * Assertions read the screen back through the player, pager and dialogs it holds, and through the
 * tabs helper, which turns a TabLayout's labels into a list.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.Device;
import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.widget.JzvdStdSpeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {

    @Before
    public void setUp() {
        Device.prepare();
        StandIn.signIn();
    }

    @Test
    public void aCourseNotBoughtShowsThePlayerAndLocksTheCoursewareBehindTheCourseStore() {
        OnlineStudyActivity courses = Learning.open(new Intent(RuntimeEnvironment.getApplication(), OnlineStudyActivity.class));
        VideoDetailsActivity video = Learning.open(Learning.tap(Learning.row(courses, R.id.rv_bottom, 0)));

        assertTrue(StandIn.texts(video).contains("保险基础入门"));
        // The course entry shows three tabs, and the courseware label carries extra characters
        // after its text; comparing the whole list means a renamed or reordered tab fails here.
        assertEquals(Arrays.asList("课程介绍", "课件\uD83D\uDD12", "相关课程"), tabs(video, R.id.tl_video_tab));
        // the player holds the course's video and fills the width at 16:9
        JzvdStdSpeed player = video.findViewById(R.id.jz_videoplayer_speed);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/file/video1.mp4"));
        View box = video.findViewById(R.id.rv_video);
        // Without this width check, an unlaid-out box would pass the ratio test trivially, since 0
        // * 9 / 16 is 0.
        assertTrue(box.getWidth() > 0);
        // Height must equal width times 9 over 16 in integer division, so a 1080-pixel-wide box
        // must be exactly 607 high (9720 / 16 = 607.5, truncated).
        assertEquals(box.getWidth() * 9 / 16, box.getHeight());

        // the locked courseware tab asks to buy; closing the dialog goes back to the first tab
        ViewPager pager = video.findViewById(R.id.vp_video_pager);
        pager.setCurrentItem(1);
        StandIn.settle(300);
        // Switching to tab 1 and waiting brings up the dialog; closing it must put the pager back
        // on tab 0, so the locked page is not left showing.
        StandIn.dialog().findViewById(R.id.close).performClick();
        assertEquals(0, pager.getCurrentItem());
        // buying goes to the course store
        pager.setCurrentItem(1);
        StandIn.settle(300);
        Intent store = Learning.tap(StandIn.dialog().findViewById(R.id.sb_pay));
        // The pay button's intent targets the course store and passes the course id "1643" and
        // type "2" as string extras.
        assertEquals(CourseStorePurchaseActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1643", store.getStringExtra("id"));
        assertEquals("2", store.getStringExtra("type"));
    }

    @Test
    public void theFreePreviewEndsAfterTwoMinutes() {
        VideoDetailsActivity video = Learning.open(new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("flag", "OnlineStudy").putExtra("id", "1643"));
        JzvdStdSpeed player = video.findViewById(R.id.jz_videoplayer_speed);
        View payLayer = video.findViewById(R.id.ll_pay);
        // what the player reports while it plays
        player.onProgress(60, 120_000, 200_000);
        assertEquals(View.GONE, payLayer.getVisibility());
        player.onProgress(61, 121_000, 200_000);
        assertEquals(View.VISIBLE, payLayer.getVisibility());
        assertEquals("", player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void aBasicKnowledgeVideoHasNoCoursewareAndCanBeCollected() {
        VideoDetailsActivity video = Learning.open(new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("flag", "BasicKnowledge").putExtra("id", "1603"));
        // A "BasicKnowledge" entry has only two tabs and no pay layer, unlike the course entry.
        assertEquals(Arrays.asList("详情", "相关课程"), tabs(video, R.id.tl_video_tab));
        assertEquals("重疾险实务", String.valueOf(((android.widget.TextView) video.findViewById(R.id.tv_title)).getText()));
        assertEquals(View.GONE, video.findViewById(R.id.ll_pay).getVisibility());

        video.findViewById(R.id.iv_favorites).performClick();
        StandIn.settle(500);
        assertEquals("收藏成功", Learning.toast());
        // Collecting sets the screen's result extra "isLike" to 1; the default of 0 means a
        // missing extra also fails the check.
        assertEquals(1, org.robolectric.Shadows.shadowOf(video).getResultIntent().getIntExtra("isLike", 0));
    }

    @Test
    public void anotherCourseShowsItselfAndListsRelatedCourses() {
        OnlineStudyActivity courses = Learning.open(new Intent(RuntimeEnvironment.getApplication(), OnlineStudyActivity.class));
        VideoDetailsActivity video = Learning.open(Learning.tap(Learning.shown(courses.findViewById(R.id.rv_bottom), 1)));
        assertEquals("家庭资产配置", String.valueOf(((android.widget.TextView) video.findViewById(R.id.tv_title)).getText()));

        // 相关课程: the courses with their tutors, learners and prices; a row opens that course
        ((ViewPager) video.findViewById(R.id.vp_video_pager)).setCurrentItem(2);
        StandIn.settle(500);
        // Tab 2 holds the related-courses fragment, and the test settles after switching so that
        // the fragment exists before it is looked up.
        app.home.fragment.VideoRelatedFragment related = Learning.find(video, app.home.fragment.VideoRelatedFragment.class);
        androidx.recyclerview.widget.RecyclerView rows = related.getView().findViewById(R.id.rv_video);
        assertEquals(3, rows.getAdapter().getItemCount());
        List<String> texts = StandIn.texts(Learning.shown(rows, 1));
        // texts.toString() is the failure message, so a failing run prints every text the row
        // shows.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("家庭资产配置", "李华 家庭财务顾问", "2人已学习", "¥99.00")));
        Intent next = Learning.tap(Learning.shown(rows, 0));
        // The first related row leads to course 1643, the course the first test opens from list
        // row 0.
        assertEquals("1643", next.getStringExtra("id"));
    }

    /**
     * Collects each tab's label in order; String.valueOf turns a tab without text into the string
     * "null" rather than throwing.
     */
    static List<String> tabs(android.app.Activity activity, int id) {
        TabLayout tabs = activity.findViewById(id);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return names;
    }
}
