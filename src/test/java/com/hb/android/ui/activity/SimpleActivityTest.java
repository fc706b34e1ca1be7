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

    /** Premiums, yearly withdrawals and a cash value; the result page shows the rates the server computes from them. */
    @Test
    public void savingsAreCalculated() {
        ToolScreens.signIn();
        Activity calculator = open(new Intent(context, SimpleActivity.class));
        // 10 years x 20000, 350000 at the end of year 20: IRR about 3.64%
        List<String> texts = calculate(calculator, "10", "20000", "20", "350000");
        assertTrue(texts.toString(), texts.contains("3.64") && texts.contains("4.84")
                && texts.contains("第1~10年,每年年初缴纳20,000元") && texts.contains("350,000元"));
        // the inputs are kept for the next visit
        assertEquals("20,000", MMKV.defaultMMKV().decodeString("AnnualPremium"));

        // other premiums, with 2000 taken each year from year 6 to 10
        View row = ((RecyclerView) calculator.findViewById(R.id.rv_tool_text)).getChildAt(0);
        ((TextView) row.findViewById(R.id.et_start)).setText("6");
        ((TextView) row.findViewById(R.id.et_end)).setText("10");
        ((TextView) row.findViewById(R.id.et_annualAmount)).setText("2000");
        texts = calculate(calculator, "5", "10000", "15", "50000");
        assertTrue(texts.toString(), texts.contains("1.58") && texts.contains("1.75")
                && texts.contains("第6~10每年年初提取") && texts.contains("50,000元"));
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

    /** Fills in the premiums and the cash value, taps 开始测算 and returns what the result page shows. */
    private static List<String> calculate(Activity calculator, String years, String premium, String policyYear, String cashValue) {
        type(calculator, R.id.et_payment_period, years);
        type(calculator, R.id.et_annual_premium, premium);
        type(calculator, R.id.et_policy_year, policyYear);
        type(calculator, R.id.et_cash_value, cashValue);
        ToolScreens.tap(calculator, "开始测算");
        Intent[] next = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000));
        return StandIn.texts(open(next[0]));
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
