/*
 * Robolectric tests that walk from the signed-in home screen to the live list and one live's
 * details. The study tab's live entry opens the list, and a row opens a live. The live's promo
 * code passes through a tip dialog, a code dialog, the clipboard and a BrowserActivity start. The
 * past-lives entries, both in the list and in the home feed's foretell, open OnlineStudyActivity
 * with id "20". Each test signs in through StandIn first, and every later step acts on the screen
 * the previous tap opened, so the taps must run in this order.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.home.fragment.HomeFragment;
import app.home.fragment.HomeFragment2;
import app.home.fragment.HomeFragment3;
import app.home.fragment.LiveForetellFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void studyTabOpensTheLivesAndALiveGivesAPromoCode() {
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        // Learning.tap returns the Intent the tap started and Learning.open launches it, so the
        // list is reached through the study tab's own click and not built directly.
        LiveActivity lives = Learning.open(Learning.tap(study.getView().findViewById(R.id.tv_live)));
        assertTrue(StandIn.texts(lives).containsAll(Arrays.asList("直播", "往期直播", "周三直播课", "专家答疑直播")));

        LiveDetailsActivity live = Learning.open(Learning.tap(Learning.row(lives, R.id.rv_live, 0)));
        View promo = live.findViewById(R.id.tv_promo_code);
        assertEquals(View.VISIBLE, promo.getVisibility());
        // no code yet: the server's tip asks first, then a code is issued and shown
        promo.performClick();
        // The wait gives the tip dialog time to show; its confirm button can only be looked up
        // once StandIn.dialog returns that dialog.
        StandIn.settle(300);
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        StandIn.settle(500);
        // The issued code is shown in the dialog and not in the activity, so the texts are read
        // from the dialog window's decor view.
        assertTrue(StandIn.texts(StandIn.dialog().getWindow().getDecorView()).contains("HB2024LIVE"));
        // The dialog's OK button starts the BrowserActivity room and also puts the same code on
        // the system clipboard, which the next lines check.
        Intent room = Learning.tap(StandIn.dialog().findViewById(R.id.btn_dialog_custom_ok));
        assertEquals(BrowserActivity.class.getName(), room.getComponent().getClassName());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HB2024LIVE", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The introduction is read from the details screen itself; row 1 below must show a
        // different one, so the text follows the row tapped.
        assertTrue(ProfessionalEthicsActivityTest.text(live).contains("年金险的配置要点"));

        // another live shows its own introduction
        LiveDetailsActivity other = Learning.open(Learning.tap(Learning.row(lives, R.id.rv_live, 1)));
        assertTrue(ProfessionalEthicsActivityTest.text(other).contains("专家在线解答"));
    }

    @Test
    public void pastLivesAreCourses() {
        StandIn.signIn();
        LiveActivity lives = Learning.open(new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class));
        // Learning.withText finds the view that shows the past-lives label; its tap must start the
        // same target, id "20", as the foretell fragment's tv_past in the next test.
        Intent past = Learning.tap(Learning.withText(lives.getWindow().getDecorView(), "往期直播"));
        assertEquals(OnlineStudyActivity.class.getName(), past.getComponent().getClassName());
        assertEquals("20", past.getStringExtra("id"));
    }

    @Test
    public void theHomeFeedsLiveForetellShowsTheNextLiveAndPastLives() {
        StandIn.signIn();
        HomeActivity home = Learning.home();
        HomeFragment3 homeTab = Learning.find(home, HomeFragment3.class);
        ((TabLayout) homeTab.getView().findViewById(R.id.tl_tab)).getTabAt(1).select();
        // Selecting tab 1 of HomeFragment3's TabLayout brings HomeFragment2 in; the 1500 ms wait
        // lets its feed load before it is searched for 直播预告.
        StandIn.settle(1500);
        HomeFragment2 feed = Learning.find(home, HomeFragment2.class);
        ((View) Learning.withText(feed.getView(), "直播预告").getParent()).performClick();
        // The click went to the label's parent view and not to the label; the wait lets
        // LiveForetellFragment load before it is looked up.
        StandIn.settle(1500);

        LiveForetellFragment foretell = Learning.find(home, LiveForetellFragment.class);
        Intent past = Learning.tap(foretell.getView().findViewById(R.id.tv_past));
        assertEquals(OnlineStudyActivity.class.getName(), past.getComponent().getClassName());
        assertEquals("20", past.getStringExtra("id"));
    }
}
