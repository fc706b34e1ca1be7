/*
 * Launches the page-state demo straight from an intent and checks its menu: the menu dialog shown
 * on start lists the states, and tapping the third entry puts the no-data state on the status
 * layout.
 */
package com.hb.android.ui.activity.demo;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.widget.StatusLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page-state demo (nothing in the app starts it; it starts from the manifest): its menu puts each state on the
 * status layout.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    @Test
    public void menuShowsEachState() {
        StatusActivity demo = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), StatusActivity.class));
        StandIn.settle(300);
        Dialog menu = StandIn.dialog();
        assertTrue(StandIn.texts(menu.getWindow().getDecorView()).contains("空数据提示"));
        RecyclerView items = menu.findViewById(R.id.rv_menu_list);
        MeTab.firstRow(items);
        // Index 2 is the third row. The check below ties that row to the no-data text through the
        // string resource instead of a literal, so a changed translation does not break the test.
        items.getChildAt(2).performClick();
        StandIn.settle(300);
        StatusLayout status = demo.findViewById(R.id.hl_status_hint);
        assertTrue(status.isShow());
        assertTrue(StandIn.texts(status).contains(demo.getString(R.string.status_layout_no_data)));
    }
}
