/*
 * Shows a VIP description passed in the intent and opens payment from a priced button. initView
 * binds the views, labels the button and sets its listener. initData fills the title and HTML body
 * from the "title" and "text" extras.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import com.hb.android.util.HtmlUtils;

public class VipRichTextActivity extends BaseActivity {


  private TitleBar titleBar;
  private WebView webView;
  private TextView tvSave;
  @Override
  public void initData() {
    titleBar.setTitle(getIntent().getStringExtra("title"));
    webView.loadDataWithBaseURL(null, HtmlUtils.toHtml(getIntent().getStringExtra("text")), "text/html", "utf-8", null);


  }

  @Override
  public void initView() {
    titleBar=findViewById(R.id.title);
    webView=findViewById(R.id.webView);
    tvSave=findViewById(R.id.tv_save);
    // The "JG" value is parsed and rounded to a whole number; for example, "199.5" is shown as
    // ¥200.
    tvSave.setText("¥"+Math.round(Float.parseFloat( getString("JG")))+"/年 立即开通");
    tvSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Type "9" also passes the "order" value and a fixed timeType of "4". Any other type sends
        // type "1", with the incoming type as vipType.
        if ("9".equals(getString("type"))){
          Intent intent = new Intent(VipRichTextActivity.this, PayCourseActivity.class);
          intent.putExtra("order", getString("order"));
          intent.putExtra("vipType", getString("type"));
          intent.putExtra("type", "9");
          intent.putExtra("timeType", "4");
          startActivity(intent);
        }else {
          Intent intent = new Intent(VipRichTextActivity.this, PayCourseActivity.class);
          intent.putExtra("type", "1");
          intent.putExtra("vipType",getString("type"));
          startActivity(intent);
        }


      }
    });
  }



  @Override
  public int getLayoutId() {
    return R.layout.vip_richtext_activity;
  }
}
