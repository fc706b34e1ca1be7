/*
 * Shows a member discount activity as rich text and lets the user start paying for it. initView
 * wires the pay button and at once fetches the activity by the intent's "id". The answer fills the
 * title, price and WebView, and stores the mall id, vip type and time type in fields. The pay
 * button uses those fields to post a MemberMallOrderRequest and, on success, opens
 * PayCourseActivity with them and type "9".
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.android.app.BaseActivity;
import app.model.MemberDiscountHolder;
import app.model.MemberMallOrder;
import com.hb.android.http.model.ApiResponse;
import app.api.request.DiscountActivityInfoRequest;
import app.api.request.MemberMallOrderRequest;
import com.hb.android.util.HtmlUtils;

public class ListenActRichTextActivity extends BaseActivity {

    private TitleBar titleBar;
    private WebView webView;
    private LinearLayoutCompat payLayout;
    private TextView priceView;
    private TextView integralView;
    private TextView payButton;
    /**
     * Mall id of the activity, filled by loadDetail; null until that answer arrives.
     */
    private String order;
    private String vipType;
    private String timeType;

    @Override
    public int getLayoutId() {
        return R.layout.vip_act_richtext_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        payLayout = findViewById(R.id.ll_go_pay);
        priceView = findViewById(R.id.tv_pay_price);
        integralView = findViewById(R.id.tv_jf);
        payButton = findViewById(R.id.tv_pay);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListenActRichTextActivity.this.openPayPage();
            }
        });
        // The request is sent from initView, after the views it writes to have been found.
        loadDetail();
    }

    @Override
    public void initData() {

    }

    private void loadDetail(){
        EasyHttp.get(this)
                .api(new DiscountActivityInfoRequest().setId(this.getIntent().getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<MemberDiscountHolder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberDiscountHolder> data) {
                        // The three fields saved here are the only input openPayPage has besides
                        // the intent's "id".
                        ListenActRichTextActivity.this.order = data.getData().getMemberDiscountActivityVO().getMallId();
                        ListenActRichTextActivity.this.timeType = data.getData().getMemberDiscountActivityVO().getTimeType();
                        ListenActRichTextActivity.this.vipType = data.getData().getMemberDiscountActivityVO().getVipType();
                        priceView.setText(data.getData().getMemberDiscountActivityVO().getPrice());
                        titleBar.setTitle(data.getData().getMemberDiscountActivityVO().getTitle());
                        // The formatted HTML is loaded as data with no base URL, as UTF-8
                        // text/html.
                        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(data.getData().getMemberDiscountActivityVO().getContent()), "text/html", "utf-8", null);
                    }
                });
    }


    private void openPayPage(){
        // A tap before loadDetail has succeeded does nothing, because the order request needs the
        // mall id.
        if (order == null) {
            return;
        }
        EasyHttp.post(this).api(new MemberMallOrderRequest().setMallId(order)
                .setTimeType(timeType))
                .request(new HttpCallback<ApiResponse<MemberMallOrder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberMallOrder> data) {
                        // The order response body is not read. The payment page gets the activity
                        // id from this page's intent plus the stored fields.
                        Intent intent = new Intent(ListenActRichTextActivity.this, PayCourseActivity.class);
                        intent.putExtra("activityId", getIntent().getStringExtra("id"));
                        intent.putExtra("order", order);
                        intent.putExtra("vipType", vipType);
                        intent.putExtra("type", "9");
                        intent.putExtra("timeType", timeType);

                        startActivity(intent);
                    }
                });
    }

}
