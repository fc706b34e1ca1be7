package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.widget.layout.SettingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/**
 * The personal home page and the business card: a member without a home page creates one in the editor,
 * previews and submits it; the home page then shows it and makes its poster; the card shows the member and saves
 * itself as a picture. The test that submits uses the second sample account.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHomeActivityTest {

    static void answer(String text) {
        Dialog dialog = StandIn.dialog();
        ((TextView) dialog.findViewById(R.id.et_input_message)).setText(text);
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        StandIn.settle(300);
    }

    @Test
    public void createHomePageThenItShows() {
        MeTab.signInAs("13900139000", "hb654321");
        MeInfoActivity info = MeTab.tap(MeTab.open(), R.id.ll_info);
        MyHomeActivity home = MeTab.tap(info, R.id.sb_home);
        // no home page yet: only the prompt to add one
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_null).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_edit).getVisibility());

        MyHomeEditActivity edit = MeTab.tap(home, R.id.tv_add);
        edit.findViewById(R.id.sb_name).performClick();
        answer("李华");
        edit.findViewById(R.id.sb_introduction).performClick();
        answer("十三个字的一句话简介太长了吧");
        assertEquals("不能超过12个汉字", MeTab.lastToast());
        edit.findViewById(R.id.sb_introduction).performClick();
        answer("养老规划顾问");
        // the background: the second bundled style
        edit.findViewById(R.id.iv_bg).performClick();
        StandIn.settle(300);
        StandIn.dialog().findViewById(R.id.iv_2).performClick();
        StandIn.dialog().findViewById(R.id.btn_dialog_custom_ok).performClick();

        MyViewHomeActivity preview = MeTab.tap(edit, R.id.tv_save);
        List<String> texts = StandIn.texts(preview);
        assertTrue(texts.toString(), texts.contains("李华"));
        assertTrue(texts.contains("养老规划顾问"));
        assertTrue(texts.contains("· MDRT会员\n\n· 年度优秀顾问"));
        preview.findViewById(R.id.tv_save).performClick();
        StandIn.settle(300);
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        StandIn.settle(1000);
        assertEquals("修改已提交,审核成功后将会更新", MeTab.lastToast());
        assertTrue(preview.isFinishing());
        assertTrue(edit.isFinishing());

        home = StandIn.launch(new Intent(home.getIntent()));
        StandIn.settle(800);
        texts = StandIn.texts(home);
        assertTrue(texts.toString(), texts.contains("李华"));
        assertTrue(texts.contains("养老规划顾问"));
        assertEquals(View.GONE, home.findViewById(R.id.ll_null).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_edit).getVisibility());
        assertNotNull(home.findViewById(R.id.iv_bg).getBackground());

        // its poster
        SaveHomePictureActivity poster = MeTab.tap(home, R.id.ll_hb);
        assertTrue(StandIn.texts(poster).contains("养老规划顾问"));
        // 保存 writes the poster as a picture
        MeTab.grantMedia();
        poster.findViewById(R.id.tv_save).performClick();
        StandIn.settle(300);
        assertEquals("保存图片成功", MeTab.lastToast());
    }

    @Test
    public void cardShowsTheMemberAndSavesAsPicture() {
        StandIn.signIn();
        MeTab.grantMedia();
        PersonalCardActivity card = MeTab.tap(MeTab.open(), R.id.rv_me_info);
        assertTrue(StandIn.texts(card).contains("张明"));
        // the QR code of the member's invitation link is drawn off the main thread
        assertTrue(MeTab.waitFor(() -> ((ImageView) card.findViewById(R.id.tv_code)).getDrawable() != null, 5000));

        card.findViewById(R.id.tv_save).performClick();
        StandIn.settle(300);
        assertEquals("保存成功", MeTab.lastToast());
        assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "share_info_hb.png").isFile());
    }
}
