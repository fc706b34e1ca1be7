/*
 * Shows a VIP discount activity and hands off to payment. initView binds the views, sets the pay
 * listener and calls loadDetail last. loadDetail fetches the activity by the "id" extra and fills
 * the title, price, HTML content and vipType. A pay tap opens PayCourseActivity with the activity
 * id, type "1" and that vipType, without sending any order request first.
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
import app.model.MemberDiscountHolder;
import com.hb.android.util.HtmlUtils;
import com.hjq.http.EasyHttp;
import com.hb.android.http.model.ApiResponse;
import com.hjq.http.listener.HttpCallback;

public class VipActRichTextActivity extends BaseActivity {


  private TitleBar titleBar;
  private WebView webView;
  private LinearLayoutCompat llGoPay;
  private TextView tvPayPrice;
  private TextView tvJf;
  private TextView tvPay;
  /**
   * Null until the loadDetail callback sets it. A tap on pay before then does nothing.
   */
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
            // Only vipType is kept in a field; the price, title and content go straight into their
            // views.
            vipType = data.getData().getMemberDiscountActivityVO().getVipType();
            tvPayPrice.setText(data.getData().getMemberDiscountActivityVO().getPrice());
            titleBar.setTitle(data.getData().getMemberDiscountActivityVO().getTitle());
            webView.loadDataWithBaseURL(null, HtmlUtils.toHtml(data.getData().getMemberDiscountActivityVO().getContent()), "text/html", "utf-8", null);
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
        // Ignores taps made before loadDetail succeeds, or after it fails, so the payment screen
        // is never opened with a null vipType.
        if (vipType == null) {
          return;
        }
        Intent intent = new Intent(VipActRichTextActivity.this, PayCourseActivity.class);
        intent.putExtra("activityId", getIntent().getStringExtra("id"));
        intent.putExtra("type", "1");
        intent.putExtra("vipType",vipType);
        startActivity(intent);


      }
    });
    // Runs after the listener and views are set up, so the callback finds titleBar, tvPayPrice and
    // webView already bound.
    loadDetail();
  }


  @Override
  public int getLayoutId() {
    return R.layout.vip_act_richtext_activity;
  }

}
