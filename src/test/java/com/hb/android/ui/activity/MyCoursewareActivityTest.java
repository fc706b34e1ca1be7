/*
 * Follows the study tab's courseware list through the purchase of a course. Before buying, the
 * list is empty and the course page's courseware tab leaves a dialog whose pay button leads to the
 * store and checkout. The order number is read from the checkout screen and marked paid on the
 * server. After that, the same tab is opened again, and the list's PDF row shares a file through a
 * chooser. The helper `openCourseware` must run before each check of the list, because the list is
 * only reopened afterwards.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.hb.android.Device;
import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.home.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MyCoursewareActivityTest {

    @Test
    public void theCoursewareOfABoughtCourseIsListedAndShared() {
        Device.prepare();
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        Intent mine = Learning.tap(study.getView().findViewById(R.id.tv_kj));
        // The `mine` intent from the study tab's `tv_kj` entry is kept and launched again after
        // each step, so each check sees a freshly opened list.
        assertTrue(StandIn.texts(Learning.open(mine)).contains("暂无数据"));

        // not bought: the course page's courseware tab gets no PDF, and asks to buy
        openCourseware();
        assertTrue(StandIn.texts(Learning.open(mine)).contains("暂无数据"));
        // The buy dialog is the one `openCourseware` left showing, and its `sb_pay` button starts
        // the store screen.
        Activity store = StandIn.launch(Learning.tap(StandIn.dialog().findViewById(R.id.sb_pay)));
        Shop.click(store, R.id.ll_tool);
        Shop.click(store, R.id.tv_save);
        Activity checkout = StandIn.launch(Shop.next());
        assertTrue(Shop.shows(checkout, "订单号:"));
        // The screen's texts are joined with "|" so that a single regex can scan them; for
        // "订单号:HB12345678901" the eight digits after HB are skipped and group 1 captures "901".
        Matcher number = Pattern.compile("订单号:HB\\d{8}(\\d+)").matcher(String.join("|", StandIn.texts(checkout)));
        assertTrue(number.find());
        // Only the trailing digits captured by group 1 are passed to `markPaid`, not the full
        // order number.
        StandIn.server().markPaid(number.group(1));

        // bought: the courseware tab downloads the file into the app's files
        openCourseware();
        MyCoursewareActivity courseware = Learning.open(mine);
        // The row is the parent of the text view that holds the file name, so the tap reaches the
        // row rather than the label.
        View row = (View) Learning.withText(courseware.getWindow().getDecorView(), "保险基础入门.pdf").getParent();

        Intent chooser = Learning.tap(row);
        // The tap returns a chooser, and the actual share intent is carried inside it under
        // `EXTRA_INTENT`.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected URI holds the file name percent-encoded, which is the form `Uri.toString`
        // returns for an encoded path.
        assertEquals("content://com.hb.android.provider/files/pdfs/%E4%BF%9D%E9%99%A9%E5%9F%BA%E7%A1%80%E5%85%A5%E9%97%A8.pdf", file.toString());
    }

    /** A course page (保险基础入门) on its courseware tab, once the tab has done what it does. */
    private static void openCourseware() {
        VideoDetailsActivity video = Learning.open(new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("flag", "OnlineStudy").putExtra("id", "1643"));
        ((ViewPager) video.findViewById(R.id.vp_video_pager)).setCurrentItem(1);
        // Waits 1500 ms so the tab can finish its request before the caller reopens the list.
        StandIn.settle(1500);
    }
}
