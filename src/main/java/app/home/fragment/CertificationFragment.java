/*
 * Searches certification content for the query passed in as "type" and shows the first ten
 * results. A single request returns two lists. The type list controls a header block with a sign
 * button, and the material list fills a RecyclerView. setupList and loadData use the views bound
 * in initView, so initView has to run before initData. typeId is the state shared between the
 * response callback and the sign button's click listener. Tapping a material opens its details
 * page by id.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.CertificationRichTextActivity;
import com.hb.android.ui.activity.CourseMaterialsDetailsActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.widget.StatusLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.model.AuthenticationInfo;
import app.api.request.AuthenticationSearchRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseFragment;
import app.ui.adapter.CertificationSearchAdapter;
import app.util.HttpStatisticsRequestUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class CertificationFragment extends BaseFragment<HomeActivity> implements PageStateView {

    private TextView nameView, signView, topNameView;
    private LinearLayoutCompat container;
    // Session query parameters of the signed-in user
    private String requestParams;
    private RecyclerView recyclerView;
    private CertificationSearchAdapter certificationAdapter;
    /**
     * Id of the first entry in the type list from the last response. It stays null until a
     * response arrives with at least one type.
     */
    private String typeId;
    private StatusLayout statusLayout;
    private String type;

    /** The system recreates the fragment with this one; initView reads type back from the arguments. */
    public CertificationFragment() {
    }

    /**
     * Puts type into the arguments Bundle so that a fragment the system recreates through the
     * no-arg constructor still gets its query in initView.
     */
    public CertificationFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public static CertificationFragment newInstance(String type) {
        return new CertificationFragment(type);
    }

    /**
     * Only page 1 with size 10 is requested. There is no load-more, so any results past the first
     * ten are not shown.
     */
    private void loadData(){
        AuthenticationSearchRequest request = new AuthenticationSearchRequest()
                .setName(type)
                .setPageNo(1)
                .setPageSize(10);
        EasyHttp.get(this)
                .api(request)
                .request(new HttpCallback<ApiResponse<AuthenticationInfo>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<AuthenticationInfo> result) {
                        // An empty type list hides the header. Otherwise the header is shown and
                        // only the first type's id is kept for the sign button.
                        if (result.getData().getTypeList().size() == 0){
                            container.setVisibility(View.GONE);
                        }else {
                            container.setVisibility(View.VISIBLE);
                            typeId = result.getData().getTypeList().get(0).getId();
                        }
                        // The empty state needs both lists to be empty. For example, one type and
                        // zero materials shows the content with just the header.
                        if (result.getData().getMaterialList().size() == 0 && result.getData().getTypeList().size() == 0){
                            showEmpty();
                        }else {
                            showContent();
                        }


                        // addData appends to whatever the adapter already holds, so the list is
                        // filled once for each loadData call.
                        certificationAdapter.addData(result.getData().getMaterialList());
                    }
                });
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        certificationAdapter = new CertificationSearchAdapter(getAttachActivity());
        certificationAdapter.setOnItemClickListener((parent, view, position) -> {
            onItemClick(parent, view, position);
        });
        recyclerView.setAdapter(certificationAdapter);
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getAttachActivity(), CourseMaterialsDetailsActivity.class);
        // The id comes from the adapter item at the clicked position, so it matches the row the
        // user tapped.
        intent.putExtra("id", certificationAdapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    public void initData() {
        // setupList must come first, because the response callback in loadData writes into
        // certificationAdapter.
        setupList();
        loadData();
    }

    @Override
    public void initView() {
        // Reads type back from the arguments, so both constructor paths end up with the same
        // query.
        type = getArgument("type");
        MMKV mmkv = MMKV.defaultMMKV();
        String language = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        long timeStamp = System.currentTimeMillis();
        // language falls back to "1" when it is unset. The other MMKV values are concatenated as
        // they are, so a missing one appears as the text "null".
        requestParams = "?version=1&language=" + language + "&key=" + key + "&time=" + time + "&uid=" + uid + "&timeStamp=" + timeStamp;
        container = findViewById(R.id.ll_bm);
        topNameView = findViewById(R.id.tv_top_name);
        nameView = findViewById(R.id.tv_name);
        signView = findViewById(R.id.tv_sign);
        statusLayout = findViewById(R.id.sl_status_hint);
        recyclerView = findViewById(R.id.recyclerView);
        signView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAttachActivity(), CertificationRichTextActivity.class);
                // The same typeId goes under both the "id" and "typeId" extras. Before any
                // response has arrived, both carry null.
                intent.putExtra("id", typeId);
                intent.putExtra("typeId", typeId);
                intent.putExtra("classifyId", "");
                intent.putExtra("setType", "2");
                startActivity(intent);
                // Sends the statistics event with the current typeId after the rich-text page is
                // started.
                HttpStatisticsRequestUtils.start(getAttachActivity(), "03", "01", "01", typeId, "2");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_search_certification_fragment;
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Returns the layout bound in initView, so it is null if asked for before initView has
        // run.
        return statusLayout;
    }
}
