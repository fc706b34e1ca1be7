/*
 * Shows a product's description and document as DocumentFragment pages in a pager, built from the
 * PdfUrl and InfoUrl extras. Each page gets both URLs and a mode string: "0" for the description
 * tab and "1" for the document tab. The pager is attached to the tab strip only after the pages
 * are added. On destroy, a file named file.pdf at the external storage root is deleted.
 */
package com.hb.android.ui.activity;

import android.os.Environment;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.widget.layout.NestedViewPager;
import com.hjq.bar.TitleBar;

import com.hb.base.FragmentPagerAdapter;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import app.home.fragment.DocumentFragment;

import java.io.File;

public class ProductWordActivity extends BaseActivity {

    private TabLayout tabLayout;
    private NestedViewPager viewPager;
    private TitleBar titleBar;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;
    private File pdfFile;


    @Override
    public int getLayoutId() {
        return R.layout.product_word_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);
        titleBar = findViewById(R.id.titleBar);
        String pdfUrl = getIntent().getStringExtra("PdfUrl");
        String infoUrl = getIntent().getStringExtra("InfoUrl");
        titleBar.setTitle(getString("title"));
        // 初始化适配器
        pagerAdapter = new FragmentPagerAdapter<>(this);
        // Two tabs only when both URLs are given. With one page the tab strip is hidden. When
        // infoUrl is null, the "1" page is added even if pdfUrl is null too.
        if (pdfUrl != null && infoUrl != null) {
            // 添加页卡项目
            pagerAdapter.addFragment(DocumentFragment.newInstance(infoUrl, pdfUrl, "0"), "详细描述");
            // Both pages receive the same URLs and differ only in the mode argument, so the
            // fragment decides from that argument what to show.
            pagerAdapter.addFragment(DocumentFragment.newInstance(infoUrl, pdfUrl, "1"), "产品文档");
            tabLayout.setVisibility(View.VISIBLE);
        } else if (infoUrl != null) {
            // 添加页卡项目
            pagerAdapter.addFragment(DocumentFragment.newInstance(infoUrl, pdfUrl, "0"), "详细描述");
            tabLayout.setVisibility(View.GONE);
        } else {
            pagerAdapter.addFragment(DocumentFragment.newInstance(infoUrl, pdfUrl, "1"), "产品文档");
            tabLayout.setVisibility(View.GONE);
        }
        // 给 ViewPager 设置适配器
        viewPager.setAdapter(pagerAdapter);
        // 将 TabLayout 和 ViewPager 进行关联
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The path is fixed rather than derived from either URL. The delete runs only when that
        // path is an existing regular file, and its result is ignored.
        pdfFile = new File(Environment.getExternalStorageDirectory(), "file.pdf");
        if (pdfFile.isFile() && pdfFile.exists()) {
            pdfFile.delete();
        }
    }
}
