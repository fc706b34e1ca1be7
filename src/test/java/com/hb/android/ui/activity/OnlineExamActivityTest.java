/*
 * Takes the online exam for a subject through ExamInfoActivity, the rules page, a confirmation and
 * a three-question paper. A sign-up is paid with StandIn.server().markPaid, and only after that
 * does the subject appear among those to be taken. takeExam answers each page with the given
 * option indexes, and before going on it checks that handing in with questions left is questioned
 * and then cancelled. The right answers {1, 0, 2} pass and lead to the certification centre.
 * Answering {2, 2, 2} fails and leads to a retake payment marked "ks".
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The online exam of a subject signed up and paid for; a failed exam leads to the retake's payment. */
@RunWith(RobolectricTestRunner.class)
public class OnlineExamActivityTest {

    /** The subjects' answers in the stand-in's paper. */
    private static final int[] RIGHT = {1, 0, 2};

    @Test
    public void paidSubjectIsExaminedAndPassed() {
        Screens.signIn();
        // signed up but not paid: no subject to take
        String order = PayCertificationActivityTest.signUp(0).getStringExtra("order");
        Activity before = openExams();
        // The number of subjects to take before the payment, so the test does not depend on
        // earlier data.
        int paidBefore = ((RecyclerView) before.findViewById(R.id.top_recyclerView)).getAdapter().getItemCount();

        StandIn.server().markPaid(order);
        Activity exams = openExams();
        RecyclerView subjects = exams.findViewById(R.id.top_recyclerView);
        assertTrue(StandIn.idleUntil(() -> subjects.getChildCount() > 0, 5000));
        assertTrue(StandIn.texts(subjects).contains("投资规划"));
        int pending = subjects.getAdapter().getItemCount();
        // Paying adds exactly one subject to take.
        assertEquals(paidBefore + 1, pending);
        OnlineExamActivity exam = takeExam(subjects, RIGHT);

        assertTrue(StandIn.texts(StandIn.dialog().getWindow().getDecorView()).contains("恭喜您通过考试"));
        StandIn.dialog().findViewById(R.id.btn_dialog_custom_ok).performClick();
        // Confirming the pass opens the certification centre.
        assertEquals(CertificationCenterActivity.class.getName(), StandIn.nextStarted().getComponent().getClassName());
        Activity after = openExams();
        RecyclerView results = after.findViewById(R.id.bot_recyclerView);
        assertTrue(StandIn.idleUntil(() -> results.getChildCount() > 0, 5000));
        assertTrue(StandIn.texts(results).contains("已通过"));
        // The passed subject moves from the list to take to the results list.
        assertEquals(pending - 1, ((RecyclerView) after.findViewById(R.id.top_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void unansweredPaperIsKeptAndAFailedExamLeadsToTheRetakePayment() {
        Screens.signIn();
        StandIn.server().markPaid(PayCertificationActivityTest.signUp(0).getStringExtra("order"));
        Activity exams = openExams();
        RecyclerView subjects = exams.findViewById(R.id.top_recyclerView);
        assertTrue(StandIn.idleUntil(() -> subjects.getChildCount() > 0, 5000));
        // Against the right answers {1, 0, 2}, only the third answer matches, so one question is
        // right.
        OnlineExamActivity exam = takeExam(subjects, new int[]{2, 2, 2});

        // The fail message names the pass mark of 42 and the single right answer.
        assertTrue(StandIn.texts(StandIn.dialog().getWindow().getDecorView()).contains("太遗憾了，居然没过\n答对42题可通过，您答对1题"));
        StandIn.dialog().findViewById(R.id.btn_dialog_custom_ok).performClick();
        assertTrue(StandIn.idleUntil(exam::isFinishing, 5000));
        Intent pay = StandIn.nextStarted();
        assertEquals(PayCertificationActivity.class.getName(), pay.getComponent().getClassName());
        // The retake's payment is marked with "ks" and carries a new order id.
        assertEquals("ks", pay.getStringExtra("ks"));
        assertTrue(pay.getStringExtra("order").length() > 0);
    }

    /** 我要考试 as the certification centre opens it for a direction. */
    private static Activity openExams() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamInfoActivity.class);
        intent.putExtra("typeId", "770");
        intent.putExtra("classifyId", "766");
        Activity exams = StandIn.launch(intent);
        TextView empty = exams.findViewById(R.id.tv_ks_no);
        RecyclerView top = exams.findViewById(R.id.top_recyclerView);
        RecyclerView bottom = exams.findViewById(R.id.bot_recyclerView);
        // Loading ends either with some entries in the two lists or with the empty text visible,
        // so the wait does not depend on the account having subjects.
        assertTrue(StandIn.idleUntil(() -> top.getAdapter().getItemCount() + bottom.getAdapter().getItemCount() > 0
                || empty.getVisibility() == View.VISIBLE, 5000));
        return exams;
    }

    /** The subject's rules, the confirmation, the paper answered with the given options, handed in. */
    private static OnlineExamActivity takeExam(RecyclerView subjects, int[] options) {
        // Tapping the first subject opens its rules page.
        subjects.getChildAt(0).performClick();
        Intent rulesIntent = StandIn.nextStarted();
        assertEquals(ExamRichTextActivity.class.getName(), rulesIntent.getComponent().getClassName());
        Activity rules = StandIn.launch(rulesIntent);
        StandIn.settle(500);
        rules.findViewById(R.id.tv_go).performClick();
        // Going on from the rules asks for confirmation, and confirming starts the exam.
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        Intent examIntent = StandIn.nextStarted();
        assertEquals(OnlineExamActivity.class.getName(), examIntent.getComponent().getClassName());

        OnlineExamActivity exam = StandIn.launch(examIntent);
        ViewPager pages = exam.findViewById(R.id.viewPagerExam);
        // The paper is ready once all three question pages exist, and the counter then reads 1/3.
        assertTrue(StandIn.idleUntil(() -> pages.getAdapter().getCount() == 3, 5000));
        assertEquals("1/3", ((TextView) exam.findViewById(R.id.tvCurPage)).getText().toString());
        for (int n = 0; n < options.length; n++) {
            // A copy of the loop index, as the lambda below needs an effectively final value.
            int i = n;
            // Jumps straight to the page without animation, so its fragment is current at once.
            pages.setCurrentItem(i, false);
            StandIn.settle(100);
            View page = ((androidx.fragment.app.Fragment) OnlineExamActivity.getPageFragments(exam).get(i)).getView();
            RecyclerView choices = page.findViewById(R.id.recyclerView);
            // Waits until the option at the given index has been laid out on that page.
            assertTrue(StandIn.idleUntil(() -> choices.getChildCount() > options[i], 5000));
            choices.getChildAt(options[i]).findViewById(R.id.llCheckButton).performClick();
            // After only the first answer, handing in warns that 2 questions are open; cancelling
            // goes back to the paper.
            if (i == 0) {
                // handing in with questions left
                exam.findViewById(R.id.tvSubmit).performClick();
                assertTrue(StandIn.texts(StandIn.dialog().getWindow().getDecorView()).contains("您有2题未完成,确定交卷吗?"));
                StandIn.dialog().findViewById(R.id.tv_ui_cancel).performClick();
            }
        }
        exam.findViewById(R.id.tvSubmit).performClick();
        // With every question answered, handing in asks only for confirmation.
        assertTrue(StandIn.texts(StandIn.dialog().getWindow().getDecorView()).contains("您确定交卷吗？"));
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        // The result dialog comes after the paper is handed in, and it is recognised by its OK
        // button.
        assertTrue(StandIn.idleUntil(() -> StandIn.dialog() != null
                && StandIn.dialog().findViewById(R.id.btn_dialog_custom_ok) != null, 5000));
        return exam;
    }
}
