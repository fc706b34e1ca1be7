/*
 * Follows the exemption application from its three entry points (the programme menu's agreement,
 * the certification tab's agreement and the introduction page) to the fee order, a
 * PayCertificationActivity started with the "ms" extra. Every flow signs in through Screens. The
 * agreement path passes through exemptionForm, which checks each hop by class name and waits for
 * the account's prefilled details. Along the way the tests add a work entry and a certificate,
 * pick a certification in the picker, delete a work entry, and open the existing-certificates row
 * when its list fails to load. Robolectric only records started activities, so each child form is
 * launched by hand and its result is fed back with receiveResult.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Applying for an exemption: the agreement, the registration form, work history, certificates, the fee order. */
@RunWith(RobolectricTestRunner.class)
public class NewExemptionCertificationActivityTest {

    @Test
    public void exemptionWithWorkHistoryAndACertificateLeadsToItsFeeOrder() {
        // Signs in the account whose name 张明 and phone 13800138000 the forms are expected to be
        // prefilled with.
        Screens.signIn();
        // as the programme menu's 免试认证 entry starts the agreement
        Intent agreementIntent = new Intent(RuntimeEnvironment.getApplication(), GetAuthenticationTextActivity.class);
        // These extras match the programme menu's entry, so this certification's name and type id
        // are already set when the exemption form opens.
        agreementIntent.putExtra("title", "申请免试认证");
        agreementIntent.putExtra("type", "1");
        agreementIntent.putExtra("exName", "AWM财富管理师");
        agreementIntent.putExtra("typeId", "770");
        NewExemptionCertificationActivity apply = exemptionForm(agreementIntent);
        assertTrue(StandIn.texts(apply).contains("AWM财富管理师"));

        // work history: the group's header opens the entry form
        ExpandableListView groups = apply.findViewById(R.id.info_list);
        // Group 0 is the work-history header, and clicking it starts the entry form for a result.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult entry = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(ExemptionAddInfoActivity.class.getName(), entry.intent.getComponent().getClassName());
        Activity work = StandIn.launch(entry.intent);
        // The ll_cy section is visible when the entry form is opened for work history.
        assertEquals(View.VISIBLE, work.findViewById(R.id.ll_cy).getVisibility());
        ((TextView) work.findViewById(R.id.et_company_name)).setText("平安保险");
        work.findViewById(R.id.tv_submit).performClick();
        // Only the company name is filled in, so submitting is refused with this toast.
        assertEquals("请填写完整信息", Screens.toast());
        ((TextView) work.findViewById(R.id.et_job_title)).setText("理财顾问");
        ((TextView) work.findViewById(R.id.tv_working_time)).setText("2015-3-1");
        ((TextView) work.findViewById(R.id.et_job_description)).setText("家庭理财规划");
        work.findViewById(R.id.tv_submit).performClick();
        // A complete entry ends the form with result code 999, which the exemption form takes as a
        // work entry.
        assertEquals(999, shadowOf(work).getResultCode());
        // Passes the recorded result back by hand, as Robolectric does not return it on its own.
        shadowOf(apply).receiveResult(entry.intent, 999, shadowOf(work).getResultIntent());
        StandIn.settle(200);
        assertTrue(StandIn.texts(apply).contains("平安保险"));

        // a professional certificate of one's own
        apply.findViewById(R.id.tv_add_info).performClick();
        ShadowActivity.IntentForResult certificate = shadowOf(apply).getNextStartedActivityForResult();
        Activity add = StandIn.launch(certificate.intent);
        ((TextView) add.findViewById(R.id.et_name)).setText("CFP 国际金融理财师");
        add.findViewById(R.id.btn_submit).performClick();
        // Code 666 carries the added certificate back to the exemption form.
        shadowOf(apply).receiveResult(certificate.intent, 666, shadowOf(add).getResultIntent());
        StandIn.settle(200);
        RecyclerView certificates = apply.findViewById(R.id.zg_recyclerView);
        assertTrue(StandIn.texts(certificates).contains("CFP 国际金融理财师"));

        // Empties the queue of started intents, so the next one read is the one the final submit
        // starts.
        while (StandIn.nextStarted() != null) {
            // the two forms started above
        }
        apply.findViewById(R.id.tv_submit).performClick();
        // The payment screen is started only after the server replies, so the test polls until an
        // intent appears and then checks it inside the condition.
        assertTrue(StandIn.idleUntil(() -> {
            Intent next = StandIn.nextStarted();
            if (next == null) {
                return false;
            }
            assertEquals(PayCertificationActivity.class.getName(), next.getComponent().getClassName());
            // The "ms" extra holds the value "ms" on the fee order for an exemption.
            assertEquals("ms", next.getStringExtra("ms"));
            return true;
        }, 5000));
    }

