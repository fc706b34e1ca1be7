/*
 * Lists every file in the app's private "pdfs" folder as a tappable row and lets the user share
 * one as a PDF through the system chooser. initView scans the folder and calls addPdfItem once per
 * file. When the folder is missing, unreadable or empty it shows the status layout's empty state
 * instead. Each row's click handler keeps only the file name and rebuilds the full path when
 * tapped.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hb.android.R;
import com.hb.android.widget.StatusLayout;

import app.action.PageStateView;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;

import java.io.File;
import java.util.HashMap;

/**
 * 我的课件
 */
public final class MyCoursewareActivity extends BaseActivity implements PageStateView {
    private StatusLayout statusLayout;
    private LinearLayout pdfListLayout;
    /**
     * Maps each listed file name to its position in the scan. A repeated name would overwrite the
     * earlier entry.
     */
    private HashMap<String, Integer> pageIndexes = new HashMap<>();

    /**
     * Appends one row, icon then name, and after it a one-pixel divider to pdfListLayout, so rows
     * and dividers alternate in the order the calls arrive.
     */
    private void addPdfItem(String fileName, int pageIndex) {
        LinearLayout pdfItemLayout = new LinearLayout(this);
        pdfItemLayout.setOrientation(LinearLayout.HORIZONTAL);

        // 创建PDF图标
        ImageView pdfIconImageView = new ImageView(this);
        pdfIconImageView.setImageResource(R.mipmap.pdf_icon);
        pdfIconImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pdfItemLayout.addView(pdfIconImageView);

        // 创建PDF名称文本视图
        TextView pdfNameTextView = new TextView(this);
        pdfNameTextView.setText(fileName);
        // This padding and the divider margins below are raw pixel values, not dp, so their size
        // on screen changes with screen density.
        pdfNameTextView.setPadding(10, 10, 0, 10);
        pdfItemLayout.addView(pdfNameTextView);

        // 将PDF项目布局添加到列表中
        pdfListLayout.addView(pdfItemLayout);
        pageIndexes.put(fileName, pageIndex);

        // 在每个PDF项之间添加分割线
        View separatorView = new View(this);
        separatorView.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.topMargin = 35; // 设置分割线的垂直位置
        params.bottomMargin = 35;
        separatorView.setLayoutParams(params);
        pdfListLayout.addView(separatorView);

        // 设置点击事件处理程序
        pdfItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取点击的 PDF 文件名
                String pdfName = fileName;

                // 获取 PDF 文件所在的目录和文件名
                File mContext = getContext().getFilesDir();
                // The path is rebuilt from the captured name on every tap and checked for
                // existence again. A file removed after the list was built therefore gets the
                // toast instead of a share attempt.
                File pdfDir = new File(mContext, "pdfs");
                File pdfFile = new File(pdfDir, pdfName);

                // 检查文件是否存在
                if (pdfFile.exists()) {
                    // 使用 FileProvider 获取 PDF 文件的 URI
                    Uri pdfUri = FileProvider.getUriForFile(MyCoursewareActivity.this, ApiConfig.getPackageName()+".provider", pdfFile);

                    // 创建分享意图
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    // The URI comes from the FileProvider whose authority is the package name plus
                    // ".provider", which must be declared with access to the pdfs folder. This
                    // flag lets the app chosen in the chooser read that content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // 启动分享对话框
                    startActivity(Intent.createChooser(shareIntent, "分享 PDF 文件"));
                } else {
                    // PDF 文件不存在
                    Toast.makeText(MyCoursewareActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_courseware_activity;
    }

    @Override
    public void initView() {
        // 初始化控件
        pdfListLayout = findViewById(R.id.ll_layout);
        statusLayout = findViewById(R.id.sl_status_hint);

        // 获取内部存储目录中的 pdfs 文件夹
        File internalStorageDir = getContext().getFilesDir();
        File pdfDirectory = new File(internalStorageDir, "pdfs");

        // 检查目录是否存在且是一个文件夹
        if (pdfDirectory.exists() && pdfDirectory.isDirectory()) {
            // 获取目录下的所有文件
            File[] files = pdfDirectory.listFiles();

            // listFiles returns null on an I/O error, and both null and an empty array lead to the
            // empty state. Its order is not guaranteed, so the index passed to addPdfItem follows
            // whatever order the system returns.
            if (files != null && files.length > 0) {
                // 遍历每个文件并添加到列表
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    String fileName = file.getName();
                    addPdfItem(fileName, i);
                }
            } else {
                showEmpty();
            }
        } else {
            showEmpty();
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
