/*
 * Opens the student list and the more-students list for a signed-in account. The first test
 * follows a row tap to the trainee details page and then runs a name search. The second waits for
 * the more-students list to fill and checks the order of its names.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Nothing in the app starts these two lists; they are started here the way the manifest allows. */
@RunWith(RobolectricTestRunner.class)
public class StudentsListActivityTest {

    @Test
    public void theStudentListOpensAStudentsPage() {
        StandIn.signIn();
        StudentsListActivity students = Learning.open(new Intent(RuntimeEnvironment.getApplication(), StudentsListActivity.class));
        assertTrue(StandIn.texts(students).containsAll(Arrays.asList("王芳", "三年完成百万保费，优秀学员")));

        // Learning.tap returns the intent the tap builds without opening it. This lets the target
        // class and the name extra be checked before Learning.open launches the page.
        Intent page = Learning.tap(Learning.row(students, R.id.rv_status, 0));
        assertEquals(TraineeDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("王芳", page.getStringExtra("name"));
        TraineeDetailsActivity details = Learning.open(page);
        String loaded = shadowOf((WebView) details.findViewById(R.id.wv_browser_view)).getLastLoadedUrl();
        // Only the path and the id parameter are matched, so any parameters after the ampersand
        // may vary. The loaded URL is the failure message.
        assertTrue(loaded, loaded.contains("/appother/scattered/outstandingStudents.html?id=4001&"));

        // a search keeps the students whose name holds the word
        ((android.widget.TextView) students.findViewById(R.id.et_status_search)).setText("李");
        students.findViewById(R.id.tv_confirm_search).performClick();
        // Settling after the click lets the filtered rows be bound before the adapter count is
        // read.
        StandIn.settle(500);
        RecyclerView rows = students.findViewById(R.id.rv_status);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("李华", Learning.tap(Learning.row(rows, 0)).getStringExtra("name"));
    }

    @Test
    public void moreStudentsAreIndexedByTheirNamesPinyin() {
        StandIn.signIn();
        MoreStudentsActivity more = Learning.open(new Intent(RuntimeEnvironment.getApplication(), MoreStudentsActivity.class));
        RecyclerView list = more.findViewById(R.id.rv_more);
        // idleUntil's result is asserted, so the test fails at the 5000 ms limit rather than
        // reading a half-filled list.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 4, 5000));
        StandIn.settle(200);
        assertTrue(StandIn.texts(list).toString(), StandIn.texts(list).containsAll(Arrays.asList("陈静", "李华", "王芳", "张明")));
        // containsAll alone accepts any order. Comparing the first four texts pins the pinyin
        // order: chen, li, wang, zhang.
        assertEquals(Arrays.asList("陈静", "李华", "王芳", "张明"), StandIn.texts(list).subList(0, 4));
    }
}
