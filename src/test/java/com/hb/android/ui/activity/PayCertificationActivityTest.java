/*
 * Robolectric tests of paying for a certification order, from the subject sign-up or the exemption
 * form through to the screen that follows payment. signUp launches the sign-up screen for type 770
 * and category 766 and ticks the given subject rows. It confirms the dialog and returns the intent
 * for the payment screen, whose "order" extra names the order. status opens that order's details
 * and returns its status text. The first test pays by WeChat, where RxPay.setNextResultForTest
 * forces the client's answer. It checks that the order only completes once the server has recorded
 * the payment through markPaidAfterPrepay. The second test pays an exemption fee and follows the
 * success page back to the home screen.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cuieney.sdk.rxpay.RxPay;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paying a certification order (the exam sign-up) and the order's details. */
@RunWith(RobolectricTestRunner.class)
public class PayCertificationActivityTest {

    /** The sign-up costs the subjects ticked (投资规划 500.00, with 财富管理基础 480.00 more). */
    @Test
    public void signUpOrderIsPaidOnlyOnceTheServerHasThePayment() {
        Screens.signIn();
        // Row 0 alone gives 500.00; this screen is only used to check that total.
        Activity one = StandIn.launch(signUp(0));
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(one).contains("总金额：¥500.00"), 5000));
        // Rows 0 and 2 together give 500.00 + 480.00 = 980.00.
        Intent[] payIntent = {signUp(0, 2)};
        // The order id is used later both to read the status and to tell the server the order is
        // paid.
        String order = payIntent[0].getStringExtra("order");

        Activity pay = StandIn.launch(payIntent[0]);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(pay).contains("总金额：¥980.00"), 5000));
        assertTrue(StandIn.texts(pay).containsAll(java.util.Arrays.asList("投资规划", "财富管理基础")));
        // 980.00 is more than the 100 points
        CheckBox points = pay.findViewById(R.id.cb_points_pay);
        points.performClick();
        assertFalse(points.isChecked());
        // The checkbox springs back unchecked and only the toast is shown.
        assertEquals("可用积分不足", Screens.toast());
        // WeChat: the pay stand-in answers unpaid; then WeChat says paid but the server has no payment
        pay.findViewById(R.id.cb_wx_pay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        StandIn.settle(500);
        RxPay.setNextResultForTest(true);
        pay.findViewById(R.id.tv_pay).performClick();
        StandIn.settle(1000);
        // Three checks together prove the client's success report alone changes nothing: no screen
        // started, payment screen kept, order still 待支付.
        assertNull(StandIn.nextStarted());
        assertFalse(pay.isFinishing());
        assertEquals("待支付", status(order));

        // WeChat pays and the server is told right after the prepay
        StandIn.server().markPaidAfterPrepay(order);
        RxPay.setNextResultForTest(true);
        pay.findViewById(R.id.tv_pay).performClick();
        // Once the server holds the payment, the payment screen finishes and opens the exam info
        // for category 766.
        assertTrue(StandIn.idleUntil(pay::isFinishing, 5000));
        Intent exams = StandIn.nextStarted();
        assertEquals(ExamInfoActivity.class.getName(), exams.getComponent().getClassName());
        assertEquals("766", exams.getStringExtra("classifyId"));
        assertEquals("交易完成", status(order));
    }

    @Test
    public void paidExemptionFeeEndsOnTheSubmittedPageBackToTheCertificationTab() {
        // the other sample account: the form and the payment screen hold its own contact details
        Screens.signInOther();
        Intent formIntent = new Intent(RuntimeEnvironment.getApplication(), ExemptionCertificationActivity.class);
        formIntent.putExtra("typeId", "770");
        formIntent.putExtra("classifyId", "766");
        // The form uses the same type and category ids as the sign-up screen.
        Activity form = StandIn.launch(formIntent);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(form).contains("李华"), 5000));
        form.findViewById(R.id.tv_submit).performClick();
        Intent[] payIntent = new Intent[1];
        // The intent is written into a one-element array because a lambda may only capture
        // effectively final locals.
        assertTrue(StandIn.idleUntil(() -> (payIntent[0] = StandIn.nextStarted()) != null, 5000));
        // The exemption path's payment intent carries the extra "ms" with the value "ms".
        assertEquals("ms", payIntent[0].getStringExtra("ms"));

        Activity pay = StandIn.launch(payIntent[0]);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(pay).contains("总金额：¥500.00"), 5000));
        assertTrue(StandIn.texts(pay).containsAll(java.util.Arrays.asList("李华", "+86-13900139000", "lihua@example.com")));
        pay.findViewById(R.id.cb_wx_pay).performClick();
        StandIn.server().markPaidAfterPrepay(payIntent[0].getStringExtra("order"));
        RxPay.setNextResultForTest(true);
        pay.findViewById(R.id.tv_pay).performClick();
        Intent[] next = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (next[0] = StandIn.nextStarted()) != null, 5000));
        // An exemption payment leads to ExemptionCertificationSuccessActivity instead of
        // ExamInfoActivity.
        assertEquals(ExemptionCertificationSuccessActivity.class.getName(), next[0].getComponent().getClassName());

        Activity submitted = StandIn.launch(next[0]);
        submitted.findViewById(R.id.tv_back).performClick();
        Intent home = StandIn.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The "index" extra carries the fragment class itself as a Serializable to pick the home
        // tab.
        assertEquals(app.home.fragment.CredentialsFragment.class, home.getSerializableExtra("index"));
    }

    /** Signs up for the subjects at these rows of the sign-up screen; returns the payment screen it opens. */
    static Intent signUp(int... rows) {
        Intent signUpIntent = new Intent(RuntimeEnvironment.getApplication(), WealthManagementActivity.class);
        signUpIntent.putExtra("typeId", "770");
        signUpIntent.putExtra("classifyId", "766");
        Activity signUp = StandIn.launch(signUpIntent);
        RecyclerView subjects = signUp.findViewById(R.id.list_subjects);
        // Exactly three subject rows must be bound, so valid rows are 0 to 2.
        assertTrue(StandIn.idleUntil(() -> subjects.getChildCount() == 3, 5000));
        // Each row's checkbox is clicked once; passing a row twice toggles it back to unticked.
        for (int row : rows) {
            ((CheckBox) subjects.getChildAt(row).findViewById(R.id.checkbox_selector)).performClick();
        }
        signUp.findViewById(R.id.tv_ok).performClick();
        // The sign-up only proceeds once the confirmation dialog is accepted.
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        Intent[] payIntent = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (payIntent[0] = StandIn.nextStarted()) != null, 5000));
        return payIntent[0];
    }

    /** The order's details as the order list opens them: the subjects with their own prices. */
    private static String status(String order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificationOrderActivity.class);
        intent.putExtra("order", order);
        Activity details = StandIn.launch(intent);
        // Waiting for 980.00 makes status usable only for an order holding both subjects.
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(details).contains("总金额：¥980.00"), 5000));
        assertTrue(StandIn.texts(details).containsAll(java.util.Arrays.asList("投资规划", "¥500.00", "财富管理基础", "¥480.00")));
        // The status text is read only after the totals and subject prices have been checked.
        return ((android.widget.TextView) details.findViewById(R.id.tv_order_status)).getText().toString();
    }
}
