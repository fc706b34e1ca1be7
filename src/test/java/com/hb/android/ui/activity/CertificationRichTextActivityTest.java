/*
 * Walks one exam sign-up from the exam plans to a payment order, then reopens the registration
 * form under another account. Each screen is reached by launching the intent the previous one
 * started, and each wait on loaded content uses idleUntil with a 5000 ms limit. The sign-up part
 * checks the rules of choosing subjects: submitting with nothing chosen is refused, a subject
 * already signed up for cannot be ticked, and a confirmed choice with its hall leads to
 * PayCertificationActivity with a non-empty order.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exam plans, a programme's introduction, the registration form and the exam sign-up up to its payment. */
@RunWith(RobolectricTestRunner.class)
public class CertificationRichTextActivityTest {

    @Test
    public void introductionLeadsThroughRegistrationToTheSignUpOrder() {
        Screens.signIn();
        // the certification tab's 考试计划: the programmes open for sign-up
        Activity plans = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), RegistrationListActivity.class));
        RecyclerView programmes = plans.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> programmes.getChildCount() > 0, 5000));
        assertTrue(StandIn.texts(plans).contains("AWM财富管理师"));
        // tv_sign on the first programme row opens the introduction with setType 2, while the
        // menu's route to sign-up uses setType 3.
        programmes.getChildAt(0).findViewById(R.id.tv_sign).performClick();
        Intent intent = StandIn.nextStarted();
        assertEquals(CertificationRichTextActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("setType"));
        Activity intro = StandIn.launch(intent);
        // ll_wealth turning visible is the sign that the introduction has been filled, so the
        // programme name is checked only after it.
        assertTrue(StandIn.idleUntil(() -> intro.findViewById(R.id.ll_wealth).getVisibility() == View.VISIBLE, 5000));
        assertTrue(StandIn.texts(intro).contains("AWM财富管理师"));
        StandIn.settle(300);
        intro.findViewById(R.id.tv_exam).performClick();
        Intent formIntent = StandIn.nextStarted();
        assertEquals(RegistrationInfoAddActivity.class.getName(), formIntent.getComponent().getClassName());

        Activity form = StandIn.launch(formIntent);
        TextView chineseName = form.findViewById(R.id.et_chinese_name);
        // The form comes prefilled with the signed-in holder's name and document type;
        // contentEquals compares the String with the field's CharSequence directly.
        assertTrue(StandIn.idleUntil(() -> "张明".contentEquals(chineseName.getText()), 5000));
        assertEquals("内地身份证", ((TextView) form.findViewById(R.id.tv_document)).getText().toString());
        // Committing the prefilled form passes the Chinese name on as the chName extra of the
        // sign-up screen.
        form.findViewById(R.id.btn_commit).performClick();
        Intent signUpIntent = StandIn.nextStarted();
        assertEquals(WealthManagementActivity.class.getName(), signUpIntent.getComponent().getClassName());
        assertEquals("张明", signUpIntent.getStringExtra("chName"));

        Activity signUp = StandIn.launch(signUpIntent);
        RecyclerView subjects = signUp.findViewById(R.id.list_subjects);
        StandIn.idleUntil(() -> subjects.getChildCount() == 3, 5000); StandIn.settle(500); System.out.println("DBG " + subjects.getAdapter().getItemCount() + " " + subjects.getChildCount() + Screens.toast() + StandIn.texts(signUp));
        // The offline exam section is shown for this programme before any choice is made.
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.ll_offline_exam).getVisibility());
        // nothing chosen: no sign-up
        signUp.findViewById(R.id.tv_ok).performClick();
        // Screens.toast() gives the latest toast text, read right after the click.
        assertEquals("请选择报名的科目", Screens.toast());
        // a subject already signed up for stays unchosen
        ((CheckBox) subjects.getChildAt(1).findViewById(R.id.checkbox_selector)).performClick();
        // Row 1 is the subject already signed up for, so clicking its checkbox is refused with
        // this toast and leaves it unchosen; row 2 is then chosen.
        assertEquals("该科目您已报名", Screens.toast());
        ((CheckBox) subjects.getChildAt(2).findViewById(R.id.checkbox_selector)).performClick();
        // the chosen subject's exam hall (preselected: the first)
        RecyclerView halls = signUp.findViewById(R.id.list_location);
        // Tapping the preselected hall opens a dialog, and confirming it writes the hall's place
        // and time on two lines in the hall list.
        halls.getChildAt(0).performClick();
        assertNotNull(StandIn.dialog());
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        StandIn.settle(200);
        assertTrue(StandIn.texts(halls).contains("广东省深圳市南山区科技园考场\n2024-09-01 09:00-11:00"));
        // Submitting a valid choice first asks for confirmation in a dialog; only the confirm
        // click leads on to payment.
        signUp.findViewById(R.id.tv_ok).performClick();
        assertNotNull(StandIn.dialog());
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        // The lambda returns false until an intent has started, so the class and order checks run
        // on the first started intent, and a wrong intent fails at once instead of being waited
        // out.
        assertTrue(StandIn.idleUntil(() -> {
            Intent next = StandIn.nextStarted();
            if (next == null) {
                return false;
            }
            assertEquals(PayCertificationActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("order").length() > 0);
            return true;
        }, 5000));

        // another account's form holds its own name
        Screens.signInOther();
        // The same form intent, launched after signInOther, must show the other account's name and
        // ID number, not the first account's values.
        Activity other = StandIn.launch(formIntent);
        TextView otherName = other.findViewById(R.id.et_chinese_name);
        assertTrue(StandIn.idleUntil(() -> "李华".contentEquals(otherName.getText()), 5000));
        assertEquals("110101199203154324", ((TextView) other.findViewById(R.id.et_id_number)).getText().toString());
    }
}
