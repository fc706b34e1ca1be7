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
public class VipActRichTextActivityTest {

    /** A discount banner (route 17) shows the activity and its price; paying goes to checkout with the activity. */
    @Test
    public void discountActivityGoesToCheckout() {
        Shop.signIn();
        Intent banner = new Intent(Shop.context(), VipActRichTextActivity.class);
        banner.putExtra("id", "207");
        Activity act = StandIn.launch(banner);
        assertTrue(Shop.shows(act, "199.00"));
        Shop.click(act, R.id.tv_pay);
        Intent checkout = Shop.next();
        assertEquals(PayCourseActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("1", checkout.getStringExtra("type"));
        assertEquals("207", checkout.getStringExtra("activityId"));
        assertEquals("1", checkout.getStringExtra("vipType"));
    }

    /** Each activity shows its own offer: the VIP activity (207) and the listening card (210). */
    @Test
    public void eachActivityShowsItsOwnOffer() {
        Shop.signIn();
        Activity vip = StandIn.launch(new Intent(Shop.context(), VipActRichTextActivity.class).putExtra("id", "207"));
        assertTrue(Shop.shows(vip, "199.00"));
        Activity card = StandIn.launch(new Intent(Shop.context(), ListenActRichTextActivity.class).putExtra("id", "210"));
        assertTrue(Shop.shows(card, "学社畅听卡"));
        assertTrue(Shop.shows(card, "99.00"));
        assertTrue(!String.join("|", StandIn.texts(card)).contains("199.00"));
        // the tool card (208) and the newcomer listening card (209) that banners open show their titles and order
        String[][] offers = {{"208", "工具任用卡", "总金额：¥199.00"}, {"209", "学社畅听卡·新人专享", "总金额：¥99.00"}};
        Class<?>[] pages = {UseActRichTextActivity.class, ListenActRichTextActivity.class};
        for (int i = 0; i < offers.length; i++) {
            Activity offer = StandIn.launch(new Intent(Shop.context(), pages[i]).putExtra("id", offers[i][0]));
            assertTrue(Shop.shows(offer, offers[i][1]));
            Shop.click(offer, R.id.tv_pay);
            Intent checkout = Shop.next();
            assertEquals(offers[i][0], checkout.getStringExtra("activityId"));
            assertTrue(Shop.shows(StandIn.launch(checkout), offers[i][2]));
        }
    }

    /** The listening-card activity places a member-mall order first and pays it as payType 9. */
    /**
     * The listening-card activity places a member-mall order first and pays it as payType 9, at the activity's price; a
     * package ordered without an activity costs the package's price for the period.
     */
    @Test
    public void listeningCardActivityOrdersBeforeCheckout() {
        Shop.signIn();
        Intent banner = new Intent(Shop.context(), ListenActRichTextActivity.class);
        banner.putExtra("id", "207");
        Activity act = StandIn.launch(banner);
        assertTrue(Shop.shows(act, "199.00"));
        Shop.click(act, R.id.tv_pay);
        Intent checkout = Shop.next();
        assertEquals("9", checkout.getStringExtra("type"));
        assertEquals("221", checkout.getStringExtra("order"));

        Activity pay = StandIn.launch(checkout);
        assertTrue(Shop.shows(pay, "总金额：¥199.00"));
        Activity plain = StandIn.launch(new Intent(Shop.context(), PayCourseActivity.class)
                .putExtra("type", "9").putExtra("order", "222").putExtra("timeType", "1"));
        assertTrue(Shop.shows(plain, "总金额：¥99.00"));
        assertTrue(Shop.shows(plain, "至尊会员"));
    }
}
