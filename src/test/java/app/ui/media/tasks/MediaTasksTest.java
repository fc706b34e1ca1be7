/*
 * Runs the task objects directly and checks the screens they start and the results they deliver.
 * Each task takes an Object[] (the host activity, the task's arguments, then null), and run(null)
 * is called. Each test then reads the intent the task queued through StandIn.nextStarted. The
 * video test seeds two media store rows with files behind them, selects both in the picker and
 * returns the picker's result to the host. The listener must receive the selections with their
 * paths and sizes. The avatar test opens the preview from the profile screen and closes it with a
 * tap.
 */
package app.ui.media.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.hb.android.MeTab;
import com.hb.android.R;
import com.hb.android.StandIn;
import com.hb.android.ui.activity.MeInfoActivity;
import com.hb.android.ui.activity.demo.CameraActivity;
import com.hb.android.ui.activity.demo.ImagePreviewActivity;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.android.ui.activity.demo.VideoSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The woven closures of the picker, the preview and the camera (what an aspect's proceed runs) and the video
 * picker they lead to; the preview as the avatar shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTasksTest {

    /**
     * Ignores the selection; these tests check only the intent that is started.
     */
    private static final ImageSelectActivity.ImageSelectListener NO_IMAGES = data -> { };

    @Test
    public void closuresStartTheirScreens() {
        StandIn.signIn();
        MeTab.grantMedia();
        MeInfoActivity host = MeTab.tap(MeTab.open(), R.id.ll_info);

        // The host, a limit of 3 and the listener; the started intent must carry maxSelect 3.
        new ImageSelectMultiTask(new Object[]{host, 3, NO_IMAGES, null}).run(null);
        Intent started = StandIn.nextStarted();
        assertEquals(ImageSelectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("maxSelect", 0));

        // Three paths with index 1: the indicator is 1-based, so it reads 2 of 3.
        new ImagePreviewTask(new Object[]{host, java.util.Arrays.asList("a.png", "b.png", "c.png"), 1, null}).run(null);
        ImagePreviewActivity preview = StandIn.launch(StandIn.nextStarted());
        // Lets the pager settle on its page before the indicator is read.
        StandIn.settle(300);
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.tv_image_preview_indicator)).getText().toString());

        // true must set the intent's "video" extra, which is asserted below.
        new CameraHideTask(new Object[]{host, true, new CameraActivity.OnCameraListener() {
            @Override
            public void onFileCaptured(File file) {
            }

            @Override
            public void onCancel() {
            }
        }, null}).run(null);
        started = StandIn.nextStarted();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("video", false));
    }

    @Test
    public void videoPickerHandsBackTheChosenVideos() throws IOException {
        StandIn.signIn();
        MeTab.grantMedia();
        // The second video is modified 100 s after the first; the assertions at the end expect the
        // later-modified one first.
        String first = seedVideo("v1.mp4", 1720000000L);
        String second = seedVideo("v2.mp4", 1720000100L);
        MeInfoActivity host = MeTab.tap(MeTab.open(), R.id.ll_info);
        List<VideoSelectActivity.VideoBean> chosen = new ArrayList<>();

        // The cast gives the method reference a target type, since an Object[] element supplies
        // none; chosen::addAll collects what the picker hands back.
        new VideoSelectMultiTask(new Object[]{host, 2, (VideoSelectActivity.VideoSelectListener) chosen::addAll, null}).run(null);
        VideoSelectActivity picker = StandIn.launch(StandIn.nextStarted());
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.rv_video_select_list);
        MeTab.firstRow(list);
        // Selects rows 0 and 1; with a limit of 2, the confirm label counts selected over maximum,
        // giving 2/2.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        TextView confirm = picker.findViewById(R.id.tv_video_select_confirm);
        assertEquals("确定(2/2)", confirm.getText().toString());
        confirm.performClick();
        // Delivers the picker's result to the host, which is what calls the listener.
        MeTab.returnResult(host, picker);

        assertEquals(2, chosen.size());
        assertEquals(second, chosen.get(0).getPath());
        assertEquals(first, chosen.get(1).getPath());
        // seedVideo writes 4 bytes and stores file.length() as SIZE, so the size must be 4.
        assertEquals(4, chosen.get(1).getSize());
    }

    @Test
    public void avatarOpensInThePreview() {
        StandIn.signIn();
        MeInfoActivity info = MeTab.tap(MeTab.open(), R.id.ll_info);
        // The avatar is one image, so the indicator reads 1/1.
        ImagePreviewActivity preview = MeTab.tap(info, R.id.iv_person);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_image_preview_indicator)).getText().toString());
        // a tap on the picture closes the preview
        MeTab.firstRow((androidx.recyclerview.widget.RecyclerView)
                ((androidx.viewpager2.widget.ViewPager2) preview.findViewById(R.id.vp_image_preview_pager)).getChildAt(0)).performClick();
        // A tap on the page finishes the preview.
        assertTrue(preview.isFinishing());
    }

    /** Saves a short video the way a camera app does (a media store row, then the file it names, then its size). */
    private static String seedVideo(String name, long modified) throws IOException {
        // Uses the application's resolver, so the rows are written to the media store the picker
        // reads.
        android.content.ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        row.put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/Camera");
        row.put(MediaStore.Video.Media.DATE_MODIFIED, modified);
        // The insert returns the new row's URI; the file path is not set here.
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        String path;
        // The DATA column holds the path the store gave this row; the file is written there so the
        // row and the file agree. moveToFirst expects exactly that one row.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        File file = new File(path);
        // Creates the parent directories for the path given by the store, because FileOutputStream
        // fails if they do not exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        ContentValues size = new ContentValues();
        // Updated only after writing, so SIZE is the 4 bytes actually on disk; the duration is
        // 15000 ms.
        size.put(MediaStore.Video.Media.SIZE, file.length());
        size.put(MediaStore.Video.Media.DURATION, 15000);
        resolver.update(uri, size, null, null);
        // Returned so the test can compare it with the paths the picker hands back.
        return path;
    }
}
