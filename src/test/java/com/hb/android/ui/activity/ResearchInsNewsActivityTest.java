/*
 * Opens the institute news list and waits for its three items. It checks that a tapped row starts
 * the article screen with that article's id, and that the article shows its own title, HTML body
 * and date. The body is read through ProfessionalEthicsActivityTest.text.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The institute news list (the certification tab's 认证动态) and one article. */
@RunWith(RobolectricTestRunner.class)
public class ResearchInsNewsActivityTest {

    @Test
    public void newsItemOpensItsArticle() {
        Screens.signIn();
        Activity list = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), ResearchInsNewsActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for three items and at least two laid-out rows, so that row index 1 can be tapped.
        assertTrue(StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 1, 5000));
        assertTrue(StandIn.texts(rows).contains("年金险怎么选"));
        rows.getChildAt(1).performClick();
        Intent intent = StandIn.nextStarted();
        // The second row carries the article id 755.
        assertEquals("755", intent.getStringExtra("id"));
        Activity details = StandIn.launch(intent);
        TextView title = details.findViewById(R.id.tv_title);
        assertTrue(StandIn.idleUntil(() -> "年金险怎么选".contentEquals(title.getText()), 5000));
        assertTrue(ProfessionalEthicsActivityTest.text(details).contains("年金险对比"));
        // The date is compared as the text view shows it.
        assertEquals("2024-06-15", String.valueOf(((TextView) details.findViewById(R.id.tv_time)).getText()));

        // another article shows its own text and date
        rows.getChildAt(0).performClick();
        Activity first = StandIn.launch(StandIn.nextStarted());
        TextView firstTitle = first.findViewById(R.id.tv_title);
        assertTrue(StandIn.idleUntil(() -> "养老金新政解读".contentEquals(firstTitle.getText()), 5000));
        assertTrue(ProfessionalEthicsActivityTest.text(first).contains("个人养老金账户"));
        assertEquals("2024-06-01", String.valueOf(((TextView) first.findViewById(R.id.tv_time)).getText()));
    }
}
