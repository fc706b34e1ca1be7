/*
 * Shows a paged list of points withdrawal records that can be narrowed by a status filter and a
 * time filter, both picked from one shared popup list. initData builds the option lists, the popup
 * and the list adapter, and it relies on the views that initView finds. The 全部 tab, each filter
 * choice, pull-to-refresh and load-more all end in loadData, which requests one page of 10 records
 * with the current statusId and timeId and appends the result. pageNumber, statusId and timeId are
 * shared state: the reset paths set pageNumber to 1 and clear the adapter before loading.
 */
package com.hb.android.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.action.PageStateView;
import app.action.StateViews;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.IncomeWithdrawListRequest;
import app.model.WithdrawRecord;
import app.ui.adapter.WithdrawalAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  积分提现
 */
public final class PointsWithdrawalActivity extends BaseActivity
        implements View.OnClickListener, OnRefreshLoadMoreListener, PageStateView {

    private RecyclerView productList;
    private WithdrawalAdapter adapter;
    /**
     * Page to request next; a value of 1 means a fresh list, which loadData uses to clear the
     * end-of-list flags.
     */
    private int pageNumber = 1;
    private PopupWindow dropdownWindow;
    private ListView dropdownList;
    /**
     * Set when a filter header opens the popup and read when a popup item is clicked; any value
     * other than 1 is handled as the time filter.
     */
    private int dropdownType = 0; // 1=状态 2=时间
    /**
     * Sent as the score type. The 全部 tab sets it to an empty string, while the first popup entry
     * sets it to null.
     */
    private String statusId;
    /**
     * Sent as the time type, with the same empty-string and null cases as statusId.
     */
    private String timeId;
    /**
     * Each option is a one-key map under "name", which is the shape SimpleAdapter binds to the
     * item text view.
     */
    private List<Map<String, String>> statusOptions;
    private List<Map<String, String>> timeOptions;

    private SimpleAdapter statusAdapter;
    private SimpleAdapter timeAdapter;

    /**
     * Display text of the last chosen status; it is only used to label the status header.
     */
    private String statusFilter;
    private String timeFilter;

    private LinearLayoutCompat statusContainer;
    private TextView statusText;
    private ImageView statusArrow;
    private LinearLayoutCompat timeContainer;
    private TextView timeText;
    private ImageView timeArrow;
    private TextView allTab;
    private LinearLayoutCompat listContainer;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusHint;

    @Override
    public int getLayoutId() {
        return R.layout.points_withdrawal_activity;
    }

    @Override
    public void initData() {
        initOptions();
        initDropdown();
        initList();
    }

    @Override
    public void initView() {
        allTab = findViewById(R.id.tv_all);
        statusContainer = findViewById(R.id.ll_status);
        statusText = findViewById(R.id.tv_status);
        statusArrow = findViewById(R.id.iv_status);
        timeContainer = findViewById(R.id.ll_time);
        timeText = findViewById(R.id.tv_time);
        timeArrow = findViewById(R.id.iv_time);

        refreshLayout = findViewById(R.id.rl_refresh);
        listContainer = findViewById(R.id.ll_list_product);
        productList = findViewById(R.id.recyclerView);
        statusHint = findViewById(R.id.sl_status_hint);

        setOnClickListeners(allTab, statusContainer, timeContainer);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clears both filters and header labels and reloads from page 1 without opening the popup.
        // The early return keeps this path out of the popup branches below.
        if (id == R.id.tv_all) {
            allTab.setTextColor(Color.parseColor("#3883E0"));
            statusText.setTextColor(Color.parseColor("#8B8B8B"));
            timeText.setTextColor(Color.parseColor("#8B8B8B"));
            statusText.setText("状态");
            timeText.setText("时间");
            statusId = "";
            timeId = "";
            pageNumber = 1;
            adapter.clearData();
            loadData();
            return;
        }
        // Both headers share one popup and ListView. The matching adapter is swapped in, the popup
        // opens 2 px below listContainer, and dropdownType records which filter the next item
        // click sets.
        if (id == R.id.ll_status) {
            statusArrow.setImageResource(R.mipmap.points_up);
            timeArrow.setImageResource(R.mipmap.points_down);
            allTab.setTextColor(Color.parseColor("#8B8B8B"));
            statusText.setTextColor(Color.parseColor("#3883E0"));
            dropdownList.setAdapter(statusAdapter);
            dropdownWindow.showAsDropDown(listContainer, 0, 2);
            dropdownType = 1; // 状态
        } else if (id == R.id.ll_time) {
            timeArrow.setImageResource(R.mipmap.points_up);
            statusArrow.setImageResource(R.mipmap.points_down);
            allTab.setTextColor(Color.parseColor("#8B8B8B"));
            timeText.setTextColor(Color.parseColor("#3883E0"));
            dropdownList.setAdapter(timeAdapter);
            dropdownWindow.showAsDropDown(listContainer, 0, 2);
            dropdownType = 2; // 时间
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Advances the page before loading. If that page is past the total, onSucceed marks the
        // list finished instead of appending.
        pageNumber++;
        loadData();
        // The indicator is closed as soon as the request is sent, not when the response arrives.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh restarts from page 1 and keeps the current filters.
        pageNumber = 1;
        adapter.clearData();
        loadData();
        refreshLayout.finishRefresh();
    }

    // 加载数据
    private void loadData() {
        // Starting over clears any earlier end-of-list state so paging can resume.
        if (pageNumber == 1) {
            adapter.setLastPage(false);
            refreshLayout.setNoMoreData(false);
        }
        // The page size is fixed at 10, and the ids are passed as they are, including null or
        // empty.
        EasyHttp.get(this)
                .api(new IncomeWithdrawListRequest()
                        .setPageNo(pageNumber)
                        .setPageSize(10)
                        .setScoreType(statusId)
                        .setTimeType(timeId))
                .request(new HttpCallback<ApiResponse2<WithdrawRecord>>(this) {

                    @Override
                    public void onSucceed(ApiResponse2<WithdrawRecord> result) {
                        // Only an empty first page shows the empty state.
                        if (pageNumber == 1 && result.getData().getPage().getList().isEmpty()) {
                            showEmpty();
                        } else {
                            showContent();
                        }
                        // Example: with totalPage 3, pages 1 to 3 append their lists, and a
                        // load-more to page 4 appends nothing and flags the last page. An empty
                        // result with totalPage 0 shows the empty state and is flagged as the last
                        // page straight away.
                        if (pageNumber > result.getData().getPage().getTotalPage()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(result.getData().getPage().getList());
                        }
                    }
                });
    }

    // 初始化状态和时间筛选条件
    private void initOptions() {
        statusOptions = new ArrayList<>();
        String[] statuss = {
                getString(R.string.qb),
                getString(R.string.shz),
                getString(R.string.ytx),
                getString(R.string.txsb),
                getString(R.string.ysy)
        };
        // Index order matters, because the item listener turns the clicked position into the
        // status id.
        for (int i = 0; i < statuss.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", statuss[i]);
            statusOptions.add(map);
        }
        timeOptions = new ArrayList<>();
        // Position 0 (全部) clears the time filter, and positions 1 to 3 are sent as ids "1" to "3".
        String[] times = {"全部", "上月", "本月", "本年"};
        for (int i = 0; i < times.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", times[i]);
            timeOptions.add(map);
        }
    }

    // 初始化下拉弹框
    private void initDropdown() {
        // Rebuilds statusOptions and timeOptions, so the adapters created below bind to these new
        // lists.
        initOptions();
        View view = View.inflate(this, R.layout.popwin_supplier_list, null);
        dropdownWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dropdownWindow.setOutsideTouchable(true);
        // The background drawable is set together with the outside-touchable and focusable flags,
        // so touches outside the popup and the back key close it.
        dropdownWindow.setBackgroundDrawable(new BitmapDrawable());
        dropdownWindow.setFocusable(true);
        dropdownWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Any dismissal, whether by item click, outside touch or the bottom view, resets both
        // arrows and greys all three labels.
        dropdownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statusArrow.setImageResource(R.mipmap.points_down);
                timeArrow.setImageResource(R.mipmap.points_down);
                allTab.setTextColor(Color.parseColor("#8B8B8B"));
                statusText.setTextColor(Color.parseColor("#8B8B8B"));
                timeText.setTextColor(Color.parseColor("#8B8B8B"));
            }
        });
        dropdownList = view.findViewById(R.id.popwin_supplier_list_lv);
        // Tapping the bottom view closes the popup without changing a filter.
        view.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdownWindow.dismiss();
            }
        });
        statusAdapter = new SimpleAdapter(this, statusOptions, R.layout.item_listview_popwin, new String[]{"name"},
                new int[]{R.id.listview_popwind_tv});
        timeAdapter = new SimpleAdapter(this, timeOptions, R.layout.item_listview_popwin, new String[]{"name"},
                new int[]{R.id.listview_popwind_tv});
        dropdownList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismiss runs first because its listener greys the headers; the chosen header is
                // recoloured after it.
                dropdownWindow.dismiss();
                if (dropdownType == 1) {
                    statusFilter = statusOptions.get(position).get("name");
                    statusArrow.setImageResource(R.mipmap.points_down);
                    statusText.setTextColor(Color.parseColor("#3883E0"));
                    statusText.setText(statusFilter);
                    // Positions map to ids as follows: 0 gives null, 1 gives "1", 2 gives "2", 3
                    // gives "3", and 4 gives "5", so id "4" is never sent.
                    if (position == 0) {
                        statusId = null;
                    } else if (position == 4) {
                        statusId = String.valueOf(position + 1);
                    } else {
                        statusId = String.valueOf(position);
                    }
                    // A new filter value always reloads from page 1 on an empty list.
                    pageNumber = 1;
                    adapter.clearData();
                    loadData();
                } else {
                    timeFilter = timeOptions.get(position).get("name");
                    timeText.setTextColor(Color.parseColor("#3883E0"));
                    timeArrow.setImageResource(R.mipmap.points_down);
                    timeText.setText(timeFilter);
                    // Example: 本年 at position 3 sends timeId "3".
                    if (position == 0) {
                        timeId = null;
                    } else {
                        timeId = String.valueOf(position);
                    }
                    pageNumber = 1;
                    adapter.clearData();
                    loadData();
                }
            }
        });
    }

    // 初始化列表
    private void initList() {
        productList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawalAdapter(this);
        // Item clicks are accepted but do nothing.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
        });
        productList.setAdapter(adapter);
        // The first load happens here, while statusId and timeId are still null.
        loadData();
    }

    /**
     * Supplies the StatusLayout for the PageStateView contract; each show method below delegates
     * to StateViews with this activity.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusHint;
    }

    @Override
    public void showEmpty() {
        StateViews.showEmpty(this);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StateViews.showLayout(this, drawable, hint, listener);
    }

    @Override
    public void showLoading() {
        StateViews.showLoading(this);
    }

    @Override
    public void showLoadingRes(int id) {
        StateViews.showLoadingRes(this, id);
    }

    @Override
    public void showLayoutRes(int drawableId, int hintId, View.OnClickListener listener) {
        StateViews.showLayoutRes(this, drawableId, hintId, listener);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        StateViews.showError(this, listener);
    }

    @Override
    public void showContent() {
        StateViews.showContent(this);
    }
}
