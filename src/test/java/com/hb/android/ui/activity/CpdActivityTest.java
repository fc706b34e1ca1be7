/*
 * Covers the CPD credit screens end to end. The first test reads the year's figures, files a
 * credit declaration through the list's right-hand button and checks that it is listed once as
 * pending. It then opens the 签到学习 list, opens a course not yet bought, follows its pay bar to the
 * store and buys it with points, and checks that the figures change. The second test makes the
 * same purchase and hands the video screen's result back to the list, then checks that only that
 * row loses its price. buyWithPoints is shared by both tests and drives the store, the checkout
 * and the hand-back.
 */
package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.Learning;
import com.hb.android.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CPD credits: the year's scores, a credit declaration that lists as pending, a study video behind its purchase. */
@RunWith(RobolectricTestRunner.class)
public class CpdActivityTest {

    @Test
    public void declarationIsListedAndStudyVideosNeedTheirPurchase() {
        Screens.signIn();
        // Each CpdActivity launch loads the year's figures again, which the end of the test relies
        // on to see the change.
        Activity cpd = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), CpdActivity.class));
        // The wait is on "12分" because the figures arrive asynchronously; "8.0分" is checked only
        // after that text is present.
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(cpd).contains("12分"), 5000));
        assertTrue(StandIn.texts(cpd).contains("8.0分"));
        // the declaration period is open (isDeclare "1")
        assertEquals(View.VISIBLE, cpd.findViewById(R.id.tv_sb).getVisibility());

        cpd.findViewById(R.id.tv_sb).performClick();
        // The declaration button starts the list screen; the Intent is kept so the list can be
        // launched a second time after submitting.
        Intent listIntent = StandIn.nextStarted();
        assertEquals(CreditDeclarationActivity.class.getName(), listIntent.getComponent().getClassName());
        Activity declarations = StandIn.launch(listIntent);
        RecyclerView rows = declarations.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> rows.getChildCount() > 0, 5000));
        // The list's right-hand title action starts the add form, which StandIn.launch opens from
        // the next started Intent.
        Screens.clickRight(declarations);
        Activity add = StandIn.launch(StandIn.nextStarted());
        ((TextView) add.findViewById(R.id.et_name)).setText("养老金政策研讨会");
        ((TextView) add.findViewById(R.id.tv_activity_time)).setText("2024-5-18");
        ((TextView) add.findViewById(R.id.et_time_long)).setText("3");
        ((TextView) add.findViewById(R.id.et_content)).setText("参加研讨会并完成分享");
        add.findViewById(R.id.tv_submit).performClick();
        // The form finishes itself only after a submit succeeds, so the wait on isFinishing
        // confirms the submit.
        assertTrue(StandIn.idleUntil(add::isFinishing, 5000));
        // Launching the same Intent again gives a fresh list that loads from the server, so the
        // new declaration must come from there.
        Activity again = StandIn.launch(listIntent);
        RecyclerView newRows = again.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> newRows.getChildCount() > 0, 5000));
        assertTrue(StandIn.texts(newRows.getChildAt(0)).contains("养老金政策研讨会"));
        assertTrue(StandIn.texts(newRows.getChildAt(0)).contains("审核中"));
        // each declaration is listed once: the new one and the three sample ones
        StandIn.settle(500);
        // Three sample declarations plus the new one give 4; a row listed twice would raise the
        // count.
        assertEquals(4, newRows.getAdapter().getItemCount());

        // 签到学习: a course not bought shows the purchase over its video
        cpd.findViewById(R.id.tv_sign).performClick();
        Activity study = StandIn.launch(StandIn.nextStarted());
        RecyclerView courses = study.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> courses.getChildCount() > 0, 5000));
        // Learning.shown picks the row at index 2 among the laid-out rows, the course that is not
        // yet bought.
        Learning.shown(courses, 2).performClick();
        // The list starts the video screen for a result, so the Intent is read from the shadow's
        // for-result queue rather than from StandIn.nextStarted.
        Intent videoIntent = org.robolectric.Shadows.shadowOf(study).getNextStartedActivityForResult().intent;
        assertEquals(SignStudyVideoDetailsActivity.class.getName(), videoIntent.getComponent().getClassName());
        Activity video = StandIn.launch(videoIntent);
        assertTrue(StandIn.idleUntil(() -> video.findViewById(R.id.ll_pay).getVisibility() == View.VISIBLE, 5000));
        // The loop has no body: each call removes one started Intent, and it stops at null, so the
        // queue is empty before the purchase steps run.
        while (StandIn.nextStarted() != null) {
            // the screens started above
        }
        video.findViewById(R.id.sb_pay).performClick();
        Intent buy = org.robolectric.Shadows.shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals(CourseStorePurchaseActivity.class.getName(), buy.getComponent().getClassName());
        // The store is told it was opened from the sign-in study video with orderSource "2".
        assertEquals("2", buy.getStringExtra("orderSource"));

        // bought with points, the video plays and signs in: the year's credit grows by one
        buyWithPoints(video, buy);
        StandIn.settle(500);
        Activity credited = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), CpdActivity.class));
        // The purchase moves the figures from 12 to 13 and from 8.0 to 7.0; a fresh launch is
        // needed to read them.
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(credited).contains("13分"), 5000));
        assertTrue(StandIn.texts(credited).contains("7.0分"));
    }

    /** A course bought from its video screen loses its price in the 签到学习 list, on its own row. */
    @Test
    public void boughtStudyVideoShowsAsBoughtInTheList() {
        Screens.signIn();
        Activity cpd = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), CpdActivity.class));
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(cpd).contains("12分"), 5000));
        cpd.findViewById(R.id.tv_sign).performClick();
        Activity study = StandIn.launch(StandIn.nextStarted());
        RecyclerView courses = study.findViewById(R.id.recyclerView);
        assertTrue(StandIn.idleUntil(() -> courses.getChildCount() > 0, 5000));
        Learning.shown(courses, 2).performClick();
        Intent videoIntent = org.robolectric.Shadows.shadowOf(study).getNextStartedActivityForResult().intent;
        Activity video = StandIn.launch(videoIntent);
        assertTrue(StandIn.idleUntil(() -> video.findViewById(R.id.ll_pay).getVisibility() == View.VISIBLE, 5000));
        video.findViewById(R.id.sb_pay).performClick();
        Intent buy = org.robolectric.Shadows.shadowOf(video).getNextStartedActivityForResult().intent;
        buyWithPoints(video, buy);

        org.robolectric.shadows.ShadowActivity back = org.robolectric.Shadows.shadowOf(video);
        // Passes the video screen's result code and Intent back to the list, as the system would
        // when the video screen closes.
        org.robolectric.Shadows.shadowOf(study).receiveResult(videoIntent, back.getResultCode(), back.getResultIntent());
        StandIn.settle(300);
        // Row 2 hides its discount price once bought, while row 0 still shows its own, so the
        // update touches only the bought row.
        assertEquals(View.GONE, Learning.shown(courses, 2).findViewById(R.id.tv_discountPrice).getVisibility());
        assertEquals(View.VISIBLE, Learning.shown(courses, 0).findViewById(R.id.tv_discountPrice).getVisibility());
    }

    /** Buys the course that {@code buy} opens with points, and hands the purchase back to its video screen. */
    private static void buyWithPoints(Activity video, Intent buy) {
        Activity store = StandIn.launch(buy);
        Shop.click(store, R.id.ll_tool);
        Shop.click(store, R.id.tv_save);
        // The store's save starts checkout, which is launched from Shop.next.
        Activity checkout = StandIn.launch(Shop.next());
        // the points box checks the order's price against the points, so it waits for the order
        assertTrue(Shop.shows(checkout, "可用积分 100"));
        // The points box is ticked only once checkout shows "可用积分 100", after the order has
        // loaded.
        Shop.click(checkout, R.id.cb_points_pay);
        Shop.click(checkout, R.id.tv_pay);
        // The store finishing after payment marks the purchase as done.
        assertTrue(StandIn.idleUntil(store::isFinishing, 5000));
        // The video screen receives the buy Intent's result, with code 666 and an empty Intent, as
        // if the store had returned it.
        org.robolectric.Shadows.shadowOf(video).receiveResult(buy, 666, new Intent());
        assertTrue(StandIn.idleUntil(() -> video.findViewById(R.id.ll_pay).getVisibility() == View.GONE, 5000));
    }
}
