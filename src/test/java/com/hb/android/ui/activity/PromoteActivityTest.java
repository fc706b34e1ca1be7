package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoteActivityTest {

    /** J70: my promotion vouchers, a voucher's detail, members looked up by phone (unknown ones can't be picked), and the grant. */
    @Test
    public void voucherIsGrantedToAMember() {
        Shop.signIn();
        Activity promote = StandIn.launch(new Intent(Shop.context(), PromoteActivity.class));
        RecyclerView list = list(promote.findViewById(R.id.vp_pager));
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 5000));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Activity detail = StandIn.launch(Shop.next());
        // the rights the voucher gives, each with its description
        assertTrue(Shop.shows(detail, "任选一门线上课程") && !StandIn.texts(detail).contains("null"));
        Shop.click(detail, R.id.tv_ok);
        Intent issue = Shop.next();
        assertEquals(IssueCouponActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals("1425", issue.getStringExtra("id"));

        Activity phones = StandIn.launch(issue);
        ((TextView) phones.findViewById(R.id.et_phone)).setText("13900139000");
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
        assertTrue(Shop.shows(members, "未找到该用户"));

        Shop.click(members, R.id.tv_ok);
        assertEquals("请选中发放的人", Shop.toast("请选中发放的人"));
        picked.getChildAt(1).performClick();
        picked.getChildAt(0).performClick();
        assertTrue(Shop.shows(members, "2/3"));
        Shop.click(members, R.id.tv_ok);
        assertEquals("发放成功", Shop.toast("发放成功"));
        assertTrue(members.isFinishing());
        assertTrue(phones.isFinishing());
    }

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
