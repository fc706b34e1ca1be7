/*
 * Fetches a list of typefaces from the server, shows it in a RecyclerView, and lets the user
 * download or delete each font in the public Downloads directory. After the list loads, each row
 * is marked downloaded when a file named <name>.ttf is already there. A download click goes
 * through the storage permission request, then downloadFont saves <name>.zip, and unzipFont writes
 * its contents out as <name>.ttf and marks the row. The isReady flag is shared by the click
 * handler, the download callbacks, the unzip step and the back button, so only one download runs
 * at a time. downloadView is also shared, holding the button whose label shows progress.
 */
package com.hb.android.ui.activity;

import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import app.helper.AppState;
import app.model.TypefaceListBean;
import com.hb.android.http.model.ApiResponse;
import app.api.request.ComTypefaceRequest;
import app.ui.adapter.FontAdapter;
import app.ui.dialog.ConfirmDialog;
import com.hb.base.BaseAdapter;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

public final class MoreFontActivity extends BaseActivity implements BaseAdapter.OnChildClickListener {
    /**
     * Hidden in onEnd once a download finishes.
     */
    private ProgressBar progressBar;
    /**
     * Only reassigned while isReady is true, so during a download it keeps pointing at the button
     * whose text shows the percentage.
     */
    private TextView downloadView;
    private FontAdapter fontAdapter;
    private RecyclerView recyclerView;
    private MMKV mmkvStore;
    /**
     * True when no download is running; onStart and onProgress set it false.
     */
    private Boolean isReady = true;
    /**
     * Ends up holding the name of the last extracted file, always <name>.ttf.
     */
    private String fileName;
    private String tag = "MoreFontActivity";
    /**
     * 检查文件存不存在
     */
    private void checkFontFile(String mFile,int i){
        // mFile is a bare name such as "Kai.ttf", compared against bare names from the listing, so
        // only an exact, case-sensitive match counts as present.
        ArrayList<String> list_name = listFontFiles(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)),".ttf");
        boolean result = false;
        for(String filter :list_name){
            Timber.tag(tag).d("result:" + filter);
            if(filter.equals(mFile)){
                result = true;
            }
        }
        // Position i is replaced with whatever setDownloaded returns, which refreshes that row's
        // downloaded state.
        TypefaceListBean.Typeface2 typeface2 =  fontAdapter.getItem(i);
        File fontFile=new File(mFile);
        if(!result){
            fontAdapter.setItem(i,typeface2.setDownloaded(false ));
            Timber.tag(tag).d("文件不存在");
        }else{
            fontAdapter.setItem(i,typeface2.setDownloaded(true ));
            Timber.tag(tag).d("文件存在");
        }
    }  private void deleteFontFile(String mFile, int position) {
        // Same scan as checkFontFile: the file is deleted only if the Downloads listing contains
        // this exact name.
        ArrayList<String> list_name = listFontFiles(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), ".ttf");
        boolean result = false;
        for (String filter : list_name) {
            Timber.tag(tag).d("result:" + filter);
            if (filter.equals(mFile)) {
                result = true;
            }
        }
        TypefaceListBean.Typeface2 typeface2 = fontAdapter.getItem(position);
        // Unlike the name used for the scan, this is the full path inside Downloads, which delete
        // needs.
        File fontFile = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), mFile);
        if (!result) {
            Timber.tag(tag).d("文件不存在");
        } else {
            // The row is marked not downloaded whatever delete returns; the result is only logged.
            Timber.tag(tag).d("文件存在" + fontFile.delete());
            fontAdapter.setItem(position, typeface2.setDownloaded(false));
        }
    }  private void showExitDialog(){
        // Confirming leaves the activity; cancelling keeps it open with the download still
        // running.
        new ConfirmDialog.ConfirmDialogBuilder(getContext())
                .setTitle("")
                .setMessage("您当前还有未下载完的字体包,返回将重新下载，确定返回?")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(final BaseDialog dialog) {finish();}
                    @Override
                    public void onCancel(final BaseDialog dialog){}
                }).show();
    }  private void downloadFont(int position) {
        // The archive is saved as Downloads/<name>.zip and later extracted into the same
        // directory.
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fontAdapter.getItem(position).getName() + ".zip"))
                .url(fontAdapter.getItem(position).getUrl())
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        // Blocks further download clicks until onError or unzipFont sets isReady
                        // back to true.
                        isReady = false;
                        ToastUtils.show("正在下载请稍后...");
                        // Stops repeated taps on the same button while its label shows progress.
                        downloadView.setClickable(false);
                    }
                    @Override
                    public void onProgress(File file, int progress) {
                        // The progress value is shown directly as the label, e.g. 42 becomes
                        // "42%".
                        downloadView.setText(progress + "%");
                        isReady = false;
                    }
                    @Override
                    public void onEnd(File file) {
                        progressBar.setVisibility(View.GONE);
                    }
                    @Override
                    public void onComplete(File file) {
                        try {
                            // Label and clickability are restored before extraction, so they come
                            // back even if unzipping throws.
                            downloadView.setText("下载");
                            downloadView.setClickable(true);
                            unzipFont(file.getPath(), String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)),position );
                        } catch (IOException e) {
                            e.printStackTrace();
                            // On a failed unzip the row is not marked downloaded, but downloads
                            // are allowed again.
                            isReady = true;
                            ToastUtils.show("解压出错：" + e.getMessage());
                        }
                    }
                    @Override
                    public void onError(File file, Exception e) {
                        ToastUtils.show("下载出错：" + e.getMessage());
                        downloadView.setText("下载");
                        downloadView.setClickable(true);
                        // Allows a retry after a failed download.
                        isReady = true;
                    }
                })
                .start();
    }  private void loadFontList() {
        // On success the adapter gets the returned list first, because checkFontFile reads each
        // row back through fontAdapter.getItem.
        EasyHttp.get(this).api(new ComTypefaceRequest()).request(new HttpCallback<ApiResponse<TypefaceListBean>>(this) {
            @Override
            public void onSucceed(final ApiResponse<TypefaceListBean> result) {
                fontAdapter.setData(result.getData().getList());
                for(int i = 0;i<result.getData().getList().size();i++) {
                    // For an item named "Kai", this checks Downloads for "Kai.ttf" and updates row
                    // i.
                    checkFontFile(fontAdapter.getItem(i).getName() + ".ttf",i);
                }
            }
        });
    }  private void requestStoragePermission(int position) {
        // Requests MANAGE_EXTERNAL_STORAGE, and the download starts only when every requested
        // permission is granted.
        XXPermissions.with(this )
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user blocked the prompt, so the app permission settings
                        // page is opened instead.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(MoreFontActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {  downloadFont(position);  }
                    }
                });
    }    private void initRecyclerView() {
        // recyclerView must already be looked up by initViews, or this throws a
        // NullPointerException.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fontAdapter = new FontAdapter(this);
        //条目点击不做处理
        fontAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
        });
        // Both the download and the uninstall buttons report to onItemChildClick.
        fontAdapter.setOnChildClickListener(R.id.tv_download, this);
        fontAdapter.setOnChildClickListener(R.id.tv_uninstall, this);
        recyclerView.setAdapter(fontAdapter);
    }
    @Override
    public int getLayoutId() {return R.layout.more_font_activity;}

    @Override
    public void initData() { initRecyclerView();loadFontList();}

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        // View.findViewById returns the view itself when its id matches, so comparing against the
        // clicked child tells which button was tapped.
        TextView view = childView.findViewById(R.id.tv_uninstall);
        // While a download is running, any child click shows the wait toast instead of starting
        // another download.
        if(isReady){
        downloadView = childView.findViewById(R.id.tv_download);
            if (childView == downloadView){
                requestStoragePermission(position);
            }
        }else {
            toast("别着急,一个个来"); }
        // Deletion does not check isReady, so it runs even while a download is in progress.
        if(childView == view) {
            deleteFontFile(fontAdapter.getItem(position).getName() + ".ttf", position);
        }
    }    @Override
    public void initViews() {
        mmkvStore = MMKV.defaultMMKV();
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress);
    }    @Override
    public void onBackPressed() {
        // When AppState reports busy, back presses are ignored entirely.
        if (!AppState.isBusy()) {
            // A running download asks for confirmation before leaving.
            if(!isReady){
                showExitDialog();
            }else{
                finish();
            }
        }

    }public ArrayList<String> listFontFiles(String fileAbsolutePath,String Type) {
        // Returns bare file names, not paths, of regular files whose trimmed, lower-cased name
        // ends with Type, so Type must be lower-case to match anything.
        ArrayList<String> fileNames = new ArrayList<>();
        File file = new File(fileAbsolutePath);
        // listFiles returns null for a missing or unreadable directory, which the loop bound turns
        // into an empty result.
        File[] subFile = file.listFiles();
        for (int iFileLength = 0; iFileLength < (subFile != null ? subFile.length : 0); iFileLength++) {
            if (!subFile[iFileLength].isDirectory()){
                String filename = subFile[iFileLength].getName();
                if (filename.trim().toLowerCase().endsWith(Type)) {
                    fileNames.add(filename);
                }
            }
        }
        return fileNames;
    }  /**
     * 解压文件
     * @param destDir  来源目录(zip包路径)
     * @param targetDir  目标目录(解压后的文件路径)
     * @param position  字体在列表中的位置
     */
    public void unzipFont(String destDir, String targetDir,int position) throws IOException {
        // Despite its name, destDir is the path of the downloaded zip.
        Log.i("", "开始解压的文件： " + destDir + "\n解压的目标路径：" + targetDir);
        File dir = new File(targetDir);
        if (!dir.exists()) dir.mkdirs(); //创建目录
        FileInputStream inputStream = new FileInputStream(destDir);
        //定义文件输入流
        ZipInputStream zipInputStream = null;
        try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24, entry names are decoded as GBK, using the ZipInputStream constructor
            // that takes a Charset.
            zipInputStream = new ZipInputStream(inputStream, Charset.forName("gbk"));
        } else {
            zipInputStream = new ZipInputStream(inputStream);
        }
        // getNextEntry positions the stream at that entry's data, which the inner read loop then
        // consumes.
        ZipEntry zipEntry = zipInputStream.getNextEntry();
        //返回zip文件的下一个条目，返回null，表示zip文件结束
        byte[] buffer = new byte[1024 * 1024];
        while (zipEntry != null) {
            Timber.tag(tag).d("解压文件 入口 1： " + zipEntry);
            if (!zipEntry.isDirectory()) {
                fileName = zipEntry.getName();
                Timber.tag(tag).d("解压文件 原来 文件的位置： " + fileName);
                // Every non-directory entry is written to the same <name>.ttf, so a later entry
                // overwrites an earlier one and the last file in the archive wins.
                fileName = fontAdapter.getItem(position).getName()+".ttf";
                Timber.tag(tag).d("解压文件 的名字： " + fileName);

                File file = new File(targetDir + File.separator + fileName);
                // If the file already exists, createNewFile just returns false, and
                // FileOutputStream truncates it anyway.
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                // read returns -1 at the end of the current entry, which ends this loop without
                // crossing into the next one.
                while ((len = zipInputStream.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                } finally {
                out.close();
                }
            }
            zipEntry = zipInputStream.getNextEntry();
            Log.i(tag, "解压文件 入口 2： " + zipEntry);
        }
        } finally {
            // Closing the ZipInputStream also closes the file stream under it, so the raw stream
            // is closed directly only if wrapping failed.
            if (zipInputStream != null) zipInputStream.close(); else inputStream.close();
        }
        // Reached only if extraction threw nothing; an IOException goes up to onComplete, which
        // shows the error instead.
        ToastUtils.show("下载完成");
        Log.i(tag, "解压完成");
        TypefaceListBean.Typeface2 typeface2 =  fontAdapter.getItem(position);
        fontAdapter.setItem(position,typeface2.setDownloaded(true ));
        // Downloads are reopened here, or when the download or unzip fails. isReady stays false
        // from the first progress callback until then.
        isReady = true;

    }

}
