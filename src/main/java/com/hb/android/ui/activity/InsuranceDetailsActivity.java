/*
 * Shows a paged list of insurance products filtered by the type, sub-type and company ids passed
 * in the launching Intent, with the type and sub-type names and one chip per company name above
 * the list. initViews reads the extras and builds that header, initData sets up the adapter and
 * fetches page 1, and refresh and load-more move the shared page counter before calling loadData
 * again. Tapping a row asks the server whether the product type may be used. The answer either
 * opens ProductInfoActivity at once, records a use with a second request and then opens it, or
 * opens NewToolPackagePayActivity.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.action.PageStateView;
import app.action.StateViews;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.AddUseNumRequest;
import app.api.request.IsUseByTypeRequest;
import app.api.request.ProductListByLabelRequest;
import app.model.EmptyPlaceholder;
import app.model.FeaturedProductList;
import com.hb.android.app.BaseActivity;
import app.ui.adapter.InsuranceDetailAdapter;
import app.util.HttpStatisticsRequestUtils;

/**
 * @Description:  保险详情
 */
public final class InsuranceDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener, PageStateView {

    private RecyclerView insuranceList;

    private TextView typeNameView;
    private TextView subNameView;

    private LinearLayout tagsLayout;
    private LinearLayoutCompat tagLayout;
    private LinearLayoutCompat subLayout;

    /**
     * Filter values read from the Intent in initViews and sent unchanged with every list request.
     */
    private String typeId, subId;
    private String companyId;

    private SmartRefreshLayout refreshLayout;

