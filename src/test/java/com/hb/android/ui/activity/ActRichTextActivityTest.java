/*
 * Launches ActRichTextActivity directly with the extras it is given (id, title, flag, text,
 * Content) and checks two flags. With flag 2 a draw button shows, and its submit leads to
 * ActShareActivity, which shows the member's masked phone. With flag 3 an ended notice shows, and
 * submit starts nothing.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ActRichTextActivityTest {

    /** A welfare activity (goType 1) that is open for sharing leads to the member's share poster; an ended one only says so. */
    @Test
    public void openActivityLeadsToTheSharePoster() {
        Shop.signIn();
        Activity act = StandIn.launch(activity("2"));
        assertTrue(Shop.shows(act, "我要抽奖"));
        Shop.click(act, R.id.tv_submit);
        Intent share = Shop.next();
        assertEquals(ActShareActivity.class.getName(), share.getComponent().getClassName());
        Activity poster = StandIn.launch(share);
        assertTrue(Shop.shows(poster, "138****8000"));

        Activity ended = StandIn.launch(activity("3"));
        assertTrue(Shop.shows(ended, "活动已结束"));
        // Drained just before the tap, so the null check below judges only what the tap starts.
        Shop.drain();
        Shop.click(ended, R.id.tv_submit);
        assertEquals(null, StandIn.nextStarted());
    }

    /**
     * Only the flag differs between the open case and the ended case; every other extra is fixed.
     */
    private static Intent activity(String flag) {
        Intent intent = new Intent(Shop.context(), ActRichTextActivity.class);
        intent.putExtra("id", "1437");
        intent.putExtra("title", "新人专享礼包");
        intent.putExtra("flag", flag);
        intent.putExtra("text", new ArrayList<>());
        intent.putExtra("Content", "专业保险知识，助力职业成长。");
        return intent;
    }
}
