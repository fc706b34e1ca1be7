/*
 * Inflates the daily-check share layout and keeps its views in public fields: a background image,
 * day and month texts, an info text, logo and app texts, and the shared contact block of name,
 * phone, WeChat text and two QR images. All lookups run in the constructor, so callers can fill
 * fields as soon as it returns.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

public class DailyCheckShareView {

    public LinearLayoutCompat tuLayout,posterLayout,rqLayout,bgLayout,personalLayout,gsLayout,personalTopLayout;
    public TextView dayText,monthText,infoText,logoText,appText,gmhText,nameText,phoneText,wechatText;
    public ImageView bgImage,personalQrImage,groupQrImage;

    public DailyCheckShareView(Context context) {

        // Inflated without a parent, so root is detached until a caller attaches or renders it.
        root = View.inflate(context, R.layout.item_daily_check_share, null);
        tuLayout = root.findViewById(R.id.ll_tu);
        posterLayout = root.findViewById(R.id.layout_poster);
        bgImage = root.findViewById(R.id.iv_bg);

        rqLayout = root.findViewById(R.id.ll_rq);
        dayText = root.findViewById(R.id.tv_day);
        monthText = root.findViewById(R.id.tv_month);

        bgLayout = root.findViewById(R.id.ll_bg);
        infoText = root.findViewById(R.id.tv_info);

        personalLayout = root.findViewById(R.id.ll_gr);
        gsLayout = root.findViewById(R.id.ll_gs);
        logoText = root.findViewById(R.id.tv_logo);
        appText = root.findViewById(R.id.tv_app);
        gmhText = root.findViewById(R.id.tv_gmh);

        personalTopLayout = root.findViewById(R.id.ll_gr_top);
        nameText = root.findViewById(R.id.tv_name);
        phoneText = root.findViewById(R.id.tv_phone);
        wechatText = root.findViewById(R.id.tv_wx);
        personalQrImage = root.findViewById(R.id.iv_gr_code);
        groupQrImage = root.findViewById(R.id.iv_grd_code);
    }

    /**
     * Root of the inflated tree, assigned before the lookups because every findViewById searches
     * under it.
     */
    public View root;
}