    private GridLayout tagsGrid;
    private StatusLayout statusLayout;
    private InsuranceDetailAdapter adapter;
    /**
     * 1-based page of the latest list request: onLoadMore raises it, onRefresh resets it to 1, and
     * a failed later page rolls it back.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    /**
     * 加载数据
     */
    private void loadData() {
        // Only a page-1 request starts a new generation, so a refresh invalidates any load-more
        // still in flight, while the later pages of one run share its generation.
        if (page == 1) {
            listGeneration++;
        }
        // Captured per request so both callbacks can tell whether the list was restarted after
        // this request was sent.
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new ProductListByLabelRequest()
                        .setChildId(subId)
                        .setFatherId(typeId)
                        .setCompanyIds(companyId)
                        .setPageNo(page)
                        .setPageSize(10))
                .request(new HttpCallback<ApiResponse2<FeaturedProductList.FeaturedProduct>>(this) {

                    @Override
                    public void onSucceed(ApiResponse2<FeaturedProductList.FeaturedProduct> result) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // The empty state is shown only for an empty first page, so rows already in
                        // the adapter stay visible when a later page comes back empty.
                        if (result.getData().getPageInfo().getList().isEmpty() && page == 1)
                            showEmpty();
                        else
                            showContent();

                        // Past the last page nothing is appended and the footer switches to
                        // no-more-data; e.g. page 4 with 3 reported pages stops here, and so does
                        // page 1 when the server reports 0 pages, after showEmpty.
                        if (page > result.getData().getPageInfo().getPages()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                            return;
                        }
                        // Rows are appended, so a refresh depends on onRefresh having cleared the
                        // adapter first.
                        adapter.addData(result.getData().getPageInfo().getList());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoing the increment from onLoadMore makes the next load-more ask for
                        // the same page again; page 1 is never decremented, and a failure from an
                        // old generation leaves the current counter alone.
                        if (generation == listGeneration && page > 1) {
                            page--;
                        }
                    }
                });
    }

    /***
     * 初始化列表
     */
    private void setupList() {
        insuranceList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InsuranceDetailAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemClick(recyclerView, itemView, position));
        insuranceList.setAdapter(adapter);
    }

    /**
     * The product id of the tapped row is carried through the usage check and later becomes the id
     * extra for ProductInfoActivity.
     */
    private void onItemClick(RecyclerView parent, View view, int position) {
        checkInsuranceUse(adapter.getItem(position).getId());
    }

    /**
     * 检查保险使用情况
     */
    private void checkInsuranceUse(String id) {
        // The check is keyed only by the 'type' extra, not by the product; the product id travels
        // in the callback for the navigation that follows.
        EasyHttp.get(this)
                .api(new IsUseByTypeRequest()
                        .setType(getString("type")))
                .request(new UsageCheckCallback(this, id));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        loadData();
        // The load-more indicator is finished at once rather than when the response arrives, and
        // the request goes on in the background.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clearing before the request, together with the generation bump in loadData, keeps both
        // old rows and late responses out of the new list.
        adapter.clearData();
        loadData();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void initData() {
        // The adapter must exist before loadData, because its success callback appends to it.
        setupList();
        loadData();
    }

    @Override
    public void initViews() {
        insuranceList = findViewById(R.id.rv_insurance);
        typeNameView = findViewById(R.id.tv_typeName);
        subNameView = findViewById(R.id.tv_subName);
        tagsLayout = findViewById(R.id.ll_tags);
        tagLayout = findViewById(R.id.ll_tag);
        subLayout = findViewById(R.id.ll_sub);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        tagsGrid = findViewById(R.id.gv_tags);
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);

        // InsuranceInfoActivity puts all six extras, using empty strings where nothing was chosen.
        typeId = getIntent().getStringExtra("typeId");
        String typeName = getIntent().getStringExtra("typeName");
        subId = getIntent().getStringExtra("subId");
        String subName = getIntent().getStringExtra("subName");
        companyId = getIntent().getStringExtra("companyId");
        String companyName = getIntent().getStringExtra("companyName");

        // Only an exact empty string hides the row; a missing (null) extra leaves it visible.
        if ("".equals(subName)) {
            subLayout.setVisibility(View.GONE);
        } else {
            subLayout.setVisibility(View.VISIBLE);
        }

        if ("".equals(companyName)) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
        }

        typeNameView.setText(typeName);
        subNameView.setText(subName);

        // The grid is emptied first so repeated calls do not stack chips; the chips are then
        // auto-placed in insertion order across the 8 columns.
        tagsGrid.removeAllViews();
        tagsGrid.setRowCount(2);
        tagsGrid.setColumnCount(8);

        // 将分割后的字符串分别设置到对应的TextView并添加到GridLayout里面
        String[] tags = companyName.split(",");
        // An empty companyName still gives one empty chip, since splitting "" yields a single
        // empty element, but tagLayout is hidden in that case.
        for (int i = 0; i < tags.length; i++) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Weight 1 in both specs makes the chips share the grid's width and height evenly.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
            TextView textView = new TextView(getContext());
            textView.setPadding(20, 10, 20, 10);
            params.setMargins(0, 15, 10, 0);
            textView.setTextSize(12);
            textView.setBackgroundResource(R.drawable.shape_ins_bg);
            textView.setText(tags[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#ff3883e0"));
            tagsGrid.addView(textView, params);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.insurance_details_activity;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showLoading() {
        // Each page-state method below passes this activity to the matching StateViews helper.
        StateViews.showLoading(this);
    }

    @Override
    public void setRetryListener(View.OnClickListener onClickListener) {
        StateViews.setRetryListener(this, onClickListener);
    }

    @Override
    public void showEmpty() {
        StateViews.showEmpty(this);
    }

    @Override
    public void showContent() {
        StateViews.showContent(this);
    }

    @Override
    public void showErrorView(int drawableRes, int messageRes, View.OnClickListener onClickListener) {
        StateViews.showErrorView(this, drawableRes, messageRes, onClickListener);
    }

    @Override
    public void showEmptyImage(int drawableRes) {
        StateViews.showEmptyImage(this, drawableRes);
    }

    @Override
    public void showEmptyView(Drawable drawable, CharSequence message, View.OnClickListener onClickListener) {
        StateViews.showEmptyView(this, drawable, message, onClickListener);
    }

    /***
     * 检查保险使用情况回调
     */
    public class UsageCheckCallback extends HttpCallback<ApiResponse<JsonObject>> {

        /**
         * The activity and product id are kept so that this callback and its nested
         * ProductOpenCallback can both navigate after their responses.
         */
        private final InsuranceDetailsActivity activity;
        private final String id;

        public UsageCheckCallback(InsuranceDetailsActivity activity, String id) {
            super(activity);
            this.activity = activity;
            this.id = id;
        }

        @Override
        public void onSucceed(ApiResponse<JsonObject> data) {
            // The isUse field is read as a string: "1" opens the product directly, "2" first
            // records a use, and any other value opens the package purchase screen with the 'type'
            // extra as its id.
            String isUseFlag = data.getData().get("isUse").getAsString();
            if ("1".equals(isUseFlag)) {
                // The same statistics event is logged before both ways of opening the product.
                HttpStatisticsRequestUtils.start(activity, "01", "02", "02", id);

                Intent intent = new Intent(activity, ProductInfoActivity.class);
                intent.putExtra("id", id);
                activity.startActivity(intent);
                return;
            }
            if ("2".equals(isUseFlag)) {
                queryInsuranceUse();
                return;
            }
            Intent intent = new Intent(activity.getActivity(), NewToolPackagePayActivity.class);
            intent.putExtra("id",activity.getString("type"));
            activity.startActivity(intent);
        }

        private void queryInsuranceUse() {
            // Posts AddUseNumRequest with the same 'type'; only its success opens the product, so
            // on failure the user stays on this list.
            EasyHttp.post(activity).api(new AddUseNumRequest().setType(activity.getString("type"))).request(new ProductOpenCallback(this));
        }


        /**
         * Opens the product once the use has been recorded, reaching the activity and product id
         * through the outer callback.
         */
        public class ProductOpenCallback extends HttpCallback<ApiResponse<EmptyPlaceholder>> {
            private final UsageCheckCallback usageCallback;

            public ProductOpenCallback(UsageCheckCallback usageCallback) {
                super(usageCallback);
                this.usageCallback = usageCallback;
            }

            @Override
            public void onSucceed(ApiResponse<EmptyPlaceholder> result) {
                // Logs the same statistics event as the direct "1" path, so both routes to the
                // product are counted alike.
                HttpStatisticsRequestUtils.start(usageCallback.activity, "01", "02", "02", usageCallback.id);

                Intent intent = new Intent(usageCallback.activity, ProductInfoActivity.class);
                intent.putExtra("id", usageCallback.id);
                usageCallback.activity.startActivity(intent);
            }
        }
    }
}
