package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ToolScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolPackagePayActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A locked tile offers its package; a quarter is ordered; WeChat pay (the stand-in) leaves it unpaid and locked. */
    @Test
    public void aToolPackageIsOrderedButStaysUnpaid() {
        Activity prices = packageScreen();
        assertTrue(StandIn.texts(prices).containsAll(java.util.Arrays.asList("保险计划书", "198.0", "68.0")));
        prices.findViewById(R.id.ll_jd_bg).performClick();
        prices.findViewById(R.id.tv_save).performClick();
        Intent order = StandIn.nextStarted();
        assertEquals("8", order.getStringExtra("order"));
        assertEquals("8", order.getStringExtra("type"));
        assertEquals("2", order.getStringExtra("timeType"));

        Activity pay = open(order);
        assertTrue(StandIn.texts(pay).containsAll(java.util.Arrays.asList("总金额：¥68.00", "保险计划书·季度套餐")));
        pay.findViewById(R.id.cb_wx_pay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        StandIn.settle(1000);
        assertFalse(pay.isFinishing());

        // the server still has no package for this member: the tile still offers it
        planTool();
        assertTrue(StandIn.texts(ToolScreens.dialogShowing().getWindow().getDecorView()).contains("购买工具套餐"));
    }

    /** A month's package paid with points (the server takes them when they cover the price); the tool then opens without trials. */
    @Test
    public void aPaidPackageOpensTheToolWithoutTrials() {
        ToolScreens.signInSecond();
        // as the product list opens it when tool 2's trials are used up
        Activity plans = open(new Intent(context, NewToolPackagePayActivity.class).putExtra("id", "2"));
        plans.findViewById(R.id.ll_yue).performClick();
        plans.findViewById(R.id.tv_save).performClick();
        Activity pay = open(StandIn.nextStarted());
        assertTrue(StandIn.texts(pay).containsAll(java.util.Arrays.asList("总金额：¥29.00", "可用积分 100")));
        pay.findViewById(R.id.cb_points_pay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue(StandIn.idleUntil(pay::isFinishing, 5000));
        assertTrue(plans.isFinishing());

        Activity products = open(new Intent(context, InsuranceDetailsActivity.class).putExtra("typeId", "901")
                .putExtra("typeName", "人寿保险").putExtra("subId", "").putExtra("subName", "").putExtra("companyId", "")
                .putExtra("companyName", "").putExtra("type", "2"));
        for (int use = 1; use <= 4; use++) {
            ToolScreens.tap(products, "平安福终身寿险");
            Intent[] next = new Intent[1];
            assertTrue(StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000));
            assertEquals("use " + use, ProductInfoActivity.class.getName(), next[0].getComponent().getClassName());
        }
    }

    /** A month bought from the tools tab with points closes the checkout (no package screen is open); the tool then opens its page. */
    @Test
    public void aPackageBoughtFromTheToolsTabOpensTheToolPage() {
        NewToolPackagePayActivity.instance = null; // as in a new app process: the test run keeps an earlier test's screen
        Activity prices = packageScreen();
        prices.findViewById(R.id.ll_yd_bg).performClick();
        prices.findViewById(R.id.tv_save).performClick();
        Activity pay = open(StandIn.nextStarted());
        pay.findViewById(R.id.cb_points_pay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue(StandIn.idleUntil(pay::isFinishing, 5000));

        planTool();
        Intent page = StandIn.nextStarted();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith(StandIn.server().baseUrl() + "page/sample/index.html?"));
    }

    /** The package screens route each plan: none chosen, person opening, membership, the all-tools and mall packages. */
    @Test
    public void plansRouteToTheirScreens() {
        ToolScreens.signIn();
        Activity plans = open(new Intent(context, NewToolPackagePayActivity.class).putExtra("id", "1"));
        plans.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择套餐", ToolScreens.latestToast());
        plans.findViewById(R.id.ll_gj).performClick();
        plans.findViewById(R.id.tv_save).performClick();
        Intent vip = StandIn.nextStarted();
        assertEquals(VipRichTextActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("298.00", vip.getStringExtra("JG"));
        plans.findViewById(R.id.ll_tool).performClick();
        plans.findViewById(R.id.tv_save).performClick();

        Activity persons = open(StandIn.nextStarted());
        assertEquals(ToolAppointmentActivity.class, persons.getClass());
        persons.findViewById(R.id.ll_qn).performClick();
        persons.findViewById(R.id.tv_save).performClick();
        Intent mall = StandIn.nextStarted();
        assertEquals("9", mall.getStringExtra("type"));
        assertEquals("223", mall.getStringExtra("order"));
        assertEquals("4", mall.getStringExtra("timeType"));

        // the member-mall package screen (nothing in the app starts it)
        Activity mallPlans = open(new Intent(context, PackageOrderActivity.class).putExtra("id", "273"));
        mallPlans.findViewById(R.id.ll_yd_bg).performClick();
        mallPlans.findViewById(R.id.tv_save).performClick();
        Intent monthly = StandIn.nextStarted();
        assertEquals("9", monthly.getStringExtra("type"));
        assertEquals("1", monthly.getStringExtra("timeType"));
    }

    @After
    public void forgetSession() {
        ToolScreens.forgetSession();
    }

    /** Signed in, from the tools tab: 保险计划书's 购买工具套餐 opens the package screen. */
    private static Activity packageScreen() {
        ToolScreens.signIn();
        ToolScreens.guidesSeen();
        planTool();
        ToolScreens.tap(ToolScreens.dialogShowing().getWindow().getDecorView(), "购买工具套餐");
        return open(StandIn.nextStarted());
    }

    /** Opens the tools tab anew and taps 保险计划书 in its expanded list. */
    private static void planTool() {
        Activity home = ToolScreens.toolsTab();
        ToolScreens.tap(home, "展开");
        ToolScreens.tap(home, "保险计划书");
    }

    private static Activity open(Intent intent) {
        Activity screen = StandIn.launch(intent);
        StandIn.settle(1000);
        return screen;
    }
}
