/*
 * Shows one of five favorites lists in a pull-to-refresh, load-more RecyclerView, the list chosen
 * by the integer type passed at construction and read back from the arguments in initView.
 * initData builds a query string from values in MMKV and calls setupRecycler, which wires the
 * adapter and requests page 1. Later pages come from onLoadMore, and onRefresh restarts at page 1.
 * Each type has its own item list field, and the adapter, click handlers, collection toggles and
 * detail-page results all index it by adapter position. A generation counter, raised on every
 * page-1 request, makes replies to superseded list requests be dropped.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.ExploreShortVideosActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.widget.StatusLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import app.api.request.Collection2;
import app.api.request.CollectionListRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.model.ContentItem;
import app.model.CourseCategory;
import app.model.CourseProduct;
import app.model.InfoItem;
import app.ui.adapter.FavoritesAdapter;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;

import java.util.ArrayList;
import java.util.List;

/**
 * Home _ 首页-收藏列表界面
 */
public final class FavoritesListFragment extends BaseFragment<HomeActivity>
        implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemChildClickListener, PageStateView {

    /**
     * Set in initView and null until it runs; setupRecycler and the load callbacks use these
     * views, so initView must run before initData.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusLayout statusLayout;

    /**
     * Built in setupRecycler with all five lists, but only the list matching type is filled, and
     * it is passed again through that type's setter after each page.
     */
    private FavoritesAdapter adapter;

    /**
     * Type 1 items, opened as "BasicKnowledge" videos. Page 1 swaps this field for a new list, so
     * code must read the field each time rather than keep an earlier reference.
     */
    private List<CourseCategory> basicItems = new ArrayList<>();

    /**
     * Type 2 items, opened as "OnlineStudy" videos; replaced on page 1 like the other lists.
     */
    private List<CourseProduct> onlineItems = new ArrayList<>();

    /**
     * Type 3 items; whether a row opens or shows the membership dialog depends on its accessType.
     */
    private List<InfoItem> articleItems = new ArrayList<>();

    /**
     * Type 4 items, gated by accessType in the same way as type 3.
     */
    private List<InfoItem> featuredItems = new ArrayList<>();

    /**
     * Type 5 items, opened in ExploreShortVideosActivity without waiting for a result.
     */
    private List<ContentItem> shortVideos = new ArrayList<>();

    /**
     * Chooses list 1 to 5. Any other value matches no branch in loading, clicks or results, so
     * nothing is requested or shown.
     */
    private int type;
    /**
     * Next page to request, counted from 1. onLoadMore raises it before loading, and a failed
     * later page lowers it again, so the same page is requested next time.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    /**
     * 上下文参数Query
     */
    private String query;
    /**
     * 键值对
     */
    private MMKV store;
    /**
     * 记录当前时间戳
     */
    private long timestamp;

    /**
     * 当前收藏状态
     */
    private boolean collected;

    /**
     * Icon of the row whose collection button was tapped last, assigned in onItemChildClick.
     */
    private ImageView collectionIcon;

    /** The system recreates the fragment with this one; initView reads type back from the arguments. */
    public FavoritesListFragment() {
    }

    /**
     * Writes type into both the field and the arguments Bundle, so a fragment that the system
     * recreates through the no-argument constructor shows the same list.
     */
    public FavoritesListFragment(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    /**
     * Same result as calling the one-argument constructor.
     */
    public static FavoritesListFragment newInstance(int type) {
        return new FavoritesListFragment(type);
    }

    /**
     * Posts a collection toggle for one id. The server's reply message decides the new state;
     * there is no local flip. A failed request leaves the flag and the icon unchanged and only
     * shows a toast.
     */
    private void toggleCollection(String collectionId, String type) {
        // The local copy keeps this response bound to the tapped row, even if a tap on another row
        // reassigns the field while the request is in flight.
        final ImageView icon = collectionIcon;
        EasyHttp.post(this)
                .api(new Collection2().setCollectionId(collectionId).setType(type))
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<Void> result) {
                        // Only this exact message counts as collected. Any other successful reply,
                        // including unexpected text, is treated as a removal.
                        if ("收藏成功".equals(result.getMessage())) {
                            toast("收藏成功");
                            collected = true;
                        } else {
                            toast("取消收藏");
                            collected = false;
                        }
                        // The icon and the collectFlag field of the matching item both change, so
                        // a rebind shows the new state.
                        updateCollectFlag(collectionId, collected ? "1" : "0");
                        icon.setImageResource(collected ? R.mipmap.favorites_selected : R.mipmap.favorites_not_selected);

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("收藏失败");
                    }
                });
    }

    /**
     * Sets the flag on every item in the current type's list whose id equals collectionId, so
     * duplicates all change. It does not notify the adapter; the caller updates the visible icon
     * directly.
     */
    private void updateCollectFlag(String collectionId, String collectFlag) {
        if (type == 1) {
            for (CourseCategory item : basicItems) if (collectionId.equals(item.getId())) item.setCollectFlag(collectFlag);
        } else if (type == 2) {
            for (CourseProduct item : onlineItems) if (collectionId.equals(item.getId())) item.setCollectFlag(collectFlag);
        } else if (type == 3) {
            for (InfoItem item : articleItems) if (collectionId.equals(item.getId())) item.setCollectFlag(collectFlag);
        } else if (type == 4) {
            for (InfoItem item : featuredItems) if (collectionId.equals(item.getId())) item.setCollectFlag(collectFlag);
        } else if (type == 5) {
            for (ContentItem item : shortVideos) if (collectionId.equals(item.getId())) item.setCollectFlag(collectFlag);
        }
    }

    /**
     * Requests one page of ten for the current type and page. Each callback captures the
     * generation it was sent with. Example: page 3 is in flight and the user refreshes, so the
     * generation goes from 4 to 5; the late page 3 reply sees 4 != 5 and returns without touching
     * the lists.
     */
    private void loadData() {
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        if (type == 1) {
            EasyHttp.get(this)
                    .api(new CollectionListRequest().setPageNo(page).setPageSize(10).setType(type))
                    .request(new HttpCallback<ApiResponse2<CourseCategory>>(this) {
                        @Override
                        public void onSucceed(ApiResponse2<CourseCategory> result) {
                            if (generation != listGeneration) {
                                return;
                            }
                            // The empty state is shown only when the first page is empty.
                            if (page == 1 && result.getData().getPage().getList().isEmpty()) {
                                // Reached only when page 1 came back with no items; an empty later
                                // page keeps the content view.
                                showEmpty();
                            } else {
                                showContent();
                            }
                            // 超出总页数时标记为最后一页
                            if (page > result.getData().getPage().getTotalPage()) {
                                // Example: with totalPage 3, a request for page 4 marks the end
                                // here, its items are not added, and the list keeps pages 1 to 3.
                                adapter.setLastPage(true);
                                refreshLayout.setNoMoreData(true);
                            } else {
                                // The field is restarted on the first page and extended on later
                                // pages. Click, child-click and result handlers all index into the
                                // field by adapter position, so they see every loaded page.
                                if (page == 1) {
                                    basicItems = new ArrayList<>();
                                }
                                basicItems.addAll(result.getData().getPage().getList());
                                // After page 1 the field holds a new list object, so the adapter
                                // must be handed the field again on every page.
                                adapter.setFavorites(basicItems);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Only a load-more of the current generation is rolled back. Page 1 is
                            // never lowered. A stale failure leaves page alone because a refresh
                            // has already reset it. Example: page 3 fails, page goes back to 2,
                            // and the next load-more asks for page 3 again.
                            if (generation == listGeneration && page > 1) {
                                page--;
                            }
                        }
                    });
        } else if (type == 2) {
            // Same flow as type 1, with CourseProduct items kept in onlineItems.
            EasyHttp.get(this)
                    .api(new CollectionListRequest().setPageNo(page).setPageSize(10).setType(type))
                    .request(new HttpCallback<ApiResponse2<CourseProduct>>(this) {
                        @Override
                        public void onSucceed(ApiResponse2<CourseProduct> result) {
                            // Drops the reply if a refresh has started since this request was
                            // sent.
                            if (generation != listGeneration) {
                                return;
                            }
                            if (page == 1 && result.getData().getPage().getList().isEmpty()) {
                                showEmpty();
                            } else {
                                showContent();
                            }
                            if (page > result.getData().getPage().getTotalPage()) {
                                adapter.setLastPage(true);
                                refreshLayout.setNoMoreData(true);
                            } else {
                                if (page == 1) {
                                    onlineItems = new ArrayList<>();
                                }
                                onlineItems.addAll(result.getData().getPage().getList());
                                // Uses the adapter's online setter, matching the list kind that
                                // was built for type 2.
                                adapter.setOnlineFavorites(onlineItems);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Rolls back a failed type 2 load-more so the same page is retried.
                            if (generation == listGeneration && page > 1) {
                                page--;
                            }
                        }
                    });

        } else if (type == 3) {
            // Same flow for InfoItem articles kept in articleItems.
            EasyHttp.get(this)
                    .api(new CollectionListRequest().setPageNo(page).setPageSize(10).setType(type))
                    .request(new HttpCallback<ApiResponse2<InfoItem>>(this) {
                        @Override
                        public void onSucceed(ApiResponse2<InfoItem> result) {
                            if (generation != listGeneration) {
                                return;
                            }
                            if (page == 1 && result.getData().getPage().getList().isEmpty()) {
                                showEmpty();
                            } else {
                                showContent();
                            }
                            if (page > result.getData().getPage().getTotalPage()) {
                                adapter.setLastPage(true);
                                refreshLayout.setNoMoreData(true);
                            } else {
                                if (page == 1) {
                                    articleItems = new ArrayList<>();
                                }
                                articleItems.addAll(result.getData().getPage().getList());
                                // Type 3 goes through setArticles, while type 4 uses
                                // setFeaturedArticles, even though both hold InfoItem.
                                adapter.setArticles(articleItems);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if (generation == listGeneration && page > 1) {
                                page--;
                            }
                        }
                    });
        } else if (type == 4) {
            // Same flow for InfoItem entries kept in featuredItems.
            EasyHttp.get(this)
                    .api(new CollectionListRequest().setPageNo(page).setPageSize(10).setType(type))
                    .request(new HttpCallback<ApiResponse2<InfoItem>>(this) {
                        @Override
                        public void onSucceed(ApiResponse2<InfoItem> result) {
                            if (generation != listGeneration) {
                                return;
                            }
                            if (page == 1 && result.getData().getPage().getList().isEmpty()) {
                                showEmpty();
                            } else {
                                showContent();
                            }
                            if (page > result.getData().getPage().getTotalPage()) {
                                adapter.setLastPage(true);
                                refreshLayout.setNoMoreData(true);
                            } else {
                                if (page == 1) {
                                    featuredItems = new ArrayList<>();
                                }
                                featuredItems.addAll(result.getData().getPage().getList());
                                adapter.setFeaturedArticles(featuredItems);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if (generation == listGeneration && page > 1) {
                                page--;
                            }
                        }
                    });
        } else if (type == 5) {
            // Same flow for ContentItem short videos kept in shortVideos.
            EasyHttp.get(this)
                    .api(new CollectionListRequest().setPageNo(page).setPageSize(10).setType(type))
                    .request(new HttpCallback<ApiResponse2<ContentItem>>(this) {
                        @Override
                        public void onSucceed(ApiResponse2<ContentItem> result) {
                            if (generation != listGeneration) {
                                return;
                            }
                            if (page == 1 && result.getData().getPage().getList().isEmpty()) {
                                showEmpty();
                            } else {
                                showContent();
                            }
                            if (page > result.getData().getPage().getTotalPage()) {
                                adapter.setLastPage(true);
                                refreshLayout.setNoMoreData(true);
                            } else {
                                if (page == 1) {
                                    shortVideos = new ArrayList<>();
                                }
                                shortVideos.addAll(result.getData().getPage().getList());
                                // The short video list is extended page by page like the others,
                                // so a tap's position matches an index in it.
                                adapter.setShortVideos(shortVideos);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if (generation == listGeneration && page > 1) {
                                page--;
                            }
                        }
                    });
        }
    }

    /**
     * Needs the views and type from initView, and the query from initData for the dialog URLs.
     * Builds the adapter, sends row taps by type and collection-icon taps to onItemChildClick,
     * then starts the first load.
     */
    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new FavoritesAdapter(getAttachActivity(), type, basicItems, onlineItems, articleItems, featuredItems, shortVideos);

        // Rows of types 1 to 4 open with request code 888 and carry their position, so
        // onActivityResult can update the same row.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            if (type == 1) {
                Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                intent.putExtra("flag", "BasicKnowledge");
                intent.putExtra("id", basicItems.get(position).getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 888);
            } else if (type == 2) {
                Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                intent.putExtra("flag", "OnlineStudy");
                intent.putExtra("id", onlineItems.get(position).getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 888);
            } else if (type == 3) {
                // Only accessType "1" opens the article. "2" and any other value, including null,
                // show the membership dialog instead.
                if ("1".equals(articleItems.get(position).getAccessType())) {
                    Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", articleItems.get(position).getId());
                    intent.putExtra("type", "行业资讯");
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 888);
                } else if ("2".equals(articleItems.get(position).getAccessType())) {
                    // The query begins with "?", so it is appended right after the page path.
                    showVipDialog(ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + query);
                } else {
                    showVipDialog(ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + query);
                }
            } else if (type == 4) {
                if ("1".equals(featuredItems.get(position).getAccessType())) {
                    Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", featuredItems.get(position).getId());
                    intent.putExtra("type", "精品文章");
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 888);

                } else if ("2".equals(featuredItems.get(position).getAccessType())) {
                    showVipDialog(ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + query);
                } else {
                    showVipDialog(ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + query);
                }
            } else if (type == 5) {
                // Started without a request code, so short videos send no result back to
                // onActivityResult.
                Intent intent = new Intent(getContext(), ExploreShortVideosActivity.class);
                intent.putExtra("id", shortVideos.get(position).getId());
                getContext().startActivity(intent);
            }
        });
        // Taps on the iv_collection view inside a row go to onItemChildClick, not to the row
        // listener.
        adapter.setOnChildClickListener(R.id.iv_collection, this);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page to 1 makes loadData raise the generation. finishRefresh runs right after
        // the request is sent, so the spinner closes before the reply arrives.
        page = 1;
        adapter.clearData();
        loadData();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 loaded, this asks for page 3; if that request fails, page
        // returns to 2.
        page++;
        loadData();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View itemView, int position) {
        // toggleCollection keeps the icon this field holds when the request is sent, so it must
        // be set before toggleCollection runs.
        collectionIcon = itemView.findViewById(R.id.iv_collection);
        // The position indexes the current type's list, the same list the adapter shows.
        if (type == 1) {
            toggleCollection(basicItems.get(position).getId(), "1");
        } else if (type == 2) {
            toggleCollection(onlineItems.get(position).getId(), "2");
        } else if (type == 3) {
            toggleCollection(articleItems.get(position).getId(), "3");
        } else if (type == 4) {
            // Featured articles are sent with the same collection type string "3" as type 3.
            toggleCollection(featuredItems.get(position).getId(), "3");
        } else if (type == 5) {
            toggleCollection(shortVideos.get(position).getId(), "5");
        }
    }

    /**
     * 详情页返回后同步对应条目的状态
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only applies result code 999 from a detail page opened with 888. A missing position
        // extra defaults to 0, which would update the first row.
        if (requestCode == 888 && resultCode == 999 && data != null) {
            int position = data.getIntExtra("position", 0);
            int isLike = data.getIntExtra("isLike", 0);
            // Any isLike other than 1, including the missing-extra default 0, stores "0".
            // notifyItemChanged then rebinds only that row.
            if (type == 1) {
                if (isLike == 1) {
                    basicItems.get(position).setIsLike("1");
                    adapter.notifyItemChanged(position);
                } else {
                    basicItems.get(position).setIsLike("0");
                    adapter.notifyItemChanged(position);
                }
            } else if (type == 2) {
                if (isLike == 1) {
                    onlineItems.get(position).setIsLike("1");
                    adapter.notifyItemChanged(position);
                } else {
                    onlineItems.get(position).setIsLike("0");
                    adapter.notifyItemChanged(position);
                }
            } else if (type == 3) {
                if (isLike == 1) {
                    articleItems.get(position).setIsLike("1");
                    adapter.notifyItemChanged(position);
                } else {
                    articleItems.get(position).setIsLike("0");
                    adapter.notifyItemChanged(position);
                }
            } else if (type == 4) {
                if (isLike == 1) {
                    featuredItems.get(position).setIsLike("1");
                    adapter.notifyItemChanged(position);
                } else {
                    featuredItems.get(position).setIsLike("0");
                    adapter.notifyItemChanged(position);
                }
            } else if (type == 5) {
                if (isLike == 1) {
                    shortVideos.get(position).setIsLike("1");
                    adapter.notifyItemChanged(position);
                } else {
                    shortVideos.get(position).setIsLike("0");
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void initData() {
        /*
         * 获取MMKV实例
         */
        store = MMKV.defaultMMKV();
        // Language falls back to "1" when it is not stored; key, time and uid are read without
        // fallbacks.
        String language = store.decodeString("language", "1");
        String key = store.decodeString("key");
        String time = store.decodeString("time");
        String uid = store.decodeString("uid");
        // Stamped once here, so every dialog URL from this fragment carries the time initData ran,
        // not the time of the click.
        timestamp = System.currentTimeMillis();
        // Example: with language "1" the query reads "?version=1&language=1&key=", then the key,
        // time, uid and "&timeStamp=" followed by the milliseconds.
        query = "?version=1&language=" + language + "&key=" +
                key + "&time=" + time + "&uid=" + uid + "&timeStamp=" + timestamp;
        // The first page is requested from here, so the list starts loading as soon as initData
        // runs.
        setupRecycler();
    }

    @Override
    public void initView() {
        // getArguments is used without a null check, so the fragment needs the arguments that the
        // one-argument constructor sets.
        type = getArguments().getInt("type");
        refreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Stops the load-more footer from following the content after no-more-data is set.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.favorites_fragment;
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Null until initView has found the view.
        return statusLayout;
    }

    /**
     * The close icon only dismisses the dialog. The confirm button opens url in BrowserActivity
     * and then dismisses. The key listener returns false, so key events are not consumed here.
     */
    private void showVipDialog(String url) {
        new BaseDialog.DialogBuilder<>(getAttachActivity())
                .setContentView(R.layout.vip_dialog)
                .setAnimStyle(DialogStyles.ANIM_DIALOG)
                .setOnClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) (dialog, view) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, view) -> openBrowser(url, dialog, view))
                .setOnKeyListener((dialog, event) -> false)
                .show();
    }

    /**
     * Starts the browser first, then dismisses the dialog it was opened from.
     */
    private void openBrowser(String url, BaseDialog dialog, Button view) {
        BrowserActivity.start(getAttachActivity(), url);
        dialog.dismiss();
    }
}
