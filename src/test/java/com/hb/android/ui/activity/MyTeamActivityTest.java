/*
 * Goes from the points screen to the team screen, which shows levels and points, and then to the
 * direct members and one member's orders. The direct team is opened by clicking the title bar's
 * right-hand text. The same member list is then searched by name, and the chosen member's orders
 * must be his own. Each `Shop.next` call takes the intent started by the click before it.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.Learning;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {

    /** From the points overview to my team (levels and points), the direct members and one member's orders. */
    @Test
    public void teamMembersAndTheirOrders() {
        Shop.signIn();
        Activity points = StandIn.launch(new Intent(Shop.context(), PointsActivity.class));
        // Waits for the points screen's pending work to drain before its team entry is clicked.
        Shop.drain();
        Shop.click(points, R.id.ll_my_team);
        Activity team = StandIn.launch(Shop.next());
        assertTrue(Shop.shows(team, "黄金"));
        // The team list holds exactly four rows for this account.
        assertEquals(4, ((RecyclerView) team.findViewById(R.id.mRecyclerView_team)).getAdapter().getItemCount());
        assertTrue(Shop.shows(team, "会员推广"));

        com.hjq.bar.TitleBar bar = team.findViewById(R.id.titleBar);
        assertEquals("直属团队", String.valueOf(bar.getRightTitle()));
        // The click is sent to the text view that shows the right-hand title, found by searching
        // the bar's views.
        clickRight(bar);
        Intent direct = Shop.next();
        assertEquals(DirectTeamActivity.class.getName(), direct.getComponent().getClassName());
        Activity members = StandIn.launch(direct);
        assertTrue(Shop.shows(members, "赵磊"));
        RecyclerView list = members.findViewById(R.id.recyclerView);
        Learning.shown(list, 0).performClick();
        Intent orders = Shop.next();
        // The first member shown in the list carries id "363" to his orders screen.
        assertEquals("363", orders.getStringExtra("id"));
        Activity memberOrders = StandIn.launch(orders);
        assertTrue(Shop.shows(memberOrders, "NO396"));

        // a search by name keeps that member; his orders are his own
        ((android.widget.TextView) members.findViewById(R.id.et_study_search)).setText("孙");
        Shop.click(members, R.id.tv_search);
        // The list is refreshed after the search, so the test waits until it holds a single
        // member.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        Learning.shown(list, 0).performClick();
        Intent hisOrders = Shop.next();
        assertEquals("364", hisOrders.getStringExtra("id"));
        Activity his = StandIn.launch(hisOrders);
        assertTrue(Shop.shows(his, "NO398"));
        // An order of the first member must not appear among the second member's orders.
        assertTrue(!String.join("|", StandIn.texts(his)).contains("NO396"));
    }

    /** Taps the bar's right-hand title, as the user does. */
    private static void clickRight(com.hjq.bar.TitleBar bar) {
        // `findText` returns null when no view shows 直属团队, and in that case `performClick` throws.
        findText(bar, "直属团队").performClick();
    }

    /**
     * Searches the tree depth-first and returns the first `TextView` whose text equals the given
     * text exactly; it returns null if none matches.
     */
    private static android.view.View findText(android.view.View view, String text) {
        // `String.valueOf` turns a null text into "null", which avoids a NullPointerException
        // during the comparison.
        if (view instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
