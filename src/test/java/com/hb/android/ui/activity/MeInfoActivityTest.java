package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.widget.layout.SettingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.MemberHolder;

/**
 * Edit personal info: the name and the avatar from the Me tab's header, the further details (更多信息).
 * Tests that change what the server holds use the second sample account (李华).
 */
@RunWith(RobolectricTestRunner.class)
public class MeInfoActivityTest {

    private static final String PHONE = "13900139000";
    private static final String PASSWORD = "hb654321";

    /** Types into the input dialog that shows and confirms it. */
    static void answer(String text) {
        Dialog dialog = StandIn.dialog();
        ((TextView) dialog.findViewById(R.id.et_input_message)).setText(text);
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        StandIn.settle(800);
    }

    /** The member the Me tab hands to the info screen. */
    static MemberHolder.MemberInfo member(MeInfoActivity info) {
        return (MemberHolder.MemberInfo) info.getIntent().getSerializableExtra("MyInfoBean");
    }

    @Test
    public void newNameIsStoredAndShownOnTheMeTab() {
        MeTab.signInAs(PHONE, PASSWORD);
        MeInfoActivity info = MeTab.tap(MeTab.open(), R.id.ll_info);
        assertTrue(StandIn.texts(info).contains("+86\u201113900139000"));

        // "abc" and three Chinese characters count 9: the most a name may have
        info.findViewById(R.id.sb_name).performClick();
        answer("abc李小华");
        assertEquals("abc李小华", ((SettingBar) info.findViewById(R.id.sb_name)).getRightText().toString());

        // a later visit of the Me tab reads the new name from the server
        assertTrue(StandIn.texts(MeTab.open()).contains("abc李小华"));
    }

    @Test
    public void nameLongerThanNineUnitsIsRefused() {
        StandIn.signIn();
        MeInfoActivity info = MeTab.tap(MeTab.open(), R.id.ll_info);

        // a Chinese character counts two: five of them are too many
        info.findViewById(R.id.sb_name).performClick();
        answer("张明明明明");
        assertEquals("最多可输入9个字符", MeTab.lastToast());
        assertEquals("张明", ((SettingBar) info.findViewById(R.id.sb_name)).getRightText().toString());
        assertTrue(StandIn.texts(MeTab.open()).contains("张明"));
    }

    @Test
    public void moreInfoEditsAreStoredOneByOne() {
        MeTab.signInAs(PHONE, PASSWORD);
        MoreInfoActivity more = MeTab.tap(MeTab.tap(MeTab.open(), R.id.ll_info), R.id.sb_more);
        assertTrue(StandIn.texts(more).contains("hb_demo"));

        more.findViewById(R.id.sb_sex).performClick();
        StandIn.settle(300);
        MeTab.firstRow(StandIn.dialog().findViewById(R.id.rv_menu_list));
        ((androidx.recyclerview.widget.RecyclerView) StandIn.dialog().findViewById(R.id.rv_menu_list)).getChildAt(1).performClick();
        StandIn.settle(800);
        more.findViewById(R.id.sb_email).performClick();
        answer("lihua@example.com");

        // each edit sends only its own field: the others keep what the server holds
        MoreInfoActivity again = StandIn.launch(new Intent(more.getIntent()));
        StandIn.settle(800);
        assertEquals("女", ((SettingBar) again.findViewById(R.id.sb_sex)).getRightText().toString());
        assertEquals("lihua@example.com", ((SettingBar) again.findViewById(R.id.sb_email)).getRightText().toString());
        assertEquals("hb_demo", ((SettingBar) again.findViewById(R.id.sb_wx)).getRightText().toString());
        assertEquals("广东省深圳市南山区", ((SettingBar) again.findViewById(R.id.sb_address)).getRightText().toString());
    }

    @Test
    public void aNewWeChatIdOutlastsALaterEdit() {
        MeTab.signInAs(PHONE, PASSWORD);
        MoreInfoActivity more = MeTab.tap(MeTab.tap(MeTab.open(), R.id.ll_info), R.id.sb_more);
        more.findViewById(R.id.sb_wx).performClick();
        answer("lihua_wx");
        more.findViewById(R.id.sb_sex).performClick();
        StandIn.settle(300);
        MeTab.firstRow(StandIn.dialog().findViewById(R.id.rv_menu_list));
        ((androidx.recyclerview.widget.RecyclerView) StandIn.dialog().findViewById(R.id.rv_menu_list)).getChildAt(1).performClick();
        StandIn.settle(800);

        MoreInfoActivity again = StandIn.launch(new Intent(more.getIntent()));
        StandIn.settle(800);
        assertEquals("lihua_wx", ((SettingBar) again.findViewById(R.id.sb_wx)).getRightText().toString());
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploaded() {
        MeTab.signInAs(PHONE, PASSWORD);
        MeTab.grantMedia();
        MeTab.seedPictures("IMG_20240701_101010.png");
        MeInfoActivity info = MeTab.tap(MeTab.open(), R.id.ll_info);

        ImageSelectActivity select = MeTab.tap(info, R.id.sb_person_data_avatar);
        MeTab.firstRow(select.findViewById(R.id.rv_image_select_list)).performClick();
        assertTrue(select.isFinishing());
        // no crop app on this phone: the picture is compressed (small: kept) and uploaded as it is
        MeTab.returnResult(info, select);
        StandIn.settle(1500);

        MeInfoActivity again = MeTab.tap(MeTab.open(), R.id.ll_info);
        String img = member(again).getImg();
        assertTrue(img, img.contains("/img/upload/"));
        // the name was not touched by the avatar update
        assertTrue(member(again).getRealName().contains("李"));
    }
}
