/*
 * Checks the certification centre and the certification menu for signed-in users. The centre test
 * waits for the subject list and the holder's name, opens a programme's directions and follows
 * three links, each checked by the class and extras of the next started intent. The menu test uses
 * the other account and drills through an outer expandable list into the programme list nested in
 * one of its groups. It expects a dialog that sends the user to the sign-up page. The sign-out
 * after each test keeps one test's account from carrying into the next.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The certification centre and the programme menu. */
@RunWith(RobolectricTestRunner.class)
public class CertificationCenterActivityTest {

    @org.junit.After
    public void signOut() {
        Screens.signOut();
    }

    @Test
    public void centreShowsTheHolderAndLeadsToAProgrammesExams() {
        Screens.signIn();
        Activity centre = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), CertificationCenterActivity.class));
        RecyclerView subjects = centre.findViewById(R.id.recyclerView);
        // idleUntil returns whether the condition held within 5000 ms; the list rows and the name
        // are waited for together, so both must be present.
        assertTrue(StandIn.idleUntil(() -> subjects.getChildCount() > 0 && StandIn.texts(centre).contains("张明"), 5000));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_go).getVisibility());

        // a programme with directions shows them; a direction opens its exams
        subjects.getChildAt(0).performClick();
        // The directions panel opens on the centre screen itself, and no new screen is started for
        // it.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_subject).getVisibility());
        RecyclerView directions = centre.findViewById(R.id.item_recyclerView);
        assertTrue(StandIn.idleUntil(() -> directions.getChildCount() > 0, 5000));
        directions.getChildAt(0).performClick();
        Intent exams = StandIn.nextStarted();
        assertEquals(ExamInfoActivity.class.getName(), exams.getComponent().getClassName());
        // typeId 770 and classifyId 766 are the ids carried by the first direction of the first
        // programme.
        assertEquals("770", exams.getStringExtra("typeId"));
        assertEquals("766", exams.getStringExtra("classifyId"));

        // tv_jc leads to the exam resources with type 1, and ll_info then leads to the
        // registration screen.
        centre.findViewById(R.id.tv_jc).performClick();
        Intent books = StandIn.nextStarted();
        assertEquals(ExamResourcesAvailableActivity.class.getName(), books.getComponent().getClassName());
        assertEquals("1", books.getStringExtra("type"));
        centre.findViewById(R.id.ll_info).performClick();
        assertEquals(ResearchInstituteRegistrationActivity.class.getName(), StandIn.nextStarted().getComponent().getClassName());
    }

    @Test
    public void menuSendsTheExamWithoutASignUpToTheSignUp() {
        Screens.signInOther();
        Activity menu = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), CertificationMenuActivity.class));
        ExpandableListView groups = menu.findViewById(R.id.expandableListView);
        assertTrue(StandIn.idleUntil(() -> groups.getExpandableListAdapter() != null, 5000));
        assertTrue(StandIn.texts(menu).contains("证书介绍"));

        // 我要考试: a direction of the first programme
        groups.collapseGroup(0);
        // Collapsing group 0 and expanding group 2 leaves the programme list as a laid-out child
        // of the outer list, which innerList searches.
        groups.expandGroup(2);
        StandIn.settle(200);
        ExpandableListView programmes = innerList(groups);
        programmes.expandGroup(0);
        StandIn.settle(200);
        // The packed position of child 0 in group 0 becomes a flat position; with group 0 expanded
        // first, that is 1, the row right after its header. performItemClick takes the view at
        // that position, found by subtracting the first visible position.
        int flat = programmes.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        programmes.performItemClick(programmes.getChildAt(flat - programmes.getFirstVisiblePosition()), flat, 0);
        assertTrue(StandIn.idleUntil(() -> StandIn.dialog() != null, 5000));
        assertTrue(StandIn.texts(StandIn.dialog().getWindow().getDecorView()).contains("无未考试科目，请前往报名"));
        // Confirming the dialog starts the sign-up page with setType 3 and the same classifyId
        // 766.
        StandIn.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        Intent signUp = StandIn.nextStarted();
        assertEquals(CertificationRichTextActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("3", signUp.getStringExtra("setType"));
        assertEquals("766", signUp.getStringExtra("classifyId"));
    }

    /**
     * Searches only the outer list's current children, so the group that holds the nested list
     * must be expanded and laid out first; the first child holding item_child_list_view is
     * returned, and finding none fails the test.
     */
    private static ExpandableListView innerList(ExpandableListView outer) {
        for (int i = 0; i < outer.getChildCount(); i++) {
            View row = outer.getChildAt(i).findViewById(R.id.item_child_list_view);
            if (row != null) {
                return (ExpandableListView) row;
            }
        }
        throw new AssertionError("no programme list");
    }
}
