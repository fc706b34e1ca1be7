/*
 * Tests the purchased exam resources screen, opened with type "1" for textbooks and "2" for
 * courses. The first test checks that both lists start empty, then orders the e-book of textbook
 * 750 with an e-mail and marks the order paid on the server. It then sees the textbook listed and
 * follows its row to the download screen, where the download finishes once all files access is
 * granted. The second test visits each programme tab, recreates the activity and checks that every
 * resumed ResourceListFragment still shows the programme's subjects.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.home.fragment.ResourceListFragment;

/** Purchased exam resources: a textbook shows once its order is paid, and its PDF downloads. */
@RunWith(RobolectricTestRunner.class)
public class ExamResourcesAvailableActivityTest {

    @Test
    public void paidTextbookIsListedAndDownloads() {
        // This account has bought nothing, so both lists start empty.
        Screens.signInOther();
        // nothing bought yet: no textbook, no course
        assertEquals(0, resources("1").getAdapter().getItemCount());
        assertEquals(0, resources("2").getAdapter().getItemCount());

        // the e-book of 750 ordered and paid
        Intent bookIntent = new Intent(RuntimeEnvironment.getApplication(), CourseMaterialsDetailsActivity.class);
        bookIntent.putExtra("id", "750");
        Activity book = StandIn.launch(bookIntent);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(book).contains("¥50.00"), 5000));
        // Ticking the ebook asks for an e-mail, which is filled in before paying.
        book.findViewById(R.id.ll_ebook).performClick();
        ((TextView) book.findViewById(R.id.et_input_email)).setText("demo@example.com");
        book.findViewById(R.id.tv_pay).performClick();
        Intent[] pay = new Intent[1];
        // The one-element array lets the lambda store the pay Intent; the order id it carries is
        // what the server marks paid.
        assertTrue(StandIn.idleUntil(() -> (pay[0] = StandIn.nextStarted()) != null, 5000));
        StandIn.server().markPaid(pay[0].getStringExtra("order"));

        RecyclerView books = resources("1");
        // A new screen reloads the list, and the paid order now gives exactly one textbook.
        assertEquals(1, books.getAdapter().getItemCount());
        books.getChildAt(0).performClick();
        Intent download = StandIn.nextStarted();
        assertEquals(PurchasedTextbooksDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("750", download.getStringExtra("id"));

        Activity pdf = StandIn.launch(download);
        // The download bar appears only after the file's details load, so the test waits for it
        // before granting access.
        assertTrue(StandIn.idleUntil(() -> pdf.findViewById(R.id.ll_download).getVisibility() == View.VISIBLE, 5000));
        // Access must be granted before the download click, because the download writes to
        // external storage.
        allFilesAccess();
        pdf.findViewById(R.id.tv_download).performClick();
        // String.valueOf turns a missing toast into "null" so startsWith can run; the toast's text
        // goes on past "下载完成".
        assertTrue(StandIn.idleUntil(() -> String.valueOf(Screens.toast()).startsWith("下载完成"), 5000));
    }

    /** Turning the screen recreates the programme tabs; the shown tab still offers its programme's subjects. */
    @Test
    public void tabsKeepTheirProgrammeWhenRecreated() {
        Screens.signInOther();
        // An ActivityController is kept because recreate needs it; setup runs the activity up to
        // resumed.
        ActivityController<ExamResourcesAvailableActivity> screen = Robolectric.buildActivity(ExamResourcesAvailableActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamResourcesAvailableActivity.class).putExtra("type", "1")).setup();
        assertTrue(StandIn.idleUntil(() -> screen.get().findViewById(R.id.rv_news) != null, 5000));
        // Going from page 2 down to 0 creates each tab's fragment and leaves page 0 shown.
        for (int i = 2; i >= 0; i--) {
            ((ViewPager) screen.get().findViewById(R.id.vp_pager)).setCurrentItem(i, false);
        }
        StandIn.settle(500);

        // recreate rebuilds the activity and its pager fragments from saved state, which is what
        // the tabs must survive.
        screen.recreate();
        StandIn.settle(1500);
        // Every resumed page, not just the shown one, must list "RFC注册财务顾问".
        Learning.eachResumed(screen.get(), ResourceListFragment.class, page -> {
            assertTrue(StandIn.texts(page.getView()).contains("RFC注册财务顾问"));
        });
    }

    /** The user allows "all files access" (what MANAGE_EXTERNAL_STORAGE asks for on Android 11+). */
    private static void allFilesAccess() {
        // Adds an external storage directory for the download to write into.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        try {
            android.app.AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class);
            // Maps the process, the calling and the application uids to the app's package, so an
            // app-op check for any of them resolves to this package.
            for (int uid : new int[]{android.os.Process.myUid(), android.os.Binder.getCallingUid(),
                    RuntimeEnvironment.getApplication().getApplicationInfo().uid}) {
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                        .setPackagesForUid(uid, RuntimeEnvironment.getApplication().getPackageName());
            }
            // The op constant is read by reflection, since it is not part of the public SDK.
            int op = android.app.AppOpsManager.class.getField("OP_MANAGE_EXTERNAL_STORAGE").getInt(null);
            org.robolectric.Shadows.shadowOf(appOps).setMode(op, android.os.Binder.getCallingUid(),
                    RuntimeEnvironment.getApplication().getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test instead of skipping the grant.
            throw new AssertionError(e);
        }
    }

    @org.junit.After
    public void signOut() {
        Screens.signOut();
    }

    /** 已购教材 / 已购课程 as the certification centre opens them; the first programme's list once loaded. */
    private static RecyclerView resources(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamResourcesAvailableActivity.class);
        intent.putExtra("type", type);
        Activity resources = StandIn.launch(intent);
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(StandIn.idleUntil(() -> (list[0] = resources.findViewById(R.id.rv_news)) != null, 5000));
        // rv_news exists before its rows bind, so the extra settle lets the adapter fill.
        StandIn.settle(500);
        return list[0];
    }
}
