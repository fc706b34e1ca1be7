/*
 * Shows a two-column staggered feed of short videos fetched page by page, with a membership banner
 * above it for logged-in users. initView builds the query string for the banner's upgrade page and
 * wires the refresh layout. initData fetches the banner text when logged in and then sets up the
 * list, whose setup sends the first page request. Refresh and load-more both go through loadList,
 * which shares the page counter and a generation counter with its callbacks so that replies to a
 * replaced list are ignored. The banner fades in on a downward scroll and fades out at the top,
 * but only while banner text is present.
 */
package app.home.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hb.android.R;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.ExploreShortVideosActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import com.google.gson.JsonObject;
import app.base.BaseFragment2;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.ExploreAdapter;
import app.ui.callbacks.OneLoginHelper;
import app.model.VideoItem;
import app.api.request.HomeShortVideoList;
import app.api.request.PromotionInfoRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.util.AppUtils;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Objects;

public final class ExploreOfflineFragment extends BaseFragment2<HomeActivity>
        implements OnRefreshLoadMoreListener {


    /**
     * Banner container; it stays GONE until a downward scroll happens while info is non-empty, as
     * handled by the scroll listener in initList.
     */
    private LinearLayoutCompat vipLayout;

    private TextView infoText;

    private ImageView vipImage;

    private RecyclerView offlineList;

    private ExploreAdapter offlineAdapter;

    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1; load-more raises it before requesting, and a failed
     * later page steps it back.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    /**
     * Query appended to the upgrade page URL. It is built once in initView, so its timeStamp is
     * the time the view was set up, not the time of the click.
     */
    private String baseQuery;

    /**
     * Banner text from loadInfo; it stays null when not logged in, which keeps the banner hidden
     * in onScrolled.
     */
    private String info;



    public static ExploreOfflineFragment newInstance() {
        return new ExploreOfflineFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.explore_fragment;
    }


    @Override
    public void initView() {
        MMKV kv = MMKV.defaultMMKV();
        // Language falls back to "1" when nothing is stored; key, time and uid are read without a
        // default and concatenated as they are.
        String language = kv.decodeString("language", "1");
        String key = kv.decodeString("key");
        String time = kv.decodeString("time");
        String uid = kv.decodeString("uid");
        baseQuery="?version=1&language="+language+"&key="+key+"&time="+time
                +"&uid="+uid+"&timeStamp="+System.currentTimeMillis();
        vipLayout = findViewById(R.id.ll_vip);
        infoText = findViewById(R.id.tv_info);

        vipImage = findViewById(R.id.iv_kt);

        offlineList = findViewById(R.id.rv_offline);
        refreshLayout=findViewById(R.id.rl_status_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);

        vipLayout.setVisibility(View.GONE);

        vipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users open the upgrade page in the in-app browser; everyone else is
                // sent to the one-tap login flow instead.
                if (AppUtils.isLoggedIn()){

                    BrowserActivity.start(getAttachActivity(),ApiConfig.getBaseUrl()+"/appother/member/levelUpNew.html"+baseQuery);
                }else {
                    OneLoginHelper.startOneLogin(getAttachActivity());
                }


            }
        });


    }

    @Override
    public void initData() {

        // Banner text is requested only for logged-in users, while initList always runs and sends
        // the first list request.
        if (AppUtils.isLoggedIn()){
            loadInfo();

        }
        initList();


    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 before the request makes loadList raise the generation, so a reply
        // still pending for the old list is dropped. finishRefresh is called at once, not when the
        // response arrives.
        page = 1;
        offlineAdapter.clearData();
        loadList();
        this.refreshLayout.finishRefresh();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: on page 2, load-more sets page to 3 and requests it; if that request fails for
        // the current generation, onFail puts page back to 2, so the next pull asks for 3 again.
        page++;
        loadList();
        this.refreshLayout.finishLoadMore();
    }



    private void loadInfo() {
        EasyHttp.get(this)
                .api(new PromotionInfoRequest()

                )
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // Reads the "infor" field as a string. An empty value hides the banner,
                        // while a non-empty one only sets the text, because visibility is left to
                        // the scroll listener.
                        info = data.getData().get("infor").getAsString();

                        if (!TextUtils.isEmpty(info)){
                            infoText.setText(info);

                        }else {
                            vipLayout.setVisibility(View.GONE);

                        }

                    }

                });
    }


    private void loadList() {
        // Only a page-1 request starts a new generation, and later pages reuse it. Example:
        // generation is 1 while page 2 is pending, a refresh raises it to 2, and the page-2 reply
        // sees 1 != 2 and is ignored.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new HomeShortVideoList()
                        .setPageNo(page)
                        .setPageSize(10)
                        .setNonce(String.valueOf(System.currentTimeMillis()))
                )
                .request(new HttpCallback<ApiResponse2<VideoItem>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Rolls back the page increment only for the current list and only past
                        // page 1, so page never drops below 1.
                        if (generation == listGeneration && page > 1) {
                            page--;
                        }

                    }

                    @Override
                    public void onSucceed(ApiResponse2<VideoItem> data) {
                        if (generation != listGeneration) {
                            return;
                        }


                        // A page beyond the server's total marks the end: the adapter is flagged
                        // as on its last page, load-more is disabled, and that reply's rows are
                        // not added. Example: totalPages 3 and page 4 gives no-more-data.
                        if (page > data.getData().getPageInfo().getTotalPages()) {
                            offlineAdapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {

                            offlineAdapter.addData(data.getData().getPageInfo().getList());


                        }


                    }
                });


    }


    private void initList() {
        //瀑布流
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the grid from moving items between columns on its own; the
        // scroll listener refreshes span assignments by hand instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        offlineList.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) Objects.requireNonNull(offlineList.getItemAnimator())).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) offlineList.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a zero change duration, rebinding an item redraws it in
        // place without a fade.
        offlineList.getItemAnimator().setChangeDuration(0);
        offlineAdapter = new ExploreAdapter(getAttachActivity());

        vipLayout.setVisibility(View.GONE);
        offlineList.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Span assignments are reset on every scroll state change, and decorations are
                // redrawn once scrolling stops, so columns are laid out again for items of
                // differing heights.
                layoutManager.invalidateSpanAssignments();
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    recyclerView.invalidateItemDecorations();
                }


            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With no banner text, the banner is forced hidden whatever the scroll direction.
                if (!TextUtils.isEmpty(info)) {

                    // Scrolling down while the banner is not visible shows it and fades its alpha
                    // from 0 to 1 over 200 ms.
                    if (dy > 0 && vipLayout.getVisibility() != View.VISIBLE) {

                        vipLayout.setVisibility(View.VISIBLE);
                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(vipLayout, "alpha", 0f, 1f);

                        alphaAnimator.setDuration(200);
                        alphaAnimator.start();
                    } else if (dy < 0 && !recyclerView.canScrollVertically(-1) && vipLayout.getVisibility() == View.VISIBLE) {
                        // Scrolling up hides the banner only once the list cannot scroll further
                        // up, that is at the top. The fade runs from 1 to 0, and the view is set
                        // GONE when the animation ends.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(vipLayout, "alpha", 1f, 0f);
                        animator.setDuration(200);
                        animator.start();
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                vipLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });

                    }
                } else {
                    vipLayout.setVisibility(View.GONE);
                }



            }
        });


        //点击
        offlineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent=new Intent(getAttachActivity(), ExploreShortVideosActivity.class);
                // Opens the video screen with the tapped item's id in the "id" extra.
                intent.putExtra("id",offlineAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        offlineList.setAdapter(offlineAdapter);

        // The adapter is attached before the first request, so the rows of page 1 arrive in a
        // bound list.
        loadList();
    }





}
