package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsActivityTest {

    /** The points overview shows the withdrawable points and the promotion income by kind; withdrawing carries the balance on. */
    @Test
    public void overviewShowsIncomeAndLeadsToWithdrawal() {
        Shop.signIn();
        Activity points = StandIn.launch(new Intent(Shop.context(), PointsActivity.class));
        assertTrue(Shop.shows(points, "会员推广"));
        assertTrue(Shop.shows(points, "已提现积分：50"));
        assertTrue(Shop.shows(points, "1740"));

        Shop.click(points, R.id.tv_withdraw);
        Intent withdraw = Shop.next();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("100", withdraw.getStringExtra("withdrawPoints"));
        StandIn.launch(withdraw);
    }

    /** A withdrawal needs an account and the confirmation, stays within the set limits and the balance, then goes to the real-name step with its tax. */
    @Test
    public void withdrawalFollowsTheLimits() {
        Activity withdraw = withdrawScreen();
        android.widget.TextView amount = withdraw.findViewById(R.id.et_number_points);
        amount.setText("50");
        Shop.click(withdraw, R.id.tv_submit);
        assertEquals("请选中提现账户和确认提现账户", Shop.toast("请选中提现账户和确认提现账户"));

        // the account tile that is tapped shows the account it chooses
        assertTrue(Shop.shows(withdraw, "zhangming_wx"));
        assertTrue(StandIn.texts(withdraw.findViewById(R.id.ll_wx)).contains("zhangming_wx"));
        Shop.click(withdraw, R.id.ll_wx);
        Shop.click(withdraw, R.id.ll_ok_check);
        amount.setText("5");
        Shop.click(withdraw, R.id.tv_submit);
        assertEquals("提现金额必须大于等于10积分", Shop.toast("提现金额必须大于等于10积分"));
        amount.setText("500");
        Shop.click(withdraw, R.id.tv_submit);
        assertEquals("可用积分不足", Shop.toast("可用积分不足"));

        Shop.drain();
        amount.setText("50");
        Shop.click(withdraw, R.id.tv_submit);
        Intent verified = Shop.next();
        assertEquals(VerifiedActivity.class.getName(), verified.getComponent().getClassName());
        assertEquals("50", verified.getStringExtra("points"));
        assertEquals("0.00", verified.getStringExtra("tax"));
    }

    /** With both accounts shown, the withdrawal goes to the one the user ticks; a lone decimal point is refused. */
    @Test
    public void withdrawalGoesToTheChosenAccount() {
        Activity withdraw = withdrawScreen();
        android.widget.TextView amount = withdraw.findViewById(R.id.et_number_points);
        assertTrue(Shop.shows(withdraw, "zhangming_wx"));
        assertTrue(Shop.shows(withdraw, "13800138000"));
        Shop.click(withdraw, R.id.ll_wx);
        Shop.click(withdraw, R.id.ll_ok_check);
        amount.setText(".");
        Shop.click(withdraw, R.id.tv_submit);
        assertEquals("请输入正确的提现积分", Shop.toast("请输入正确的提现积分"));

        Shop.drain();
        amount.setText("50");
        Shop.click(withdraw, R.id.tv_submit);
        assertEquals("376", Shop.next().getStringExtra("payId"));

        Shop.click(withdraw, R.id.ll_zfb);
        Shop.click(withdraw, R.id.tv_submit);
        assertEquals("378", Shop.next().getStringExtra("payId"));
    }

    /** The withdrawal screen of a signed-in account with 100 points to withdraw. */
    private static Activity withdrawScreen() {
        Shop.signIn();
        Intent intent = new Intent(Shop.context(), WithdrawActivity.class);
        intent.putExtra("withdrawPoints", "100");
        return StandIn.launch(intent);
    }
}
