/*
 * Shows a discount activity page. It fetches the activity by the intent's id, then fills the title
 * bar, the price text and a web view with the content converted to HTML. It also keeps the order,
 * vip type and time type from the response. Tapping the pay text opens PayCourseActivity with
 * those values plus the activity id, so payment depends on the fetch having completed. A public
 * static field points at this page from initView until its own onDestroy.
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

import app.model.MemberDiscountHolder;
import app.api.request.DiscountActivityInfoRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import app.client.core.util.RichTextUtil;

public class ToolActRichTextActivity extends BaseActivity {
  private TitleBar titleBar;
  private WebView webView;
  private LinearLayoutCompat payLayout;
  private TextView jfView;
  private TextView payView;
  private TextView payPriceView;
  /**
   * These stay null until the response arrives. A pay tap before that does nothing.
   */
  private String order;
  private String vipType;
  private String timeType;

  /**
   * Holds the most recent instance. This class assigns it in initView and clears it in onDestroy.
   */
  public static ToolActRichTextActivity instance;

  @Override
  public int getLayoutId() {
    return R.layout.vip_act_richtext_activity;
  }

  private void loadRichText() {
    EasyHttp.get(this).api(new DiscountActivityInfoRequest().setId(getIntent().getStringExtra("id")))
        .request(new HttpCallback<ApiResponse<MemberDiscountHolder>>(this) {
          @Override
          public void onSucceed(ApiResponse<MemberDiscountHolder> data) {
            // All these values come from the same VO. A response whose order is null leaves the
            // pay tap doing nothing.
            order = data.getData().getMemberDiscountActivityVO().getOrder();
            timeType = data.getData().getMemberDiscountActivityVO().getTimeType();
            vipType = data.getData().getMemberDiscountActivityVO().getVipType();
            payPriceView.setText(data.getData().getMemberDiscountActivityVO().getPayPrice());
            titleBar.setTitle(data.getData().getMemberDiscountActivityVO().getTitle());
            // The content goes through RichTextUtil.toHtml before loading. The null base URL makes
            // the WebView fall back to about:blank as its base.
            String htmlData = RichTextUtil.toHtml(data.getData().getMemberDiscountActivityVO().getContent());
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
          }
        });
  }

  @Override
  public void initView() {
    instance = this;
    titleBar = findViewById(R.id.title);
    webView = findViewById(R.id.webView);
    payLayout = findViewById(R.id.ll_go_pay);
    payPriceView = findViewById(R.id.tv_pay_price);
    jfView = findViewById(R.id.tv_jf);
    payView = findViewById(R.id.tv_pay);
    payView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (order == null) {
              return;
            }
            Intent intent = new Intent(ToolActRichTextActivity.this, PayCourseActivity.class);
            // The activity id is read again from this activity's intent rather than from the
            // response. The type value is a fixed string passed on unchanged.
            intent.putExtra("activityId",getIntent().getStringExtra("id"));
            intent.putExtra("order",order);
            intent.putExtra("vipType",vipType);
            intent.putExtra("type","8_1");
            intent.putExtra("timeType",timeType);
            startActivity(intent);
          }
        });
    // The fetch starts here once the views and the click listener are in place, because initData
    // is left empty.
    loadRichText();
  }

  @Override
  public void initData() {}

  @Override
  protected void onDestroy() {
    // Clears the static field only if it still points here. This way a newer page that assigned
    // itself in its own initView is not wiped when an older one is destroyed.
    if (instance == this) {
      instance = null;
    }
    super.onDestroy();
  }
}
