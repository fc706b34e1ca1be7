package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ToolScreens;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** J58: premiums, a yearly withdrawal and a cash value; the server's rates show on the result page. */
    @Test
    public void savingsAreCalculated() {
        ToolScreens.signIn();
        Activity calculator = open(new Intent(context, SimpleActivity.class));
        type(calculator, R.id.et_payment_period, "10");
        type(calculator, R.id.et_annual_premium, "10000");
        type(calculator, R.id.et_policy_year, "20");
        type(calculator, R.id.et_cash_value, "150000");
        View row = ((RecyclerView) calculator.findViewById(R.id.rv_tool_text)).getChildAt(0);
        ((TextView) row.findViewById(R.id.et_start)).setText("60");
        ((TextView) row.findViewById(R.id.et_end)).setText("80");
        ((TextView) row.findViewById(R.id.et_annualAmount)).setText("5000");
        ToolScreens.tap(calculator, "开始测算");

        Intent[] next = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000));
        List<String> texts = StandIn.texts(open(next[0]));
        assertTrue(texts.toString(), texts.contains("3.52") && texts.contains("第1~10年,每年年初缴纳10,000元")
                && texts.contains("第60~80每年年初提取") && texts.contains("150,000元"));
        // the inputs are kept for the next visit
        assertEquals("10,000", MMKV.defaultMMKV().decodeString("AnnualPremium"));
    }

    /** A withdrawal row is added only once the rows are complete; 重置 clears the inputs after confirmation. */
    @Test
    public void rowsNeedCompletingAndResetClears() {
        ToolScreens.signIn();
        Activity calculator = open(new Intent(context, SimpleActivity.class));
        RecyclerView rows = calculator.findViewById(R.id.rv_tool_text);
        ToolScreens.tap(rows.getChildAt(0), "添加");
        assertEquals("一步一步来,填完再加,谢谢", ToolScreens.latestToast());
        assertEquals(1, rows.getAdapter().getItemCount());

        type(calculator, R.id.et_payment_period, "10");
        ToolScreens.tap(calculator, "重置");
        ToolScreens.tap(ToolScreens.dialogShowing().getWindow().getDecorView(), "确定");
        assertEquals("", ((TextView) calculator.findViewById(R.id.et_payment_period)).getText().toString());
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static Activity open(Intent intent) {
        Activity screen = StandIn.launch(intent);
        StandIn.settle(1000);
        return screen;
    }
}
