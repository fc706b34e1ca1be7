/*
 * Checks where the first-run guide leads. It is reached from the splash once its first-run dialog
 * is accepted, paged through by fake drags, and left through the complete button. It goes to the
 * home screen, or to a binding screen when flags in the default MMKV store say so. The store is
 * cleared before each test, so flags set by another test can't change the destination. finish taps
 * the complete button and returns the short class name of the activity it started.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private final MMKV kv = MMKV.defaultMMKV();

    @Before
    public void freshInstall() {
        StandIn.server();
        // MMKV's in-memory stores outlive a test; a fresh install has none of the app's keys
        kv.clearAll();
    }

    /** A user's swipe to the next page: drag, release, settle. */
    private static void swipeLeft(ViewPager2 pager) {
        pager.beginFakeDrag();
        // A drag of 0.6 of the pager's width to the left, followed by a 500 ms settle, moves the
        // pager one page on.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        StandIn.settle(500);
    }

    private static String finish(Activity guide) {
        guide.findViewById(R.id.btn_guide_complete).performClick();
        StandIn.settle(300);
        // Short names are relative to the app package, e.g. ".ui.activity.HomeActivity".
        return StandIn.nextStarted().getComponent().getShortClassName();
    }

    @Test
    public void firstRunShowsFourPagesThenHome() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        StandIn.launch(launcher);
        StandIn.settle(300);
        // Accepts the dialog the splash shows on a fresh install, before the splash moves on to
        // the guide.
        StandIn.dialog().findViewById(R.id.btn_dialog_custom_ok).performClick();
        StandIn.settle(1000);
        Activity guide = StandIn.launch(StandIn.nextStarted());
        StandIn.settle(300);

        ViewPager2 pager = guide.findViewById(R.id.vp_guide_pager);
        assertEquals(4, pager.getAdapter().getItemCount());
        // On the first page only the indicator shows; the complete button takes its place on the
        // last page, as checked after the swipes.
        assertFalse(guide.findViewById(R.id.btn_guide_complete).isShown());
        assertTrue(guide.findViewById(R.id.cv_guide_indicator).isShown());

        // Three swipes go from page 0 to page 3, the last of the four.
        for (int page = 1; page <= 3; page++) {
            swipeLeft(pager);
        }
        assertEquals(3, pager.getCurrentItem());
        assertTrue(guide.findViewById(R.id.btn_guide_complete).isShown());
        assertFalse(guide.findViewById(R.id.cv_guide_indicator).isShown());

        assertEquals(".ui.activity.HomeActivity", finish(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void finishingTheGuideAsksForMissingPhoneThenPassword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class);
        // passFlag "1" alone leads to password binding; once mobileFlag "1" is also set, phone
        // binding comes first.
        kv.encode("passFlag", "1");
        assertEquals(".ui.activity.BindPassActivity", finish(StandIn.launch(intent)));

        kv.encode("mobileFlag", "1");
        assertEquals(".ui.activity.BindPhoneActivity", finish(StandIn.launch(intent)));
    }
}
