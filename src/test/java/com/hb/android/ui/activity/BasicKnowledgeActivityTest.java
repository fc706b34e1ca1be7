/*
 * Exercises the basic knowledge library. Reached from the study tab, it lists categories and
 * videos. A video row opens VideoDetailsActivity with flag BasicKnowledge and the video's id, and
 * a category label narrows the list. Two further tests open the library directly: one checks that
 * loading past the last page keeps the list in view, the other that the star toggles collection
 * with a toast each way.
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

import java.util.List;

import app.home.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class BasicKnowledgeActivityTest {

    @Test
    public void studyTabOpensTheLibraryAndAVideo() {
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        BasicKnowledgeActivity library = Learning.open(Learning.tap(study.getView().findViewById(R.id.tv_basic_knowledge)));

        List<String> texts = StandIn.texts(library);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("基础知识", "保险基础入门", "家庭资产配置", "重疾险实务")));

        // The first row of rv_bottom in the unfiltered list is video 1601.
        Intent video = Learning.tap(Learning.row(library, R.id.rv_bottom, 0));
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("BasicKnowledge", video.getStringExtra("flag"));
        assertEquals("1601", video.getStringExtra("id"));

        // a category label lists that category's videos alone
        ((android.view.ViewGroup) library.findViewById(R.id.labels)).getChildAt(1).performClick();
        StandIn.settle(500);
        // After the second label is tapped, the list holds a single item, and its row now opens
        // video 1602 instead of 1601.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) library.findViewById(R.id.rv_bottom)).getAdapter().getItemCount());
        assertEquals("1602", Learning.tap(Learning.row(library, R.id.rv_bottom, 0)).getStringExtra("id"));
    }

    /** Loading more past the last page keeps the videos already listed in view. */
    @Test
    public void loadingPastTheLastPageKeepsTheList() {
        StandIn.signIn();
        BasicKnowledgeActivity library = Learning.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                BasicKnowledgeActivity.class));
        // onLoadMore is called directly on the refresh layout instead of by scrolling. With no
        // further page, the status layout must stay hidden and the first video must still be
        // listed.
        library.onLoadMore(library.findViewById(R.id.rl_status_refresh));
        StandIn.settle(500);
        assertTrue(!library.getStatusLayout().isShow());
        assertTrue(StandIn.texts(library).contains("保险基础入门"));
    }

    @Test
    public void theStarCollectsAndUncollectsAVideo() {
        StandIn.signIn();
        BasicKnowledgeActivity library = Learning.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                BasicKnowledgeActivity.class));
        View star = Learning.row(library, R.id.rv_bottom, 0).findViewById(R.id.iv_collection);
        star.performClick();
        StandIn.settle(500);
        assertEquals("收藏成功", Learning.toast());
        // A second tap on the same star undoes the collection, so the toast changes.
        star.performClick();
        StandIn.settle(500);
        assertEquals("取消收藏", Learning.toast());
    }
}
