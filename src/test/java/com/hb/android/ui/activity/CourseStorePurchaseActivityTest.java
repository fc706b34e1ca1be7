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

    /** The course's buy button opens the package list; buying the course alone goes to checkout as payType 2. */
    @Test
    public void buyingTheCourseAloneGoesToCheckout() {
        Shop.signIn();
        // as a course page's locked courseware starts it
        Intent intent = new Intent(Shop.context(), CourseStorePurchaseActivity.class);
        intent.putExtra("id", "1644");
        intent.putExtra("type", "2");
        Activity store = StandIn.launch(intent);
        // the "course only" row is the course shown
        assertTrue(Shop.shows(store, "家庭资产配置"));
        assertEquals("99.00", text(store, R.id.tv_ry_jg));

        Shop.click(store, R.id.tv_save);
        assertEquals("请选择套餐", Shop.toast("请选择套餐"));

        Shop.click(store, R.id.ll_tool);
        Shop.click(store, R.id.tv_save);
        Intent checkout = Shop.next();
        assertEquals(PayCourseActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("2", checkout.getStringExtra("type"));
        assertEquals("1644", checkout.getStringExtra("id"));

        // an album's store (type "3") offers that album
        Activity album = StandIn.launch(new Intent(Shop.context(), CourseStorePurchaseActivity.class)
                .putExtra("id", "1708").putExtra("type", "3"));
        assertTrue(Shop.shows(album, "资深讲师专访"));
        assertEquals("199.00", text(album, R.id.tv_ry_jg));
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((android.widget.TextView) activity.findViewById(id)).getText());
    }
}
