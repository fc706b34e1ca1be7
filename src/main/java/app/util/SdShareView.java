/*
 * Inflates the item_sd_share poster layout and keeps its scroll view, layouts, text fields, an
 * editable field and the contact block (name, phone, WeChat text, two QR images) in public fields.
 * Callers fill these before rendering. Every lookup runs in the constructor.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

public class SdShareView {

    public ScrollView scrollView;
    public LinearLayoutCompat ctLayout,posterLayout,personalLayout,gsLayout,personalTopLayout;
    public TextView timeText,wdText,jdText,skText,sk_titleText,nameText,phoneText,wechatText,kpText;
    public EditText xgEdit;
    public ImageView xgImage,personalQrImage,groupQrImage;


    public SdShareView(Context context) {

        // No parent is given, so the inflated tree stays detached until a caller attaches or
        // renders root.
        root = View.inflate(context, R.layout.item_sd_share, null);

        scrollView = root.findViewById(R.id.sl_sl);
        ctLayout = root.findViewById(R.id.ll_ct);
        posterLayout = root.findViewById(R.id.layout_poster);


        timeText = root.findViewById(R.id.tv_time);
        kpText = root.findViewById(R.id.tv_kp);
        // An EditText, so unlike the other poster texts the user can change its content in place.
        xgEdit = root.findViewById(R.id.et_xg);
        xgImage = root.findViewById(R.id.tv_xg);
        wdText = root.findViewById(R.id.tv_wd);
        jdText = root.findViewById(R.id.tv_jd);
        skText = root.findViewById(R.id.tv_sk);

        personalLayout = root.findViewById(R.id.ll_gr);
        gsLayout = root.findViewById(R.id.ll_gs);
        personalTopLayout = root.findViewById(R.id.ll_gr_top);
        nameText = root.findViewById(R.id.tv_name);
        phoneText = root.findViewById(R.id.tv_phone);
        wechatText = root.findViewById(R.id.tv_wx);
        personalQrImage = root.findViewById(R.id.iv_gr_code);
        groupQrImage = root.findViewById(R.id.iv_grd_code);

        sk_titleText = root.findViewById(R.id.tv_sk_title);

    }

    /**
     * Root of the inflated tree; every field above was found beneath it.
     */
    public View root;
}
