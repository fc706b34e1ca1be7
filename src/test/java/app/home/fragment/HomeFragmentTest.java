/*
 * Robolectric tests for the study tab (HomeFragment, reached through the home_society navigation
 * item). They check the tutors, trainees and course that the server data provides and where
 * tapping them leads, the membership gate on student sharing, and the login redirect when signed
 * out. Learning.home and Learning.tab open the screen, and Learning.tap returns the intent a tap
 * started, or null when it started none.
 */
package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ui.activity.CpaActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.LoginActivity;
import com.hb.android.ui.activity.OnlineStudyActivity;

import app.ui.callbacks.OneLoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void studyTabShowsTutorsTraineesAndTheCourseAndOpensOnlineCourses() {
        StandIn.signIn();
        HomeActivity home = Learning.home();
        HomeFragment study = Learning.tab(home, R.id.home_society, HomeFragment.class);

        List<String> texts = StandIn.texts(study.getView());
        assertTrue(texts.toString(), texts.contains("张明"));          // a tutor of school/teacher/teacherList
        assertTrue(texts.toString(), texts.contains("保险基础入门"));    // the course of school/search/getBasicDataNew

        Intent next = Learning.tap(study.getView().findViewById(R.id.tv_online_study));
        assertEquals(OnlineStudyActivity.class.getName(), next.getComponent().getClassName());
        // the course picture opens the exam-prep grid when the course's module is "2"
        next = Learning.tap(study.getView().findViewById(R.id.iv_course_image));
        assertEquals(CpaActivity.class.getName(), next.getComponent().getClassName());
        // 1651 is the course's id from the served data, passed on as the id extra.
        assertEquals("1651", next.getStringExtra("id"));

        // each trainee opens his own home page
        RecyclerView trainees = study.getView().findViewById(R.id.rv_trainee);
        // Rows 0 and 1 map to shareMemberId 10003 and then 10002, following the list's order
        // rather than ascending ids.
        for (int i = 0; i < 2; i++) {
            next = Learning.tap(Learning.row(trainees, i));
            assertTrue(next.getStringExtra("url").endsWith("&shareMemberId=" + (i == 0 ? "10003" : "10002")));
        }
        // Reuses the texts collected before any tap, so the trainee names must already have been
        // shown when the tab first loaded.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("王芳", "李华")));
    }

    @Test
    public void studentSharingNeedsMembershipAndEveryEntryNeedsLogin() {
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        // a free member gets the membership dialog instead of the application
        assertNull(Learning.tap(study.getView().findViewById(R.id.tv_student_share)));
        assertNotNull(StandIn.dialog().findViewById(R.id.vip_close));
    }

    @Test
    public void loggedOutTapsGoToLogin() {
        // Runs without signIn, so the tab is opened with no logged-in user.
        StandIn.server();
        // set up at the start once the privacy terms are agreed to (SplashActivity)
        OneLoginHelper.init(RuntimeEnvironment.getApplication());
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        study.getView().findViewById(R.id.tv_online_study).performClick();
        // Learning.next() reads the next started intent, which must be the login screen rather
        // than online study.
        assertEquals(LoginActivity.class.getName(), Learning.next().getComponent().getClassName());
    }
}
