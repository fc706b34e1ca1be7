/*
 * Inflates the answer-share poster layout once and keeps its views in public fields, so callers
 * set the time, answer, analysis, four option texts and the contact block (name, phone, WeChat
 * text, two QR images) directly. Every lookup runs in the constructor, so all fields are ready as
 * soon as it returns. The embedded WebView is made transparent.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

public class AnswerShareView {

    public ScrollView scrollView;
    public LinearLayoutCompat posterLayout,bgLayout,personalLayout,gsLayout,personalTopLayout;
    public TextView timeText,answerText,analysisText,optionAText,optionBText,optionCText,optionDText,nameText,phoneText,wechatText;
    public ImageView personalQrImage,groupQrImage;
    public LinearLayoutCompat analysisLayout,ytLayout;
    public WebView webView;

    public AnswerShareView(Context context) {

        // Inflated with no parent, so the tree is detached and callers must attach, measure or
        // render root themselves.
        root = View.inflate(context, R.layout.item_ans_share, null);
        scrollView = root.findViewById(R.id.sl_sl);
        posterLayout = root.findViewById(R.id.layout_poster);
        bgLayout = root.findViewById(R.id.ll_bg);


        timeText = root.findViewById(R.id.tv_tm);
        analysisLayout = root.findViewById(R.id.ll_jx);
        answerText = root.findViewById(R.id.tv_ans);
        analysisText = root.findViewById(R.id.tv_jx);
        ytLayout = root.findViewById(R.id.ll_yt);
        optionAText = root.findViewById(R.id.tv_a);
        optionBText = root.findViewById(R.id.tv_b);
        optionCText = root.findViewById(R.id.tv_c);
        optionDText = root.findViewById(R.id.tv_d);

        personalLayout = root.findViewById(R.id.ll_gr);
        gsLayout = root.findViewById(R.id.ll_gs);
        personalTopLayout = root.findViewById(R.id.ll_gr_top);
        nameText = root.findViewById(R.id.tv_name);
        phoneText = root.findViewById(R.id.tv_phone);
        wechatText = root.findViewById(R.id.tv_wx);
        personalQrImage = root.findViewById(R.id.iv_gr_code);
        groupQrImage = root.findViewById(R.id.iv_grd_code);

        // This id comes from the com.umeng R class rather than the app's own R. If no view in the
        // inflated layout carries it, findViewById returns null and the next call throws.
        webView = root.findViewById(com.umeng.R.id.webView);
        // A transparent background lets the poster background show through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * Top of the inflated tree, assigned first in the constructor because every lookup searches
     * beneath it.
     */
    public View root;
}
