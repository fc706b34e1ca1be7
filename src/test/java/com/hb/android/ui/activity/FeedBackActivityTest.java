package com.hb.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ui.activity.demo.ImageSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Running the reset both before and after each test keeps accounts, settings and recorded
     * starts from one test out of the next.
     */
    @Before
    @After
    public void freshInstall() {
        AccountSteps.freshInstall();
    }

    private static FeedBackActivity open() {
        // Goes in as a user would: the settings feedback row fires the intent, which is then taken
        // and launched.
        AccountSteps.openSettings().findViewById(R.id.sb_setting_feedback).performClick();
        return StandIn.launch(AccountSteps.next());
    }

    private static String picture() throws IOException {
        // Writes a blank 40 by 40 ARGB PNG into the app's cache dir; its path is what the picker
        // result below carries.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Signed in, the feedback screen with one screenshot picked from the add tile and uploaded. */
    private static FeedBackActivity withAnUploadedScreenshot() throws IOException {
        AccountSteps.signIn(StandIn.PHONE, StandIn.PASSWORD);
        // Forgets the activity starts made during sign-in, so the intents read next belong to the
        // feedback screen's taps.
        AccountSteps.forgetStarted();
        FeedBackActivity screen = open();
        // a phone with shared storage, whose user has let the app at pictures and the camera
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // the add-picture tile under the pictures shows and has a size to tap
        android.view.View add = FeedBackActivity.getAddImageView(screen);
        // Waits up to 2000 ms for layout to give the tile a height, so the click lands on a tile a
        // user could actually tap.
        assertTrue(StandIn.idleUntil(() -> add.getHeight() > 0, 2000));
        assertTrue(add.isShown());
        add.performClick();
        Intent picker = AccountSteps.next();
        assertEquals(ImageSelectActivity.class.getName(), picker.getComponent().getClassName());
        // The result goes straight to the screen as RESULT_OK, with an imageList extra holding the
        // one PNG path, in the shape the picker activity returns it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("imageList", new ArrayList<>(Collections.singletonList(picture()))));
        // The upload runs asynchronously, so this waits up to 5000 ms until exactly one URL has
        // been recorded.
        assertTrue(StandIn.idleUntil(() -> FeedBackActivity.getUploadedUrls(screen).size() == 1, 5000));
        return screen;
    }

    /** Feedback with a screenshot: the picker hands back a path, the screen uploads it and sends its address. */
    @Test
    public void sendsTheFeedbackWithAScreenshot() throws IOException {
        FeedBackActivity screen = withAnUploadedScreenshot();
        // The grid's count includes the add tile, so one picture gives 2, and 2 - 1 = 1.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() - 1);

        ((TextView) screen.findViewById(R.id.et_content)).setText("视频播放时偶尔卡顿");
        ((TextView) screen.findViewById(R.id.et_name)).setText("张明");
        ((TextView) screen.findViewById(R.id.et_phone)).setText("61234567");
        // Tapping the area field is what makes the area sent below "+852".
        screen.findViewById(R.id.tv_area).performClick();
        screen.findViewById(R.id.tv_submit).performClick();
        // The screen finishes only once the submission has gone through, so finishing marks that
        // the server's reply arrived.
        assertTrue(StandIn.idleUntil(screen::isFinishing, 5000));
        assertEquals("提交成功，感谢您的反馈", AccountSteps.lastToast());
        List<JsonObject> received = StandIn.server().feedback();
        // Only the newest entry is this test's own; older ones may remain in the list.
        JsonObject sent = received.get(received.size() - 1);
        assertEquals("视频播放时偶尔卡顿", sent.get("content").getAsString());
        assertEquals("+852", sent.get("area").getAsString());
        // img is the uploaded URLs, each followed by a comma, so a single URL "u" is sent as "u,".
        assertEquals(FeedBackActivity.getUploadedUrls(screen).get(0) + ",", sent.get("img").getAsString());
    }

    /** A screenshot taken off the grid after its upload is not sent with the feedback. */
    @Test
    public void aRemovedScreenshotIsNotSent() throws IOException {
        FeedBackActivity screen = withAnUploadedScreenshot();
        RecyclerView grid = screen.findViewById(R.id.mRecyclerView);
        // A holder for row 0 exists only after the grid has laid that row out.
        assertTrue(StandIn.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null, 2000));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();

        ((TextView) screen.findViewById(R.id.et_content)).setText("截图发错了");
        screen.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.idleUntil(screen::isFinishing, 5000));
        List<JsonObject> received = StandIn.server().feedback();
        // With the only picture deleted, img is still sent, as an empty string.
        assertEquals("", received.get(received.size() - 1).get("img").getAsString());
    }

    @Test
    public void sendsNothingWithoutContent() {
        StandIn.server();
        // Counting before the tap makes the final check independent of whatever earlier requests
        // left in the server.
        int before = StandIn.server().feedback().size();
        FeedBackActivity screen = open();
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写要反馈的内容", AccountSteps.lastToast());
        // Gives any request that was sent 300 ms to arrive before the counts are compared.
        StandIn.settle(300);
        assertEquals(before, StandIn.server().feedback().size());
        assertFalse(screen.isFinishing());
    }
}
