/*
 * Lists purchased items of one kind, albums when type is 1 and videos when type is 2, fetching ten
 * per page. Tapping a row opens the matching details screen, and tapping a row's icon toggles its
 * collection flag. albumList and videoList are passed to PurchasedAdapter when it is built. On
 * each successful page, loadData points the matching field at that page's list and hands the same
 * list to the adapter. openDetails, onItemChildClick, collectCourse and onActivityResult all index
 * into the list that matches type. pageIndex and listGeneration are shared by refresh, load-more
 * and the response callbacks so that replies for a list replaced by a refresh are ignored.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.action.PageStateView;
import com.hb.android.app.BaseFragment;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.BuyListRequest;
import app.api.request.Collection2;
import app.model.CourseBean;
import app.model.CourseCard;
import app.ui.adapter.PurchasedAdapter;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//已购专辑、视频
public final class PurchasedCoursesFragment extends BaseFragment<HomeActivity> implements OnRefreshLoadMoreListener,
        PageStateView , BaseRecyclerAdapter.ItemChildClickListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private PurchasedAdapter adapter;

    private int type;//类型 1：专辑 2：视频

    /**
     * Both start as empty lists so the adapter is built with non-null lists before any page
     * arrives; loadData later replaces these references rather than adding to the lists.
     */
    private List<CourseBean> albumList = new ArrayList<>();
    private List<CourseCard> videoList = new ArrayList<>();

    private int pageIndex = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    /** The system recreates the fragment with this one; initView reads type back from the arguments. */
    public PurchasedCoursesFragment() {
    }

    /**
     * type goes into the arguments so that initView can restore it after the fragment is recreated
     * through the no-argument constructor.
     */
    public PurchasedCoursesFragment(int type){
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.courses_purchased_fragment;
    }

    @Override
    public void initView() {
        // Any value other than 1 or 2 makes loadData send no request and openDetails do nothing.
        type = getArguments().getInt("type");
        refreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.sl_status_hint);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    public static PurchasedCoursesFragment newInstance(int type) {
        return new PurchasedCoursesFragment(type);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The adapter is built with type and both lists; later pages reach it through
        // setThematicBeans or setCourseBeans.
        adapter = new PurchasedAdapter(getAttachActivity(),type,albumList,videoList);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> openDetails(recyclerView, itemView, position));
        adapter.setOnItemChildClickListener(R.id.iv_collection, this);
        recyclerView.setAdapter(adapter);

        loadData();
    }
    private void openDetails(RecyclerView recyclerView, View itemView, int position) {


        // Albums open with startActivity and expect no result, while videos open with
        // startActivityForResult, request code 888 and their position, which onActivityResult
        // reads back.
        if (type == 1) {
            Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
            intent.putExtra("id",albumList.get(position).getId());
            startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
            intent.putExtra("flag","OnlineStudy");
            intent.putExtra("id",videoList.get(position).getId());
            intent.putExtra("position",position);
            startActivityForResult(intent,888);
        }
    }
    private void loadData() {
        // A refresh raises the generation while load-more keeps it, so a reply captured before a
        // refresh fails the check in onSucceed and changes nothing.
        if (pageIndex == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        // type picks both the response model and the adapter setter; the two requests differ only
        // in the type they send.
        if (type == 1) {
            EasyHttp.get(this)
                    .api(new BuyListRequest()
                            .setPageNo(pageIndex)
                            .setPageSize(10)
                            .setType(type))
                    .request(new HttpCallback<ApiResponse2<CourseBean>>(this) {

                        @Override
                        public void onSucceed(ApiResponse2<CourseBean> result) {
                            if (generation != listGeneration) {
                                return;
                            }

                            if (pageIndex == 1 && result.getData().getPage().getList().isEmpty()) {
                                showEmpty();
                            } else {
                                showContent();
                            }
                            // A page number beyond the total page count ends paging: with
                            // totalPage 2, page 3 leaves the lists as they are and switches the
                            // adapter and footer to the no-more-data state.
                            if (pageIndex > result.getData().getPage().getTotalPage()) {
                                adapter.setLastPage(true);
                                refreshLayout.setNoMoreData(true);
                            } else {
                                // The field now points at this page's list, and the adapter is
                                // given that same list, so position lookups in the other methods
                                // read the latest page.
                                albumList = result.getData().getPage().getList();
                                adapter.setThematicBeans(albumList);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // A failed load-more steps pageIndex back, e.g. from 3 to 2, so the
                            // next pull asks for page 3 again; page 1 and superseded lists keep
                            // their value.
                            if (generation == listGeneration && pageIndex > 1) {
                                pageIndex--;
                            }
                        }

                    });
        } else if (type == 2) {
            EasyHttp.get(this)
                    .api(new BuyListRequest()
                            .setPageNo(pageIndex)
                            .setPageSize(10)
                            .setType(type))
                    .request(new HttpCallback<ApiResponse2<CourseCard>>(this) {

                        @Override
                        public void onSucceed(ApiResponse2<CourseCard> result) {
                            if (generation != listGeneration) {
                                return;
                            }

                            if (pageIndex == 1 && result.getData().getPage().getList().isEmpty()) {
                                showEmpty();
                            } else {
                                showContent();
                            }
                            if (pageIndex > result.getData().getPage().getTotalPage()) {
                                adapter.setLastPage(true);
                                refreshLayout.setNoMoreData(true);
                            } else {
                                videoList = result.getData().getPage().getList();
                                adapter.setCourseBeans(videoList);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if (generation == listGeneration && pageIndex > 1) {
                                pageIndex--;
                            }
                        }

                    });
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reset to page 1 must come before loadData so a new generation starts; the indicator
        // closes once the request is sent.
        pageIndex = 1;
        adapter.clearData();
        loadData();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadData();
        this.refreshLayout.finishLoadMore();
    }


    /**
     * Holds the outcome of the latest collection reply; it is set and read within the same
     * onSucceed call.
     */
    private boolean collected;

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View itemView, int position) {
        if (type == 1) {
            // The type string follows the list kind, "1" for albums and "2" for videos; every type
            // other than 1 takes the video branch.
            collectCourse(albumList.get(position).getId(),"1");
        } else {
            collectCourse(videoList.get(position).getId(),"2");
        }
    }

    /**
     * 收藏
     */
    private void collectCourse(String id,String type) {
        // The type parameter shadows the int field, so the reply updates the list named by the
        // request's type string rather than by the field.
        EasyHttp.post(this)
                .api(new Collection2()
                        .setCollectionId(id)
                        .setType(type))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("收藏失败");
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        // Only a message equal to the success text counts as now collected; any
                        // other message on success is treated as removal.
                        if ("收藏成功".equals(data.getMessage())) {
                            toast("收藏成功");
                            collected = true;
                        } else {
                            toast("取消收藏");
                            collected = false;
                        }
                        // The row is found by its item id and rebinds from the item's flag.
                        if ("1".equals(type)) {
                            // Every row with a matching id is updated, and its list index is used
                            // as the adapter position for the rebind.
                            for (int i = 0; i < albumList.size(); i++) {
                                if (id.equals(albumList.get(i).getId())) {
                                    albumList.get(i).setIsCollection(collected ? "1" : "0");
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        } else {
                            for (int i = 0; i < videoList.size(); i++) {
                                if (id.equals(videoList.get(i).getId())) {
                                    videoList.get(i).setIsCollection(collected ? "1" : "0");
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 888 that come back with result code 999 change the list.
        if (requestCode==888 && resultCode==999){
            if (data!=null){
                // Missing extras fall back to 0, which selects the first row and clears its flag.
                int position = data.getIntExtra("position",0);
                int isLike = data.getIntExtra("isLike",0);
                // The flag goes into the list matching type, at the position sent by openDetails,
                // and that row is rebound.
                if (type == 1) {
                    if (isLike == 1) {
                        albumList.get(position).setIsCollection("1");
                        adapter.notifyItemChanged(position);
                    }else {
                        albumList.get(position).setIsCollection("0");
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    if (isLike == 1) {
                        videoList.get(position).setIsCollection("1");
                        adapter.notifyItemChanged(position);
                    }else {
                        videoList.get(position).setIsCollection("0");
                        adapter.notifyItemChanged(position);
                    }
                }

            }
        }
    }


    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

}
