package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A textbook's detail page: ticking the paper book opens the receiver form, prefilled from the saved info. */
@RunWith(RobolectricTestRunner.class)
public class CourseMaterialsDetailsActivityTest {

    private static final String SIGN_INFO = "new/authentication/order/getInfor";

    /** No saved receiver info, then info without a region: the form opens with what there is. */
    @Test
    public void paperBookWithoutSavedReceiverInfoOpensTheForm() {
        Activity book = book();
        StandInServer.offerData(SIGN_INFO, "{}");
        book.findViewById(R.id.ll_course).performClick();
        StandIn.settle(500);
        assertEquals(View.VISIBLE, book.findViewById(R.id.ll_info).getVisibility());

        StandInServer.offerData(SIGN_INFO, "{\"signInforVO\": {\"name\": \"张明\"}}");
        book.findViewById(R.id.ll_course).performClick();
        book.findViewById(R.id.ll_course).performClick();
        assertTrue(StandIn.idleUntil(() -> "张明".equals(text(book, R.id.et_name)), 5000));
        assertEquals("", text(book, R.id.tv_address));
    }

    /** The saved receiver info fills the form: the district (region) follows the city, not the area code. */
    @Test
    public void paperBookFormShowsTheSavedDistrict() {
        Activity book = book();
        book.findViewById(R.id.ll_course).performClick();
        assertTrue(StandIn.idleUntil(() -> "张明".equals(text(book, R.id.et_name)), 5000));
        assertEquals("广东省深圳市南山区", text(book, R.id.tv_address));
    }

    /** Paper and ebook ticked, the ebook e-mail left empty: paying asks for the e-mail and orders nothing. */
    @Test
    public void paperAndEbookWithoutEbookEmailAsksForTheEmail() {
        Activity book = book();
        book.findViewById(R.id.ll_course).performClick();
        assertTrue(StandIn.idleUntil(() -> "张明".equals(text(book, R.id.et_name)), 5000));
        book.findViewById(R.id.ll_ebook).performClick();
        book.findViewById(R.id.tv_pay).performClick();
        StandIn.settle(500);
        assertEquals("请填写邮箱", Screens.toast());
        assertNull(StandIn.nextStarted());
    }

    /** The textbook of 750 as the exam resources open it, once its options have loaded. */
    private static Activity book() {
        Screens.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseMaterialsDetailsActivity.class);
        Activity book = StandIn.launch(intent.putExtra("id", "750"));
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(book).contains("¥50.00"), 5000));
        return book;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void takeBack() {
        StandInServer.offerData(SIGN_INFO, null);
        Screens.signOut();
    }
}
