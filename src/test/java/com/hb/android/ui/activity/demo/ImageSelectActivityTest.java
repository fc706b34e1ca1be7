package com.hb.android.ui.activity.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ui.activity.FeedBackActivity;
import com.hb.android.ui.activity.MeInfoActivity;
import com.hb.android.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The shared picture picker and the camera, as their callers use them: several pictures for the feedback
 * form, a photo taken when nothing is picked, and the listener's answers (chosen, cancelled).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {

    /** The pictures a picker hands back (its result), in order. */
    static List<String> result(Activity picker) {
        return shadowOf(picker).getResultIntent().getStringArrayListExtra("imageList");
    }

    @Test
    public void picksSeveralPicturesForTheFeedbackForm() {
        StandIn.signIn();
        MeTab.grantMedia();
        List<String> pictures = MeTab.seedPictures("a.png", "b.png", "c.png");
        SettingActivity settings = MeTab.tap(MeTab.open(), R.id.sb_settings);
        FeedBackActivity feedback = MeTab.tap(settings, R.id.sb_setting_feedback);

        ImageSelectActivity picker = MeTab.tap(FeedBackActivity.getAddImageView(feedback));
        RecyclerView list = picker.findViewById(R.id.rv_image_select_list);
        MeTab.firstRow(list);
        assertEquals(3, list.getAdapter().getItemCount());
        // newest first; a tap selects, a second tap on the same picture unselects it
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        TextView confirm = picker.findViewById(R.id.tv_image_select_confirm);
        assertEquals("确定(2/9)", confirm.getText().toString());
        confirm.performClick();
        assertEquals(java.util.Arrays.asList(pictures.get(2), pictures.get(0)), result(picker));

        // the form takes them (small pictures are not compressed) and uploads each
        MeTab.returnResult(feedback, picker);
        assertTrue(MeTab.waitFor(() -> FeedBackActivity.getUploadedUrls(feedback).size() == 2, 5000));
        assertEquals(java.util.Arrays.asList(pictures.get(2), pictures.get(0)), FeedBackActivity.getImagePathList(feedback));
    }

    @Test
    public void takesAPhotoWhenNothingIsPicked() throws IOException {
        StandIn.signIn();
        MeTab.grantMedia();
        // a camera app on the phone
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "CaptureActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MeInfoActivity info = MeTab.tap(MeTab.open(), R.id.ll_info);

        ImageSelectActivity picker = MeTab.tap(info, R.id.sb_person_data_avatar);
        StandIn.settle(500);
        assertTrue(StandIn.texts(picker).contains("没有找到图片"));
        CameraActivity shooter = MeTab.tap(picker, R.id.tv_image_select_confirm);

        // the camera app writes the photo where it was asked to and answers OK
        Intent capture = StandIn.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = (File) shooter.getIntent().getSerializableExtra("file");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(shooter).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(shooter.isFinishing());

        // the picker selects the new photo and, picking one picture only, hands it back at once
        MeTab.returnResult(picker, shooter);
        assertTrue(picker.isFinishing());
        assertEquals(java.util.Arrays.asList(photo.getPath()), result(picker));
    }

    @Test
    public void listenerHearsChosenOrCancelled() {
        StandIn.signIn();
        MeTab.grantMedia();
        MeTab.seedPictures("a.png");
        MeInfoActivity host = MeTab.tap(MeTab.open(), R.id.ll_info);
        List<String> heard = new ArrayList<>();
        ImageSelectActivity.OnPhotoSelectListener listener = new ImageSelectActivity.OnPhotoSelectListener() {
            @Override
            public void onSelected(List<String> data) {
                heard.add("selected " + data.size());
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        };

        // back without a choice
        ImageSelectActivity.start(host, 9, listener);
        StandIn.settle(300);
        ImageSelectActivity picker = StandIn.launch(StandIn.nextStarted());
        picker.onBackPressed();
        MeTab.returnResult(host, picker);

        // one picture chosen
        ImageSelectActivity.startSingle(host, listener);
        StandIn.settle(300);
        picker = StandIn.launch(StandIn.nextStarted());
        MeTab.firstRow(picker.findViewById(R.id.rv_image_select_list)).performClick();
        MeTab.returnResult(host, picker);

        // no camera app: the camera page says so and closes, the picker stays open until the user backs out
        ImageSelectActivity.start(host, listener);
        StandIn.settle(300);
        picker = StandIn.launch(StandIn.nextStarted());
        CameraActivity shooter = MeTab.tap(picker, R.id.tv_image_select_confirm);
        assertEquals("无法启动相机", MeTab.lastToast());
        assertTrue(shooter.isFinishing());
        MeTab.returnResult(picker, shooter);
        assertTrue(!picker.isFinishing());
        picker.onBackPressed();
        MeTab.returnResult(host, picker);
        assertEquals(java.util.Arrays.asList("cancel", "selected 1", "cancel"), heard);
    }
}
