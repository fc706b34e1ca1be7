/*
 * A dialog offering an app update. The update button either installs a package that is already
 * downloaded, ignores the tap while a download runs, opens the app market when there is no URL, or
 * downloads the package. A download goes to the external cache directory and shows its percentage
 * on the button. When the download ends, the file is checked against the expected MD5 if one was
 * set, then kept and installed. mDownloading and mApkFile are the state that the click handler and
 * the download callbacks share. Builder is only another name for UpdateDialogBuilder.
 */
package app.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import com.hb.android.R;
import com.hb.android.aop.SingleClick;
import com.hb.android.config.ApiConfig;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 升级对话框：版本、更新内容，“立即更新”下载安装包（校验 MD5 后安装），
 * 没有下载地址时打开应用市场
 */
public final class UpdateDialog {

    private UpdateDialog() {}

    public static class UpdateDialogBuilder extends BaseDialog.Builder<UpdateDialogBuilder> {

        private final TextView mNameView;
        private final TextView mContentView;
        private final ProgressBar mProgressView;
        private final TextView mUpdateView;

        /**
         * An empty or null value sends the update button to the app market instead of downloading.
         */
        private String mDownloadUrl;
        /**
         * An empty or null value skips the check. Otherwise it is compared, ignoring case, with
         * the 32 hex digits that md5 returns.
         */
        private String mFileMd5;

        /** 是否正在下载 */
        private boolean mDownloading;
        /** 下载完成的安装包 */
        private File mApkFile;

        public UpdateDialogBuilder(Context context) {
            super(context);
            setContentView(R.layout.update_dialog);
            setAnimStyle(DialogStyles.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            mNameView = findViewById(R.id.tv_update_name);
            mContentView = findViewById(R.id.tv_update_content);
            mProgressView = findViewById(R.id.pb_update_progress);
            mUpdateView = findViewById(R.id.tv_update_update);
            setOnClickListener(findViewById(R.id.tv_update_close), mUpdateView);
        }

        /**
         * 设置新版本名
         */
        public UpdateDialogBuilder setVersion(String version) {
            mNameView.setText("发现新版本 " + version);
            return this;
        }

        /**
         * 设置标题（代替版本名显示）
         */
        public UpdateDialogBuilder setTitle(String title) {
            // An empty title leaves the "发现新版本 ..." text that setVersion wrote.
            if (!TextUtils.isEmpty(title)) {
                mNameView.setText(title);
            }
            return this;
        }

        /**
         * 设置更新内容
         */
        public UpdateDialogBuilder setContent(String content) {
            mContentView.setText(content);
            // With no content, the view is removed from the layout so it leaves no blank gap.
            mContentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * 设置安装包下载地址
         */
        public UpdateDialogBuilder setUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        /**
         * 设置安装包 MD5，下载后校验
         */
        public UpdateDialogBuilder setMd5(String md5) {
            mFileMd5 = md5;
            return this;
        }

        /**
         * 强制更新：不显示关闭按钮，也不能通过返回键或点击外部关闭
         */
        public UpdateDialogBuilder setForceUpdate(boolean force) {
            // Passing false changes nothing, so this cannot undo an earlier forced update.
            if (force) {
                setCancelable(false);
                findViewById(R.id.tv_update_close).setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * 能否通过返回键或点击外部关闭
         */
        public UpdateDialogBuilder setBackCancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_update_close) {
                dismiss();
            } else if (viewId == R.id.tv_update_update) {
                // The ready file is checked first, so a tap after a finished download installs
                // again without downloading. While mDownloading is true, taps do nothing, which
                // prevents a second download from starting.
                if (mApkFile != null) {
                    installApk(mApkFile);
                } else if (!mDownloading) {
                    if (TextUtils.isEmpty(mDownloadUrl)) {
                        openMarket();
                    } else {
                        downloadApk();
                    }
                }
            }
        }

        private void openMarket() {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ApiConfig.getPackageName()));
            // The context may not be an Activity, so the new-task flag is added for startActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Devices with no app handling market: links get a toast instead of a crash.
                ToastUtils.show("未找到应用市场");
            }
        }

        private void downloadApk() {
            // The timestamp gives each attempt its own file name, so a retry never writes over an
            // earlier partial file.
            File file = new File(getContext().getExternalCacheDir(), "update_" + System.currentTimeMillis() + ".apk");
            // The request is tied to the host page's lifecycle, so getActivity must return a
            // LifecycleOwner or the cast throws ClassCastException.
            EasyHttp.download((LifecycleOwner) getActivity())
                    .url(mDownloadUrl)
                    .file(file)
                    .listener(new OnDownloadListener() {

                        @Override
                        public void onStart(File file) {
                            // The flag is set when the download reports its start. onEnd clears it
                            // again.
                            mDownloading = true;
                            mProgressView.setProgress(0);
                            mProgressView.setVisibility(View.VISIBLE);
                            mUpdateView.setText("下载中…");
                        }

                        @Override
                        public void onProgress(File file, int progress) {
                            mProgressView.setProgress(progress);
                            mUpdateView.setText("下载中 " + progress + "%");
                        }

                        @Override
                        public void onComplete(File file) {
                            // md5 returns null when the file cannot be read, and
                            // equalsIgnoreCase(null) is false, so an unreadable file counts as a
                            // mismatch and is deleted.
                            if (!TextUtils.isEmpty(mFileMd5) && !mFileMd5.equalsIgnoreCase(md5(file))) {
                                // mApkFile stays null, so the next tap downloads again to a new
                                // file.
                                file.delete();
                                mUpdateView.setText("重新下载");
                                ToastUtils.show("安装包校验失败，请重新下载");
                                return;
                            }
                            // Keeping the file lets the user tap "立即安装" again if the installer
                            // screen was closed.
                            mApkFile = file;
                            mUpdateView.setText("立即安装");
                            installApk(file);
                        }

                        @Override
                        public void onError(File file, Exception e) {
                            // mApkFile is left unchanged, so a tap after an error retries the
                            // download.
                            file.delete();
                            mUpdateView.setText("重新下载");
                            ToastUtils.show("下载失败，请重新下载");
                        }

                        @Override
                        public void onEnd(File file) {
                            // Clearing the flag makes the button respond again after either
                            // success or failure.
                            mDownloading = false;
                            mProgressView.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }

        private void installApk(File file) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider declared for this package. A plain file Uri
            // cannot be handed to the installer on newer Android versions.
            Uri uri = FileProvider.getUriForFile(getContext(), ApiConfig.getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The installer app needs the read grant to open the content Uri. The new-task flag is
            // needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }

        private static String md5(File file) {
            try (InputStream in = new FileInputStream(file)) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, length);
                }
                // BigInteger(1, ...) reads the digest as a positive number. %032x restores leading
                // zeros, so a digest whose first byte is 0x0a still gives 32 digits, not 31.
                return String.format("%032x", new BigInteger(1, digest.digest()));
            } catch (IOException | NoSuchAlgorithmException e) {
                // Both failures return null, which onComplete treats as a checksum mismatch.
                return null;
            }
        }
    }

    /**
     * 同 {@link UpdateDialogBuilder}
     */
    public static final class Builder extends UpdateDialogBuilder {

        public Builder(Context context) {
            super(context);
        }
    }
}
