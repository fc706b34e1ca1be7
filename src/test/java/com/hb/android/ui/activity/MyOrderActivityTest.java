package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hb.android.Learning;
import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.base.FragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import app.home.fragment.OrderListFragment;

/**
 * My orders: the Me tab's 我的订单, one list per order type with the account's own orders, each type's order screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    /** Shows one tab of the orders screen and returns that tab's page. */
    static View showTab(MyOrderActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.vp_pager);
        pager.setCurrentItem(tab, false);
        StandIn.settle(800);
        return ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(tab).getView();
    }

    /** Two memberships ordered at the checkout list with their own amounts, and each opens with its own details. */
    @Test
    public void myOrdersListsOrdersAndOpensOne() {
        StandIn.signIn();
        String senior = orderMembership("1", "总金额：¥298.00");
        String superMember = orderMembership("2", "总金额：¥598.00");
        MyOrderActivity orders = MeTab.tap(MeTab.open(), R.id.sb_order);

        View root = showTab(orders, 0);
        List<String> texts = StandIn.texts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("高级会员", "298.00", "至尊会员", "598.00", "待支付")));
        // the newest first
        assertTrue(texts.indexOf("至尊会员") < texts.indexOf("高级会员"));

        Activity detail = MeTab.tap(MeTab.rowWithText(root, "高级会员"));
        assertTrue(detail instanceof CourseOrderActivity);
        texts = StandIn.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("高级会员", "总金额：¥298.00", "未支付", senior)));
        // an unpaid order shows no payment method, amount paid or pay time
        assertEquals(View.GONE, detail.findViewById(R.id.ll_payment_method).getVisibility());

        detail = MeTab.tap(MeTab.rowWithText(showTab(orders, 0), "至尊会员"));
        texts = StandIn.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("至尊会员", "总金额：¥598.00", superMember)));
    }

    @Test
    public void eachTypeOpensItsOwnOrderScreen() {
        StandIn.signIn();
        orderTool();
        String certification = PayCertificationActivityTest.signUp(0).getStringExtra("order");
        String event = StandIn.server().orderEvent(StandIn.PHONE, "1632");
        MyOrderActivity orders = MeTab.tap(MeTab.open(), R.id.sb_order);

        // 商城: an online-mall product (ordered in the mini program) opens the product order screen
        Activity product = MeTab.tap(MeTab.rowWithText(showTab(orders, 0), "定制保温杯"));
        assertTrue(product instanceof NewZxProductOrderActivity);
        List<String> texts = StandIn.texts(product);
        assertTrue(texts.toString(), texts.contains("定制保温杯"));
        assertTrue(texts.contains("待支付"));

        // 工具: the tool-package order screen (type 8); once WeChat has paid the order it shows paid
        Activity toolOrder = MeTab.tap(MeTab.rowWithText(showTab(orders, 1), "保险计划书·年度套餐"));
        assertEquals("8", toolOrder.getIntent().getStringExtra("type"));
        texts = StandIn.texts(toolOrder);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("总金额：¥198.00", "未支付")));
        StandIn.server().markPaid(toolOrder.getIntent().getStringExtra("id"));
        Activity paidTool = StandIn.launch(toolOrder.getIntent());
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(paidTool).containsAll(Arrays.asList("已支付", "微信", "198.00元")), 5000));

        // 活动: the event order screen
        View events = showTab(orders, 3);
        assertTrue(StandIn.texts(events).containsAll(Arrays.asList("线下沙龙·深圳站", "199.00", "待支付")));
        Activity eventOrder = MeTab.tap(MeTab.rowWithText(events, "线下沙龙·深圳站"));
        assertTrue(eventOrder instanceof OfflineOrderActivity);
        assertEquals(event, eventOrder.getIntent().getStringExtra("id"));

        // 证书: the certification order screen, which takes the id as "order"
        Activity certificationOrder = MeTab.tap(MeTab.rowWithText(showTab(orders, 4), "AWM财富管理师"));
        assertTrue(certificationOrder instanceof CertificationOrderActivity);
        assertEquals(certification, certificationOrder.getIntent().getStringExtra("order"));
        texts = StandIn.texts(certificationOrder);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("总金额：¥500.00", "待支付")));
        assertTrue(((TextView) certificationOrder.findViewById(R.id.tv_order)).getText().toString().startsWith("订单号：HB"));

        // 服务: the expert service order screen, with the account's own service orders
        View services = showTab(orders, 5);
        assertEquals("现场展业·客户说明会", StandIn.texts(services).get(3));
        Activity service = MeTab.tap(MeTab.rowWithText(services, "远程展业·保单规划"));
        assertTrue(service instanceof ServiceOrderActivity);
        assertNotNull(MeTab.withText(service.getWindow().getDecorView(), "远程展业"));
    }

    /** Turning the screen recreates the tabs; the mall tab still lists the mall's orders. */
    @Test
    public void tabsKeepTheirOrdersWhenRecreated() {
        StandIn.signIn();
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup();
        for (int i = 5; i > 0; i--) {
            ((ViewPager) screen.get().findViewById(R.id.vp_pager)).setCurrentItem(i, false);
        }
        View mall = showTab(screen.get(), 0);
        assertTrue(StandIn.texts(mall).contains("定制保温杯"));
        int orders = ((RecyclerView) mall.findViewById(R.id.recyclerView)).getAdapter().getItemCount();

        screen.recreate();
        StandIn.settle(1500);
        Learning.eachResumed(screen.get(), OrderListFragment.class, page -> {
            RecyclerView rows = page.getView().findViewById(R.id.recyclerView);
            assertTrue(StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == orders, 5000));
        });
    }

    /** Opens the membership checkout for a level; returns the order number it shows once it shows the amount. */
    private static String orderMembership(String vipType, String amount) {
        Activity checkout = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), PayCourseActivity.class)
                .putExtra("type", "1").putExtra("vipType", vipType));
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(checkout).contains(amount), 5000));
        return ((TextView) checkout.findViewById(R.id.tv_order)).getText().toString().replace("订单号:", "");
    }

    /** A year of the insurance plan tool (type 8) at its checkout. */
    private static void orderTool() {
        Activity checkout = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), PayCourseActivity.class)
                .putExtra("type", "8").putExtra("order", "8").putExtra("timeType", "4"));
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(checkout).containsAll(
                Arrays.asList("总金额：¥198.00", "保险计划书·年度套餐")), 5000));
    }
}
