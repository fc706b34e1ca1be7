package app.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;

/**
 * Holds the views of one page of item_new_daily_check_share, the 每日一签 poster: four poster
 * templates (A to D), each with its own saying, day, year-month, week and greeting texts, the
 * background image, the share QR code, and the member block (name, phone, WeChat, QR code).
 * Template C has no week text and templates A and B no greeting.
 */
public class SharePageHolder {

    public View root;

    /** 截图分享的海报区域 */
    public View posterView;
    public ImageView backgroundImage;

    public View templateA, templateB, templateC, templateD;
    public TextView contentA, contentB, contentC, contentD;
    public TextView dayA, dayB, dayC, dayD;
    public TextView yearMonthA, yearMonthB, yearMonthC, yearMonthD;
    public TextView weekA, weekB, weekD;
    public TextView greetingC, greetingD;

    /** 第一页底部：分享二维码 */
    public View firstPageLayout;
    public ImageView shareQrImage;

    /** 会员名片 */
    public View memberInfoLayout;
    public TextView memberNameText, memberMobileText, memberWeChatText;
    public ImageView memberQrImage;

    public SharePageHolder(Context context) {
        // Inflated with no parent; the pager adapter adds root to its container.
        root = View.inflate(context, R.layout.item_new_daily_check_share, null);

        posterView = root.findViewById(R.id.layout_poster);
        backgroundImage = root.findViewById(R.id.iv_bg);

        templateA = root.findViewById(R.id.ll_template_a);
        templateB = root.findViewById(R.id.ll_template_b);
        templateC = root.findViewById(R.id.ll_template_c);
        templateD = root.findViewById(R.id.ll_template_d);

        contentA = root.findViewById(R.id.tv_content_a);
        contentB = root.findViewById(R.id.tv_content_b);
        contentC = root.findViewById(R.id.tv_content_c);
        contentD = root.findViewById(R.id.tv_content_d);

        dayA = root.findViewById(R.id.tv_day_a);
        dayB = root.findViewById(R.id.tv_day_b);
        dayC = root.findViewById(R.id.tv_day_c);
        dayD = root.findViewById(R.id.tv_day_d);

        yearMonthA = root.findViewById(R.id.tv_year_month_a);
        yearMonthB = root.findViewById(R.id.tv_year_month_b);
        yearMonthC = root.findViewById(R.id.tv_year_month_c);
        yearMonthD = root.findViewById(R.id.tv_year_month_d);

        weekA = root.findViewById(R.id.tv_week_a);
        weekB = root.findViewById(R.id.tv_week_b);
        weekD = root.findViewById(R.id.tv_week_d);

        greetingC = root.findViewById(R.id.tv_greeting_c);
        greetingD = root.findViewById(R.id.tv_greeting_d);

        firstPageLayout = root.findViewById(R.id.ll_first_page);
        shareQrImage = root.findViewById(R.id.iv_share_code);

        memberInfoLayout = root.findViewById(R.id.ll_member_info);
        memberNameText = root.findViewById(R.id.tv_name);
        memberMobileText = root.findViewById(R.id.tv_phone);
        memberWeChatText = root.findViewById(R.id.tv_wx);
        memberQrImage = root.findViewById(R.id.iv_member_code);
    }
}
