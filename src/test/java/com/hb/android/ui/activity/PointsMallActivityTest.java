package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsMallActivityTest {

    /**
     * J65: the Me tab's points mall lists products; a product's spec is exchanged for its points, its order opens with
     * that spec and amount, and the points are taken: another spec that the rest no longer covers is refused, and the
     * exchange records list the exchange.
     */
    @Test
    public void productIsExchangedForPoints() {
        Shop.signIn();
        Activity mall = StandIn.launch(new Intent(Shop.context(), PointsMallActivity.class));
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0, 5000));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent detail = Shop.next();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());

        Activity product = StandIn.launch(detail);
        assertTrue(Shop.shows(product, "定制保温杯"));
        Shop.click(product, R.id.tv_exchange);
        assertEquals("请选择规格", Shop.toast("请选择规格"));
        android.view.ViewGroup specs = product.findViewById(R.id.labels);
        specs.getChildAt(0).performClick();
        Shop.click(product, R.id.tv_exchange);
        // 199 points for this spec, 100 held: the app suggests promoting to earn more
        assertTrue(StandIn.texts(StandIn.dialog().getWindow().getDecorView()).toString().contains("积分暂不足"));
        StandIn.dialog().dismiss();
        Activity order = confirm(product, 2);
        Shop.click(order, R.id.cb_points_pay);
        Shop.click(order, R.id.tv_exchange);
        StandIn.idleUntil(() -> StandIn.dialog() != null, 5000);
        Dialog done = StandIn.dialog();
        assertNotNull(done);
        done.findViewById(R.id.btn_dialog_custom_ok).performClick();
        Intent placed = Shop.next();
        assertEquals(ProductOrderActivity.class.getName(), placed.getComponent().getClassName());
        Activity orderPage = StandIn.launch(placed);
        assertTrue(Shop.shows(orderPage, "积分抵扣券"));
        assertTrue(StandIn.texts(orderPage).containsAll(java.util.Arrays.asList("定制保温杯", "49.00")));

        // 精装笔记本 costs 99 points; 51 are left
        Activity again = confirm(StandIn.launch(detail), 1);
        Shop.click(again, R.id.cb_points_pay);
        Shop.click(again, R.id.tv_exchange);
        assertEquals("可用积分不足", Shop.toast("可用积分不足"));
        // no order, no order page
        assertEquals(null, StandIn.nextStarted());

        // 兑换记录 (as the mall's title bar opens it) lists the account's exchange with the points it took
        Activity records = StandIn.launch(new Intent(Shop.context(), ExchangeRecordActivity.class));
        assertTrue(Shop.shows(records, "积分-49.00"));
        assertTrue(StandIn.texts(records).contains("定制保温杯"));
    }

    /** Chooses the spec at this position on the product screen and opens the order confirmation. */
    private static Activity confirm(Activity product, int spec) {
        assertTrue(Shop.shows(product, "定制保温杯"));
        ((android.view.ViewGroup) product.findViewById(R.id.labels)).getChildAt(spec).performClick();
        Shop.click(product, R.id.tv_exchange);
        return StandIn.launch(Shop.next());
    }
}
