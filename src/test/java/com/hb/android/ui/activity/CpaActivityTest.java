/*
 * Checks the course grid reached from the home screen's study tab. Each test signs in, finds the
 * HomeFragment behind the R.id.home_society tab and taps its course image to open CpaActivity. The
 * first test reads the grid's texts and row count, then taps a label in the top tag strip, a label
 * in the first row and that row's title, and checks where each tap leads. The second test checks
 * the first row's title background colour once every row has been laid out.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.donkingliang.labels.LabelsView;
import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.home.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class CpaActivityTest {

    @Test
    public void theStudyTabsCourseOpensTheGridWhoseTagsLeadToTheLibraryAndTheCourses() {
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        // Learning.tap returns the Intent the tap started, and Learning.open launches it, so the
        // grid is the screen the home page really opens.
        CpaActivity grid = Learning.open(Learning.tap(study.getView().findViewById(R.id.iv_course_image)));

        List<String> texts = StandIn.texts(grid);
        // the tenth group holds the strip's tags; the other nine are the grid
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("精品课程", "全部课程入门", "人身保险", "人身保险入门")));
        // The tag strip sits outside the RecyclerView, so the adapter counts only the nine grid
        // groups and not the tenth.
        assertEquals(9, grid.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.mRecyclerView).getAdapter().getItemCount());

        // Child 1 of the strip's LabelsView is its second tag, which leads to the library page
        // with id 7092.
        Intent library = Learning.tap(((LabelsView) grid.findViewById(R.id.ll_tag).findViewById(R.id.labels)).getChildAt(1));
        assertEquals(BasicKnowledgeActivity.class.getName(), library.getComponent().getClassName());
        assertEquals("7092", library.getStringExtra("id"));

        // Child 0 of the first row's LabelsView opens the course list with type "CPA" and id 7001.
        Intent courses = Learning.tap(((LabelsView) Learning.row(grid, R.id.mRecyclerView, 0).findViewById(R.id.labels)).getChildAt(0));
        assertEquals(OnlineStudyActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("CPA", courses.getStringExtra("type"));
        assertEquals("7001", courses.getStringExtra("id"));

        // Tapping the row's title opens the video page, with a flag extra that differs from the
        // labels' extras.
        Intent video = Learning.tap(Learning.row(grid, R.id.mRecyclerView, 0).findViewById(R.id.tv_title));
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("BasicKnowledge", video.getStringExtra("flag"));
    }

    @Test
    public void theFirstRowsKeepTheDarkestTitleColour() {
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        CpaActivity grid = Learning.open(Learning.tap(study.getView().findViewById(R.id.iv_course_image)));

        // all rows laid out: the later, lighter ones leave the first row's title dark
        GradientDrawable title = (GradientDrawable) Learning.shown(grid.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.ll_title).getBackground();
        // The fill is read from the title's GradientDrawable; lighter rows bound later must not
        // change row 0's colour.
        assertEquals(Color.parseColor("#264A9D"), title.getColor().getDefaultColor());
    }
}
