package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.base.FragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * J71 my orders: the Me tab's 我的订单, one list per order type, each type's order screen.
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

    @Test
    public void myOrdersListsOrdersAndOpensOne() {
        StandIn.signIn();
        MyOrderActivity orders = MeTab.tap(MeTab.open(), R.id.sb_order);

        View root = showTab(orders, 0);
        List<String> texts = StandIn.texts(root);
        assertTrue(texts.toString(), texts.contains("高级会员年卡"));
        assertTrue(texts.contains("待支付"));

        Activity detail = MeTab.tap(MeTab.rowWithText(root, "高级会员年卡"));
        assertTrue(detail instanceof CourseOrderActivity);
        texts = StandIn.texts(detail);
        assertTrue(texts.toString(), texts.contains("高级会员年卡"));
        assertTrue(texts.contains("总金额：¥199.00"));
        assertTrue(texts.contains("未支付"));
        // an unpaid order shows no payment method, amount paid or pay time
        assertEquals(View.GONE, detail.findViewById(R.id.ll_payment_method).getVisibility());
    }

    @Test
    public void eachTypeOpensItsOwnOrderScreen() {
        StandIn.signIn();
        MyOrderActivity orders = MeTab.tap(MeTab.open(), R.id.sb_order);

        // 商城: an online-mall product opens the product order screen
        Activity product = MeTab.tap(MeTab.rowWithText(showTab(orders, 0), "定制保温杯"));
        assertTrue(product instanceof NewZxProductOrderActivity);
        List<String> texts = StandIn.texts(product);
        assertTrue(texts.toString(), texts.contains("定制保温杯"));
        assertTrue(texts.contains("待支付"));

        // 工具: the tool-package order screen (type 8), a paid order
        Activity tool = MeTab.tap(MeTab.rowWithText(showTab(orders, 1), "养老计算器·年度套餐"));
        assertEquals("8", tool.getIntent().getStringExtra("type"));
        texts = StandIn.texts(tool);
        assertTrue(texts.toString(), texts.contains("已支付"));
        assertTrue(texts.contains("微信"));
        assertTrue(texts.contains("199.00元"));

        // 证书: the certification order screen, which takes the id as "order"
        Activity certification = MeTab.tap(MeTab.rowWithText(showTab(orders, 4), "AWM财富管理师"));
        assertTrue(certification instanceof CertificationOrderActivity);
        assertEquals("430", certification.getIntent().getStringExtra("order"));
        texts = StandIn.texts(certification);
        assertTrue(texts.toString(), texts.contains("订单号：NO591"));
        assertTrue(texts.contains("待支付"));

        // 服务: the expert service order screen, with the account's own service orders first
        View services = showTab(orders, 5);
        assertEquals("现场展业·客户说明会", StandIn.texts(services).get(3));
        Activity service = MeTab.tap(MeTab.rowWithText(services, "远程展业·保单规划"));
        assertTrue(service instanceof ServiceOrderActivity);
        assertNotNull(MeTab.withText(service.getWindow().getDecorView(), "远程展业"));
    }
}
