package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

/**
 * 把控件内容绘制成图片，用于保存和分享海报
 */
public final class ViewBitmapUtils {

    private ViewBitmapUtils() {}

    /**
     * A ScrollView is drawn with the full height of its content, not only the visible part;
     * any other view is drawn at its laid-out size. The view must have been laid out, since a
     * zero width or height makes Bitmap.createBitmap throw.
     */
    public static Bitmap captureView(View view) {
        int height = view.getHeight();
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            height = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                height += scrollView.getChildAt(i).getHeight();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 白色底，避免透明区域在相册中显示为黑色
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap getBitmap(View view) {
        return captureView(view);
    }

    public static Bitmap getViewBitmap(View view) {
        return captureView(view);
    }

    public static Bitmap createBitmap(View view) {
        return captureView(view);
    }

    public static Bitmap viewToBitmap(View view) {
        return captureView(view);
    }
}
