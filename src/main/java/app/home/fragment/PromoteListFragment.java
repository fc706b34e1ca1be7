/*
 * Lists member vouchers of one module page by page, with filters for type and status picked from a
 * shared drop-down list and a date picked from a dialog. The module comes from the "promoteType"
 * argument, and module "1" hides the filter bar. initData builds the adapter, filter data and
 * popup. onLazyLoad, refresh, load-more and every filter change all end in requestList, which
 * sends the current page, module and filter values. A version counter shared with the callbacks
 * drops replies for lists that have since restarted, and the page-state view shows an empty hint
 * when nothing is listed.
 */
package app.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.IssueCouponActivity;
import com.hb.android.ui.activity.PromoteDetailsActivity;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.action.StateViews;
import app.base.BaseFragment2;
import app.ui.adapter.PromoteAdapter;
import app.ui.dialog.DatePickerDialogs;
import app.model.MemberGrant;
import app.api.request.MemberVoucherListRequest;
import com.hb.android.http.model.ApiResponse2;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PromoteListFragment extends BaseFragment2<HomeActivity>
        implements OnRefreshLoadMoreListener, PageStateView, BaseRecyclerAdapter.ItemChildClickListener {


    private LinearLayoutCompat filterBar;

    private TextView allText;

    private LinearLayoutCompat typeLayout;

    private TextView typeText;

    private ImageView typeImage;

    private LinearLayoutCompat statusLayout;

    private TextView statusText;

    private ImageView statusImage;

    private LinearLayoutCompat timeLayout;

    private TextView timeText;

    private ImageView timeImage;

    private StatusLayout statusHint;

    private SmartRefreshLayout refreshLayout;

    /**
     * Module of this list. It is sent as the module filter and passed to the adapter and the
     * details screen; the value "1" hides the filter bar.
     */
    private String promoteType;

    private PopupWindow popupWindow;

    private ListView popupList;

    private RecyclerView recyclerView;

    /**
     * Tells which filter the shared popup list is showing: 1 for type, 2 for status. The item
     * click handler treats any value other than 1 as status.
     */
    private int filterKind = 0;

    private String query;

    private int page = 1;

    /**
     * Counts list restarts from page 1. A response from an earlier count is dropped.
     */
    private int listVersion = 0;

    private SimpleAdapter typeAdapter;

    private SimpleAdapter statusAdapter;

    /**
     * Rows for the popup lists, each a map with a single "name" key that SimpleAdapter binds to
     * the row's text view.
     */
    private List<Map<String, String>> typeItems;

    private List<Map<String, String>> statusItems;

    private PromoteAdapter adapter;

    /**
     * Filter values sent with each request; null or empty means no filter of that kind. typeId and
     * statusId hold the picked row position as a string.
     */
    private String typeId;

    private String statusId;

    /**
     * Date filter in year-month-day form with no zero padding, built from the date dialog's
     * values.
     */
    private String date;

    private String typeName;

    private String statusName;

    private long loadTime;


    /** The system recreates the fragment with this one; initView reads promoteType back from the arguments. */
    public PromoteListFragment() {
    }

    /**
     * Stores the type both in the field and in the arguments bundle; initView reads it back from
     * the arguments, which are kept when the system recreates the fragment.
     */
    public PromoteListFragment(String type) {
        promoteType = type;
        Bundle bundle = new Bundle();
        bundle.putString("promoteType", type);
        setArguments(bundle);

    }

    @Override
    public int getLayoutId() {
        return R.layout.promote_fragment;
    }



    @Override
    public void initView() {
        // Reading from the arguments covers the no-argument constructor, which leaves the field
        // empty.
        promoteType = getArgument("promoteType");

        filterBar = findViewById(R.id.ll_list_product);
        allText = findViewById(R.id.tv_all);
        typeLayout = findViewById(R.id.ll_type);
        typeText = findViewById(R.id.tv_type);
        typeImage = findViewById(R.id.iv_type);
        statusLayout = findViewById(R.id.ll_status);
        statusText = findViewById(R.id.tv_status);
        statusImage = findViewById(R.id.iv_status);
        timeLayout = findViewById(R.id.ll_time);
        timeText = findViewById(R.id.tv_time);
        timeImage = findViewById(R.id.iv_time);
        refreshLayout = findViewById(R.id.rl_refresh);
        statusHint = findViewById(R.id.sl_status_hint);
        recyclerView = findViewById(R.id.rv_news);


        // The four filter controls all route their taps to onClick below.
        setOnClickListener(allText, typeLayout, statusLayout, timeLayout);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        MMKV kv = MMKV.defaultMMKV();
        String language = kv.decodeString("language", "1");
        String key = kv.decodeString("key");
        String time = kv.decodeString("time");
        String uid = kv.decodeString("uid");
        loadTime = System.currentTimeMillis();
        query = "?version=1&language=" + language + "&key=" + key + "&time=" + time
                + "&uid=" + uid;
        // Order matters: the adapter must exist before any request, and initPopupWindow binds its
        // adapters to the filter lists.
        initRecyclerView();
        initFilterData();
        initPopupWindow();

        if ("1".equals(promoteType)){
            filterBar.setVisibility(View.GONE);
        }else {
            filterBar.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusHint;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // First load of the list: it starts at page 1 with no rows, which makes requestList begin
        // a new version.
        page = 1;
        adapter.clearData();
        requestList();
    }


    /**
     * 构建筛选数据
     */
    private void initFilterData() {

        typeItems = new ArrayList<>();
        String[] typeNames = {"全部", "会员试用", "学社", "认证", "工具", "会员奖励"};
        // Position is meaningful: a type picked at position n is sent as typeId "n", and position
        // 0 means no type filter. The status list follows the same rule.
        for (int type = 0; type < 6; type++) {
            Map<String, String> itemMap = new HashMap<>();
            itemMap.put("name", typeNames[type]);
            typeItems.add(itemMap);
        }

        statusItems = new ArrayList<>();
        String[] statusNames = {"全部", "已使用", "未兑换", "已失效"};
        for (int status = 0; status < 4; status++) {
            Map<String, String> itemMap = new HashMap<>();
            itemMap.put("name", statusNames[status]);
            statusItems.add(itemMap);
        }
    }

    /**
     * 初始化弹窗
     */
    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        // Rebuilds the filter lists, so the adapters below and the item click handler both read
        // the same new lists from the fields.
        initFilterData();
        View view = View.inflate(getAttachActivity(), R.layout.popwin_supplier_list, null);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Together with outside-touchable and focusable, a background drawable lets a tap outside
        // the popup or the back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Every close, whether by a pick, an outside tap or the bottom area, resets the arrows and
        // grey text on all four controls. A pick recolours its own label after dismiss returns.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                statusImage.setImageResource(R.mipmap.points_down);
                timeImage.setImageResource(R.mipmap.points_down);
                typeImage.setImageResource(R.mipmap.points_down);
                allText.setTextColor(Color.parseColor("#8B8B8B"));
                statusText.setTextColor(Color.parseColor("#8B8B8B"));
                typeText.setTextColor(Color.parseColor("#8B8B8B"));
                timeText.setTextColor(Color.parseColor("#8B8B8B"));

            }

        });
        popupList = view.findViewById(R.id.popwin_supplier_list_lv);
        view.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        typeAdapter = new SimpleAdapter(getAttachActivity(), typeItems, R.layout.item_listview_popwin, new String[]{"name"}, new int[]{R.id.listview_popwind_tv});
        statusAdapter = new SimpleAdapter(getAttachActivity(), statusItems, R.layout.item_listview_popwin, new String[]{"name"}, new int[]{R.id.listview_popwind_tv});
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // Example: picking row 2 while filterKind is 1 sets typeId to "2" and shows that
                // row's name, while picking row 0 clears typeId to null. In either case the list
                // restarts at page 1.
                if (filterKind == 1) {

                    typeName = typeItems.get(position).get("name");

                    typeText.setTextColor(Color.parseColor("#3883E0"));
                    typeImage.setImageResource(R.mipmap.points_down);
                    typeText.setText(typeName);
                    if (position == 0) {
                        typeId = null;

                    } else {
                        typeId = String.valueOf(position);

                    }
                    page = 1;
                    adapter.clearData();
                    requestList();

                } else {

                    statusName = statusItems.get(position).get("name");
                    statusImage.setImageResource(R.mipmap.points_down);
                    statusText.setTextColor(Color.parseColor("#3883E0"));
                    statusText.setText(statusName);
                    if (position == 0) {
                        statusId = null;

                    } else {
                        statusId = String.valueOf(position);

                    }
                    page = 1;
                    adapter.clearData();
                    requestList();

                }

            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new PromoteAdapter(getAttachActivity(), promoteType);
        // A row tap opens the details screen, and a tap on the tv_apply child goes to
        // onItemChildClick instead.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {

            openDetails(recyclerView, itemView, position);

        });
        adapter.setOnChildClickListener(R.id.tv_apply,this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View itemView, int position) {
        // Opens the coupon issue screen with the row's id and its num and numTotal counts.
        Intent intent=new Intent(getAttachActivity(),IssueCouponActivity.class);
        intent.putExtra("id",adapter.getItem(position).getId());
        intent.putExtra("num",adapter.getItem(position).getNum());
        intent.putExtra("numTotal",adapter.getItem(position).getNumTotal());
        startActivity(intent);
    }

    private void openDetails(RecyclerView recyclerView, View itemView, int position) {
        Intent intent=new Intent(getAttachActivity(), PromoteDetailsActivity.class);
        intent.putExtra("id",adapter.getItem(position).getId());
        // Unlike the apply action, details also receive the module type besides the id and counts.
        intent.putExtra("type",promoteType);
        intent.putExtra("num",adapter.getItem(position).getNum());
        intent.putExtra("numTotal",adapter.getItem(position).getNumTotal());
        startActivity(intent);
    }

    @Override
    public void setReloadListener(View.OnClickListener listener) {
        // All page-state methods delegate to StateViews and pass this fragment, whose
        // getStatusLayout returns statusHint.
        StateViews.setReloadListener(this, listener);
    }

    @Override
    public void showLoading() {
        StateViews.showLoading(this);
    }

    @Override
    public void showEmpty() {
        StateViews.showEmpty(this);
    }

    @Override
    public void showEmptyIcon(int drawableId) {
        StateViews.showEmptyIcon(this, drawableId);
    }

    @Override
    public void showRetryView(int textId, int drawableId, View.OnClickListener listener) {
        StateViews.showRetryView(this, textId, drawableId, listener);
    }

    @Override
    public void showEmptyView(Drawable iconDrawable, CharSequence hintText, View.OnClickListener listener) {
        StateViews.showEmptyView(this, iconDrawable, hintText, listener);
    }

    @Override
    public void restoreStatus() {
        StateViews.restoreStatus(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same restart as a filter change: page 1, rows cleared, and a new version in requestList.
        // finishRefresh runs at once rather than on the reply.
        page = 1;
        adapter.clearData();
        requestList();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: on page 3, load-more requests page 4; if it fails for the current version,
        // onFail sets page back to 3 so the next pull retries 4.
        page++;
        requestList();
        this.refreshLayout.finishLoadMore();
    }

    public static PromoteListFragment newInstance(String type) {
        return new PromoteListFragment(type);
    }

    @Override
    public void onClick(View v) {
        // Status and type open the same popup below the filter bar, swapping its adapter and
        // setting filterKind so the item click handler knows which filter a pick belongs to.
        switch (v.getId()) {
            case R.id.ll_status:
                statusImage.setImageResource(R.mipmap.points_up);
                timeImage.setImageResource(R.mipmap.points_down);
                typeImage.setImageResource(R.mipmap.points_down);
                statusText.setTextColor(Color.parseColor("#3883E0"));
                allText.setTextColor(Color.parseColor("#8B8B8B"));
                typeText.setTextColor(Color.parseColor("#8B8B8B"));
                timeText.setTextColor(Color.parseColor("#8B8B8B"));
                popupList.setAdapter(statusAdapter);

                popupWindow.showAsDropDown(filterBar, 0, 2);
                filterKind = 2;
                break;

            case R.id.ll_time:
                new DatePickerDialogs.Builder(getAttachActivity())
                        .setTitle(getString(R.string.date_title))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .applyDefaults()
                        .setListener(new DatePickerDialogs.OnDateSetListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                // Calendar months count from 0, hence month - 1; the date string
                                // below uses the dialog's month as given.
                                calendar.set(Calendar.MONTH, month - 1);
                                calendar.set(Calendar.DAY_OF_MONTH, day);

                                date = year + "-" + month + "-" + day;

                                page = 1;
                                adapter.clearData();

                                requestList();

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();
                break;
            case R.id.ll_type:
                typeImage.setImageResource(R.mipmap.points_up);
                timeImage.setImageResource(R.mipmap.points_down);
                statusImage.setImageResource(R.mipmap.points_down);
                typeText.setTextColor(Color.parseColor("#3883E0"));
                allText.setTextColor(Color.parseColor("#8B8B8B"));
                statusText.setTextColor(Color.parseColor("#8B8B8B"));
                timeText.setTextColor(Color.parseColor("#8B8B8B"));
                popupList.setAdapter(typeAdapter);
                popupWindow.showAsDropDown(filterBar, 0, 2);
                filterKind = 1;
                break;
            case R.id.tv_all:
                allText.setTextColor(Color.parseColor("#3883E0"));
                statusText.setTextColor(Color.parseColor("#8B8B8B"));
                typeText.setTextColor(Color.parseColor("#8B8B8B"));
                timeText.setTextColor(Color.parseColor("#8B8B8B"));
                // Resetting all filters restores the default labels and sets date, type and status
                // to empty strings, then restarts at page 1.
                typeText.setText("类型");
                statusText.setText("状态");
                timeText.setText("时间");

                date = "";
                typeId = "";
                statusId = "";
                page = 1;
                adapter.clearData();
                requestList();

                break;
            default:
                break;
        }

    }

    private void requestList() {
        // A page-1 request starts a new version and re-enables load-more, since an earlier list
        // may have reached its last page. Example: version 3 is pending, the user picks a status,
        // version becomes 4 and the version-3 reply is dropped.
        if (page == 1) {
            listVersion++;
            adapter.setLastPage(false);
            refreshLayout.setNoMoreData(false);
        }
        final int version = listVersion;
        EasyHttp.get(this)
                .api(new MemberVoucherListRequest()
                        .setPageNo(page)
                        .setPageSize(10)
                        .setModule(promoteType)
                        .setStatus(statusId)
                        .setType(typeId)
                        .setQueryDate(date)
                )
                .request(new HttpCallback<ApiResponse2<MemberGrant>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Rolls back the page increment only for the current list and only past
                        // page 1.
                        if (version == listVersion && page > 1) {
                            page--;
                        }

                    }

                    @Override
                    public void onSucceed(ApiResponse2<MemberGrant> data) {
                        if (version != listVersion) {
                            return;
                        }
                        // The empty state is shown only when this response and the list hold no rows.
                        if (data.getData().getPageInfo().getList().isEmpty() && adapter.getItemCount() == 0) {
                            showEmpty();
                        } else {
                            restoreStatus();
                        }
                        // The empty check above runs before rows are added, so getItemCount counts
                        // earlier pages only. Here, for example, totalPages 2 and page 3 marks the
                        // end, and that reply's rows are not added.
                        if (page > data.getData().getPageInfo().getTotalPages()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(data.getData().getPageInfo().getList());

                        }


                    }
                });

    }

}
