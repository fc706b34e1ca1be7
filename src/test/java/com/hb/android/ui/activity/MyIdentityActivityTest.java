/*
 * Walks from the Me tab's profile to the identities list, whose student row alone opens a page;
 * the other rows' taps start nothing. On the student profile page, experience rows grow one at a
 * time. A saved introduction shows when the page is opened again. A second test offers a student
 * profile with null and empty fields and expects a single blank experience entry. After each test,
 * the data offered for the profile path is reset.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.home.fragment.MeFragment;

@RunWith(RobolectricTestRunner.class)
public class MyIdentityActivityTest {

    @After
    public void sampleProfile() {
        // Offering null for the profile path after each test keeps the empty profile offered by
        // the second test from reaching later tests.
        StandInServer.offerData("my/identity/getStudentUpdateInfor", null);
    }

    @Test
    public void theProfilesIdentitiesLeadToTheStudentProfileWhoseChangesGoForReview() {
        StandIn.signIn();
        MeFragment me = Learning.tab(Learning.home(), R.id.home_me, MeFragment.class);
        MeInfoActivity profile = Learning.open(Learning.tap(me.getView().findViewById(R.id.ll_info)));
        MyIdentityActivity identities = Learning.open(Learning.tap(profile.findViewById(R.id.sb_info)));
        // The identities screen shows the student identity with its date, plus the statuses of the
        // other identities.
        assertTrue(StandIn.texts(identities).containsAll(Arrays.asList("我的身份", "学员", "2024-06-01", "未申请", "未通过")));

        // only the student identity opens a page
        assertEquals(null, Learning.tap(Learning.row(identities, R.id.recyclerView, 1)));
        // Row 0 of the list is the student identity.
        StudentModificationActivity student = Learning.open(Learning.tap(Learning.row(identities, R.id.recyclerView, 0)));
        assertTrue(StandIn.texts(student).containsAll(Arrays.asList("五年保险从业经验，专注家庭保障规划。", "2019年加入华博", "2022年获评优秀学员")));

        RecyclerView experiences = student.findViewById(R.id.recyclerView);
        // Tapping add on the last of the two existing experience rows appends a blank third row.
        Learning.row(experiences, 1).findViewById(R.id.tv_add).performClick();
        assertEquals(3, experiences.getAdapter().getItemCount());
        // a new row only once the empty one is filled in
        StandIn.settle(100);
        // Row 0 is tapped here because the blank row just appended is not filled in, so the add is
        // refused with a toast.
        Learning.row(experiences, 0).findViewById(R.id.tv_add).performClick();
        assertEquals("一步一步来,填完再加,谢谢", Learning.toast());

        ((TextView) student.findViewById(R.id.et_introduction)).setText("十年保险从业经验，专注养老规划。");
        student.findViewById(R.id.tv_save).performClick();
        // The save request ends by finishing the activity, so the test waits up to 5000 ms for
        // that rather than for a fixed time.
        StandIn.idleUntil(student::isFinishing, 5000);
        assertEquals("修改已提交,审核成功后将会更新", Learning.toast());
        // the stand-in's review passes at once: the profile opened again shows the change
        StudentModificationActivity again = Learning.open(new Intent(student.getIntent()));
        // Reopening with the same intent reloads from the server, which proves the change was
        // stored rather than only kept on screen.
        assertEquals("十年保险从业经验，专注养老规划。", ((TextView) again.findViewById(R.id.et_introduction)).getText().toString());
    }

    @Test
    public void aStudentProfileWithNoAvatarOrExperienceOpensWithOneBlankEntry() {
        StandIn.signIn();
        // The avatar is null and the other fields are empty strings, covering both missing forms
        // in one profile.
        StandInServer.offerData("my/identity/getStudentUpdateInfor",
                "{\"info\": {\"id\": \"3001\", \"avatar\": null, \"image\": \"\", \"introduction\": \"\", \"experience\": \"\"}}");
        StudentModificationActivity student = Learning.open(new Intent(RuntimeEnvironment.getApplication(), StudentModificationActivity.class));
        // With no experience text at all, the list still holds exactly one row to type into.
        assertEquals(1, ((RecyclerView) student.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
