/*
 * Shows a completion screen after an order or membership action; the label and destination of its
 * return button depend on the "type" extra. initView reads the type, order id and status extras,
 * builds a credentialed query string from MMKV and sets the application's refresh flag. onClick
 * then sends the user to a native order screen, a web page, or back. Unrecognized types keep the
 * layout's default label, and tapping the button does nothing.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.app.AppApplication;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;

/**
 *    desc   : 成功页面
 */
public final class SuccessPageActivity extends BaseActivity implements View.OnClickListener {
    private String pageType;
    private TitleBar titleBar;
    private TextView returnButton;
    private String returnParams;
    private String orderId,orderStatus;
    @Override
    public int getLayoutId() {
        return R.layout.success_page_activity;
    }

    @Override
    public void initView() {
        MMKV kv = MMKV.defaultMMKV();
        // Begins with '?' so it can follow a page path directly. The timestamp is taken once, when
        // the screen opens.
        returnParams = "?version=1&language="+kv.decodeString("language", "1")+"&key="+
                kv.decodeString("key")+"&time="+ kv.decodeString("time")+"&uid="+kv.decodeString("uid")+"&timeStamp="+System.currentTimeMillis();
        pageType = getString("type");
        orderId = getString("order");
        orderStatus = getString("status");
        titleBar = findViewById(R.id.title);
        returnButton = findViewById(R.id.tv_return);
        setOnClickListener(returnButton);
        ((AppApplication)getApplicationContext()).setShouldRefresh(true);
        // Types that share a label, such as the order-detail ones, still go to different
        // destinations in onClick.
        if ("member".equals(pageType)) {
            returnButton.setText("返回首页");
        } else if ("activity".equals(pageType)) {
            returnButton.setText("返回订单详情");
        } else if ("renew".equals(pageType)) {
            returnButton.setText("返回会员中心");
        } else if ("advisory".equals(pageType)) {
            returnButton.setText("查看客服微信");
        } else if ("customization".equals(pageType)) {
            returnButton.setText("查看客服微信");
        }else if ("serviceOnline".equals(pageType)) {
            returnButton.setText("返回订单详情");
        }else if ("serviceScene".equals(pageType)) {
            returnButton.setText("返回订单详情");
        }else if ("selectMall".equals(pageType)) {
            returnButton.setText("返回订单详情");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == returnButton) {
            if ("member".equals(pageType)) {
                finish();
            } else if ("activity".equals(pageType)) {
                Intent intent=new Intent(this,OfflineOrderActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                finish();
            } else if ("renew".equals(pageType)) {
                // finish() only schedules closing, so the browser start after it still runs.
                finish();
                BrowserActivity.start(this, ApiConfig.getHostUrl()+"/appother/member/indexNew.html"+returnParams+"&type=look");
            } else if ("advisory".equals(pageType)) {
                finish();
                BrowserActivity.start(this, ApiConfig.getHostUrl()+"/appother/service/supportStaff.html"+returnParams+"&orderId="+orderId);
            } else if ("customization".equals(pageType)) {
                finish();
                BrowserActivity.start(this, ApiConfig.getHostUrl()+"/appother/service/supportStaff.html"+returnParams+"&orderId="+orderId);
            }else if ("serviceOnline".equals(pageType)) {
                Intent intent=new Intent(this,ServiceOrderActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                finish();
            }else if ("serviceScene".equals(pageType)) {
                Intent intent=new Intent(this, ServiceOrderActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                finish();
            }else if ("selectMall".equals(pageType)) {
                // Only status "1" or "2" opens the order screen. This branch never calls finish(),
                // so the page stays open, and other statuses do nothing on tap.
                if("1".equals(orderStatus)||"2".equals(orderStatus)){
                    Intent intent=new Intent(this, NewZxProductOrderActivity.class);
                    intent.putExtra("id", orderId);
                    startActivity(intent);
                }
            }
        }
    }
}
