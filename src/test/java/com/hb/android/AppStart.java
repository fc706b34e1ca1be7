package com.hb.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.hb.android.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way its host does (README: Start): the launcher intent for SplashActivity through the manifest,
 * the privacy consent, then each screen the app starts in turn, printing what each one shows. Not part of the test
 * run (surefire excludes it); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        StandIn.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity screen = StandIn.launch(launcher);
        for (int step = 0; step < 6 && screen != null; step++) {
            StandIn.settle(1500);
            show(screen);
            Dialog dialog = StandIn.dialog();
            if (dialog != null) {
                System.out.println("  dialog: " + StandIn.texts(dialog.getWindow().getDecorView()));
                View agree = dialog.findViewById(R.id.btn_dialog_custom_ok);
                if (agree != null) {
                    System.out.println("  (the user agrees to the privacy terms)");
                    agree.performClick();
                    StandIn.settle(1500);
                }
            }
            View guidePager = screen.findViewById(R.id.vp_guide_pager);
            if (guidePager instanceof ViewPager2) {
                System.out.println("  (the user swipes to the last guide page and taps its button)");
                ViewPager2 pager = (ViewPager2) guidePager;
                pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
                StandIn.settle(300);
                screen.findViewById(R.id.btn_guide_complete).performClick();
            }
            Intent next = StandIn.nextStarted();
            screen = next == null ? null : StandIn.launch(next);
        }
        StandIn.server().stop();
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        System.out.println("  " + StandIn.texts(screen));
    }
}
