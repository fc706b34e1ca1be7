/*
 * Shows an article list whose title and category tabs depend on the "type" extra. initView reads
 * the type and sets the title, initData asks the server for that type's category tree, and each
 * returned category becomes one tab holding a ConsultationArticleFragment. The static instance
 * field lets other code reach the open screen and call updateBadges on the selected tab; onDestroy
 * clears it again.
 */
package com.hb.android.ui.activity;

import android.text.TextUtils;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.widget.layout.NestedViewPager;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.android.http.model.ApiResponse;
import app.api.request.ArticleCategoryRequest;
import app.model.CategoryTreeBean;
import app.home.fragment.ConsultationArticleFragment;
import com.hb.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 作用类的介绍：文章列表，type "1" 精品文章、"2" 行业资讯，每个文章分类一个 Tab
 */
public final class ConsultationArticleActivity extends BaseActivity {

    /** 当前打开的文章列表页，Tab 里选中子分类时用它更新角标 */
    public static ConsultationArticleActivity instance;

    private TitleBar titleBar;
    private TabLayout tabLayout;
    private NestedViewPager viewPager;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.consultation_article_activity;
    }

    @Override
    public void initView() {
        // Set first so callers of updateBadges can reach this screen as soon as it exists.
        instance = this;
        titleBar = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);

        // "1" 精品文章，"2" 行业资讯；同一个 type 传给每个 Tab 的 Fragment
        type = getStringExtra("type");
        if ("1".equals(type)) {
            titleBar.setTitle("精品文章");
        } else if ("2".equals(type)) {
            titleBar.setTitle("行业资讯");
        }

        // The adapter stays empty until loadCategories succeeds; if that request fails, no tab is
        // ever added.
        pagerAdapter = new FragmentPagerAdapter<>(this);
    }

    @Override
    public void initData() {
        loadCategories();
    }

    private void loadCategories() {
        ArticleCategoryRequest request = new ArticleCategoryRequest();
        request.setType(type);
        EasyHttp.get(this)
                .api(request)
                .request(new HttpCallback<ApiResponse<CategoryTreeBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<CategoryTreeBean> data) {
                        // 一个分类一个 Tab，标题是分类名，子分类在 Fragment 里做成标签
                        for (CategoryTreeBean.TreeCategory category : data.getData().getList()) {
                            pagerAdapter.addFragment(ConsultationArticleFragment.newInstance(category, type), category.getName());
                        }
                        // Attached only after every fragment is added, so the tabs are built from
                        // the full list in the order the server returned it.
                        viewPager.setAdapter(pagerAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                    }
                });
    }

    /**
     * 在当前选中的 Tab 上显示子分类的文章数角标，数目为空或 0 时去掉角标
     */
    public void updateBadges(String num) {
        // With no selected tab the position is -1, and getTabAt returns null for it, so the method
        // ends below.
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (tab == null) {
            return;
        }
        if (TextUtils.isEmpty(num) || "0".equals(num)) {
            tab.removeBadge();
            return;
        }
        BadgeDrawable badge = tab.getOrCreateBadge();
        // A num that is not a whole number makes parseInt throw NumberFormatException.
        badge.setNumber(Integer.parseInt(num));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points at this screen, so a newer instance opened in the
        // meantime keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }
}
