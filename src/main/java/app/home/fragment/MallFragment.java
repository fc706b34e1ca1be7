/*
 * Searches mall products for the query passed in as "type" and shows them as a paged list with
 * pull-to-refresh and load-more. Each load runs in two steps. First a member-level request shows
 * or hides the member card. Only when that succeeds does loadList fetch page pageIndex with 15
 * items. The refresh handlers, the loaders and their callbacks share pageIndex and listGeneration,
 * and these two decide which page is asked for and which responses are kept. Tapping an item
 * routes on productType and exchangeType to a detail page, or first fetches prices through
 * loadPrice. The header shortcuts open a promotion web page or other mall screens.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.MemberMallActivity;
import com.hb.android.ui.activity.PointsMallActivity;
import com.hb.android.ui.activity.ProductDetailsActivity;
import com.hb.android.ui.activity.ScWelfareDetailsActivity;
import com.hb.android.ui.activity.ToolAppointmentActivity;
import com.hb.android.ui.activity.VipRichTextActivity;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import com.google.gson.JsonObject;
import app.action.PageStateView;
import app.model.MallProduct;
import app.api.request.MemberBuyTypeNewRequest;
import app.api.request.MemberLevelRequest;
import app.api.request.SearchMallProductsRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.SearchMallAdapter;
import app.util.HttpStatisticsRequestUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class MallFragment extends BaseFragment<HomeActivity> implements
        OnRefreshLoadMoreListener,
        PageStateView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchMallAdapter mallAdapter;
    private StatusLayout statusLayout;
    private LinearLayoutCompat taskLayout;
    private LinearLayoutCompat favoriteLayout;
    private LinearLayoutCompat memberLayout;
    // Session query parameters of the signed-in user, appended to web page URLs
    private String requestParams;
    /**
     * The page the next list request asks for. It starts at 1, onLoadMore raises it before a
     * request, and the failure handlers lower it back.
     */
    private int pageIndex = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    private CardView memberCard;
    private String type;

    /** The system recreates the fragment with this one; initView reads type back from the arguments. */
    public MallFragment() {
    }

    public MallFragment(String type){
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    /**
     * Runs before every list load. The list is only requested after the member level arrives, so a
     * failure here means no list request at all.
     */
    private void loadMemberInfo(){
        MemberLevelRequest request = new MemberLevelRequest();
        EasyHttp.get(this)
                .api(request)
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // memberLevel is read as a string, and only the value "1" shows the member
                        // card.
                        String object = data.getData().get("memberLevel").getAsString();
                        if ("1".equals(object)){
                            memberCard.setVisibility(View.VISIBLE);
                        }else {
                            memberCard.setVisibility(View.GONE);
                        }

                        // Starts the list request for whatever pageIndex is at this point.
                        loadList();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the increment from load-more. For example, if page 2 fails,
                        // pageIndex goes back to 1 and the next load-more asks for page 2 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mallAdapter = new SearchMallAdapter(getAttachActivity());
        // Forwards each tap to onItemClick with the adapter's position.
        mallAdapter.setOnItemClickListener((parent, view, position) -> {
            onItemClick(parent, view, position);
        });
        recyclerView.setAdapter(mallAdapter);
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // These two values choose the branch. The adapter item is looked up again for each field
        // it needs.
        String exchangeType = mallAdapter.getItem(position).getExchangeType();
        String productType = mallAdapter.getItem(position).getProductType();
        // Within productType "301", the exchangeType values "1", "3" and "4" open
        // ProductDetailsActivity, and any other value opens ScWelfareDetailsActivity.
        if ("301".equals(productType)) {
            if ("1".equals(exchangeType) || "3".equals(exchangeType) || "4".equals(exchangeType)) {
                Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                intent.putExtra("id", mallAdapter.getItem(position).getId());
                // Thousands separators are removed before the value is passed on, so "1,200"
                // becomes "1200". The same applies to the growth value below.
                intent.putExtra("jf", mallAdapter.getItem(position).getOwnScore().replace(",",""));
                intent.putExtra("czz", mallAdapter.getItem(position).getOwnGrowth().replace(",",""));
                intent.putExtra("exchangeType", exchangeType);
                intent.putExtra("rate",mallAdapter.getItem(position).getRate());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), ScWelfareDetailsActivity.class);
                intent.putExtra("id", mallAdapter.getItem(position).getId());
                intent.putExtra("objectId", mallAdapter.getItem(position).getObjectId());
                intent.putExtra("jf", mallAdapter.getItem(position).getOwnScore().replace(",",""));
                intent.putExtra("czz", mallAdapter.getItem(position).getOwnGrowth().replace(",",""));
                intent.putExtra("exchangeType", exchangeType);
                // This branch also passes the price, growth, type, image and objectId, which
                // ProductDetailsActivity does not receive.
                intent.putExtra("jfXy", mallAdapter.getItem(position).getPrice());
                intent.putExtra("czzXy", mallAdapter.getItem(position).getGrowth());
                intent.putExtra("type",mallAdapter.getItem(position).getType());
                intent.putExtra("picture", mallAdapter.getItem(position).getImg());
                intent.putExtra("rate",mallAdapter.getItem(position).getRate());
                startActivity(intent);
            }
            // The statistics event carries productType and is sent after either detail page
            // starts.
            HttpStatisticsRequestUtils.start(getAttachActivity(), "11", "01", "01", productType, "2");
        } else {
            if ("101".equals(productType)) {
                // Both "101" and "102" go through loadPrice, which picks the page only once the
                // prices have arrived.
                loadPrice(productType);
            } else if ("102".equals(productType)) {
                loadPrice(productType);
            } else if ("201".equals(productType)) {
                startActivity(new Intent(getAttachActivity(), ToolAppointmentActivity.class));
            } else if ("202".equals(productType)) {
                Intent intent = new Intent(getAttachActivity(), VipRichTextActivity.class);
                intent.putExtra("text", mallAdapter.getItem(position).getContent());
                intent.putExtra("title", getString(R.string.ktctk));
                intent.putExtra("order", mallAdapter.getItem(position).getId());
                intent.putExtra("type", "9");
                intent.putExtra("vipType", "3");
                intent.putExtra("timeType", "4");
                intent.putExtra("JG", mallAdapter.getItem(position).getPrice());
                startActivity(intent);
            }
            // This event is sent for every non-"301" type, including types that match no branch
            // above and start nothing.
            HttpStatisticsRequestUtils.start(getAttachActivity(), "11", "01", "01", productType, "2");
        }
    }

    public static MallFragment newInstance(String type) {
        return new MallFragment(type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes loadList raise listGeneration, so responses from earlier
        // requests that are still pending get dropped. finishRefresh runs right away, without
        // waiting for the requests.
        pageIndex = 1;
        mallAdapter.clearData();
        loadMemberInfo();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, and the onFail handlers lower it again if the
        // request fails.
        pageIndex++;
        loadMemberInfo();
        this.refreshLayout.finishLoadMore();
    }

    /**
     * One request returns both the "senior" and "super" price objects. Both are parsed whatever
     * productType is, and the choice is made afterwards.
     */
    private void loadPrice(String productType){
        MemberBuyTypeNewRequest request = new MemberBuyTypeNewRequest();
        EasyHttp.get(this)
                .api(request)
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        JsonObject senior = data.getData().get("senior").getAsJsonObject();
                        JsonObject supper = data.getData().get("super").getAsJsonObject();
                        String seniorDetail = senior.get("remark").getAsString();
                        String seniorPrice = senior.get("currentPrice").getAsString();
                        String seniorContent = senior.get("content").getAsString();
                        String superDetail = supper.get("remark").getAsString();
                        String superPrice = supper.get("currentPrice").getAsString();
                        String superContent = supper.get("content").getAsString();

                        // "101" opens the senior text with its current price, and "102" opens the
                        // super text with its current price.
                        if ("101".equals(productType)) {
                            Intent intent = new Intent(getAttachActivity(), VipRichTextActivity.class);
                            intent.putExtra("text", seniorContent);
                            intent.putExtra("title",getString(R.string.ktgj));
                            intent.putExtra("type", "1");
                            intent.putExtra("JG", seniorPrice);
                            startActivity(intent);
                        } else if ("102".equals(productType)) {
                            Intent intent = new Intent(getAttachActivity(), VipRichTextActivity.class);
                            intent.putExtra("text", superContent);
                            intent.putExtra("title", getString(R.string.ktcj));
                            intent.putExtra("type", "2");
                            intent.putExtra("JG", superPrice);
                            startActivity(intent);
                        }
                    }
                });
    }

    private void loadList(){
        // Only a restart from page 1 starts a new generation, while later pages reuse it. For
        // example, if a refresh happens while page 3 is pending, the refresh raises the generation
        // from 1 to 2, and the page 3 response that still carries 1 is ignored.
        if (pageIndex == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        SearchMallProductsRequest request = new SearchMallProductsRequest()
                .setName(type)
                .setPageNo(pageIndex)
                .setPageSize(15);
        EasyHttp.get(this)
                .api(request)
                .request(new HttpCallback<ApiResponse2<MallProduct>>(this) {

                    @Override
                    public void onSucceed(ApiResponse2<MallProduct> result) {
                        // Drops a response whose generation is out of date, so stale items never
                        // mix into the restarted list.
                        if (generation != listGeneration) {
                            return;
                        }
                        // The empty state is only chosen for an empty first page. Later pages
                        // always show the content.
                        if (pageIndex == 1 && result.getData().getPage().getList().isEmpty()){
                            showEmpty();
                        }else {
                            showContent();
                        }
                        // Past the last page: stop loading more
                        if (pageIndex > result.getData().getPage().getTotalPage()) {
                            // For example, with totalPage 3 and pageIndex 4, nothing is appended,
                            // the adapter is marked as at its last page, and load-more is switched
                            // off.
                            mallAdapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            mallAdapter.addData(result.getData().getPage().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only the current generation rolls the page back, so a stale failure
                        // cannot change the page count of a restarted list.
                        if (generation == listGeneration && pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    @Override
    public void initData() {
        setupList();
        // The first page loads through the same chain as a refresh: the member level first, then
        // the list.
        loadMemberInfo();
    }

    @Override
    public void initView() {
        type = getArgument("type");
        MMKV mmkv = MMKV.defaultMMKV();
        String language = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        long timeStamp = System.currentTimeMillis();
        // language falls back to "1". Other values that are missing appear as the text "null", and
        // the timestamp is fixed when the view is set up.
        requestParams = "?version=1&language=" + language + "&key=" + key + "&time=" + time + "&uid=" + uid + "&timeStamp=" + timeStamp;
        refreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.sl_status_hint);
        taskLayout = findViewById(R.id.ll_tg);
        favoriteLayout = findViewById(R.id.ll_sc);
        memberLayout = findViewById(R.id.ll_hy);
        memberCard = findViewById(R.id.cv_hy);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the footer from following the list content once there is no more data.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        taskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promotion page URL is the configured base URL, then the page path, then the
                // session query string built above.
                BrowserActivity.start(getAttachActivity(), ApiConfig.getBaseUrl() + "/appother/promotion/index.html" + requestParams);
            }
        });
        favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PointsMallActivity.class);
            }
        });
        memberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MemberMallActivity.class);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_search_mall_fragment;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
