/*
 * Inflates the tool-share poster layout and keeps its scroll view, background image, layouts and
 * contact block (name, phone, WeChat text, two QR images) in public fields for callers to fill.
 * All lookups happen in the constructor.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

public class ToolShareView {

    public ScrollView scrollView;
    public LinearLayoutCompat posterLayout,personalLayout,gsLayout,personalTopLayout;
    public TextView nameText,phoneText,wechatText;
    public ImageView bgImage,personalQrImage,groupQrImage;
    /**
     * Not set by the constructor; it stays null until a caller assigns it.
     */
    public Bitmap bitmap;


    public ToolShareView(Context context) {



        // Inflated with no parent, so root is detached until a caller attaches or renders it.
        root = View.inflate(context, R.layout.item_tool_share, null);
        scrollView = root.findViewById(R.id.sl_sl);
        posterLayout = root.findViewById(R.id.layout_poster);
        bgImage = root.findViewById(R.id.iv_bg);

        gsLayout = root.findViewById(R.id.ll_gs);
        personalTopLayout = root.findViewById(R.id.ll_gr_top);
        personalLayout = root.findViewById(R.id.ll_gr);
        nameText = root.findViewById(R.id.tv_name);
        phoneText = root.findViewById(R.id.tv_phone);
        wechatText = root.findViewById(R.id.tv_wx);
        personalQrImage = root.findViewById(R.id.iv_gr_code);
        groupQrImage = root.findViewById(R.id.iv_grd_code);


    }

    /**
     * Root of the inflated tree; the constructor searches beneath it for every field.
     */
    public View root;
}
