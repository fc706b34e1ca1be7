package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.widget.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Expert services: the provider home, the service orders under 我的订单, paying one, confirming it done,
 * cancelling one. Each sample account holds two unpaid service orders (99.00 remote, 199.00 on site) and 100 points;
 * the tests that pay or cancel use the second account.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderActivityTest {

    /** Me tab → 专属服务 (the signed-in member's own provider home) → 我的订单 → 服务 → the service order with this title. */
    static ServiceOrderActivity openServiceOrder(String name, String title) {
        ProfessionalServiceActivity service = MeTab.tap(MeTab.open(), R.id.sb_service);
        assertTrue(StandIn.texts(service).toString(), StandIn.texts(service).contains(name));
        MyOrderActivity orders = MeTab.tap(service, R.id.sb_order);
        // 我的订单 from here opens on the 服务 tab
        assertEquals(5, ((ViewPager) orders.findViewById(R.id.vp_pager)).getCurrentItem());
        return MeTab.tap(MeTab.rowWithText(MyOrderActivityTest.showTab(orders, 5), title));
    }

    /** The screen the app starts next (the order screen reopens itself after paying, confirming, cancelling). */
    static ServiceOrderActivity reopened() {
        Intent[] next = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000));
        ServiceOrderActivity screen = StandIn.launch(next[0]);
        StandIn.settle(800);
        return screen;
    }

    @Test
    public void payWithPointsThenConfirmTheServiceDone() {
        MeTab.signInAs("13900139000", "hb654321");
        ServiceOrderActivity order = openServiceOrder("李华", "远程展业·保单规划");
        List<String> texts = StandIn.texts(order);
        assertTrue(texts.toString(), texts.contains("待支付"));
        assertTrue(texts.contains("远程展业"));
        assertTrue(texts.contains("总金额：¥99.00"));
        assertTrue(texts.contains("王顾问"));
        assertTrue(order.findViewById(R.id.tv_pay).isShown());

        PayServiceOrderActivity pay = MeTab.tap(order, R.id.tv_pay);
        assertTrue(StandIn.texts(pay).contains("可用积分 100"));
        pay.findViewById(R.id.cb_points_pay).performClick();
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_points_pay)).isChecked());
        pay.findViewById(R.id.tv_pay).performClick();

        order = reopened();
        texts = StandIn.texts(order);
        assertTrue(texts.toString(), texts.contains("进行中"));
        assertTrue(texts.contains("积分"));
        // paid: no pay button, the service can be confirmed done
        assertFalse(order.findViewById(R.id.tv_pay).isShown());
        assertTrue(order.findViewById(R.id.tv_service_ok).isShown());

        order.findViewById(R.id.tv_service_ok).performClick();
        order = reopened();
        assertTrue(StandIn.texts(order).contains("完成"));
        assertEquals(View.GONE, order.findViewById(R.id.ll_service_bt_ok).getVisibility());
        assertFalse(order.findViewById(R.id.tv_service_ok).isShown());
        assertFalse(order.findViewById(R.id.tv_pay).isShown());
    }

    @Test
    public void pointsShortAndUnpaidWechatLeaveTheOrderUnpaid() {
        StandIn.signIn();
        ServiceOrderActivity order = openServiceOrder("张明", "现场展业·客户说明会");
        assertTrue(StandIn.texts(order).contains("现场展业"));
        PayServiceOrderActivity pay = MeTab.tap(order, R.id.tv_pay);

        // 199.00 is more than the 100 points
        pay.findViewById(R.id.cb_points_pay).performClick();
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_points_pay)).isChecked());
        assertEquals("可用积分不足", MeTab.lastToast());

        // WeChat pay is never completed by the stand-in: the page stays, the order stays unpaid
        pay.findViewById(R.id.cb_wx_pay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        StandIn.settle(1500);
        assertNull(StandIn.nextStarted());
        assertFalse(pay.isFinishing());
        order = StandIn.launch(new Intent(order.getIntent()));
        StandIn.settle(800);
        assertTrue(StandIn.texts(order).contains("待支付"));
    }

    /** 李华 is an expert: his provider home has the availability switch, which the server flips and reads back. */
    @Test
    public void anExpertSwitchesHisAvailability() {
        MeTab.signInAs("13900139000", "hb654321");
        ProfessionalServiceActivity service = MeTab.tap(MeTab.open(), R.id.sb_service);
        assertTrue(StandIn.texts(service).contains("顾问电话：13900139000"));
        assertEquals(View.VISIBLE, service.findViewById(R.id.ll_switch).getVisibility());
        SwitchButton available = service.findViewById(R.id.sb_find_switch);
        assertTrue(available.isChecked());
        available.performClick();
        StandIn.settle(500);
        assertEquals("已暂停接单", MeTab.lastToast());

        ProfessionalServiceActivity again = StandIn.launch(new Intent(service.getIntent()));
        StandIn.settle(800);
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_find_switch)).isChecked());
        // a member who is no expert has no switch
        MeTab.signInAs(StandIn.PHONE, StandIn.PASSWORD);
        ProfessionalServiceActivity member = StandIn.launch(new Intent(service.getIntent()));
        StandIn.settle(800);
        assertEquals(View.GONE, member.findViewById(R.id.ll_switch).getVisibility());
    }

    @Test
    public void cancelAnUnpaidOrder() {
        MeTab.signInAs("13900139000", "hb654321");
        ServiceOrderActivity order = openServiceOrder("李华", "现场展业·客户说明会");
        MeTab.withText(order.findViewById(R.id.titleBar), "取消订单").performClick();
        StandIn.settle(300);
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();

        order = reopened();
        assertTrue(StandIn.texts(order).contains("订单取消"));
        assertEquals(View.GONE, order.findViewById(R.id.ll_go_pay).getVisibility());
        // a cancelled order offers neither 立即支付 nor 确认
        assertFalse(order.findViewById(R.id.tv_pay).isShown());
        assertFalse(order.findViewById(R.id.tv_service_ok).isShown());
        assertNotNull(order);
    }
}
