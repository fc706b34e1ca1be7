/*
 * Opens the video details screen as the newcomer offers strip does, for course 951 while the
 * signed-in user hasn't bought it, and checks that only the pay layer is offered. The player gets
 * no data source, the pay bar is visible, and the courseware tab is locked behind a buy dialog.
 * The pay button starts the course store purchase screen with the course id and order source "3".
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.hb.android.Device;
import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.widget.JzvdStdSpeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeVideoDetailsActivityTest {

    @Test
    public void aNewcomerOfferCourseNotBoughtShowsOnlyThePayLayer() {
        Device.prepare();
        StandIn.signIn();
        // as the newcomer offers strip (NewComerFragment) starts it
        HomeVideoDetailsActivity video = Learning.open(new Intent(RuntimeEnvironment.getApplication(), HomeVideoDetailsActivity.class)
                .putExtra("flag", "OnlineStudy").putExtra("id", "951"));

        // Labels are read from the tab layout, where the courseware label carries the locked
        // marking.
        assertEquals(Arrays.asList("课程介绍", "课件\uD83D\uDD12", "相关课程"), VideoDetailsActivityTest.tabs(video, R.id.tl_video_tab));
        assertTrue(StandIn.texts(video).contains("保险基础入门"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_pay).getVisibility());
        // A null data source means the player was given nothing to play.
        assertNull(((JzvdStdSpeed) video.findViewById(R.id.jz_videoplayer_speed)).jzDataSource);
        // the locked courseware tab asks to buy; closing the dialog goes back to the first tab
        ViewPager pager = video.findViewById(R.id.vp_video_pager);
        pager.setCurrentItem(1);
        StandIn.settle(300);
        StandIn.dialog().findViewById(R.id.close).performClick();
        // Closing the buy dialog moves the pager back to the first tab, so the locked page is not
        // left showing.
        assertEquals(0, pager.getCurrentItem());

        Intent store = Learning.tap(video.findViewById(R.id.sb_pay));
        assertEquals(CourseStorePurchaseActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("951", store.getStringExtra("id"));
        assertEquals("3", store.getStringExtra("orderSource"));
    }
}
