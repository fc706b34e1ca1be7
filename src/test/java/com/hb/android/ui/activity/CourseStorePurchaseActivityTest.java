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
public class CourseStorePurchaseActivityTest {

    /** J61: the course's buy button opens the package list; buying the course alone goes to checkout as payType 2. */
    @Test
    public void buyingTheCourseAloneGoesToCheckout() {
        Shop.signIn();
        Intent intent = new Intent(Shop.context(), CourseStorePurchaseActivity.class);
        intent.putExtra("id", "1638");
        intent.putExtra("type", "2");
        Activity store = StandIn.launch(intent);
        assertTrue(Shop.shows(store, "199.00"));

        Shop.click(store, R.id.tv_save);
        assertEquals("请选择套餐", Shop.toast("请选择套餐"));

        Shop.click(store, R.id.ll_tool);
        Shop.click(store, R.id.tv_save);
        Intent checkout = Shop.next();
        assertEquals(PayCourseActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("2", checkout.getStringExtra("type"));
        assertEquals("1638", checkout.getStringExtra("id"));
    }
}
