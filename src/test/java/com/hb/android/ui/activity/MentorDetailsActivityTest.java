/*
 * Robolectric test that opens a tutor's details from the study tab's rv_tutor list. It checks the
 * profile, the price and the course rows for tutor id 1735, then checks that a second tutor shows
 * only his own content. Rows of rv_mentor_course open different screens: row 0, the album, opens
 * AlbumDetailsActivity with id 1708, and row 1 opens VideoDetailsActivity with id 1643.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.home.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MentorDetailsActivityTest {

    @Test
    public void aTutorOfTheStudyTabShowsHisProfileAlbumsAndCourses() {
        StandIn.signIn();
        HomeFragment study = Learning.tab(Learning.home(), R.id.home_society, HomeFragment.class);
        RecyclerView tutors = study.getView().findViewById(R.id.rv_tutor);
        Intent intent = Learning.tap(Learning.row(tutors, 0));
        // The tutor row passes its id as a string extra, and 1735 is the id of the first tutor
        // listed.
        assertEquals("1735", intent.getStringExtra("id"));
        MentorDetailsActivity mentor = Learning.open(intent);

        assertTrue(StandIn.texts(mentor).containsAll(Arrays.asList("张明", "资深理财规划师", "资深讲师专访", "¥199.00", "保险基础入门")));
        // an album (type "1") and an online course
        Intent album = Learning.tap(Learning.row(mentor, R.id.rv_mentor_course, 0));
        assertEquals(AlbumDetailsActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("1708", album.getStringExtra("id"));
        Intent course = Learning.tap(Learning.row(mentor, R.id.rv_mentor_course, 1));
        assertEquals(VideoDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1643", course.getStringExtra("id"));

        // another tutor shows his own profile and only his own album and course
        MentorDetailsActivity other = Learning.open(Learning.tap(Learning.shown(tutors, 1)));
        java.util.List<String> texts = StandIn.texts(other);
        // texts.toString() is the failure message, so a failed check prints every text the screen
        // showed.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("李华", "家庭财务顾问", "导师精品专题", "家庭资产配置")));
        assertTrue(texts.toString(), !texts.contains("张明") && !texts.contains("保险基础入门"));
        // An item count of 2 means the list holds this tutor's album and course and none of the
        // first tutor's rows.
        assertEquals(2, ((RecyclerView) other.findViewById(R.id.rv_mentor_course)).getAdapter().getItemCount());
    }
}
