/*
 * Downloads a course's courseware PDF into app-private storage and shows it in a PDFView. When the
 * course allows it, a row appears that shares the file through a chooser. initData starts
 * downloadPdf only for non-empty courseware. The download listener drives the progress bar,
 * records filePath on completion and decides whether the share row shows. filePath and
 * downloadFailed are shared by the listener, the share click and onDestroy, which deletes the file
 * when the course does not allow keeping it.
 */
package app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.model.OnlineDataResult;
import app.base.BaseFragment2;
import com.hb.android.config.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class PdfFragment extends BaseFragment2<HomeActivity> {

    private PDFView pdfView;
    /**
     * Set only by the one-argument constructor or newInstance; with the no-argument constructor it
     * stays null, and initData's catch swallows the resulting exception.
     */
    private OnlineDataResult.OnlineCourse schoolOnlineVO;
    private LinearLayout llLayout;
    private ProgressBar progressBar;
    /**
     * Local path of the downloaded PDF, set in onComplete; until then the share row click does
     * nothing and onDestroy deletes nothing.
     */
    private String filePath;
    private Boolean downloadFailed = false;
    private TextView nameView;


    public PdfFragment() {
    }

    public PdfFragment(OnlineDataResult.OnlineCourse schoolOnlineVO) {
        this.schoolOnlineVO = schoolOnlineVO;
    }

    public static PdfFragment newInstance(OnlineDataResult.OnlineCourse schoolOnlineVO) {
        return new PdfFragment(schoolOnlineVO);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_pdf_fragment;
    }

    @Override
    public void initView() {
        llLayout = findViewById(R.id.ll_layout);
        nameView = findViewById(R.id.tv_name);
        progressBar = findViewById(com.hb.widget.R.id.progress);
        pdfView = findViewById(R.id.pdfView);
        // Raises the bar above its sibling views so it stays visible over the PDF area while
        // downloading.
        progressBar.bringToFront();
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filePath != null) {
                    File myFile = new File(filePath);
                    // The authority is the package name plus ".provider". It must match a
                    // FileProvider configured with a path covering filesDir/pdfs, or getUriForFile
                    // throws.
                    Uri uri = FileProvider.getUriForFile(getAttachActivity(), ApiConfig.getPackageName() + ".provider", myFile);
                    Intent intentShare = new Intent(Intent.ACTION_SEND);
                    intentShare.setType("application/pdf");
                    intentShare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentShare.putExtra(Intent.EXTRA_STREAM, uri);
                    // Grants the receiving app read access to this content URI for the share.
                    intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intentShare, "Share"));
                }
            }
        });
    }

    @Override
    public void initData() {
        try {
            // Empty courseware means nothing is downloaded and the viewer stays blank; any
            // exception here, such as from a null course, is only printed.
            if (!(schoolOnlineVO.getCourseware().isEmpty())) {
                downloadPdf();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void requestStoragePermission() {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            downloadPdf();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(PdfFragment.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                });
    }

    private void downloadPdf() {
        // The file goes to <filesDir>/pdfs/<title>.pdf; for the title "Intro" that is
        // <filesDir>/pdfs/Intro.pdf.
        Context context = requireContext();
        File cache = context.getFilesDir();
        File dir = new File(cache, "pdfs");
        if (cache != null) {
            File pdfFile = new File(dir, schoolOnlineVO.getTitle());
            // A title containing path parts such as "../x" resolves outside pdfs, so the download
            // is skipped silently, with no toast.
            if (!isInsideDirectory(dir, new File(pdfFile + ".pdf"))) {
                return;
            }
            EasyHttp.download(this).method(HttpMethod.GET).file((pdfFile + ".pdf"))
                    .url(schoolOnlineVO.getCourseware())
                    .listener(new OnDownloadListener() {

                        @Override
                        public void onStart(File file) {
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onProgress(File file, int progress) {
                            progressBar.setProgress(progress);
                        }

                        @Override
                        public void onError(File file, Exception e) {
                            toast("PDF 下载失败");
                            // Removes the partly written file after a failed download.
                            file.delete();
                        }

                        @Override
                        public void onEnd(File file) {
                            progressBar.setVisibility(View.GONE);
                            // Only status "1" offers sharing; otherwise the file is deleted on destroy
                            if ("1".equals(schoolOnlineVO.getDownStatus())) {
                                llLayout.setVisibility(View.VISIBLE);
                                nameView.setText(schoolOnlineVO.getTitle());
                            } else {
                                llLayout.setVisibility(View.GONE);
                                // Marks the file for deletion in onDestroy.
                                downloadFailed = true;
                            }
                        }

                        @Override
                        public void onComplete(File file) {
                            // filePath is recorded even if the file is missing; only an existing
                            // file is loaded into the viewer, with swipe paging enabled.
                            filePath = file.getPath();
                            if (file.exists()) {
                                pdfView.fromFile(new File(file.getPath()))
                                        .enableSwipe(true)
                                        .load();
                            }
                        }
                    }).start();
        }
    }

    private static boolean isInsideDirectory(File base, File file) {
        try {
            // The trailing separator stops a sibling path such as pdfs2/x.pdf from matching the
            // pdfs prefix. Canonical paths resolve ".." first, and an IOException counts as
            // outside.
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes only when onEnd marked the course as not kept and onComplete recorded a path.
        if (downloadFailed && filePath != null) {
            new File(filePath).delete();
        }
    }
}
