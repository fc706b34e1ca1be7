/*
 * Shows a paged list of score records that the user can narrow by three filters, type, status and
 * time, each picked from one shared drop-down popup. initContent builds the option lists, the
 * popup and the list, then fires the first request. loadPoints reads pageIndex and the three id
 * fields and appends each page's rows to the adapter. tabIndex records which filter opened the
 * popup, so the single item listener knows which label and id to update. A filter pick, the all
 * button or a pull-to-refresh clears the adapter and resets pageIndex to 1 before requesting
 * again, while load-more only increments pageIndex.
 */
package com.hb.android.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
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
import app.api.request.IncomeListRequest;
import app.model.ScoreRecord;
import app.ui.adapter.PointsStatisticsAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分统计
 */

public final class PointsStatisticsActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener,
        PageStateView {
    /**
     * Header filter bar: the all button plus, for each of the three filters, a clickable row, its
     * label and an arrow that points up while that filter's popup is open.
     */
    private TextView allText;
    private LinearLayoutCompat typeLayout;
    private TextView typeText;
    private ImageView typeArrow;
    private LinearLayoutCompat statusFilterLayout;
    private TextView statusText;
    private ImageView statusArrow;
    private LinearLayoutCompat timeLayout;
    private TextView timeText;
    private ImageView timeArrow;

    /**
     * listLayout is the anchor the popup drops down from; statusView is handed out through
     * getStatusLayout.
     */
    private LinearLayoutCompat listLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusView;

    /**
     * One popup and one ListView serve all three filters; onClick swaps in the matching
     * SimpleAdapter before showing it.
     */
    private PopupWindow popupWindow;
    private ListView listView;
    private SimpleAdapter typeAdapter;
    private SimpleAdapter statusAdapter;
    private SimpleAdapter timeAdapter;


    /**
     * Labels copied from the picked option and shown in the header; this class only writes them.
     */
    private String typeLabel;
    private String statusLabel;
    private String timeLabel;

    /**
     * Filter values sent with each request: null after picking a first option, empty strings after
     * the all button, otherwise a number derived from the picked position.
     */
    private String typeId;
    private String statusId;
    private String timeId;

    /**
     * Each list holds one map per option with a single name key, which is what the SimpleAdapters
     * bind to the row text view.
     */
    private List<Map<String, String>> typeNames;
    private List<Map<String, String>> statusNames;
    private List<Map<String, String>> timeNames;


    private PointsStatisticsAdapter adapter;


    /**
     * tabIndex is 0 for type, 1 for status and 2 for time, set when a filter row is tapped.
     * pageIndex is 1-based and is the page the next loadPoints call asks for.
     */
    private int tabIndex = 0;
    private int pageIndex = 1;


    @Override
    public int getLayoutId() {
        return R.layout.points_statistics_activity;
    }

    @Override
    public void initContent() {
        initListData();
        initPopupWindow();
        // initRecyclerView goes last because it also fires the first request, whose callback
        // writes into the adapter it creates.
        initRecyclerView();
    }


    @Override
    public void initView() {
        allText = findViewById(R.id.tv_all);
        typeLayout = findViewById(R.id.ll_type);
        typeText = findViewById(R.id.tv_type);
        typeArrow = findViewById(R.id.iv_type);
        statusFilterLayout = findViewById(R.id.ll_status);
        statusText = findViewById(R.id.tv_status);
        statusArrow = findViewById(R.id.iv_status);
        timeLayout = findViewById(R.id.ll_time);
        timeText = findViewById(R.id.tv_time);
        timeArrow = findViewById(R.id.iv_time);

        refreshLayout = findViewById(R.id.rl_refresh);
       listLayout = findViewById(R.id.ll_list_product);

        recyclerView = findViewById(R.id.recyclerView);
        statusView = findViewById(R.id.sl_status_hint);
        // Routes taps on the all button and the three filter rows to onClick below.
        setOnClickListener(allText, typeLayout, statusFilterLayout, timeLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the footer from following the last row once setNoMoreData(true) has been set.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }


    /**
     * Requests one page of ten records with the current filters. Rows are appended, so every
     * caller that starts over from page 1 clears the adapter first.
     */
    private void loadPoints() {
        EasyHttp.get(this).api(new IncomeListRequest()
                .setPageNo(pageIndex)
                .setPageSize(10)
                .setType(typeId)//类型
                .setScoreType(statusId)      //状态
                .setTimeType(timeId)//时间
        ).request(new HttpCallback<ApiResponse2<ScoreRecord>>(this) {
            @Override
            public void onSucceed(ApiResponse2<ScoreRecord> result) {
                // Only an empty first page shows the empty state, so rows from earlier pages stay.
                if (pageIndex == 1 && result.getData().getPageInfo().getList().isEmpty()) {
                    showEmpty();
                } else {
                    showComplete();
                }
                // A page beyond totalPage is treated as the end: its rows are not added and
                // load-more is switched off. With totalPage 3, pages 1 to 3 each append rows, and
                // a load-more that reaches pageIndex 4 adds nothing and sets no more data.
                if (pageIndex > result.getData().getPageInfo().getTotalPage()) {
                    adapter.setLastPage(true);//没有更多数据了
                    refreshLayout.setNoMoreData(true);
                } else {
                    adapter.setLastPage(false);
                    refreshLayout.setNoMoreData(false);
                    adapter.addData(result.getData().getPageInfo().getList());
                }
            }

        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting over from page 1 with the adapter cleared keeps rows of the old listing out of
        // the new one.
        pageIndex = 1;
        adapter.clearData();
        loadPoints();
        // The refresh header is finished right after the request is queued, not when its callback
        // arrives.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; loadPoints appends its rows to those already shown.
        pageIndex++;
        loadPoints();
        this.refreshLayout.finishLoadMore();
    }


    /**
     * Builds the option lists from string resources: seven type options and four each for status
     * and time. The first entry of each list maps to a null id in the item listener.
     */
    private void initListData() {
        typeNames = new ArrayList<>();
        String[] types = {getString(R.string.qb), getString(R.string.hy), getString(R.string.home_nav_society),
                getString(R.string.home_nav_credentials), getString(R.string.fw), getString(R.string.home_nav_tool), getString(R.string.sc)};

        Map<String, String> map;
        for (int i = 0; i < 7; i++) {
            map = new HashMap<>();
            map.put("name", types[i]);
            typeNames.add(map);
        }
        statusNames = new ArrayList<>();
        String[] status = {getString(R.string.qb), getString(R.string.zbz), getString(R.string.ktq),
                getString(R.string.ytk)};
        for (int i = 0; i < 4; i++) {
            map = new HashMap<>();
            map.put("name", status[i]);
            statusNames.add(map);
        }
        timeNames = new ArrayList<>();
        String[] times = {getString(R.string.qb), getString(R.string.sgy), getString(R.string.bgy),
                getString(R.string.bn)};
        for (int i = 0; i < 4; i++) {
            map = new HashMap<>();
            map.put("name", times[i]);
            timeNames.add(map);
        }
    }

    private void initPopupWindow() {
        // This runs initListData again and replaces the lists built in initContent. The adapters below
        // bind to this second set.
        initListData();
        View contentView = View.inflate(this, R.layout.popwin_supplier_list, null);
        // The popup spans the full width and is as tall as its list; outside touches can dismiss
        // it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // On each dismissal all arrows point down and all four header texts turn grey; the item
        // listener calls dismiss before it recolours the picked filter.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeArrow.setImageResource(R.mipmap.points_down);
                statusArrow.setImageResource(R.mipmap.points_down);
                timeArrow.setImageResource(R.mipmap.points_down);
                allText.setTextColor(Color.parseColor("#8B8B8B"));
                typeText.setTextColor(Color.parseColor("#8B8B8B"));
                statusText.setTextColor(Color.parseColor("#8B8B8B"));
                timeText.setTextColor(Color.parseColor("#8B8B8B"));
            }
        });


        listView = contentView.findViewById(R.id.popwin_supplier_list_lv);
        //点击关闭PopupWindow
        View bottomView = contentView.findViewById(R.id.popwin_supplier_list_bottom);
        bottomView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // All three adapters share the row layout and bind the name key to its text view.
        typeAdapter = new SimpleAdapter(this, typeNames, R.layout.item_listview_popwin, new String[]{"name"}, new int[]{R.id.listview_popwind_tv});
        statusAdapter = new SimpleAdapter(this, statusNames, R.layout.item_listview_popwin, new String[]{"name"}, new int[]{R.id.listview_popwind_tv});
        timeAdapter = new SimpleAdapter(this, timeNames, R.layout.item_listview_popwin, new String[]{"name"}, new int[]{R.id.listview_popwind_tv});

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each pick dismisses the popup and empties the list before the branch for the
                // open filter sets its label and id and reloads.
                popupWindow.dismiss();
                adapter.clearData();
                // a new filter starts again from the first page
                pageIndex = 1;

                if (tabIndex == 0) {
                    typeLabel = typeNames.get(position).get("name");
                    typeArrow.setImageResource(R.mipmap.points_down);
                    typeText.setTextColor(Color.parseColor("#3883E0"));
                    typeText.setText(typeLabel);
                    // Position 0 clears the type filter. Positions 1 to 4 send their own number
                    // and 5 and 6 send one more, so index 5 sends 6 and index 6 sends 7; no pick
                    // sends 5.
                    if (position == 0) {
                        typeId = null;
                    } else if (position == 5 || position == 6) {
                        typeId = String.valueOf(position + 1);
                    } else
                        typeId = String.valueOf(position);
                    reloadData();
                } else if (tabIndex == 1) {
                    statusLabel = statusNames.get(position).get("name");
                    statusArrow.setImageResource(R.mipmap.points_down);
                    statusText.setTextColor(Color.parseColor("#3883E0"));
                    statusText.setText(statusLabel);
                    // Status sends the position itself, so index 2 sends 2.
                    if (position == 0) {
                        statusId = null;
                    } else
                        statusId = String.valueOf(position);
                    reloadData();
                } else {
                    timeLabel = timeNames.get(position).get("name");
                    timeText.setTextColor(Color.parseColor("#3883E0"));
                    timeArrow.setImageResource(R.mipmap.points_down);
                    timeText.setText(timeLabel);
                    // Time also sends the position itself, with index 0 clearing the filter.
                    if (position == 0) {
                        timeId = null;
                    } else

                        timeId = String.valueOf(position);
                    reloadData();
                }
            }
        });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before the first loadPoints so the callback has an adapter to fill.
        adapter = new PointsStatisticsAdapter(this);
        //设置条目的点击事件
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {

        });
        recyclerView.setAdapter(adapter);
        loadPoints();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                allText.setTextColor(Color.parseColor("#3883E0"));
                typeText.setTextColor(Color.parseColor("#8B8B8B"));
                statusText.setTextColor(Color.parseColor("#8B8B8B"));
                timeText.setTextColor(Color.parseColor("#8B8B8B"));
                //恢复选择器的文本
                typeText.setText("类型");
                statusText.setText("状态");
                timeText.setText("时间");
                // Unlike a first-option pick, which sets null, the all button sets empty strings;
                // the header labels return to their default texts and the list restarts at page 1.
                typeId = "";
                statusId = "";
                timeId = "";
                adapter.clearData();
                pageIndex = 1;
                loadPoints();

                break;
            case R.id.ll_type:

                // Opening a filter flips its arrow up and the others down, puts its adapter into
                // the shared ListView and records tabIndex for the item listener.
                typeArrow.setImageResource(R.mipmap.points_up);
                statusArrow.setImageResource(R.mipmap.points_down);
                timeArrow.setImageResource(R.mipmap.points_down);
                allText.setTextColor(Color.parseColor("#8B8B8B"));
                typeText.setTextColor(Color.parseColor("#3883E0"));
                listView.setAdapter(typeAdapter);
                // The popup drops 2 pixels below the list container.
                popupWindow.showAsDropDown(listLayout, 0, 2);
                tabIndex = 0;
                break;
            case R.id.ll_status:

                statusArrow.setImageResource(R.mipmap.points_up);
                typeArrow.setImageResource(R.mipmap.points_down);
                timeArrow.setImageResource(R.mipmap.points_down);
                allText.setTextColor(Color.parseColor("#8B8B8B"));
                statusText.setTextColor(Color.parseColor("#3883E0"));
                listView.setAdapter(statusAdapter);
                popupWindow.showAsDropDown(listLayout, 0, 2);
                tabIndex = 1;
                break;
            case R.id.ll_time:

                timeArrow.setImageResource(R.mipmap.points_up);
                typeArrow.setImageResource(R.mipmap.points_down);
                statusArrow.setImageResource(R.mipmap.points_down);
                allText.setTextColor(Color.parseColor("#8B8B8B"));
                timeText.setTextColor(Color.parseColor("#3883E0"));
                listView.setAdapter(timeAdapter);
                popupWindow.showAsDropDown(listLayout, 0, 2);
                tabIndex = 2;
                break;
            default:
                break;
        }
    }

    /**
     * Each PageStateView method below delegates to StateViews, passing this activity.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusView;
    }

    @Override
    public void showComplete() {
        StateViews.showComplete(this);
    }

    @Override
    public void showEmpty() {
        StateViews.showEmpty(this);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        StateViews.showError(this, listener);
    }

    @Override
    public void showLoading(int resId) {
        StateViews.showLoading(this, resId);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StateViews.showLayout(this, drawable, hint, listener);
    }

    @Override
    public void showLayout(int drawableId, int hintId, View.OnClickListener listener) {
        StateViews.showLayout(this, drawableId, hintId, listener);
    }

    @Override
    public void showLoading() {
        StateViews.showLoading(this);
    }

    /**
     * 刷新数据
     */
    private void reloadData() {
        // Called by the popup item listener after it has cleared the adapter and reset pageIndex,
        // so this only requests with the new filter values.
        loadPoints();
    }
}
