/*
 * Drives a programme direction's study-resources screen under Robolectric. The path runs from the
 * certification list into a direction, through its textbook tab and a textbook's purchase checks
 * up to the pay screen, then into its online-course and offline-activity tabs. Each step waits for
 * a list to fill, taps a row, reads the Intent that tap started and launches it by hand, so
 * screens are chained through captured Intents. The second test recreates the screen and checks
 * that the textbook tab reloads the same number of rows. firstRow finds a tab's fragment by class,
 * taps its first row and returns the started Intent.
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

import com.hb.android.Learning;
import com.hb.android.R;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.home.fragment.CourseMaterialsFragment;

/** Study resources of a programme direction: textbooks (ordered), online courses, offline activities. */
@RunWith(RobolectricTestRunner.class)
public class PreparationActivityTest {

    @Test
    public void directionsTextbookIsOrderedAndItsCoursesAndActivitiesOpen() {
        Screens.signIn();
        // the certification tab's 考前辅导
        Activity list = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), CertificateListActivity.class));
        RecyclerView programmes = list.findViewById(R.id.recyclerView);
        // Lists fill asynchronously, so the assertion fails if no programme row appears within the
        // 5000 limit.
        assertTrue(StandIn.idleUntil(() -> programmes.getChildCount() > 0, 5000));
        // The direction list sits inside the first programme's row and is found by the same id
        // within that row.
        RecyclerView directions = programmes.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> directions.getChildCount() > 0, 5000));
        directions.getChildAt(0).performClick();
        Intent intent = StandIn.nextStarted();
        assertEquals(PreparationActivity.class.getName(), intent.getComponent().getClassName());
        // These extras, typeId 770 and classifyId 766, are the same ones the second test puts on
        // its Intent by hand.
        assertEquals("770", intent.getStringExtra("typeId"));
        assertEquals("766", intent.getStringExtra("classifyId"));

        Activity resources = StandIn.launch(intent);
        assertTrue(StandIn.texts(resources).contains("课程教材"));
        RecyclerView books = resources.findViewById(R.id.rv_offline);
        assertTrue(StandIn.idleUntil(() -> books.getChildCount() > 0, 5000));
        books.getChildAt(0).performClick();
        Intent bookIntent = StandIn.nextStarted();
        assertEquals(CourseMaterialsDetailsActivity.class.getName(), bookIntent.getComponent().getClassName());

        Activity book = StandIn.launch(bookIntent);
        // The book's price ¥50.00 only appears once its details have loaded.
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(book).contains("¥50.00"), 5000));
        book.findViewById(R.id.tv_pay).performClick();
        // Paying before any book type is chosen is refused with this toast.
        assertEquals("请选择购买书籍的类型", Screens.toast());
        // the paper book needs an address
        book.findViewById(R.id.ll_course).performClick();
        TextView name = book.findViewById(R.id.et_name);
        // Waits until the form's name is filled before clearing the address, so the toast checked
        // next can only come from the empty address.
        assertTrue(StandIn.idleUntil(() -> name.getText().length() > 0, 5000));
        ((TextView) book.findViewById(R.id.et_address)).setText("");
        book.findViewById(R.id.tv_pay).performClick();
        assertEquals("请填写收货地址", Screens.toast());
        book.findViewById(R.id.ll_course).performClick();
        // the e-book needs a mailbox
        book.findViewById(R.id.ll_ebook).performClick();
        // Choosing the e-book reveals the mailbox field that the next check needs filled.
        assertEquals(View.VISIBLE, book.findViewById(R.id.et_input_email).getVisibility());
        book.findViewById(R.id.tv_pay).performClick();
        assertEquals("请填写邮箱", Screens.toast());
        ((TextView) book.findViewById(R.id.et_input_email)).setText("demo@example.com");
        book.findViewById(R.id.tv_pay).performClick();
        Intent[] pay = new Intent[1];
        // The pay screen starts after a server round trip, so nextStarted is polled, and the
        // one-element array lets the lambda keep the Intent it got.
        assertTrue(StandIn.idleUntil(() -> (pay[0] = StandIn.nextStarted()) != null, 5000));
        assertEquals(PayCourseActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals("4", pay[0].getStringExtra("type"));
        // The book screen also names the direction's programme, AWM财富管理师.
        assertTrue(StandIn.texts(book).contains("AWM财富管理师"));
        // the order costs the chosen type's price: the e-book 50.00, then the paper book 80.00
        Activity ebookPay = StandIn.launch(pay[0]);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(ebookPay).contains("总金额：¥50.00"), 5000));
        // Switches the choice from the e-book to the paper book, and settles before the address is
        // typed so the form has updated.
        book.findViewById(R.id.ll_ebook).performClick();
        book.findViewById(R.id.ll_course).performClick();
        StandIn.settle(300);
        ((TextView) book.findViewById(R.id.et_address)).setText("科技园路1号");
        book.findViewById(R.id.tv_pay).performClick();
        assertTrue(StandIn.idleUntil(() -> (pay[0] = StandIn.nextStarted()) != null, 5000));
        Activity paperPay = StandIn.launch(pay[0]);
        // The paper order totals ¥80.00 against the e-book's ¥50.00, so the total follows the
        // chosen type.
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(paperPay).contains("总金额：¥80.00"), 5000));

        // another textbook opens its own page
        Learning.shown(books, 1).performClick();
        Activity other = StandIn.launch(StandIn.nextStarted());
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(other).contains("RFC注册财务顾问"), 5000));
        assertTrue(!StandIn.texts(other).contains("AWM财富管理师"));

        ViewPager pages = resources.findViewById(R.id.vp_pager);
        // Tabs are switched without animation, so the page is current at once.
        pages.setCurrentItem(1, false);
        assertEquals(VideoDetailsActivity.class.getName(),
                firstRow(resources, app.home.fragment.OnlineCourseFragment.class).getComponent().getClassName());
        pages.setCurrentItem(2, false);
        Intent activity = firstRow(resources, app.home.fragment.OfflineActivityFragment.class);
        assertEquals(BrowserActivity.class.getName(), activity.getComponent().getClassName());
        // Offline-activity rows open the browser screen at a URL that contains the offline chat
        // page's path.
        assertTrue(activity.getStringExtra("url").contains("/appother/offlineCommunication/offlineChat.html"));
    }

    /** Turning the screen recreates the tabs; the textbooks' tab still lists the direction's textbooks. */
    @Test
    public void tabsKeepTheirDirectionWhenRecreated() {
        Screens.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreparationActivity.class)
                .putExtra("typeId", "770").putExtra("classifyId", "766");
        ActivityController<PreparationActivity> screen = Robolectric.buildActivity(PreparationActivity.class, intent).setup();
        RecyclerView books = screen.get().findViewById(R.id.rv_offline);
        assertTrue(StandIn.idleUntil(() -> books.getChildCount() > 0, 5000));
        // The adapter's item count before recreation is the value every restored textbook page
        // must reach.
        int shownBooks = books.getAdapter().getItemCount();
        // the activities' tab is made once, so that the recreation restores all three tabs
        ViewPager pages = screen.get().findViewById(R.id.vp_pager);
        pages.setCurrentItem(2, false);
        // Returns to the textbook tab, so recreation happens with the first tab current.
        pages.setCurrentItem(0, false);

        // Recreation destroys the activity and builds it again, and its fragments come back from
        // saved state.
        screen.recreate();
        StandIn.settle(500);
        // Each textbook page that Learning.eachResumed hands over must reload the same number of
        // rows.
        Learning.eachResumed(screen.get(), CourseMaterialsFragment.class, page -> {
            RecyclerView rows = page.getView().findViewById(R.id.rv_offline);
            assertTrue(StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == shownBooks, 5000));
        });
    }

    /** Taps the first row of a tab's list; returns what it starts. */
    private static Intent firstRow(Activity resources, Class<?> tab) {
        View page = null;
        // Every fragment is scanned and the last one of the requested class wins; if none matches,
        // page stays null and findViewById throws a NullPointerException.
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) resources).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                page = fragment.getView();
            }
        }
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> rows.getChildCount() > 0, 5000));
        rows.getChildAt(0).performClick();
        // A short settle lets the click's start be recorded before nextStarted reads it.
        StandIn.settle(100);
        return StandIn.nextStarted();
    }
}
