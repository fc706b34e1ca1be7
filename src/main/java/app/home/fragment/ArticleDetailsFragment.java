/*
 * Shows one consultation article either as an HTML page in a WebView with a paged list of related
 * items below it, or as a list of PDF files. The choice depends on which of the article's content
 * and file fields are empty and on the type argument. initView reads the article from the
 * arguments and sets up the views. initData builds the related list with those views and requests
 * its first page, so it must run after initView. SmartRefreshLayout callbacks move pageNum and
 * call loadList. PDF rows are built only after the storage permission is granted, and each row
 * opens PdfActivity with its file URL.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.PdfActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseFragment2;
import app.model.ConsultationArticleDetailsBean;
import app.model.ProductInfo;
import app.api.request.ArticleOnlineRelevantListRequest;
import com.hb.android.http.model.ApiResponse2;
import app.ui.adapter.VideoRelatedAdapter2;
import com.hb.android.util.HtmlUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public final class ArticleDetailsFragment extends BaseFragment2<HomeActivity>
        implements OnRefreshLoadMoreListener {
    //根据contentUrl判断
    private String contentHtml;
    private String contentUrl;

    private TextView titleView;
    private TextView nameView;
    private TextView timeView;
    private WebView webView;
    private RecyclerView recyclerView;
    private LinearLayoutCompat listContainer;
    private LinearLayoutCompat pdfContainer;
    private LinearLayoutCompat htmlContainer;

    private SmartRefreshLayout refreshLayout;

    /**
     * Page number of the latest list request, counted from 1. onLoadMore raises it before loading,
     * onRefresh resets it to 1, and a failed later page lowers it again.
     */
    private int pageNum = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    /**
     * pdfUrls and pdfNames are parallel arrays: the row that opens pdfUrls[i] is labelled
     * pdfNames[i], so pdfNames needs at least as many entries as pdfUrls.
     */
    private String[] pdfUrls;
    private String[] pdfNames;

    private String type;
    private ConsultationArticleDetailsBean.ConsultationArticle article;

    private VideoRelatedAdapter2 adapter;

    /** The system recreates the fragment with this one; initView reads article and type back from the arguments. */
    public ArticleDetailsFragment() {
    }

    public ArticleDetailsFragment(ConsultationArticleDetailsBean.ConsultationArticle article, String type) {
        this.article = article;
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putSerializable("article", article);
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public static ArticleDetailsFragment newInstance(ConsultationArticleDetailsBean.ConsultationArticle article, String type) {

        return new ArticleDetailsFragment(article, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.consultation_article_details_fragment;
    }

    @Override
    public void initView() {
        // Reading back from the arguments works for both constructors, but it requires arguments
        // to be set; without them getArguments() returns null and this line throws.
        article = (ConsultationArticleDetailsBean.ConsultationArticle) getArguments().getSerializable("article");
        type = getArgument("type");

        pdfContainer = findViewById(R.id.ll_pdf);
        webView = findViewById(com.umeng.R.id.webView);
        titleView = findViewById(R.id.tv_title);
        listContainer = findViewById(R.id.ll_list);
        htmlContainer = findViewById(R.id.ll_html);
        nameView = findViewById(R.id.tv_name);
        timeView = findViewById(R.id.tv_time);

        recyclerView = findViewById(R.id.mRecyclerView);
        refreshLayout = findViewById(R.id.rl_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);


        contentHtml = article.getContent();
        contentUrl = article.getArticleFiles();
        pdfUrls = article.getArticleFilesList();
        pdfNames = article.getArticleFilesNameList();

        // The checks compare only with the empty string, so a null content or file field counts as
        // present. If both are present, type "0" shows the HTML article and the related list, and
        // any other type shows only the PDF list. If the content is empty, the PDF list is shown.
        // Otherwise only the HTML article is shown.
        if (!"".equals(contentHtml) && !"".equals(contentUrl)) {
            //html 和 pdf格式都有

            if ("0".equals(type)) {
                //图文

                webView.setVisibility(View.VISIBLE);
                pdfContainer.setVisibility(View.GONE);
                htmlContainer.setVisibility(View.VISIBLE);
                listContainer.setVisibility(View.VISIBLE);
                //给webview设置资源
                renderArticle();

            } else {
                //显示pdf格式html
                webView.setVisibility(View.GONE);
                pdfContainer.setVisibility(View.VISIBLE);
                htmlContainer.setVisibility(View.GONE);
                listContainer.setVisibility(View.GONE);

                /**
                 * 初始化权限
                 */
                requestStoragePermission();

            }
        } else if ("".equals(contentHtml)) {
            //只有pdf格式
            pdfContainer.setVisibility(View.VISIBLE);

            // Only the PDF container is made visible here; the WebView, the HTML header and the
            // list container keep the visibility the layout gives them until loadList changes the
            // list's.
            requestStoragePermission();


        } else {
            //只有html格式
            pdfContainer.setVisibility(View.GONE);
            //给webview设置资源
            renderArticle();
        }
    }

    @Override
    public void initData() {

        initList();
    }

    private void renderArticle() {

        // Fills the header from the article, then loads the content wrapped by HtmlUtils.wrapHtml
        // as an inline UTF-8 document with no base URL.
        titleView.setText(article.getName());
        timeView.setText(article.getDate());
        nameView.setText(article.getAuthor());
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        // Returning true for ACTION_MOVE consumes drag events before the WebView sees them, so the
        // page does not scroll by itself. Down and up events still reach the WebView, so taps keep
        // working.
        webView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
        //加载html

        webView.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(contentHtml), "text/html", "utf-8", null);
        //禁止文本选中
        webView.setOnLongClickListener(v -> true);
    }

    /**
     * Requests one page of ten related items for this article. Each callback compares its captured
     * generation with the current one, so an answer from before a refresh touches neither the list
     * nor pageNum.
     */
    private void loadList() {
        if (pageNum == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new ArticleOnlineRelevantListRequest()
                        .setId(article.getId())
                        .setType("0")
                        .setPageNo(pageNum)
                        .setPageSize(10))

                .request(new HttpCallback<ApiResponse2<ProductInfo>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only a failure of the current list rolls pageNum back, so the next
                        // load-more asks for the same page again. For example, page 3 fails,
                        // pageNum becomes 2, and the next onLoadMore requests 3 again. A failed
                        // first page leaves pageNum at 1.
                        if (generation == listGeneration && pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onSucceed(ApiResponse2<ProductInfo> result) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // An empty first page hides the list container. An empty later page keeps
                        // the items already loaded visible.
                        if(result.getData().getPage().getList().isEmpty()){
                            if (pageNum == 1) {
                                listContainer.setVisibility(View.GONE);
                            }
                        } else {
                            listContainer.setVisibility(View.VISIBLE);
                        }

                        // Paging stops once the requested page is past the reported page count.
                        // With 3 pages, the request for page 4 marks the adapter and the refresh
                        // layout as having no more data and adds nothing. An empty first page
                        // reporting 0 pages takes this path too.
                        if (pageNum > result.getData().getPage().getPages()) {
                            adapter.setNoMoreData(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.setData(result.getData().getPage().getList());
                        }
                    }
                });
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        adapter = new VideoRelatedAdapter2(getHostContext());
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {

            Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
            intent.putExtra("flag","OnlineStudy");
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        loadList();
    }

    /**
     * The PDF rows are built only in the granted callback, so while MANAGE_EXTERNAL_STORAGE is
     * missing the PDF container stays empty.
     */
    private void requestStoragePermission() {
        // 申请存储权限

        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means further prompts are blocked, so the system permission page
                        // is opened to let the user grant it by hand.
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(getHostContext(), permissions);
                        } else {
                            showToast("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openPdfList();
                        }
                    }
                });
    }

    /**
     * Rebuilds the PDF container from scratch with one inflated row per pdfUrls entry. Clearing it
     * first keeps repeated grants from adding duplicate rows.
     */
    private void openPdfList() {
        try {
            //去掉所有子View
            pdfContainer.removeAllViews();
            //循环添加
            LinearLayout.LayoutParams params;
            for (int i = 0; i < pdfUrls.length; i++) {
                int index = i;
                //项目布局
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                View layoutPdf = LayoutInflater.from(getHostContext()).inflate(R.layout.pdf_list_activity, null);
                LinearLayout llLayout = layoutPdf.findViewById(R.id.ll_layout);
                TextView name = layoutPdf.findViewById(R.id.tv_name);
                name.setText(pdfNames[i]);
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The permission is checked again on each tap because it may be gone since
                        // the rows were built. If it is missing, the request flow runs again and
                        // rebuilds the rows once it is granted.
                        if (XXPermissions.isGranted(getHostContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            Intent intent = new Intent(getHostContext(), PdfActivity.class);
                            intent.putExtra("url", pdfUrls[index]);
                            startActivity(intent);

                        } else {
                            requestStoragePermission();
                        }
                    }
                });
                //将layout添加到item_layout
                layoutPdf.setLayoutParams(params);
                pdfContainer.addView(layoutPdf);
            }
        } catch (Throwable t) {
            // Any failure while building rows, such as a null pdfUrls or fewer names than URLs, is
            // only logged, and rows added before the failure stay in the container.
            t.printStackTrace();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with an emptied adapter. Because pageNum is 1, loadList
        // raises listGeneration and discards answers to older requests still in flight.
        pageNum = 1;
        adapter.clearData();
        loadList();
        // The refresh indicator closes right away, not when the response arrives; onLoadMore does
        // the same with finishLoadMore.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        // 加载更多
        loadList();
        this.refreshLayout.finishLoadMore();
    }
}
