/*
 * Exercises the promotion-voucher screen, a pager of voucher lists, and its grant flow. The flow
 * goes through a voucher's detail, entering members' phone numbers, looking them up, and picking a
 * found member. After a grant the first tab drops from three vouchers to two and the second tab
 * shows the granted one. The second test checks that the first tab's count survives recreation.
 * tab() asks the pager's adapter for the fragment at a position, and list() searches that
 * fragment's view depth-first for the first RecyclerView.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.base.FragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.home.fragment.PromoteListFragment;

@RunWith(RobolectricTestRunner.class)
public class PromoteActivityTest {

    /**
     * My promotion vouchers, a voucher's detail, members looked up by phone (unknown ones can't be picked), and
     * the grant: the voucher's last copy leaves 未发放 for 近期发放.
     */
    @Test
    public void voucherIsGrantedToAMember() {
        Shop.signIn();
        Activity promote = StandIn.launch(new Intent(Shop.context(), PromoteActivity.class));
        RecyclerView list = tab(promote, 0);
        // Waits for an adapter to be attached and to hold three vouchers.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 5000));
        list.measure(0, 0);
        // An explicit measure and layout into a 1000 by 2000 box makes the RecyclerView create its
        // row views, so getChildAt can reach them.
        list.layout(0, 0, 1000, 2000);
        // each row opens its own voucher
        list.getChildAt(0).performClick();
        // The first and third rows open different vouchers, told apart by title.
        assertEquals("新人专享券", title(StandIn.launch(Shop.next())));
        list.getChildAt(2).performClick();
        Activity detail = StandIn.launch(Shop.next());
        assertEquals("会员折扣券", title(detail));
        // the rights the voucher gives, each with its description
        assertTrue(Shop.shows(detail, "任选一门线上课程") && !StandIn.texts(detail).contains("null"));
        Shop.click(detail, R.id.tv_ok);
        Intent issue = Shop.next();
        assertEquals(IssueCouponActivity.class.getName(), issue.getComponent().getClassName());
        // The voucher's id 1429 is handed to the issue screen.
        assertEquals("1429", issue.getStringExtra("id"));

        Activity phones = StandIn.launch(issue);
        ((TextView) phones.findViewById(R.id.et_phone)).setText("13900139000");
        // tv_add adds a second phone row, whose own et_phone gets the second number after layout.
        Shop.click(phones, R.id.tv_add);
        StandIn.settle(200);
        RecyclerView rows = phones.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        ((TextView) rows.getChildAt(1).findViewById(R.id.et_phone)).setText("13700000009");
        Shop.click(phones, R.id.tv_ok);
        Activity members = StandIn.launch(Shop.next());
        RecyclerView picked = members.findViewById(R.id.recyclerView);
        picked.measure(0, 0);
        picked.layout(0, 0, 1000, 2000);
        assertTrue(Shop.shows(members, "李华"));
        // Of the two numbers, one is found as 李华 and the other shows 未找到该用户.
        assertTrue(Shop.shows(members, "未找到该用户"));

        Shop.click(members, R.id.tv_ok);
        // Confirming before anyone is picked is refused.
        assertEquals("请选中发放的人", Shop.toast("请选中发放的人"));
        // Row 1 holds the unknown number and row 0 the found member; the counter then reads 0/1.
        picked.getChildAt(1).performClick();
        picked.getChildAt(0).performClick();
        assertTrue(Shop.shows(members, "0/1"));
        Shop.click(members, R.id.tv_ok);
        assertEquals("发放成功", Shop.toast("发放成功"));
        // A successful grant finishes both the member list and the phone entry screen.
        assertTrue(members.isFinishing());
        assertTrue(phones.isFinishing());

        Activity again = StandIn.launch(new Intent(Shop.context(), PromoteActivity.class));
        RecyclerView left = tab(again, 0);
        // A fresh screen's first tab now lists two vouchers.
        assertTrue(StandIn.idleUntil(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 2, 5000));
        ((ViewPager) again.findViewById(R.id.vp_pager)).setCurrentItem(1);
        RecyclerView recent = tab(again, 1);
        // The second tab lists one voucher, the one just granted.
        assertTrue(StandIn.idleUntil(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1, 5000));
        recent.measure(0, 0);
        recent.layout(0, 0, 1000, 2000);
        assertTrue(StandIn.texts(recent.getChildAt(0)).contains("会员折扣券"));
    }

    /** Turning the screen recreates the tabs; the first tab still lists the vouchers not yet granted. */
    @Test
    public void tabsKeepTheirVouchersWhenRecreated() {
        Shop.signIn();
        ActivityController<PromoteActivity> screen = Robolectric.buildActivity(PromoteActivity.class,
                new Intent(Shop.context(), PromoteActivity.class)).setup();
        // Visits tabs 2, 1 and 0 in that order, so all three fragments exist before recreation and
        // the first tab ends current.
        for (int i = 2; i >= 0; i--) {
            ((ViewPager) screen.get().findViewById(R.id.vp_pager)).setCurrentItem(i, false);
        }
        RecyclerView ungranted = tab(screen.get(), 0);
        assertTrue(StandIn.idleUntil(() -> ungranted.getAdapter() != null && ungranted.getAdapter().getItemCount() == 3, 5000));

        screen.recreate();
        StandIn.settle(500);
        // Each resumed PromoteListFragment must again list three vouchers.
        Learning.eachResumed(screen.get(), PromoteListFragment.class, page -> {
            RecyclerView rows = list(page.getView());
            assertTrue(StandIn.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3, 5000));
        });
    }

    private static String title(Activity detail) {
        TextView title = detail.findViewById(R.id.tv_title);
        // The wait's result is not asserted, so a title that never fills surfaces as a failed
        // comparison with an empty string.
        StandIn.idleUntil(() -> title.getText().length() > 0, 5000);
        return title.getText().toString();
    }

    /** The list of the promotion list tab at this position. */
    private static RecyclerView tab(Activity promote, int position) {
        ViewPager pager = promote.findViewById(R.id.vp_pager);
        // The settle gives the pager time to attach the fragment before its view is read; if that
        // view is null, list returns null.
        StandIn.settle(300);
        return list(((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(position).getView());
    }

    /**
     * Checks the view itself first, then its children depth-first, and returns the first
     * RecyclerView found, or null when there is none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
