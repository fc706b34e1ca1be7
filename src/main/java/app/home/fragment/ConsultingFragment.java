/*
 * Searches consulting services for the query passed in as "type" and shows them in one
 * RecyclerView, grouped into sections. One request for page 1 of size 10 returns four service
 * lists. The callback puts them into a list of lists in a fixed order and hands that to
 * ConsultingAdapter. initView binds the views that setupList and the callback use, so it has to
 * run before initData.
 */
package app.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.widget.StatusLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.model.ServiceListBean;
import app.api.request.ProfessionalSearchRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseFragment;
import app.ui.adapter.ConsultingAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public final class ConsultingFragment extends BaseFragment<HomeActivity> implements PageStateView {

    private RecyclerView recyclerView;
    private ConsultingAdapter consultingAdapter;
    private StatusLayout statusLayout;
    private String type;
    // Session query parameters of the signed-in user
    private String requestParams;

    /** The system recreates the fragment with this one; initView reads type back from the arguments. */
    public ConsultingFragment() {
    }

    /**
     * Puts type into the arguments Bundle so that the no-arg constructor used on recreation still
     * gets the query in initView.
     */
    public ConsultingFragment(String type){
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        consultingAdapter = new ConsultingAdapter(getAttachActivity());
        consultingAdapter.setOnItemClickListener((parent, view, position) -> {
        });
        recyclerView.setAdapter(consultingAdapter);
    }

    public static ConsultingFragment newInstance(String type) {
        return new ConsultingFragment(type);
    }

    /**
     * Only the first page is fetched, and there is no paging after it.
     */
    private void loadData(){
        ProfessionalSearchRequest request = new ProfessionalSearchRequest()
                .setName(type)
                .setPageNo(1)
                .setPageSize(10);
        EasyHttp.get(this)
                .api(request)
                .request(new HttpCallback<ApiResponse<ServiceListBean>>(this) {

                    // Created with each callback, so each request builds its own list of groups
                    // instead of adding to a previous one.
                    private List<List<ServiceListBean.ServiceItem>> groups = new ArrayList<>();
                    private List<ServiceListBean.ServiceItem> remote;
                    private List<ServiceListBean.ServiceItem> scene;
                    private List<ServiceListBean.ServiceItem> customized;
                    private List<ServiceListBean.ServiceItem> manage;

                    @Override
                    public void onSucceed(ApiResponse<ServiceListBean> data) {
                        // The empty state needs all four lists to be empty. A single service in
                        // any one list is enough to show the content.
                        if (data.getData().getServiceCustomized().size() == 0 &&
                            data.getData().getServiceManage().size() == 0 &&
                            data.getData().getServiceScene().size() == 0 &&
                            data.getData().getServiceRemote().size() == 0){
                            showEmpty();
                        }else {
                            showContent();
                        }

                        // All four lists are passed on even when they are empty, so the section
                        // positions stay fixed.
                        remote = data.getData().getServiceRemote();
                        scene = data.getData().getServiceScene();
                        customized = data.getData().getServiceCustomized();
                        manage = data.getData().getServiceManage();
                        // The adapter shows one section per group, in this order
                        groups.add(remote);
                        groups.add(scene);
                        groups.add(customized);
                        groups.add(manage);

                        // The adapter receives exactly four groups. For example, remote 2, scene
                        // 0, customized 1 and manage 3 gives groups of sizes 2, 0, 1 and 3, in
                        // that order.
                        consultingAdapter.addData(groups);
                    }
                });
    }

    @Override
    public void initData() {
        // setupList has to precede loadData, because onSucceed writes into consultingAdapter.
        setupList();
        loadData();
    }

    @Override
    public void initView() {
        // Reads the query back from the arguments, whichever constructor created the fragment.
        type = getArgument("type");
        MMKV mmkv = MMKV.defaultMMKV();
        String language = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        long timeStamp = System.currentTimeMillis();
        // language falls back to "1". Any other MMKV value that is missing appears as the text
        // "null" in the string.
        requestParams = "?version=1&language=" + language + "&key=" + key + "&time=" + time + "&uid=" + uid + "&timeStamp=" + timeStamp;
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.sl_status_hint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_search_consulting_fragment;
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Returns the layout bound in initView, so it is null before initView runs.
        return statusLayout;
    }
}
