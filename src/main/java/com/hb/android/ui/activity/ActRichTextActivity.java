/*
 * Shows a welfare activity's rich text page with a scrolling winners marquee and an action button
 * that depends on the activity's state. All input comes from the launching intent: a title, HTML
 * content, a serializable list of winner notes, an activity id and a state flag from "1" to "5".
 * The flag sets the button label and greys the button out for "1", "3" and "5", and the same flag
 * decides what a tap does.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.model.WelfareDetailResponse;
import com.hb.android.util.HtmlUtils;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;

import java.util.ArrayList;
import java.util.List;

public class ActRichTextActivity extends BaseActivity {

    private SimpleMarqueeView marqueeView;
    private LinearLayout marqueeLayout;
    private WebView webView;
    private TextView submitButton;
    private TitleBar titleBar;
    private List<String> marqueeTexts;
    private List<WelfareDetailResponse.Welfare.JackpotNote> winnerList;

    @Override
    public int getLayoutId() {
        return R.layout.act_richtext_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        marqueeView = findViewById(R.id.simpleMarqueeView);
        marqueeLayout = findViewById(R.id.ll_md);
        webView = findViewById(R.id.webView);
        submitButton = findViewById(R.id.tv_submit);

        String flag = getIntent().getStringExtra("flag");
        String id = getIntent().getStringExtra("id");
        // The launcher must put a list of JackpotNote under "text"; initData iterates it directly.
        winnerList = (List<WelfareDetailResponse.Welfare.JackpotNote>) getIntent().getSerializableExtra("text");

        if("1".equals(flag)){
            submitButton.setText("活动未开始");
            submitButton.setBackgroundResource(R.drawable.no_bg);
        }else if("2".equals(flag)){
            submitButton.setText("我要抽奖");
        }else if("3".equals(flag)){
            submitButton.setText("活动已结束");
            submitButton.setBackgroundResource(R.drawable.no_bg);
        }else if("4".equals(flag)){
            submitButton.setText("我要抽奖");
        }else if("5".equals(flag)){
            submitButton.setText("已参加");
            submitButton.setBackgroundResource(R.drawable.no_bg);
        }

        submitButton.setOnClickListener(v -> onSubmitClick(flag, id, v));
    }

    @Override
    public void initData() {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // 用WebView加载HTML
        webView.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(getIntent().getStringExtra("Content")), "text/html", "utf-8", null);

        marqueeTexts = new ArrayList<>();
        // Each line joins a winner's real name and prize name with a fixed phrase, so two notes
        // give two marquee lines.
        for (int i = 0; i < winnerList.size(); i++) {
            marqueeTexts.add(winnerList.get(i).getRealName() + "获得了" + winnerList.get(i).getObjectName());
        }

        // An empty list hides the marquee row, but the factory is still set and flipping is still
        // started below.
        if (marqueeTexts.isEmpty()) {
            marqueeLayout.setVisibility(View.GONE);
        } else {
            marqueeLayout.setVisibility(View.VISIBLE);
        }

        MarqueeFactory marqueeAdapter = new SimpleMF<>(this);
        marqueeAdapter.setData(marqueeTexts);
        marqueeView.setMarqueeFactory(marqueeAdapter);
        marqueeView.startFlipping();

    }

    private void onSubmitClick(String flag, String id, View v) {
        // Flags "1" and "5" do nothing on tap, "3" only resets the label, and "2" opens the share
        // screen.
        if ("1".equals(flag)) {

        }else if("2".equals(flag)){
            startActivity(ActShareActivity.class);
        }else if("3".equals(flag)){
            submitButton.setText("活动已结束");
        }else if("4".equals(flag)){
            // Opens the lottery page for this id; the current time in milliseconds is appended as
            // timeStamp so each visit requests a distinct URL, and this screen then finishes so
            // going back skips it.
            BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/lotteryActivity/index.html?&id=" + id + "&timeStamp=" + System.currentTimeMillis());
            finish();
        }else if("5".equals(flag)){

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only while the screen is visible: it restarts here and stops in onStop.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

}
