package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberMallActivityTest {

    /** The member mall's senior-member tile opens its rights text, whose button goes to checkout as a membership order. */
    @Test
    public void seniorMembershipGoesToCheckout() {
        Shop.signIn();
        Activity mall = StandIn.launch(new Intent(Shop.context(), MemberMallActivity.class));
        assertTrue(Shop.shows(mall, "298"));
        // the tile shows the price it opens; 查看详情 waits for more than three validity dates
        assertTrue(StandIn.texts(mall.findViewById(R.id.ll_gjhy)).contains("298"));
        assertEquals(View.GONE, mall.findViewById(R.id.tv_ck).getVisibility());
        Shop.click(mall, R.id.ll_gjhy);
        Intent rights = Shop.next();
        assertEquals(VipRichTextActivity.class.getName(), rights.getComponent().getClassName());

        Activity text = StandIn.launch(rights);
        assertTrue(Shop.shows(text, "¥298/年 立即开通"));
        Shop.click(text, R.id.tv_save);
        Intent checkout = Shop.next();
        assertEquals(PayCourseActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("1", checkout.getStringExtra("type"));
        assertEquals("1", checkout.getStringExtra("vipType"));
    }
}
