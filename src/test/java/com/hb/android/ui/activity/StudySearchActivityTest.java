package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.hb.android.R;
import com.hb.android.Screens;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The older study search (nothing in the app starts it: HomeSearchActivity took its place) and its per-type
 * results, started as their own intents describe.
 */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class StudySearchActivityTest {

    /** Search the study content by word; a group opens all its results of that type for the same word. */
    @Test
    public void searchGroupsResultsAndAGroupOpensItsDetails() {
        StandIn.signIn();
        StudySearchActivity search = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(),
                StudySearchActivity.class));
        ((EditText) search.findViewById(R.id.et_study_search)).setText("资产");
        search.findViewById(R.id.tv_confirm_search).performClick();
        StandIn.settle(1500);
        List<String> groups = StandIn.texts(search);
        assertTrue(groups.toString(), groups.contains("线下交流") && groups.contains("家庭资产配置"));
        assertFalse(groups.toString(), groups.contains("重疾险实务"));

        ExpandableListView list = search.findViewById(R.id.elv_view);
        list.performItemClick(list.getChildAt(0), 0, 0); // the first group, 线下交流
        Intent intent = StandIn.nextStarted();
        assertEquals(SearchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("资产", intent.getStringExtra("title"));
        assertEquals("3", intent.getStringExtra("type"));
        SearchDetailsActivity details = StandIn.launch(intent);
        Screens.shows(details, "家庭资产配置");
        assertFalse(StandIn.texts(details).contains("保险基础入门"));

        Screens.tap(details, "家庭资产配置");
        assertTrue(StandIn.nextStarted().getStringExtra("url").contains("/appother/offlineCommunication/offlineChat.html?"));
    }

    /** A new word typed on the results screen is searched from its first page. */
    @Test
    public void resultsScreenSearchesTheNewWord() {
        StandIn.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetailsActivity.class)
                .putExtra("title", "资产").putExtra("type", "3");
        SearchDetailsActivity details = StandIn.launch(intent);
        Screens.shows(details, "家庭资产配置");

        ((EditText) details.findViewById(R.id.et_study_search)).setText("保险");
        details.findViewById(R.id.tv_confirm_search).performClick();
        Screens.shows(details, "保险基础入门");
        assertFalse(StandIn.texts(details).contains("家庭资产配置"));
    }
}
