package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.Screens;
import com.hb.android.StandIn;
import com.hb.android.server.StandInServer;
import com.tencent.mmkv.MMKV;

import app.home.fragment.HomeSearchAllFragment;
import app.home.fragment.SocietySearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import app.home.fragment.HomeSearchAllFragment;

/** A tall screen, so that a result tab's list lays out all its rows. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    private static HomeSearchActivity openSearch() {
        StandIn.signIn();
        HomeActivity home = Screens.home();
        home.findViewById(R.id.iv_search).performClick();
        Intent intent = StandIn.nextStarted();
        assertEquals(HomeSearchActivity.class.getName(), intent.getComponent().getClassName());
        HomeSearchActivity search = StandIn.launch(intent);
        StandIn.settle(1000);
        return search;
    }

    private static void search(HomeSearchActivity search, String word) {
        ((EditText) search.findViewById(R.id.et_study_search)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        StandIn.settle(1500);
    }

    /** What one result tab shows once its reply has arrived (the pager resumes only the page it shows). */
    private static List<String> tab(HomeSearchActivity search, int index) {
        ViewPager pager = search.findViewById(R.id.vp_pager);
        pager.setCurrentItem(index);
        StandIn.settle(1500);
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (page.isResumed() && page.getView() != null && page.getView().getParent() == pager) {
                return StandIn.texts(page.getView());
            }
        }
        throw new AssertionError("no tab shows");
    }

    /** The home tab's search: hot words, a search word and its results in the tabs. */
    @Test
    public void searchShowsMatchingResultsAndKeepsTheWord() {
        HomeSearchActivity search = openSearch();
        Screens.shows(search, "保险基础入门");

        search(search, "资产");
        List<String> all = tab(search, 0);
        assertTrue(all.toString(), all.contains("家庭资产配置"));
        assertFalse(all.toString(), all.contains("重疾险实务"));
        // each section counts the results of the word
        assertTrue(all.toString(), all.contains("共1个"));
        assertFalse(all.toString(), all.contains("共3个"));
        List<String> news = tab(search, 5);
        assertTrue(news.toString(), news.contains("家庭资产配置"));
        assertFalse(news.toString(), news.contains("保险基础入门"));
        assertEquals("资产", MMKV.defaultMMKV().decodeString("ssInfo"));
        for (int i = 1; i < 5; i++) {
            List<String> results = tab(search, i);
            assertFalse(results.toString(), results.contains("重疾险实务"));
        }

        // a second word in the same screen: the tabs show its results, not the first word's
        search(search, "重疾");
        all = tab(search, 0);
        assertTrue(all.toString(), all.contains("重疾险实务"));
        assertFalse(all.toString(), all.contains("家庭资产配置"));
    }

    /** Turning the screen recreates the result tabs; the "all" tab still holds the results of the word. */
    @Test
    public void resultTabsKeepTheWordWhenRecreated() {
        StandIn.signIn();
        Screens.home().findViewById(R.id.iv_search).performClick();
        ActivityController<HomeSearchActivity> screen =
                Robolectric.buildActivity(HomeSearchActivity.class, StandIn.nextStarted()).setup();
        StandIn.settle(1000);
        search(screen.get(), "资产");
        for (int i = 5; i > 0; i--) {
            // every result tab is made once, so that the recreation restores each of them
            ((ViewPager) screen.get().findViewById(R.id.vp_pager)).setCurrentItem(i, false);
        }
        assertTrue(tab(screen.get(), 0).contains("家庭资产配置"));
        int results = allRows(screen.get());

        screen.recreate();
        StandIn.settle(1500);
        assertEquals(results, allRows(screen.get()));
    }

    /** How many rows the resumed "all" tab holds, -1 when none is resumed. */
    private static int allRows(HomeSearchActivity search) {
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeSearchAllFragment && page.isResumed()) {
                return ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    /** An empty word is refused; a word from the history searches again; "clear" empties the history. */
    @Test
    public void emptyWordIsRefusedAndHistoryCanBeReusedAndCleared() {
        HomeSearchActivity search = openSearch();
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", Screens.toast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_tab).getVisibility());

        search(search, "重疾");
        HomeSearchActivity again = StandIn.launch(new Intent(search, HomeSearchActivity.class));
        Screens.tap(again.findViewById(R.id.history_fl), "重疾");
        StandIn.settle(1500);
        assertEquals("重疾", ((EditText) again.findViewById(R.id.et_study_search)).getText().toString());
        assertTrue(tab(again, 0).contains("重疾险实务"));

        HomeSearchActivity third = StandIn.launch(new Intent(search, HomeSearchActivity.class));
        Screens.tap(third, "清空");
        assertFalse(StandIn.texts(third.findViewById(R.id.history_fl)).contains("重疾"));
    }

    /** A type broadcast after loading past the last page lists that type from its first page. */
    @Test
    public void aTypeSentAfterTheLastPageListsFromItsFirstPage() {
        HomeSearchActivity search = openSearch();
        search(search, "资产");
        tab(search, 3);
        SocietySearchFragment society = Learning.find(search, SocietySearchFragment.class);
        society.onLoadMore(society.requireView().findViewById(R.id.rl_refresh));
        StandIn.settle(1000);
        search.sendBroadcast(new Intent("HomeSearchSocietyFragment").putExtra("typeName", "102"));
        StandIn.settle(1500);
        assertEquals(1, SocietySearchFragment.getAdapter(society).getItemCount());
    }

    /** A basic course collected in the all tab keeps its star when its row is bound again. */
    @Test
    public void aCollectedBasicCourseKeepsItsStarWhenItsRowIsBoundAgain() {
        HomeSearchActivity search = openSearch();
        search(search, "资产");
        tab(search, 0);
        RecyclerView list = Learning.find(search, HomeSearchAllFragment.class).requireView().findViewById(R.id.recyclerView);
        int row = 0;
        while (list.getAdapter().getItemViewType(row) != 5) {   // the first basic course
            row++;
        }
        Learning.shown(list, row).findViewById(R.id.iv_collection).performClick();
        StandIn.settle(500);
        assertEquals("收藏成功", Learning.toast());

        list.getAdapter().notifyItemChanged(row);   // as when the row scrolls away and back
        ImageView star = Learning.shown(list, row).findViewById(R.id.iv_collection);
        assertEquals(R.mipmap.favorites_selected, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /** An online course collected in the society tab keeps its star when its row is bound again. */
    @Test
    public void aCollectedOnlineCourseKeepsItsStarInTheSocietyTab() {
        String path = "new/homeSearch/searchSchoolsList";
        StandInServer.offerData(path, "{\"page\":{\"totalPage\":1,\"list\":[{\"id\":\"1176\",\"type\":\"102\","
                + "\"title\":\"家庭资产配置\",\"isCollect\":\"0\",\"price\":\"99.00\",\"discountPrice\":\"99.00\","
                + "\"priceType\":\"0\",\"tags\":\"理财\"}]}}");
        try {
            HomeSearchActivity search = openSearch();
            search(search, "资产");
            tab(search, 3);
            SocietySearchFragment society = Learning.find(search, SocietySearchFragment.class);
            RecyclerView list = society.requireView().findViewById(R.id.recyclerView);
            Learning.shown(list, 1).findViewById(R.id.iv_xs_collection).performClick();   // row 0 is the header
            StandIn.settle(500);
            assertEquals("收藏成功", Screens.toast());

            SocietySearchFragment.getAdapter(society).notifyItemChanged(0);   // as when the row scrolls away and back
            ImageView star = Learning.shown(list, 1).findViewById(R.id.iv_xs_collection);
            assertEquals(R.mipmap.favorites_selected, shadowOf(star.getDrawable()).getCreatedFromResId());
        } finally {
            StandInServer.offerData(path, null);
        }
    }
}
