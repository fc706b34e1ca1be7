/*
 * Shows one article category as a page where a row of subcategory labels filters a paged article
 * list fetched ten at a time. Pull-to-refresh, load-more and label taps all lead to loadArticles.
 * They share the page and listGeneration fields, so a restart from page 1 discards late responses
 * of earlier requests. Tapping a row opens the details screen, whose collect state comes back
 * through onActivityResult, or shows a membership dialog that opens a browser page. Tapping a
 * row's collection icon toggles collection on the server and updates every row with that article
 * id.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.labels.LabelsView;
import com.hb.android.R;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.ConsultationArticleActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.model.CategoryTreeBean;
import app.model.InfoItem;
import app.api.request.ArticleListRequest;
import com.project.app.api.request.CollectionRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.base.BaseFragment2;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.ArticleAdapter;
import app.util.HttpStatisticsRequestUtils;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class ConsultationArticleFragment extends BaseFragment2<HomeActivity>
        implements BaseRecyclerAdapter.ItemChildClickListener, OnRefreshLoadMoreListener {

    private ArticleAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Page number of the next request: starts at 1, goes up on load-more, is reset to 1 by refresh
     * and label taps, and is stepped back after a later page fails.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    /**
     * Comma-separated ids of the selected labels, sent as the category filter; it stays null until
     * the first label tap, so the first load sends null.
     */
    private String selectedLabels;
    private LabelsView labelsView;
    private CategoryTreeBean.TreeCategory articleLists;
    private String type;
    private SmartRefreshLayout refreshLayout;
    private long timestamp;
    /**
     * Query string with language, session values and the load time, appended to the membership
     * page URL; built once in initData.
     */
    private String queryParams;
    /**
     * Outcome of the last collect response, set just before updateCollected copies it into the
     * matching rows.
     */
    private boolean favorited;
    private ImageView collectionIcon;
    private MMKV mmkv;

    /** The system recreates the fragment with this one; initView reads articleLists and type back from the arguments. */
    public ConsultationArticleFragment() {
    }

    /**
     * Stores the category and type both in fields and in the arguments bundle, the category as a
     * Serializable, so initView can read them back after recreation.
     */
    public ConsultationArticleFragment(CategoryTreeBean.TreeCategory articleLists, String type) {
        this.articleLists = articleLists;
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putSerializable("articleLists", articleLists);
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public static ConsultationArticleFragment newInstance(CategoryTreeBean.TreeCategory articleList, String type) {
        return new ConsultationArticleFragment(articleList, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.consultation_article_fragment;
    }

    @Override
    public void initView() {
        // Both values come from the arguments bundle, which among the constructors shown only the
        // two-argument one fills.
        articleLists = (CategoryTreeBean.TreeCategory) getArguments().getSerializable("articleLists");
        type = getArgument("type");
        recyclerView = findViewById(R.id.rv_news);
        labelsView = findViewById(R.id.labels);
        refreshLayout = findViewById(R.id.rl_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        // Language falls back to "1" when unset; key, time and uid have no default.
        mmkv = MMKV.defaultMMKV();
        String lang = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        // The timestamp is taken once per initData, so every membership URL built later carries
        // this same load time.
        timestamp = System.currentTimeMillis();
        queryParams = "?version=1"
                + "&language=" + lang
                + "&key=" + key
                + "&time=" + time
                + "&uid=" + uid
                + "&timeStamp=" + timestamp;

        // Labels and adapter must exist before loadArticles, because its callback adds rows to the
        // adapter and label taps restart the list.
        initLabels(articleLists);
        initAdapter();
        loadArticles();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new ArticleAdapter(getHostActivity());
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onArticleClick(recyclerView, itemView, position));
        // Only taps on the iv_collection view of a row reach onItemChildClick; other taps on the
        // row go to onArticleClick.
        adapter.setOnChildClickListener(R.id.iv_collection, this);
        recyclerView.setAdapter(adapter);
    }

    private void initLabels(CategoryTreeBean.TreeCategory articleLists) {
        // Each label shows its subcategory name; an isShow of "1" or "2" picks one of two
        // backgrounds, and any other value keeps the layout's default.
        labelsView.setLabels(articleLists.getSubclass(), (label, index, data) -> {
            if ("1".equals(articleLists.getSubclass().get(index).getIsShow())) {
                label.setBackgroundResource(R.mipmap.yes_red_select_no);
            } else if ("2".equals(articleLists.getSubclass().get(index).getIsShow())) {
                label.setBackgroundResource(R.mipmap.not_red_select_no);
            }
            return data.getName();
        });
        labelsView.setOnLabelClickListener((label, data, position) -> onLabelSelected(articleLists, label, data, position));
    }

    private void onArticleClick(RecyclerView recyclerView, View itemView, int position) {

        // A viewFlag of "1" opens the details screen; any other value, null included, shows the
        // membership dialog instead.
        if ("1".equals(adapter.getItem(position).getViewFlag())) {
            if ("2".equals(type)) {
                // The statistics event differs only in its second code, chosen by whether type is
                // "2".
                HttpStatisticsRequestUtils.start(getHostActivity(), "02", "04", "04", adapter.getItem(position).getId());
            } else {
                HttpStatisticsRequestUtils.start(getHostActivity(), "02", "03", "04", adapter.getItem(position).getId());
            }

            Intent intent = new Intent(getHostActivity(), ConsultationArticleDetailsActivity.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            // The row position travels to the details screen so its result can name the row to
            // update.
            intent.putExtra("position", position);
            // Request code 888 is the one onActivityResult checks for.
            startActivityForResult(intent, 888);
        } else if ("2".equals(adapter.getItem(position).getViewFlag())) {
            String url = ApiConfig.getBaseUrl() + "/appother/member/levelUpNew.html" + queryParams;
            showVipDialog(url);
        } else {
            String url = ApiConfig.getBaseUrl() + "/appother/member/levelUpNew.html" + queryParams;
            showVipDialog(url);
        }

    }

    private void onLabelSelected(CategoryTreeBean.TreeCategory articleLists, TextView label, Object data, int index) {

        if ("1".equals(articleLists.getSubclass().get(index).getIsShow())) {
            label.setBackgroundResource(R.mipmap.yes_red_select_no);
        } else if ("2".equals(articleLists.getSubclass().get(index).getIsShow())) {
            label.setBackgroundResource(R.mipmap.not_red_select_no);
        }
        ArrayList<String> selectedData = new ArrayList<>();
        // Gathers the ids of all currently selected labels. For each one it also pushes that
        // label's count to ConsultationArticleActivity.instance, which must be set while this
        // runs.
        for (Object obj : labelsView.getSelectLabelDatas()) {
            if (obj instanceof CategoryTreeBean.TreeCategory.SubCategory) {
                CategoryTreeBean.TreeCategory.SubCategory category = (CategoryTreeBean.TreeCategory.SubCategory) obj;

                selectedData.add(category.getId());
                ConsultationArticleActivity.instance.updateBadges(category.getNum());
            }
        }
        if (labelsView.getSelectLabelDatas().size() == 0) {
            label.setBackgroundResource(R.mipmap.not_red_select_no);
        } else {
            label.setBackgroundResource(R.mipmap.not_red_select_no);
        }
        // Example: selected ids 12 and 15 give "[12, 15]", and stripping brackets, spaces and
        // "null" leaves "12,15"; no selection gives "[]", which becomes an empty string.
        selectedLabels = Arrays.toString(selectedData.toArray()).replaceAll("(?:\\[|null|\\]| +)", "");
        // Restarts the list: clears rows, goes back to page 1 and re-enables load-more in case an
        // earlier load had reached the end.
        adapter.clearData();
        page = 1;
        refreshLayout.setNoMoreData(false);
        loadArticles();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        adapter.clearData();
        loadArticles();
        // The refresh indicator is closed right after the request is sent, not when its response
        // arrives.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; onFail lowers it again so the next load-more asks
        // for the same page.
        page++;
        loadArticles();
        this.refreshLayout.finishLoadMore();
    }

    private void loadArticles() {
        // Example: page 1 loads under generation 1 and load-more asks for page 2 under 1. A
        // refresh then starts generation 2, so the late page-2 response sees 1 ≠ 2 and is dropped.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        ArticleListRequest request = new ArticleListRequest();
        request.setCategoryIds(selectedLabels);
        request.setParentId(articleLists.getId());
        request.setType(type);
        request.setPageNo(page);
        request.setPageSize(10);
        EasyHttp.get(this)
                .api(request)
                .request(new HttpCallback<ApiResponse2<InfoItem>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only the current generation steps back, and page 1 never goes below 1;
                        // for example, a failed page-3 request leaves page at 2.
                        if (generation == listGeneration && page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSucceed(ApiResponse2<InfoItem> data) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // Example: with 3 pages on the server, pages 1 to 3 are added, and asking
                        // for page 4 marks the end and adds nothing. An empty result on page 1 (0
                        // pages) ends the list at once.
                        if (page > data.getData().getPage().getPages()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(data.getData().getPage().getList());
                        }
                    }
                });
    }


    //收藏
    @Override
    public void onItemChildClick(RecyclerView recyclerView, View view, int position) {

        // The icon of the row that was tapped is kept in a field.
        collectionIcon = view.findViewById(R.id.iv_collection);

        // The tapped row's article id is sent; the server's reply, not the current icon, decides
        // the new state.
        collect(adapter.getItem(position).getId());
    }

    private void collect(String articleId) {
        CollectionRequest request = new CollectionRequest();

        // The collection request always uses type "3" for articles.
        request.setCollectionId(articleId).setType("3");

        PostRequest postRequest = EasyHttp.post(this).api(request);

        postRequest.request(new HttpCallback<ApiResponse<Void>>(this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast("收藏失败");
            }

            @Override
            public void onSucceed(ApiResponse<Void> data) {
                // The reply's message text decides the state: an exact match with the success text
                // means collected, and any other message means not collected.
                if ("收藏成功".equals(data.getMessage())) {
                    toast("收藏成功");
                    favorited = true;
                    if ("2".equals(type)) {
                        HttpStatisticsRequestUtils.start(getHostActivity(), "02", "04", "05", articleId);
                    } else {
                        HttpStatisticsRequestUtils.start(getHostActivity(), "02", "03", "05", articleId);
                    }
                } else {
                    toast("取消收藏");
                    favorited = false;
                }
                updateCollected(articleId, favorited);
            }
        });
    }

    private void updateCollected(String articleId, boolean collected) {
        // Checks every row rather than stopping at the first, so duplicate entries of the same
        // article all get the new state.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (Objects.equals(articleId, adapter.getItem(i).getId())) {
                adapter.getItem(i).setIsCollection(collected ? "1" : "0");
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request code and the result code match and data is present; a
        // missing position extra falls back to row 0.
        if (requestCode == 888 && resultCode == 999 && data != null) {
            int position = data.getIntExtra("position", 0);
            // An isLike of 1 marks the row collected; any other value, including a missing extra,
            // marks it not collected.
            if (data.getIntExtra("isLike", 0) == 1) {
                adapter.getItem(position).setIsCollection("1");
                adapter.notifyItemChanged(position);

            } else {
                adapter.getItem(position).setIsCollection("0");
                adapter.notifyItemChanged(position);
            }

        }
    }

    private void showVipDialog(String url) {
        new BaseDialog.DialogBuilder<>(getHostActivity())
                .setContentView(R.layout.vip_dialog)
                .setAnimStyle(DialogStyles.ANIM_DEFAULT)
                .setOnClickListener(R.id.vip_close,
                        (BaseDialog.OnClickListener<AppCompatImageView>) (dialog, view) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_dialog_custom_ok,
                        (BaseDialog.OnClickListener<Button>) (dialog, button) -> openLink(url, dialog, button))
                .setOnKeyListener((dialog, keyEvent) -> false)
                .show();
    }

    private void openLink(String url, BaseDialog dialog, Button btn) {
        // The browser is started with the membership URL before the dialog is dismissed.
        BrowserActivity.start(getHostActivity(), url);
        dialog.dismiss();
    }

}
