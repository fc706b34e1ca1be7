/*
 * Robolectric tests for the daily science poster screen, which is opened as tool "38" after a
 * sign-in. They check the poster texts, and that sharing saves a PNG to external storage and shows
 * the platform dialog. They also check that a typed date swaps the day's content or keeps it when
 * that day has none, and that editing share info runs through a request/result pair (888/999) back
 * to the same pager page. A final test checks that the poster line typed on a page is stored in
 * MMKV once the keyboard closes. The helpers `open`, `askDate` and `keyboard` settle the main
 * looper for fixed times so that asynchronous replies land before the asserts, and `forgetSession`
 * clears the login after each test.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ToolScreens;
import com.project.app.other.KeyboardHelper;
import com.tencent.mmkv.MMKV;

import app.util.SdShareView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScienceDailyActivityTest {

    /**
     * Application context from Robolectric, used only to build the explicit intents that `open`
     * launches.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The day's science posters with the member's share info; 分享 saves the page and offers the platforms. */
    @Test
    public void sciencePosterIsSavedAndShared() {
        // Signing in first is needed because the poster pages show the member's own share info.
        ToolScreens.signIn();
        // The storage directory is taken before sharing so that the saved poster can be listed
        // from it afterwards.
        File storage = ToolScreens.externalStorage();
        // as the tools tab opens tool 38
        Activity science = open(new Intent(context, ScienceDailyActivity.class).putExtra("type", "38"));
        // The whole text list goes into the assertion message, so a failure shows what the screen
        // actually rendered.
        List<String> texts = StandIn.texts(science);
        assertTrue(texts.toString(), texts.contains("养老金新政解读") && texts.contains("张明"));

        science.findViewById(R.id.ll_share).performClick();
        // 500 ms lets the poster be drawn and written out before the dialog and the file are
        // checked.
        StandIn.settle(500);
        Dialog share = ToolScreens.dialogShowing();
        assertTrue(StandIn.texts(share.getWindow().getDecorView()).contains("微信"));
        // `get(0)` expects the saved poster to be the first entry listed in the storage directory.
        assertEquals("share_poster.png", ToolScreens.files(storage).get(0).getName());

        // another day's science, the date typed in 科普历史
        askDate(science, "2024-06-01");
        // The new date replaces the pager content, so the first day's title must be gone from the
        // texts.
        assertTrue(StandIn.texts(science).contains("重疾险等待期"));
        assertTrue(!StandIn.texts(science).contains("养老金新政解读"));
        // a day without science keeps the page and says so
        askDate(science, "2024-01-01");
        // An empty day only raises a toast; the next assert shows that the previous day's content
        // stays on screen.
        assertEquals("当前日期暂无数据", com.hb.android.Learning.toast());
        assertTrue(StandIn.texts(science).contains("重疾险等待期"));
    }

    /**
     * Opens the history input dialog, types the date, confirms, then waits 1500 ms for the reply
     * and the redraw; the screen must already be open.
     */
    private static void askDate(Activity science, String date) {
        science.findViewById(R.id.ll_kpls).performClick();
        StandIn.settle(300);
        Dialog input = ToolScreens.dialogShowing();
        ((TextView) input.findViewById(R.id.et_input_message)).setText(date);
        input.findViewById(R.id.tv_ui_confirm).performClick();
        StandIn.settle(1500);
    }

    /** 修改 on a member page opens DailyShareInfoActivity (888); its saved info (999) comes back to that page. 原题 shows the web page. */
    @Test
    public void shareInfoEditedOnAPageComesBack() {
        ToolScreens.signInSecond();
        Activity science = open(new Intent(context, ScienceDailyActivity.class).putExtra("type", "38"));
        ViewPager pages = science.findViewById(R.id.vp_pager);
        // Page index 2 is chosen so that the request can be checked to carry the page's `position`
        // extra (2).
        pages.setCurrentItem(2);
        StandIn.settle(300);
        science.findViewById(R.id.tv_modify).performClick();
        // Robolectric records the start instead of launching it, so the test opens the edit screen
        // itself from the recorded intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = Shadows.shadowOf(science).getNextStartedActivityForResult();
        assertEquals(888, started.requestCode);
        Intent edit = started.intent;
        assertEquals(DailyShareInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra("position", -1));

        Activity info = open(edit);
        ((TextView) info.findViewById(R.id.et_name)).setText("李小华");
        info.findViewById(R.id.tv_save).performClick();
        StandIn.settle(500);
        // The 999 result is read from the edit screen's shadow before it is fed back to the
        // science screen.
        assertEquals(999, Shadows.shadowOf(info).getResultCode());
        ToolScreens.returnResult(science, edit, info);
        StandIn.settle(800);
        // The pager must still show page 2 after the result, and the edited name must appear on
        // it.
        assertEquals(2, pages.getCurrentItem());
        assertTrue(StandIn.texts(science).contains("李小华"));

        science.findViewById(R.id.ll_yt).performClick();
        assertEquals(View.VISIBLE, science.findViewById(R.id.browserView).getVisibility());
        assertEquals(View.GONE, science.findViewById(R.id.ll_vp).getVisibility());
    }

    /** The poster line typed on the third page is the one kept once the keyboard closes. */
    @Test
    public void thePosterLineTypedOnAPageIsKept() {
        ToolScreens.signIn();
        Activity science = open(new Intent(context, ScienceDailyActivity.class).putExtra("type", "38"));
        ViewPager pages = science.findViewById(R.id.vp_pager);
        pages.setCurrentItem(2);
        StandIn.settle(300);
        // Reaches the third page's `SdShareView` through the adapter to tap its edit image and
        // type into its text field.
        SdShareView poster = ((ScienceDailyActivity.ShareImagePagerAdapter) pages.getAdapter()).getPages().get(2);
        poster.xgImage.performClick();
        // The keyboard is opened before typing and closed after it; `kp_info` is asserted only
        // after the close.
        keyboard(science, true);
        poster.xgEdit.setText("守护家庭的每一天");
        keyboard(science, false);
        assertEquals("守护家庭的每一天", MMKV.defaultMMKV().decodeString("kp_info"));
    }

    /** The keyboard opens (the window reaches far below the visible frame) or closes. */
    private static void keyboard(Activity screen, boolean open) {
        // The visible frame must be non-empty; the decor is then laid out twice as tall to open
        // (e.g. a bottom of 1920 gives 3840) and back to the visible height to close. After that,
        // the layout listener of `KeyboardHelper` is called directly.
        View decor = screen.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        assertTrue(visible.toString(), visible.bottom > 0);
        decor.layout(0, 0, decor.getWidth(), open ? visible.bottom * 2 : visible.bottom);
        KeyboardHelper.getInstance(screen).onGlobalLayout();
    }

    /**
     * Clears the stored session so that a login from one test does not carry over into the next.
     */
    @After
    public void forgetSession() {
        ToolScreens.forgetSession();
    }

    /**
     * Launches the screen and idles 1000 ms so that its start-up requests are answered before the
     * caller asserts.
     */
    private static Activity open(Intent intent) {
        Activity screen = StandIn.launch(intent);
        StandIn.settle(1000);
        return screen;
    }
}
