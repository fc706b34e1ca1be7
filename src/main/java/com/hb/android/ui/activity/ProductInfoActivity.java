/*
 * Shows one product's details: a cover image, a title, an HTML description in a WebView that can
 * be expanded or collapsed, and a four-column grid of attached files. initView reads the product
 * id from the intent extra "id" and sets up the views. initData then creates the grid adapter
 * before loadDetail fills everything from a single ProductRequest response. Tapping a grid item
 * opens either a video screen or a document screen, depending on the item type.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.ProductRequest;
import app.model.ProductDetailsHolder;
import app.ui.adapter.ProductInfoAdapter;
import com.hb.android.util.HtmlUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 产品资料
 *
 */
public final class ProductInfoActivity extends BaseActivity {

    // 要访问的产品id
    private String productId;
    // 顶部图片
    private ImageView coverImage;
    // 顶部标题
    private TextView titleText;
    // 描述HTML所在区域
    private RelativeLayout htmlContainer;
    // 描述HTML用来显示的视图
    private WebView webView;
    // 查看更多的控件
    private TextView moreButton;
    // 资料列表控件
    private RecyclerView gridList;
    private ProductInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.product_info_activity;
    }

    @Override
    public void initData() {
        initList();
        loadDetail();
    }

    @Override
    public void initView() {
        coverImage = findViewById(R.id.iv_top);
        titleText = findViewById(R.id.tv_title);
        htmlContainer = findViewById(R.id.rl_html);
        webView = findViewById(R.id.webView);
        moreButton = findViewById(R.id.tv_more);
        gridList = findViewById(R.id.mRecyclerView);
        // Read here, before loadDetail uses it; a missing extra leaves it null.
        productId = getIntent().getStringExtra("id");

        webView.getSettings().setJavaScriptEnabled(true);// 支持javascript
        webView.getSettings().setBlockNetworkImage(false); //允许加载网络图片
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        webView.setOnLongClickListener(v -> { return true; });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);// 设置5,0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        }

        //查看更多
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text holds the toggle state. Showing ckgd expands the HTML
                // area to MATCH_PARENT and switches the label to squp; any other text collapses
                // the area back to a 600 px height.
                if(getString(R.string.ckgd).equals(moreButton.getText().toString())){
                    htmlContainer.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    moreButton.setText(R.string.squp);
                }else{
                    htmlContainer.getLayoutParams().height = 600; //设置展示高度
                    moreButton.setText(getString(R.string.ckgd));
                }
            }
        });
    }

    /**
     * 加载详情数据
     */
    private void loadDetail(){
        EasyHttp.get(this)
                .api(new ProductRequest().setId(productId))
                .request(new HttpCallback<ApiResponse<ProductDetailsHolder>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<ProductDetailsHolder> result) {
                        (ImageLoader.with(getActivity()).load(result.getData().getDetails().getImageUrl())).into(coverImage);
                        titleText.setText(result.getData().getDetails().getTitle());
                        //加载网络数据
                        if (!"".equals(result.getData().getDetails().getContent())) {
                            webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(result.getData().getDetails().getContent()), "text/html", "utf-8", null);
                        }
                        // The attached files fill the grid after the header fields are set.
                        adapter.addData(result.getData().getDetails().getFiles());
                    }
                });
    }

    /**
     * 初始化列表
     */
    private void initList(){
        gridList.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter must exist before loadDetail's callback adds files to it, which is why
        // initData calls initList first.
        adapter = new ProductInfoAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            openItem(recyclerView, itemView, position);
        });
        gridList.setAdapter(adapter);
    }

    private void openItem(RecyclerView recyclerView, View itemView, int position) {
        String fileUrl = adapter.getItem(position).getPdfUrl();
        String infoUrl = adapter.getItem(position).getInfoUrl();
        String videoUrl = adapter.getItem(position).getVideoUrl();
        // Every other type opens ProductWordActivity instead.
        if (adapter.getItem(position).getType() == 14) { // 点击的是否视频
            Intent intent = new Intent(this, ProductVidoActivity.class);
            intent.putExtra("url", videoUrl);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ProductWordActivity.class);
            intent.putExtra("title", adapter.getItem(position).getTitle());
            // The extras depend on which URLs are non-empty. If both are present, both are sent;
            // if the PDF URL is empty, only InfoUrl is sent; otherwise only PdfUrl is sent. So
            // when both are empty, InfoUrl is sent as an empty string.
            if (!"".equals(fileUrl) && !"".equals(infoUrl)) {
                intent.putExtra("PdfUrl",fileUrl);
                intent.putExtra("InfoUrl",infoUrl);
            }else if ("".equals(fileUrl)) {
                intent.putExtra("InfoUrl",infoUrl);
            }else {
                intent.putExtra("PdfUrl",fileUrl);
            }
            startActivity(intent);
        }
    }
}
