/*
 * Shows a discount activity page and starts its payment. initView binds the views, wires the pay
 * button to goToPay and then calls loadDetail. loadDetail fetches the activity by the "id" intent
 * extra and fills the title, price, HTML body and the order, timeType and vipType fields. goToPay
 * posts an order request built from those fields. When that request succeeds, it opens
 * PayCourseActivity with them, the activity id and type "9".
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import app.api.request.DiscountActivityInfoRequest;
import app.api.request.MemberMallOrderRequest;
import app.model.MemberDiscountHolder;
import app.model.MemberMallOrder;
import com.hb.android.util.HtmlUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.android.http.model.ApiResponse;

public class UseActRichTextActivity extends BaseActivity {


  private TitleBar titleBar;
  private WebView webView;
  private LinearLayoutCompat llGoPay;
  private TextView tvPayPrice;
  private TextView tvJf;
  private TextView tvPay;
  /**
   * order, timeType and vipType stay null until the loadDetail callback fills them, and goToPay
   * does nothing while order is still null.
   */
  private String order;
  private String timeType;
  private String vipType;

  @Override
  public void initData() {
  }


  private void loadDetail() {
    // 网络请求
    EasyHttp.get(this)
        .api(new DiscountActivityInfoRequest().setId(getIntent().getStringExtra("id")))
        .request(new HttpCallback<ApiResponse<MemberDiscountHolder>>(this) {

          @Override
          public void onSucceed(ApiResponse<MemberDiscountHolder> data) {
            // The activity's mall id is stored as order, which goToPay sends as the mall id and
            // later forwards to the payment screen.
            order = data.getData().getMemberDiscountActivityVO().getMallId();
            timeType = data.getData().getMemberDiscountActivityVO().getTimeType();
            vipType = data.getData().getMemberDiscountActivityVO().getVipType();
            tvPayPrice.setText(data.getData().getMemberDiscountActivityVO().getPrice());
            titleBar.setTitle(data.getData().getMemberDiscountActivityVO().getTitle());
            // The HTML is loaded with a null base URL, so relative links inside the content have
            // no page address to resolve against.
            webView.loadDataWithBaseURL(null, HtmlUtils.toHtml(data.getData().getMemberDiscountActivityVO().getContent()), "text/html", "utf-8", null);
          }


        });
  }

  private void goToPay() {
    if (order == null) {
      return;
    }

    //网络请求
    EasyHttp.post(this)
        .api(new MemberMallOrderRequest()
            .setMallId(order)
            .setTimeType(timeType))
        .request(new HttpCallback<ApiResponse<MemberMallOrder>>(this) {

          @Override
          public void onSucceed(ApiResponse<MemberMallOrder> data) {
            // The order response body is never read here; every extra comes from the fields
            // loadDetail filled or from the launching intent.
            Intent intent = new Intent(UseActRichTextActivity.this, PayCourseActivity.class);
            intent.putExtra("activityId", getIntent().getStringExtra("id"));
            intent.putExtra("order", order);
            intent.putExtra("vipType", vipType);
            intent.putExtra("type", "9");
            intent.putExtra("timeType", timeType);
            startActivity(intent);
          }


        });
  }

  @Override
  public void initView() {
    titleBar = findViewById(R.id.title);
    webView = findViewById(R.id.webView);
    llGoPay = findViewById(R.id.ll_go_pay);
    tvPayPrice = findViewById(R.id.tv_pay_price);
    tvJf = findViewById(R.id.tv_jf);
    tvPay = findViewById(R.id.tv_pay);
    tvPay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        goToPay();
      }
    });
    // Called after the views are bound and the pay listener is set, because its callback writes
    // into titleBar, tvPayPrice and webView.
    loadDetail();
  }


  @Override
  public int getLayoutId() {
    return R.layout.vip_act_richtext_activity;
  }

}
