package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.cuieney.sdk.rxpay.RxPay;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayCourseActivityTest {

    /**
     * A course bought from the course store with points; the order is the course's, priced and named from it; the
     * server takes the points and the store closes with 666.
     */
    @Test
    public void coursePaidWithPoints() {
        Shop.signInSpender();
        Activity other = checkout(store("1645"));
        assertTrue(Shop.shows(other, "总金额：¥49.00"));
        assertTrue(Shop.shows(other, "重疾险实务"));

        Activity store = store("1644");
        Activity checkout = checkout(store);
        assertTrue(Shop.shows(checkout, "可用积分 100"));
        assertTrue(Shop.shows(checkout, "总金额：¥99.00"));
        assertTrue(Shop.shows(checkout, "家庭资产配置"));

        Shop.click(checkout, R.id.cb_points_pay);
        assertTrue(((CheckBox) checkout.findViewById(R.id.cb_points_pay)).isChecked());
        Shop.click(checkout, R.id.tv_pay);
        assertEquals("支付成功", Shop.toast("支付成功"));
        assertTrue(checkout.isFinishing());
        assertTrue(store.isFinishing());
    }

    /** The course store for a course, as the course's buy button opens it. */
    private static Activity store(String course) {
        Intent intent = new Intent(Shop.context(), CourseStorePurchaseActivity.class);
        intent.putExtra("id", course);
        intent.putExtra("type", "2");
        return StandIn.launch(intent);
    }

    /** The store's "course only" choice and its checkout. */
    private static Activity checkout(Activity store) {
        Shop.click(store, R.id.ll_tool);
        Shop.click(store, R.id.tv_save);
        return StandIn.launch(Shop.next());
    }

    /** Points that do not cover the price can't be chosen; WeChat Pay answers unpaid, so no order query and no new level. */
    @Test
    public void membershipIsNotPaidWithoutPayment() {
        Shop.signIn();
        Intent intent = new Intent(Shop.context(), PayCourseActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("vipType", "1");
        Activity checkout = StandIn.launch(intent);
        assertTrue(Shop.shows(checkout, "总金额：¥298.00"));
        assertTrue(Shop.shows(checkout, "高级会员"));
        // the super membership (vipType 2) is ordered at its own price
        Activity superMember = StandIn.launch(new Intent(Shop.context(), PayCourseActivity.class)
                .putExtra("type", "1").putExtra("vipType", "2"));
        assertTrue(Shop.shows(superMember, "总金额：¥598.00"));

        Shop.click(checkout, R.id.cb_points_pay);
        assertEquals("可用积分不足", Shop.toast("可用积分不足"));
        assertFalse(((CheckBox) checkout.findViewById(R.id.cb_points_pay)).isChecked());

        Shop.drain();
        Shop.click(checkout, R.id.cb_wx_pay);
        Shop.click(checkout, R.id.tv_pay);
        assertFalse(checkout.isFinishing());
        assertNull(StandIn.nextStarted());

        // the pay client claims success: the app asks the server, which still has the order unpaid
        RxPay.setNextResultForTest(true);
        StandIn.settle(1000);
        Shop.click(checkout, R.id.tv_pay);
        Intent home = Shop.next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        StandIn.settle(500);
        assertEquals("1", MMKV.defaultMMKV().decodeString("memberLevel"));
    }
}
