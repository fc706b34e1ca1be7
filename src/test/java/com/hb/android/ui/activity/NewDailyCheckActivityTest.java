/*
 * Drives the daily poster screen (tool type "37") through Robolectric: it checks what the poster
 * shows, then changes it through its share, saying, share-info, template and font controls. Each
 * test signs in through ToolScreens first. Screens are launched through the shared open helper,
 * which gives each one time to load. After every test, forgetSession clears the signed-in account.
 * Some results are read outside the screens: files in external storage, the Downloads folder, and
 * the MMKV key "flag".
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ToolScreens;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewDailyCheckActivityTest {

    /**
     * The Robolectric application, used only as the Context when building launch intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Today's poster with the greeting and the member's share info; 分享 saves it and offers the platforms. */
    @Test
    public void dailyPosterIsSavedAndShared() {
        // The first account's name and phone are the share info the poster is expected to show
        // below.
        ToolScreens.signIn();
        // Kept so the saved poster file can be looked up in this storage after sharing.
        File storage = ToolScreens.externalStorage();
        // as the tools tab opens tool 37
        Activity poster = open(new Intent(context, NewDailyCheckActivity.class).putExtra("type", "37"));
        List<String> texts = StandIn.texts(poster);
        // The whole text list is the failure message, so a missing line shows what the poster did
        // contain.
        assertTrue(texts.toString(), texts.contains("每一天都是新的开始。") && texts.contains("张明")
                && texts.contains("手机号：13800138000"));

        ToolScreens.tap(poster, "分享");
        Dialog share = ToolScreens.dialogShowing();
        assertTrue(StandIn.texts(share.getWindow().getDecorView()).contains("微信"));
        // Sharing must have written the poster image first: the first file found in storage must
        // be share_hb.png.
        assertEquals("share_hb.png", ToolScreens.files(storage).get(0).getName());
    }

    /** 换一句 asks the server for another saying; 修改分享信息 saves the share info and the poster shows it; 模板 is kept. */
    @Test
    public void sayingShareInfoAndTemplateChange() {
        // A second account, so the poster's share info must come from the signed-in member rather
        // than from fixed text.
        ToolScreens.signInSecond();
        Activity poster = open(new Intent(context, NewDailyCheckActivity.class).putExtra("type", "37"));
        // this account's own share info
        assertTrue(StandIn.texts(poster).contains("李华") && StandIn.texts(poster).contains("手机号：13900139000"));
        // The saying icon opens a popup whose rows are reached through the returned view.
        poster.findViewById(R.id.iv_nr).performClick();
        View options = ToolScreens.popupShowing();
        options.findViewById(R.id.ll_wa).performClick();
        // The new saying arrives from the server, so the screen is given time before its text is
        // checked.
        StandIn.settle(500);
        assertTrue(StandIn.texts(poster).contains("保险是爱与责任的约定。"));

        options.findViewById(R.id.ll_xg).performClick();
        // The edit screen is opened for a result, so Robolectric records it with its request
        // rather than starting it.
        Intent edit = Shadows.shadowOf(poster).getNextStartedActivityForResult().intent;
        assertEquals(DailyShareInfoActivity.class.getName(), edit.getComponent().getClassName());
        Activity info = open(edit);
        ((TextView) info.findViewById(R.id.et_name)).setText("李华华");
        info.findViewById(R.id.tv_save).performClick();
        StandIn.settle(500);
        // Hands the info screen's result back to the poster, which then redraws with the new name.
        ToolScreens.returnResult(poster, edit, info);
        assertTrue(StandIn.texts(poster).contains("李华华"));
        // the server keeps it
        assertEquals("李华华", ((TextView) open(new Intent(context, DailyShareInfoActivity.class)).findViewById(R.id.et_name)).getText().toString());

        poster.findViewById(R.id.iv_mb).performClick();
        StandIn.settle(300);
        RecyclerView templates = ToolScreens.popupShowing().findViewById(R.id.recyclerView);
        // Scrolling first ensures row 1 is laid out; otherwise findViewHolderForAdapterPosition
        // could return null.
        templates.scrollToPosition(1);
        StandIn.settle(300);
        templates.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing the second template stores "b" under "flag" in the default MMKV.
        assertEquals("b", MMKV.defaultMMKV().decodeString("flag"));
        // MMKV keeps its values beyond this test, so the key is removed to stop later tests from
        // starting on template b.
        MMKV.defaultMMKV().removeValueForKey("flag");
    }

    /** 更多字体 downloads a font into Downloads; the font picker then lists it after the default one. */
    @Test
    public void aDownloadedFontIsOffered() {
        ToolScreens.signIn();
        // Prepares external storage so that the download below has a Downloads folder to write
        // into.
        ToolScreens.externalStorage();
        Activity poster = open(new Intent(context, NewDailyCheckActivity.class).putExtra("type", "37"));
        poster.findViewById(R.id.iv_zt).performClick();
        StandIn.settle(300);
        ToolScreens.popupShowing().findViewById(R.id.tv_zt).performClick();
        Activity fonts = open(StandIn.nextStarted());

        ((ViewGroup) ((RecyclerView) fonts.findViewById(R.id.recyclerView)).getChildAt(0)).findViewById(R.id.tv_download).performClick();
        File font = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "思源宋体.ttf");
        // The download runs in the background, so the test waits up to 5000 for the file to
        // appear.
        assertTrue(StandIn.idleUntil(font::exists, 5000));
        StandIn.settle(300);
        // Once downloaded, the row offers 删除 instead.
        assertTrue(StandIn.texts(fonts).contains("删除"));

        poster.findViewById(R.id.iv_zt).performClick();
        StandIn.settle(300);
        // Two fonts are listed: the default one plus the font just downloaded.
        assertEquals(2, ((RecyclerView) ToolScreens.popupShowing().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ToolScreens.tap(fonts, "删除");
        // 删除 removes the file from Downloads straight away.
        assertFalse(font.exists());
    }

    @After
    public void forgetSession() {
        ToolScreens.forgetSession();
    }

    /**
     * Launches the intent and gives the screen 1000 to load its server data before it is checked.
     */
    private static Activity open(Intent intent) {
        Activity screen = StandIn.launch(intent);
        StandIn.settle(1000);
        return screen;
    }
}