    @Test
    public void certificationTabsExemptionPicksItsCertificationAndReachesItsFeeOrder() {
        NewExemptionCertificationActivity apply = exemptionFormFromTheTab();

        // 认证项目: the picker lists the exemptable certifications; the user taps the first one's second option
        RecyclerView groups = certificatePicker(apply);
        // The first group's nested list, and in it the option at position 1.
        View option = Learning.shown(Learning.shown(groups, 0).findViewById(R.id.recyclerView), 1);
        assertTrue(StandIn.texts(option).contains("RFC注册财务顾问"));
        option.performClick();
        // The chosen option is shown after its group's name, in brackets.
        assertEquals("AWM财富管理师(RFC注册财务顾问)", ((TextView) apply.findViewById(R.id.tv_certificate)).getText().toString());
        // The existing-certificates row appears only after the choice has been handled, which can
        // take a server round trip.
        assertTrue(StandIn.idleUntil(() -> apply.findViewById(R.id.ll_have_certificate).getVisibility() == View.VISIBLE, 5000));

        apply.findViewById(R.id.tv_submit).performClick();
        // A one-element array lets the lambda store the intent it found, as captured locals must
        // be effectively final.
        Intent[] payIntent = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (payIntent[0] = StandIn.nextStarted()) != null, 5000));
        assertEquals(PayCertificationActivity.class.getName(), payIntent[0].getComponent().getClassName());
        assertEquals("ms", payIntent[0].getStringExtra("ms"));
        Activity pay = StandIn.launch(payIntent[0]);
        // The fee order shows the chosen certification and its 500.00 total once its data has
        // loaded.
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(pay).containsAll(Arrays.asList("RFC注册财务顾问", "总金额：¥500.00")), 5000));
    }

    @Test
    public void thePickersCertificationsAreNumberedFromOne() {
        RecyclerView groups = certificatePicker(exemptionFormFromTheTab());
        // The picker's first group is shown with a "1." prefix, so numbering starts at one and not
        // at zero.
        assertTrue(StandIn.texts(Learning.shown(groups, 0)).contains("1.AWM财富管理师（Associate Wealth Manager）"));
    }

    @Test
    public void introductionsExemptionFormAlsoLeadsToTheFeeOrder() {
        Screens.signIn();
        Intent introIntent = new Intent(RuntimeEnvironment.getApplication(), CertificationRichTextActivity.class);
        // Extras as the introduction page receives them; classifyId 766 must be carried on to the
        // exemption form.
        introIntent.putExtra("id", "766");
        introIntent.putExtra("typeId", "770");
        introIntent.putExtra("classifyId", "766");
        introIntent.putExtra("setType", "2");
        Activity intro = StandIn.launch(introIntent);
        // ll_wealth is visible only once the introduction has loaded.
        assertTrue(StandIn.idleUntil(() -> intro.findViewById(R.id.ll_wealth).getVisibility() == View.VISIBLE, 5000));
        intro.findViewById(R.id.tv_certification).performClick();
        Intent formIntent = StandIn.nextStarted();
        assertEquals(ExemptionCertificationActivity.class.getName(), formIntent.getComponent().getClassName());
        assertEquals("766", formIntent.getStringExtra("classifyId"));

        Activity form = StandIn.launch(formIntent);
        // The form is ready once the account's name has been filled in from the server.
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(form).contains("张明"), 5000));
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.idleUntil(() -> {
            Intent next = StandIn.nextStarted();
            // Other intents may come first, so any that are not the payment screen are skipped
            // until it appears or the wait ends.
            return next != null && PayCertificationActivity.class.getName().equals(next.getComponent().getClassName());
        }, 5000));
    }

    @Test
    public void aWorkEntrysDeleteIconRemovesItOnTheFirstTap() {
        NewExemptionCertificationActivity apply = exemptionFormFromTheTab();
        ExpandableListView groups = apply.findViewById(R.id.info_list);
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult entry = shadowOf(apply).getNextStartedActivityForResult();
        Activity work = StandIn.launch(entry.intent);
        ((TextView) work.findViewById(R.id.et_company_name)).setText("平安保险");
        ((TextView) work.findViewById(R.id.et_job_title)).setText("理财顾问");
        ((TextView) work.findViewById(R.id.tv_working_time)).setText("2015-3-1");
        ((TextView) work.findViewById(R.id.et_job_description)).setText("家庭理财规划");
        work.findViewById(R.id.tv_submit).performClick();
        shadowOf(apply).receiveResult(entry.intent, 999, shadowOf(work).getResultIntent());
        StandIn.settle(200);
        assertTrue(StandIn.texts(apply).contains("平安保险"));

        // the entry's own delete icon, the row itself not tapped before
        groups.getChildAt(1).findViewById(R.id.iv_del).performClick();
        StandIn.settle(200);
        assertFalse(StandIn.texts(apply).contains("平安保险"));
    }

    @Test
    public void existingCertificatesRowStillOpensItsPickerWhenTheirListFailedToLoad() {
        Screens.signIn();
        // a reply the app can't read: the list of existing certificates fails
        StandInServer.offerData("new/authentication/exemption/getListByRelation", "\"none\"");
        try {
            Intent formIntent = new Intent(RuntimeEnvironment.getApplication(), ExemptionCertificationActivity.class);
            formIntent.putExtra("typeId", "770");
            formIntent.putExtra("exName", "AWM财富管理师");
            Activity form = StandIn.launch(formIntent);
            StandIn.settle(500);
            form.findViewById(R.id.ll_have_certificate).performClick();
            // Even with no list, tapping the row still opens a dialog.
            assertNotNull(StandIn.dialog());
        } finally {
            // Passing null clears the offered reply in finally, so other tests get the normal list
            // even if an assertion fails.
            StandInServer.offerData("new/authentication/exemption/getListByRelation", null);
        }
    }

    /** Signed in, as the certification tab's 申请免试 starts the agreement: no certification handed in. */
    private static NewExemptionCertificationActivity exemptionFormFromTheTab() {
        Screens.signIn();
        Intent agreementIntent = new Intent(RuntimeEnvironment.getApplication(), GetAuthenticationTextActivity.class);
        agreementIntent.putExtra("title", "申请免试认证");
        agreementIntent.putExtra("type", "1");
        return exemptionForm(agreementIntent);
    }

    /** 认证项目 opens the picker; its list of certification groups. */
    private static RecyclerView certificatePicker(NewExemptionCertificationActivity apply) {
        apply.findViewById(R.id.ll_CertificateSelection).performClick();
        // The picker dialog is shown only after its groups have loaded.
        assertTrue(StandIn.idleUntil(() -> StandIn.dialog() != null, 5000));
        return StandIn.dialog().findViewById(R.id.recyclerView);
    }

    /** The agreement's 申请 and the registration form (prefilled with the account's details) up to the exemption form. */
    private static NewExemptionCertificationActivity exemptionForm(Intent agreementIntent) {
        Activity agreement = StandIn.launch(agreementIntent);
        // The 申请 row is checked at once; the settle that follows gives the agreement time to load
        // before it is tapped.
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.ll_apply).getVisibility());
        StandIn.settle(500);
        agreement.findViewById(R.id.ll_apply).performClick();
        Intent formIntent = StandIn.nextStarted();
        assertEquals(RegistrationInfoAddActivity.class.getName(), formIntent.getComponent().getClassName());
        Activity form = StandIn.launch(formIntent);
        TextView chineseName = form.findViewById(R.id.et_chinese_name);
        // The registration form is ready once the account's Chinese name has been filled in.
        assertTrue(StandIn.idleUntil(() -> "张明".contentEquals(chineseName.getText()), 5000));
        // Committing the registration form starts the exemption form.
        form.findViewById(R.id.btn_commit).performClick();
        Intent applyIntent = StandIn.nextStarted();
        assertEquals(NewExemptionCertificationActivity.class.getName(), applyIntent.getComponent().getClassName());

        NewExemptionCertificationActivity apply = StandIn.launch(applyIntent);
        // The phone appears with a +86- prefix once the exemption form has loaded the account.
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(apply).contains("+86-13800138000"), 5000));
        return apply;
    }
}
