/*
 * Opens the answer sign-in screen as a signed-in user, taps its history button, and checks that
 * the calendar screen it starts fills a month grid and shows a past question's option text.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryQuestionActivityTest {

    /** The sign-in page's history button opens the month calendar with the day's past question. */
    @Test
    public void historyShowsTheMonthAndAPastQuestion() {
        Shop.signIn();
        Activity sign = StandIn.launch(new Intent(Shop.context(), AnswerSignActivity.class));
        StandIn.settle(300);
        // A dialog may or may not appear on opening; dismissing it keeps it from covering the tap.
        if (StandIn.dialog() != null) {
            StandIn.dialog().dismiss();
        }
        Shop.drain();
        Shop.click(sign, R.id.tv_ls_tk);
        Intent history = Shop.next();
        assertEquals(HistoryQuestionActivity.class.getName(), history.getComponent().getClassName());

        Activity calendar = StandIn.launch(history);
        GridView days = calendar.findViewById(R.id.gv);
        // At least 28 cells, the length of the shortest month, within 5000 ms of the server's
        // reply.
        assertTrue(StandIn.idleUntil(() -> days.getAdapter() != null && days.getAdapter().getCount() >= 28, 5000));
        assertTrue(Shop.shows(calendar, "B.90天"));
    }
}
