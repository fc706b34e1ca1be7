/*
 * Walks an event order through its screens: placing it with StandIn.server().orderEvent, opening
 * OfflineOrderActivity with its id, paying, refunding and cancelling it. The title bar's right
 * action changes with the state: 取消订单 while unpaid, the refund screen once paid. Payment is
 * refused with points (too few) and stays unpaid with WeChat until the server marks the order
 * paid. The shared open helper waits for the status text, so every check after it sees loaded
 * data.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** An event order (placed in the event's web page), its payment, its refund and its cancelling. */
@RunWith(RobolectricTestRunner.class)
public class OfflineOrderActivityTest {

    @Test
    public void unpaidOrderPaysUnpaidThenPaidOrderAsksForARefund() {
        Screens.signIn();
        // Event 1632 costs 199.00, so the order totals that amount.
        String id = StandIn.server().orderEvent(StandIn.PHONE, "1632");
        Activity order = open(id);
        assertTrue(StandIn.texts(order).contains("未支付"));
        assertTrue(StandIn.texts(order).contains("线下沙龙·深圳站"));
        assertTrue(StandIn.texts(order).contains("总金额：¥199.00"));
        // While unpaid, the title bar's right action cancels the order.
        assertEquals("取消订单", ((TitleBar) order.findViewById(R.id.titleBar)).getRightTitle());

        order.findViewById(R.id.tv_pay).performClick();
        Intent payIntent = StandIn.nextStarted();
        assertEquals(PayOfflineActivity.class.getName(), payIntent.getComponent().getClassName());
        Activity pay = StandIn.launch(payIntent);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(pay).contains("总金额：¥199.00"), 5000));
        // 199.00 is more than the 100 points
        CheckBox points = pay.findViewById(R.id.cb_points_pay);
        points.performClick();
        // The box stays unchecked and a toast explains why.
        assertFalse(points.isChecked());
        assertEquals("可用积分不足", Screens.toast());
        // WeChat pay: the stand-in answers unpaid, the screen stays
        pay.findViewById(R.id.cb_wx_pay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        StandIn.settle(1000);
        // With the payment unconfirmed no screen is started and the pay screen stays open.
        assertNull(StandIn.nextStarted());
        assertFalse(pay.isFinishing());

        StandIn.server().markPaid(id);
        // Reopened after the payment is recorded, the order shows as successful and its right
        // action leads to a refund.
        Activity paid = open(id);
        assertTrue(StandIn.texts(paid).contains("交易成功"));
        Screens.clickRight(paid);
        Intent refundIntent = StandIn.nextStarted();
        assertEquals(OfflineRefundActivity.class.getName(), refundIntent.getComponent().getClassName());
        Activity refund = StandIn.launch(refundIntent);
        RecyclerView people = refund.findViewById(R.id.recyclerView);
        // All three sign-ups must be loaded and at least one row laid out before one can be
        // tapped.
        assertTrue(StandIn.idleUntil(() -> people.getAdapter().getItemCount() == 3 && people.getChildCount() > 0, 5000));
        refund.findViewById(R.id.tv_submit).performClick();
        // Submitting with nobody selected is refused.
        assertEquals("请选中退款的名单", Screens.toast());
        people.getChildAt(0).performClick();
        // Selecting one person sets the count of people refunded to 1.
        assertEquals("1", ((TextView) refund.findViewById(R.id.tv_number_participants)).getText().toString());
        refund.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.idleUntil(() -> StandIn.dialog() != null, 5000));
        StandIn.dialog().findViewById(R.id.btn_dialog_custom_ok).performClick();
        assertTrue(refund.isFinishing());
        // After the refund is confirmed, the order offers 申请售后.
        assertTrue(StandIn.texts(open(id)).contains("申请售后"));
    }

    /** Another event is ordered at its own price; once cancelled it lists as cancelled in My orders. */
    @Test
    public void unpaidOrderCanBeCancelled() {
        Screens.signIn();
        // Event 1633 costs 49.00, a price different from 1632's.
        String id = StandIn.server().orderEvent(StandIn.PHONE, "1633");
        Activity order = open(id);
        assertTrue(StandIn.texts(order).contains("财富管理研讨会"));
        assertTrue(StandIn.texts(order).contains("总金额：¥49.00"));
        Screens.clickRight(order);
        assertTrue(StandIn.idleUntil(() -> StandIn.dialog() != null, 5000));
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertTrue(StandIn.idleUntil(order::isFinishing, 5000));
        // Cancelling reopens the order screen for the same id.
        Intent again = StandIn.nextStarted();
        assertEquals(id, again.getStringExtra("id"));
        Activity cancelled = StandIn.launch(again);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(cancelled).contains("已取消"), 5000));

        MyOrderActivity orders = MeTab.tap(MeTab.open(), R.id.sb_order);
        // Tab 3 of My orders lists event orders.
        View events = MyOrderActivityTest.showTab(orders, 3);
        List<String> row = StandIn.texts(MeTab.rowWithText(events, "财富管理研讨会"));
        // The cancelled order's row shows its price and the 订单取消 status.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("49.00", "订单取消")));
    }

    /** The order number keeps its label once the order has loaded. */
    @Test
    public void orderNumberKeepsItsLabel() {
        Screens.signIn();
        Activity order = open(StandIn.server().orderEvent(StandIn.PHONE, "1632"));
        StandIn.settle(300);
        // The number must still start with its label after the order data has been filled in.
        assertTrue(((TextView) order.findViewById(R.id.tv_order)).getText().toString().startsWith("订单号:"));
    }

    /** The order screen as the success page and the order list start it. */
    private static Activity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineOrderActivity.class);
        intent.putExtra("id", id);
        Activity order = StandIn.launch(intent);
        TextView status = order.findViewById(R.id.tv_order_status);
        // The order has loaded once its status text is not empty.
        assertTrue(StandIn.idleUntil(() -> status.getText().length() > 0, 5000));
        return order;
    }
}
