/*
 * Shows one document, either as HTML in a WebView or as a PDF that is downloaded to external
 * storage and opened in a PDFView. The three strings given to the constructor go into the fragment
 * arguments, and initViews reads them back and picks which view is visible. The HTML path loads
 * the content right away. The PDF path first asks for storage permission, then downloads the file,
 * and only then loads it into the PDFView. A loading dialog field is shared between the download
 * callbacks: onStart shows it, and onComplete or onError dismisses it.
 */
package app.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.barteksc.pdfviewer.PDFView;
import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;

import app.base.BaseFragment2;
import app.ui.dialog.LoadingDialogBuilder;
import com.hb.android.util.HtmlUtils;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.List;

public final class DocumentFragment extends BaseFragment2<HomeActivity> {

    private WebView webView;
    private PDFView pdfView;
    /**
     * Set to the downloaded file in onComplete and null before that.
     */
    private File pdfFile;
    /**
     * Created on the first onStart and reused by any later download made by this fragment.
     */
    private BaseDialog loadingDialog;
    /**
     * contentType "0" selects the HTML view, but only when both htmlContent and pdfUrl are
     * non-null.
     */
    private String htmlContent,pdfUrl,contentType;

    /** The system recreates the fragment with this one; initViews reads the values back from the arguments. */
    public DocumentFragment() {
    }

    /**
     * The fields set here are overwritten in initViews from the bundle, so the arguments are the
     * values that count.
     */
    public DocumentFragment(String htmlContent,String pdfUrl, String contentType){
        this.htmlContent = htmlContent;
        this.pdfUrl = pdfUrl;
        this.contentType = contentType;
        Bundle bundle = new Bundle();
        bundle.putString("htmlContent", htmlContent);
        bundle.putString("pdfUrl", pdfUrl);
        bundle.putString("contentType", contentType);
        setArguments(bundle);
    }

    public static DocumentFragment newInstance(String htmlContent, String pdfUrl, String contentType) {
        return new DocumentFragment(htmlContent, pdfUrl, contentType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_word_fragment;
    }

    @Override
    public void initViews() {
        // Because the values are read from the arguments, an instance recreated through the
        // no-argument constructor behaves the same as one built with values.
        htmlContent = getArgument("htmlContent");
        pdfUrl = getArgument("pdfUrl");
        contentType = getArgument("contentType");
        webView = findViewById(com.umeng.R.id.webView);
        pdfView = findViewById(R.id.pdfView);

        // Example: htmlContent "<p>a</p>", pdfUrl "u" and contentType "1" take the PDF branch,
        // while the same values with contentType "0" take the HTML branch.
        if (htmlContent != null && pdfUrl != null) {
            if ("0".equals(contentType)) {
                webView.setVisibility(View.VISIBLE);
                pdfView.setVisibility(View.GONE);
                loadHtml();
            } else {
                webView.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                requestStoragePermission();
            }
        } else if (pdfUrl == null){
            webView.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            loadHtml();
        }else{
            webView.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            requestStoragePermission();
        }
    }

    @Override
    public void initData() {

    }

    private void loadHtml() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on, network images are not blocked, and from API 21 mixed content is
        // always allowed, so the HTML may load http resources.
        webSettings.setJavaScriptEnabled(true);  // 启用JavaScript
        webSettings.setBlockNetworkImage(false); // 确保图片加载不被阻止
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The content is passed through HtmlUtils.wrapHtml and loaded with a null base URL and a
        // null history URL.
        webView.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(htmlContent), "text/html", "utf-8",null);
    }


    // 以 GET 方式把 PDF 下载到外部存储的 file.pdf，完成后在 PDFView 中打开
    private void downloadPdf() {
        // The target is always the fixed name file.pdf in the external storage root, so each
        // download writes to the same path.
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(Environment.getExternalStorageDirectory(), "file.pdf"))
                .url(pdfUrl)
                .listener(new OnDownloadListener() {
                    // 开始下载：显示加载对话框
                    @Override
                    public void onStart(File file) {
                        // The dialog is built lazily with the host activity and the common loading
                        // text.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialogBuilder.Builder(getHostActivity()).setMessage(getString(R.string.common_loading)).create();
                        }

                        // The isShowing check keeps a repeated start from showing the dialog
                        // twice.
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onProgress(File file, int progress) {

                    }

                    // 下载完成：关闭对话框并显示 PDF
                    @Override
                    public void onComplete(File file) {
                        loadingDialog.dismiss();
                        pdfFile = file;
                        // The PDFView is loaded only when the file exists on disk, with swipe
                        // paging enabled.
                        if (file.exists()) {
                            pdfView.fromFile(new File(file.getPath()))
                                    .enableSwipe(true)
                                    .load();
                        }
                    }

                    // 下载失败
                    @Override
                    public void onError(File file, Exception e) {
                        // The null check covers the case where no dialog has been created.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The toast shows the exception's message after the fixed prefix.
                        ToastUtils.show("下载出错：" + e.getMessage());
                    }

                    @Override
                    public void onEnd(File file) {

                    }
                })
                .start();
    }

    // 申请存储权限，全部授予后开始下载
    private void requestStoragePermission() {
        // The PDF download starts only when every requested permission is granted. A permanent
        // denial also hands the denied list to XXPermissions.startPermissionActivity with the host
        // activity.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted; a partial
                        // grant does nothing.
                        if (all) {
                            downloadPdf();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never marks a permanent denial; otherwise only a short failure toast is
                        // shown.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(DocumentFragment.this.getHostActivity(), permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                });
    }
}
