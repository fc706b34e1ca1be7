package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerSignActivityTest {

    /** The daily question opens by itself; a wrong answer is refused, the right one signs in and offers the share poster. */
    @Test
    public void rightAnswerSignsIn() {
        Shop.signInSpender();
        Activity sign = StandIn.launch(new Intent(Shop.context(), AnswerSignActivity.class));
        StandIn.idleUntil(() -> StandIn.dialog() != null, 5000);
        Dialog quiz = StandIn.dialog();
        assertNotNull(quiz);
        assertTrue(StandIn.texts(quiz.getWindow().getDecorView()).contains("年金险的犹豫期一般为多少天？"));

        quiz.findViewById(R.id.tv_a).performClick();
        StandIn.settle(2500);
        assertTrue(quiz.isShowing());
        quiz.findViewById(R.id.tv_b).performClick();
        StandIn.settle(2500);
        assertTrue(!quiz.isShowing());
        Dialog result = StandIn.dialog();
        assertTrue(StandIn.texts(result.getWindow().getDecorView()).contains("10成长值"));
        assertTrue(StandIn.texts(result.getWindow().getDecorView()).contains("B.15天"));
        Shop.drain();
        result.findViewById(R.id.tv_submit).performClick();
        Intent share = Shop.next();
        assertEquals(AnswersShareActivity.class.getName(), share.getComponent().getClassName());
        // 分享 offers the page's poster through the share sheet
        Activity answers = StandIn.launch(share);
        assertTrue(Shop.shows(answers, "微信号：hb_demo"));
        com.hb.android.Screens.tap(answers, "分享");
        assertNotNull(StandIn.dialog());
        StandIn.dialog().dismiss();

        // signed in today: the screen shows the new growth and asks no question again
        Activity again = StandIn.launch(new Intent(Shop.context(), AnswerSignActivity.class));
        assertTrue(Shop.shows(again, "110"));
        assertEquals(null, StandIn.dialog());

        // the growth details list the sign-in first, with the new total
        Shop.click(again, R.id.ll_czz);
        Activity growth = StandIn.launch(Shop.next());
        RecyclerView list = growth.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getChildCount() > 0, 5000));
        assertTrue(StandIn.texts(list.getChildAt(0)).containsAll(java.util.Arrays.asList("每日签到", "+10")));
        assertEquals("110", ((TextView) growth.findViewById(R.id.tv_czz)).getText().toString());
    }
}
