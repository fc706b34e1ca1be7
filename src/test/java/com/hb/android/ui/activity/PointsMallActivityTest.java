package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.Learning;
import com.hb.android.StandIn;
import com.hb.android.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PointsMallActivityTest {

    /**
     * The Me tab's points mall lists products; a product's spec is exchanged for its points, its order opens with
     * that spec and amount, and the points are taken: another spec that the rest no longer covers is refused, and the
     * exchange records list the exchange.
     */
    @Test
    public void productIsExchangedForPoints() {
        Shop.signIn();
        Activity mall = StandIn.launch(new Intent(Shop.context(), PointsMallActivity.class));
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0, 5000));
        // the title bar's right item opens the exchange records
        Screens.clickRight(mall);
        assertEquals(ExchangeRecordActivity.class.getName(), Shop.next().getComponent().getClassName());
        Learning.shown(list, 0).performClick();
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
        // the delivery address saved in 收货地址 is the one the order shows and sends
        assertTrue(Shop.shows(order, "张明 +8613800138000"));
        assertTrue(Shop.shows(order, "广东省深圳市南山区科技园路1号"));
        order.findViewById(R.id.ll_user).performClick();
        Intent edit = Shadows.shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(edit.getComponent(), Shop.next().getComponent());
        Activity address = StandIn.launch(edit);
        assertTrue(StandIn.idleUntil(() -> "张明".contentEquals(((TextView) address.findViewById(R.id.et_name)).getText()), 5000));
        ((TextView) address.findViewById(R.id.et_name)).setText("王建国");
        address.findViewById(R.id.tv_area_code).performClick();
        ((TextView) address.findViewById(R.id.et_phone)).setText("91234567");
        ((TextView) address.findViewById(R.id.et_address)).setText("海德路8号");
        Shop.click(address, R.id.sb_ok);
        assertTrue(address.isFinishing());
        Shadows.shadowOf(order).receiveResult(edit, 999, new Intent());
        assertTrue(Shop.shows(order, "王建国 +85291234567"));
        assertTrue(Shop.shows(order, "广东省深圳市南山区海德路8号"));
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
        assertTrue(Shop.shows(orderPage, "王建国"));
        assertTrue(Shop.shows(orderPage, "广东省深圳市南山区海德路8号"));
        // paid at once with points: the order waits for delivery
        assertTrue(Shop.shows(orderPage, "待发货"));

        // 精装笔记本 costs 99 points; 51 are left
        Activity again = confirm(StandIn.launch(detail), 1);
        Shop.click(again, R.id.cb_points_pay);
        Shop.click(again, R.id.tv_exchange);
        assertEquals("可用积分不足", Shop.toast("可用积分不足"));
        // no order, no order page
        assertEquals(null, StandIn.nextStarted());
        // the mall's header shows the points left and the growth
        Activity header = StandIn.launch(new Intent(Shop.context(), PointsMallActivity.class));
        TextView points = header.findViewById(R.id.tv_jf);
        assertTrue(StandIn.idleUntil(() -> "51".contentEquals(points.getText()), 5000));
        assertEquals("100", ((TextView) header.findViewById(R.id.tv_czz)).getText().toString());

        // 兑换记录 (as the mall's title bar opens it) lists the account's exchange with the points it took
        Activity records = StandIn.launch(new Intent(Shop.context(), ExchangeRecordActivity.class));
        assertTrue(Shop.shows(records, "积分-49.00"));
        assertTrue(StandIn.texts(records).contains("定制保温杯"));
    }

    /** Where the decimal separator is a comma, two of a spec go to the order with their points subtotal. */
    @Test
    public void twoOfASpecAreExchangedUnderACommaLocale() {
        Shop.signIn();
        Activity mall = StandIn.launch(new Intent(Shop.context(), PointsMallActivity.class));
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0, 5000));
        Learning.shown(list, 0).performClick();
        Activity product = StandIn.launch(Shop.next());
        assertTrue(Shop.shows(product, "定制保温杯"));
        ((android.view.ViewGroup) product.findViewById(R.id.labels)).getChildAt(2).performClick();
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            Shop.click(product, R.id.ib_add);
            // 2 x 49 points, of the 100 held
            Shop.click(product, R.id.tv_exchange);
        } finally {
            java.util.Locale.setDefault(locale);
        }
        Intent order = Shop.next();
        assertEquals(ProductOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("98.00", order.getStringExtra("jf"));
    }

    /** Chooses the spec at this position on the product screen and opens the order confirmation. */
    private static Activity confirm(Activity product, int spec) {
        assertTrue(Shop.shows(product, "定制保温杯"));
        ((android.view.ViewGroup) product.findViewById(R.id.labels)).getChildAt(spec).performClick();
        Shop.click(product, R.id.tv_exchange);
        return StandIn.launch(Shop.next());
    }

    /** Two products of the list open their own details. */
    @Test
    public void eachProductOpensItsOwnDetails() {
        Shop.signIn();
        Activity mall = StandIn.launch(new Intent(Shop.context(), PointsMallActivity.class));
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 2, 5000));
        String[] names = {"定制保温杯", "精装笔记本"};
        for (int row = 0; row < names.length; row++) {
            Learning.shown(list, row).performClick();
            Activity product = StandIn.launch(Shop.next());
            android.widget.TextView name = product.findViewById(R.id.tv_name);
            String expected = names[row];
            assertTrue(StandIn.idleUntil(() -> expected.contentEquals(name.getText()), 5000));
        }
        // a voucher (exchange type "2") opens the voucher's details
        Learning.shown(list, 2).performClick();
        Intent voucher = Shop.next();
        assertEquals(ScWelfareDetailsActivity.class.getName(), voucher.getComponent().getClassName());
        Activity details = StandIn.launch(voucher);
        android.widget.TextView title = details.findViewById(R.id.tv_title);
        assertTrue(StandIn.idleUntil(() -> String.valueOf(title.getText()).contains("积分抵扣券"), 5000));
    }

    /** The next page of exchange records goes below the records already listed. */
    @Test
    public void theNextPageOfExchangeRecordsGoesBelowTheFirst() {
        Shop.signIn();
        String path = "mall/order/findOrderNewList";
        String page = "{\"page\":{\"pages\":2,\"records\":[{\"id\":\"%s\",\"productName\":\"%s\",\"payWay\":\"1\","
                + "\"price\":\"49.00\",\"createDate\":\"2024-06-01\"}]}}";
        StandInServer.offerData(path, String.format(page, "801", "定制保温杯"));
        try {
            ExchangeRecordActivity records = StandIn.launch(new Intent(Shop.context(), ExchangeRecordActivity.class));
            RecyclerView list = records.findViewById(R.id.recyclerView);
            assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
            StandInServer.offerData(path, String.format(page, "802", "精装笔记本"));
            records.onLoadMore(records.findViewById(R.id.rl_refresh));
            StandIn.settle(1000);
            assertEquals(2, list.getAdapter().getItemCount());
            assertTrue(StandIn.texts(Learning.shown(list, 0)).contains("定制保温杯"));
            assertTrue(StandIn.texts(Learning.shown(list, 1)).contains("精装笔记本"));
        } finally {
            StandInServer.offerData(path, null);
        }
    }
}
