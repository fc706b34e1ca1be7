/*
 * Tests the dedicated customer service screen reached from the Me tab. After signing in and
 * granting media access, it checks the contacts and the adviser group the server supplies. Tapping
 * the first adviser opens a card dialog, and a long press on its picture opens a menu whose first
 * entry saves the picture. The test then expects exactly one .png in the public Pictures folder.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * Dedicated customer service: the contacts and the advisers the server names; an adviser's card and saving its
 * picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveCustomerServiceActivityTest {

    @Test
    public void showsContactsAndSavesAnAdvisersPicture() {
        StandIn.signIn();
        // Media access is granted before opening the screen, since saving into Pictures needs it.
        MeTab.grantMedia();
        ExclusiveCustomerServiceActivity service = MeTab.tap(MeTab.open(), R.id.sb_customer);
        List<String> texts = StandIn.texts(service);
        assertTrue(texts.toString(), texts.contains("hb_demo"));
        assertTrue(texts.contains("400-800-1234"));
        assertTrue(texts.contains("demo@example.com"));
        assertTrue(texts.contains("课程顾问"));

        MeTab.firstRow(service.findViewById(R.id.recyclerView)).performClick();
        StandIn.settle(300);
        // StandIn.dialog returns the card dialog shown by the tap.
        Dialog card = StandIn.dialog();
        assertTrue(StandIn.texts(card.getWindow().getDecorView()).contains("长按保存二维码，微信扫一扫添加课程顾问"));

        // a long press on the picture offers to save it; saving downloads it into Pictures
        card.findViewById(R.id.iv_img).performLongClick();
        StandIn.settle(300);
        // After the long press, StandIn.dialog returns the menu dialog, not the card.
        RecyclerView menu = StandIn.dialog().findViewById(R.id.rv_menu_list);
        MeTab.firstRow(menu).performClick();
        // The save is asynchronous, so the test waits for the "保存成功" toast before listing the
        // folder.
        assertTrue(MeTab.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file means Pictures held nothing before the save and the save wrote one
        // file.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
    }
}
