/*
 * Opens a newcomer rich-text page with its title, content and id as extras, taps the join button,
 * and expects a dialog that shows the page's title.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NcActRichTextActivityTest {

    /** A newcomer poster text (contentGoType 2) opens its poster dialog from the join button. */
    @Test
    public void joinShowsThePoster() {
        Shop.signIn();
        Intent intent = new Intent(Shop.context(), NcActRichTextActivity.class);
        intent.putExtra("title", "新人专享礼包");
        intent.putExtra("Content", "专业保险知识，助力职业成长。");
        intent.putExtra("id", "1358");
        Activity act = StandIn.launch(intent);
        Shop.click(act, R.id.tv_cy);
        // The result of the wait is ignored, and the assertNotNull below is what fails the test if
        // no dialog appeared within 5000 ms.
        StandIn.idleUntil(() -> StandIn.dialog() != null, 5000);
        Dialog dialog = StandIn.dialog();
        assertNotNull(dialog);
        // The dialog's texts must include the title that was passed in as an extra.
        assertTrue(StandIn.texts(dialog.getWindow().getDecorView()).contains("新人专享礼包"));
    }
}
