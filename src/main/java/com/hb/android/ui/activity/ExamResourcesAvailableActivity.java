/*
 * Shows resources as tabs, one ResourceListFragment for each category returned by
 * AuthenticationTypeListRequest, each created with the type extra. A type of "1", "2" or "3" picks
 * the title text; any other value keeps the layout's title.
 */
package com.hb.android.ui.activity;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.widget.layout.NestedViewPager;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.android.http.model.ApiResponse;
import app.api.request.AuthenticationTypeListRequest;
import app.model.CategoryGroup;
import app.home.fragment.ResourceListFragment;
import com.hb.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class ExamResourcesAvailableActivity extends BaseActivity {
    private TitleBar titleBar;
    private NestedViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    /**
     * Read once in initView and handed unchanged to every fragment.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.exam_resources_available_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);

        type = getStringExtra("type");
        if("1".equals(type)){
            titleBar.setTitle("已购教材");
        }else if("2".equals(type)){
            titleBar.setTitle("已购课程");
        }else if("3".equals(type)){
            titleBar.setTitle("已报活动");
        }

        pagerAdapter = new FragmentPagerAdapter<>(this);
    }

    @Override
    public void initData() {
        loadData();

    }

    private void loadData() {
        EasyHttp.get(this)
                .api(new AuthenticationTypeListRequest())
                .request(new HttpCallback<ApiResponse<CategoryGroup>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<CategoryGroup> data) {
                        // Fragments are added in the order the server returns them, with each
                        // category name passed along as its title.
                        for(int i = 0; i < data.getData().getList().size(); i++){
                            pagerAdapter.addFragment(ResourceListFragment.newInstance(data.getData().getList().get(i), type), data.getData().getList().get(i).getName());
                        }
                        // The adapter is attached only after all fragments are added.
                        // setupWithViewPager comes after it because TabLayout builds its tabs from
                        // the pager's current adapter. An empty category list leaves no tabs.
                        viewPager.setAdapter(pagerAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                    }
                });
    }

}
