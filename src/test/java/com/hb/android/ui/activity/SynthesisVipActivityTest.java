/*
 * Checks the membership purchase screen, reached from the home tab's VIP button or started
 * directly. It should show the points balance, the 298 price and four level tabs. Confirming with
 * no pay method, or choosing points that fall short of the price, gets a toast. A WeChat Pay
 * confirmation starts nothing and leaves the screen open.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SynthesisVipActivityTest {

    /** The home tab's VIP button opens membership purchase with the member's levels, prices and rights. */
    @Test
    public void homeVipButtonShowsTheLevelsAndPrices() {
        Shop.signIn();
        Activity home = StandIn.launch(new Intent(Shop.context(), HomeActivity.class));
        // The VIP button is looked up only once the home content has it. Shop.drain runs before
        // the click, so the intent Shop.next returns is the one this click starts.
        StandIn.idleUntil(() -> home.findViewById(R.id.iv_hygm) != null, 5000);
        Shop.drain();
        Shop.click(home, R.id.iv_hygm);
        Intent intent = Shop.next();
        assertEquals(SynthesisVipActivity.class.getName(), intent.getComponent().getClassName());

        Activity vip = StandIn.launch(intent);
        assertTrue(Shop.shows(vip, "积分支付\n可用积分:100"));
        assertTrue(Shop.shows(vip, "298"));
        TabLayout tabs = vip.findViewById(R.id.tl_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("高级会员", tabs.getTabAt(0).getText());
    }

    /** Confirming needs a pay method; points below the price can't be chosen; WeChat Pay answers unpaid and nothing opens. */
    @Test
    public void membershipNeedsAPaymentThatSucceeds() {
        Shop.signIn();
        Activity vip = StandIn.launch(new Intent(Shop.context(), SynthesisVipActivity.class));
        assertTrue(Shop.shows(vip, "298"));
        Shop.click(vip, R.id.tv_ok);
        assertEquals("请选择支付方式", Shop.toast("请选择支付方式"));
        Shop.click(vip, R.id.ll_jf);
        // The account's 100 points are below the 298 price, so the points choice is refused with a
        // toast.
        assertEquals("可用积分不足", Shop.toast("可用积分不足"));

        Shop.drain();
        Shop.click(vip, R.id.ll_wx);
        Shop.click(vip, R.id.tv_ok);
        StandIn.settle(1000);
        // Because the payment answers unpaid, no screen is started and the purchase screen is not
        // finishing.
        assertEquals(null, StandIn.nextStarted());
        assertTrue(!vip.isFinishing());
    }
}
