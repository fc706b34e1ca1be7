/*
 * Opens the professional ethics list and waits for its three items. It checks that a tapped row
 * starts the details screen with that item's id, and that the details show the item's title and
 * its HTML body. text() reads that body and is shared with the news list test.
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

/** The professional ethics list (programme menu's 专业道德) and one item's text. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionalEthicsActivityTest {

    @Test
    public void ethicsItemOpensItsText() {
        Screens.signIn();
        Activity list = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), ProfessionalEthicsActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for three items and at least two laid-out rows, so that row index 1 can be tapped.
        assertTrue(StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 1, 5000));
        assertTrue(StandIn.texts(rows).contains("年金险怎么选"));
        rows.getChildAt(1).performClick();
        Intent intent = StandIn.nextStarted();
        // The second row carries the item id 761.
        assertEquals("761", intent.getStringExtra("id"));
        Activity details = StandIn.launch(intent);
        TextView title = details.findViewById(R.id.tv_title);
        // The title fills asynchronously; contentEquals compares it to the CharSequence without a
        // toString.
        assertTrue(StandIn.idleUntil(() -> "年金险怎么选".contentEquals(title.getText()), 5000));
        assertTrue(text(details).contains("推荐年金险"));

        // another item shows its own text
        rows.getChildAt(0).performClick();
        Activity first = StandIn.launch(StandIn.nextStarted());
        TextView firstTitle = first.findViewById(R.id.tv_title);
        assertTrue(StandIn.idleUntil(() -> "养老金新政解读".contentEquals(firstTitle.getText()), 5000));
        assertTrue(text(first).contains("如实告知"));
    }

    /** The HTML the details page's web view shows. */
    static String text(Activity details) {
        // Reads the data passed to the web view's last loadDataWithBaseURL through its Robolectric
        // shadow; null data becomes the string "null".
        return String.valueOf(org.robolectric.Shadows.shadowOf((android.webkit.WebView) details.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data);
    }
}
