/*
 * Captures a photo or video with the system camera into a timestamped file under DCIM/Camera and
 * reports the outcome. The static entry points build the output file, open this activity with the
 * file and a video flag as extras, and turn its result into OnCameraListener calls. They call
 * onFileCaptured only on RESULT_OK when the file exists, call onCancel otherwise, and do nothing
 * for a null listener. The activity has no layout of its own. initData checks permissions and that
 * some app handles the capture intent, then passes the file as EXTRA_OUTPUT. On return it scans
 * successful files into the media store and finishes with the same result code.
 */
package com.hb.android.ui.activity.demo;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.hb.android.R;
import com.hb.android.aop.DebugLog;
import com.hb.android.aop.RequirePermissions;
import com.hb.android.app.AppActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.app.BaseActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import base.CoreActivity;

import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CameraActivity extends AppActivity  {

    public interface OnCameraListener {
        void onFileCaptured(File file);

        void onCancel();
    }

    @Override
    public int getLayoutId() {
        // No layout id; the screen only hosts the camera intent.
        return 0;
    }

    @Override
    public void initViews() {

    }

    /**
     * Builds only the File path, e.g. "IMG_yyyyMMdd_HHmmss.jpg". If the DCIM/Camera folder cannot
     * be created it falls back to the external storage root. Two captures within the same second
     * get the same name.
     */
    private static File createOutputFile(boolean isVideo) {
        final File baseDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File outputDir = baseDirectory;
        if (!outputDir.exists() || !outputDir.isDirectory()) {
            if (!outputDir.mkdirs()) {
                outputDir = Environment.getExternalStorageDirectory();
            }
        }
        final String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String prefix = isVideo ? "VID" : "IMG";
        final String extension = isVideo ? ".mp4" : ".jpg";
        return new File(outputDir, prefix + "_" + stamp + extension);
    }

    private void handleCaptureResult(File outputFile, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Scanning only successful captures lets gallery apps see the new file.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputFile.getPath()}, null, null);
        }
        setResult(resultCode);
        finish();
    }

    public static void startPhotoCapture(BaseActivity activity, OnCameraListener listener) {
        start(activity, false, listener);
    }

    @DebugLog
    @RequirePermissions({Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public static void start(BaseActivity activity, boolean video, OnCameraListener listener) {
        // The File is created before launch so the result lambda can check afterwards whether the
        // camera actually wrote it.
        File file = createOutputFile(video);
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("video", video);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            // isFile guards against an OK result with nothing written to the path.
            if (resultCode == RESULT_OK && file.isFile()) {
                listener.onFileCaptured(file);
                return;
            }
            listener.onCancel();
        });
    }

    /**
     * 申请存储和相机权限，全部授予后再打开拍摄页（joinPoint 只是切面传进来的连接点，这里不用）
     */
    public static void ensurePermissions(CoreActivity activity, boolean video, OnCameraListener listener, JoinPoint joinPoint) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant starts nothing and the listener receives no callback.
                        if (all) {
                            launchCapture(activity, video, listener, joinPoint);
                        }
                    }
                });
    }

    /**
     * 打开拍摄页，结果交给 listener（同 {@link #start(BaseActivity, boolean, OnCameraListener)}，不再检查权限）
     */
    public static void launchCapture(CoreActivity activity, boolean video, OnCameraListener listener, JoinPoint joinPoint) {
        File file = createOutputFile(video);
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("video", video);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == RESULT_OK && file.isFile()) {
                listener.onFileCaptured(file);
                return;
            }
            listener.onCancel();
        });
    }

    @Override
    public void initData() {
        final Intent captureIntent = new Intent(getBoolean("video") ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // Permissions are checked again here; on failure the activity finishes without setting a
        // result, so Android delivers RESULT_CANCELED and the caller's listener gets onCancel.
        if (!XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA) || captureIntent.resolveActivity(getPackageManager()) == null) {
            toast(R.string.camera_launch_fail);
            finish();
            return;
        }
        final File outputFile = (File) getSerializable("file");
        if (outputFile == null) {
            toast(R.string.camera_image_error);
            // A missing file extra ends the screen as cancelled, with an error toast.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final Uri outputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(CameraActivity.this, ApiConfig.getPackageName() + ".provider", outputFile)
                : Uri.fromFile(outputFile);
        // Lets the camera app access the content URI it receives.
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(captureIntent, (resultCode, data) -> handleCaptureResult(outputFile, resultCode, data));
    }
}
