/*
 * Searches tools by a term passed in the arguments under "sourceId" and lists the matches. Tapping
 * a row opens either a web page or a native screen, depending on the tool's jump fields, and then
 * sends a statistics event. The keyword field holds a session query string, not the search term,
 * and withSessionQuery appends it only to links on the app's own host. initView reads the
 * arguments and builds that string, and initData creates the adapter before it loads, so the reply
 * always finds an adapter.
 */
package app.home.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.AnswerSignActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.InsuranceInfoActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.NewDailyCheckActivity;
import com.hb.android.ui.activity.RightIconWebViewActivity;
import com.hb.android.ui.activity.ScienceDailyActivity;
import com.hb.android.widget.StatusLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.action.StateViews;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.ToolAdapter2;
import app.api.request.SearchToolsRequest;
import app.model.ToolListData;
import com.hb.android.http.model.ApiResponse;
import app.util.HttpStatisticsRequestUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;

public final class ToolSearchFragment extends BaseFragment<HomeActivity> implements PageStateView {

    private StatusLayout statusLayout;

    private RecyclerView recyclerView;

    /**
     * Holds a query string starting with "?", carrying version, language, key, time, uid and
     * timeStamp; sourceId holds the search term.
     */
    private String keyword;

    private ToolAdapter2 adapter;

    private String sourceId;

    /** The system recreates the fragment with this one; initView reads sourceId back from the arguments. */
    public ToolSearchFragment() {
    }

    public ToolSearchFragment(String keyword) {

        // The parameter is stored as sourceId, and the arguments keep it for a recreated fragment.
        this.sourceId = keyword;
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", keyword);
        setArguments(bundle);
    }

    public static ToolSearchFragment newInstance(String keyword) {

        return new ToolSearchFragment(keyword);
    }

    @Override
    public int getLayoutId() {

        return R.layout.home_search_tool_fragment;
    }

    @Override
    public void initView() {
        sourceId = getArgument("sourceId");
        MMKV kv = MMKV.defaultMMKV();

        // Built once per initView, so its timeStamp is the moment the view was created.
        keyword = "?version=1" + "&language=" + kv.decodeString("language", "1")
                + "&key=" + kv.decodeString("key") +
                "&time=" + kv.decodeString("time") + "&uid=" + kv.decodeString("uid")
                    + "&timeStamp=" + System.currentTimeMillis();
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.sl_status_hint);
    }

    @Override
    public void initData() {
        setupRecycler();
        loadTools();
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));

        ToolAdapter2 adapter = new ToolAdapter2(getAttachActivity());

        adapter.setOnItemClickListener(this::onItemClick);
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    private void loadTools() {
        GetRequest call = EasyHttp.get(this).api(new SearchToolsRequest()
                .setName(sourceId));

        call.request(new HttpCallback<ApiResponse<ToolListData>>(this) {

            @Override
            public void onSucceed(ApiResponse<ToolListData> response) {
               // The empty view shows for an empty list, but the rows are appended either way.
               if (response.getData().getList().isEmpty()) {
                   showEmpty();
               } else {
                   restoreStatus();
               }
               adapter.addData(response.getData().getList());
            }
        });
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        openTool(adapter.getItem(position));
    }

    private void openTool(ToolListData.ToolItem tool) {
        // Jump type "1" means a web link; any other value chooses a native screen by the inner
        // type.
        if ("1".equals(tool.getJumpType())) {
            // Links containing "communication" or "InsuredHelper" open in the web screen with a
            // title bar and the raw link, without the session query.
            if (tool.getLink().contains("communication")) {
                Intent intent = new Intent(getAttachActivity(),RightIconWebViewActivity.class);

                intent.putExtra("name",tool.getName());
                intent.putExtra("url",tool.getLink());
                startActivity(intent);
            } else if (tool.getLink().contains("InsuredHelper")) {
                Intent intent = new Intent(getAttachActivity(),RightIconWebViewActivity.class);

                intent.putExtra("name",tool.getName());
                intent.putExtra("url",tool.getLink());
                startActivity(intent);
            } else { // 外链 直接H5显示
                // Any other link opens in the browser screen and gets the session query only when
                // it points at the app's host.
                BrowserActivity.start(getAttachActivity(), withSessionQuery(tool.getLink()));
            }
        } else {
            // Inner types 1, 2, 3, 37 and 38 start their screen with the type in the "type" extra.
            // Type 39 starts the answer-sign screen with no extras, and any other value opens
            // nothing.
            if ("1".equals(tool.getJumpInnerType())) {
                Intent intent = new Intent(getAttachActivity(), CompanyInfoActivity.class);

                intent.putExtra("type", tool.getJumpInnerType());
                startActivity(intent);

            } else if ("2".equals(tool.getJumpInnerType())) {
                Intent intent = new Intent(getAttachActivity(), InsuranceInfoActivity.class);

                intent.putExtra("type", tool.getJumpInnerType());
                startActivity(intent);
            } else if ("3".equals(tool.getJumpInnerType())) {
                Intent intent = new Intent(getAttachActivity(), MyNotepadActivity.class);

                intent.putExtra("type", tool.getJumpInnerType());
                startActivity(intent);
            } else if ("37".equals(tool.getJumpInnerType())) {
                Intent intent = new Intent(getAttachActivity(), NewDailyCheckActivity.class);

                intent.putExtra("type", tool.getJumpInnerType());
                startActivity(intent);
            } else if ("38".equals(tool.getJumpInnerType())) {
                Intent intent = new Intent(getAttachActivity(), ScienceDailyActivity.class);

                intent.putExtra("type", tool.getJumpInnerType());
                startActivity(intent);
            } else if ("39".equals(tool.getJumpInnerType())) {
                startActivity(AnswerSignActivity.class);
            }
        }
        // Sent for every tap, with the inner type in two slots, including tools opened by link.
        HttpStatisticsRequestUtils.start(getAttachActivity(),"01", tool.getJumpInnerType(),
                "01", tool.getJumpInnerType(), "2");
    }

    /**
     * Hosts are compared without regard to case. Example: a link on the same host as
     * ApiConfig.getHostUrl() gets "?version=1&language=…" appended. A link on another host, or one
     * with no host (getHost returns null), comes back unchanged.
     */
    private String withSessionQuery(String link) {
        String linkHost = Uri.parse(link).getHost();
        String appHost = Uri.parse(ApiConfig.getHostUrl()).getHost();
        if (linkHost != null && linkHost.equalsIgnoreCase(appHost)) {
            return link + keyword;
        }
        return link;
    }

    /**
     * Returns the layout bound in initView, which the StateViews helpers below work with.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showLoading() {
        StateViews.showLoading(this);
    }

    @Override
    public void showEmptyView(Drawable icon, CharSequence hint, View.OnClickListener listener) {
        StateViews.showEmptyView(this, icon, hint, listener);
    }

    @Override
    public void hideLoading() {
        StateViews.hideLoading(this);
    }

    @Override
    public void showEmptyIcon(int iconRes) {
        StateViews.showEmptyIcon(this, iconRes);
    }

    @Override
    public void showRetryView(int icon, int hint, View.OnClickListener listener) {
        StateViews.showRetryView(this, icon, hint, listener);
    }

    @Override
    public void setReloadListener(View.OnClickListener listener) {
        StateViews.setReloadListener(this, listener);
    }

    @Override
    public void restoreStatus() {
        StateViews.restoreStatus(this);
    }
}
