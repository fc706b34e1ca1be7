/*
 * Opens the live-topic screen for topic 1711 as a signed-in user and checks what it shows and
 * where it leads. It checks the title, the count of three lessons and the play count, then a row
 * of three teacher views whose second opens mentor details with id 1736. Last, clicking the
 * timetable toggle shows an expandable list whose course rows open video details.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadTopicActivityTest {

    @Test
    public void aLiveTopicShowsItsTeachersAndItsTimetable() {
        StandIn.signIn();
        // as a home banner of type 19 starts it
        BroadTopicActivity topic = Learning.open(new Intent(RuntimeEnvironment.getApplication(), BroadTopicActivity.class)
                .putExtra("id", "1711"));
        List<String> texts = StandIn.texts(topic);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("年金险专题直播合集", "共3节课", "播放量：3次")));

        // The teacher row is the first child of the horizontal scroll view, so each teacher is one
        // child of that LinearLayout, and child 1 is the second teacher.
        LinearLayout teachers = (LinearLayout) ((HorizontalScrollView) topic.findViewById(R.id.horizontalScrollView)).getChildAt(0);
        assertEquals(3, teachers.getChildCount());
        Intent mentor = Learning.tap(teachers.getChildAt(1));
        assertEquals(MentorDetailsActivity.class.getName(), mentor.getComponent().getClassName());
        assertEquals("1736", mentor.getStringExtra("id"));

        topic.findViewById(R.id.ll_kcb).performClick();
        ExpandableListView timetable = topic.findViewById(R.id.expandableListView);
        assertEquals(View.VISIBLE, timetable.getVisibility());
        // Expanding group 1 is what puts a course at flat position 2, with positions 0 and 1 taken
        // by the two group headers, as the click below relies on.
        timetable.expandGroup(1);
        StandIn.settle(100);
        timetable.performItemClick(null, 2, 0);   // group 0, group 1, its first course
        Intent course = StandIn.nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1644", course.getStringExtra("id"));
    }
}
