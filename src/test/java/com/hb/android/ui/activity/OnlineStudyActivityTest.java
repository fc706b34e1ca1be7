/*
 * Robolectric tests of the online-study course list, each run after StandIn.signIn. The first test
 * reaches the list through the home screen's study tab and checks the listed titles and price. It
 * then checks the intent a tapped row builds for VideoDetailsActivity, and that picking a category
 * label narrows the list to a single course. The second test opens the list directly, stars the
 * first course, and has the adapter bind that row again to check that the star is kept.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.home.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class OnlineStudyActivityTest {

    @Test
    public void studyTabOpensTheCourseListAndACourse() {
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        OnlineStudyActivity courses = Learning.open(Learning.tap(study.getView().findViewById(R.id.tv_online_study)));

        List<String> texts = StandIn.texts(courses);
        // Passing texts.toString() as the message makes a failure print every text found on the
        // screen.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("线上学习", "家庭资产配置", "重疾险实务", "¥199.00")));

        Intent video = Learning.tap(Learning.row(courses, R.id.rv_bottom, 0));
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("OnlineStudy", video.getStringExtra("flag"));
        // Row 0 holds course 1643; the filtered list below starts with 1645, which shows its rows
        // were replaced.
        assertEquals("1643", video.getStringExtra("id"));

        // a category label lists that category's courses alone
        ((android.view.ViewGroup) courses.findViewById(R.id.labels)).getChildAt(2).performClick();
        StandIn.settle(500);
        // The label at child index 2 leaves exactly one course.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) courses.findViewById(R.id.rv_bottom)).getAdapter().getItemCount());
        assertEquals("1645", Learning.tap(Learning.row(courses, R.id.rv_bottom, 0)).getStringExtra("id"));
    }

    /** A course starred in the list stays starred when its row is bound again, as scrolling does. */
    @Test
    public void aStarredCourseStaysStarredWhenItsRowIsBoundAgain() {
        StandIn.signIn();
        OnlineStudyActivity courses = Learning.open(new Intent(RuntimeEnvironment.getApplication(), OnlineStudyActivity.class));
        RecyclerView list = courses.findViewById(R.id.rv_bottom);
        ImageView star = Learning.row(list, 0).findViewById(R.id.iv_collection);
        // getCreatedFromResId reports which mipmap the ImageView was last given, so the star state
        // is read without comparing bitmaps.
        assertEquals(R.mipmap.favorites_not_selected, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        StandIn.settle(500);
        assertEquals(R.mipmap.favorites_selected, shadowOf(star.getDrawable()).getCreatedFromResId());

        // notifyItemChanged(0) makes the adapter bind row 0 again, as scrolling it back into view
        // would.
        list.getAdapter().notifyItemChanged(0);
        // The row is fetched again rather than reusing star, so the check reads the rebound view.
        ImageView again = Learning.shown(list, 0).findViewById(R.id.iv_collection);
        assertEquals(R.mipmap.favorites_selected, shadowOf(again.getDrawable()).getCreatedFromResId());
    }
}
