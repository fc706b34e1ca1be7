/*
 * Draws one red rounded rectangle, the full height of the view, with a corner radius of half the
 * height so its ends are round. location sets whether it sits left, centre or right. rectWidth
 * makes it wider than a height-by-height shape. setRectWidth redraws at once, while setLocation
 * takes effect on the next draw.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class SlideIndicatorView extends View {

    public final static int MODE_CENTER = 0;//居中显示

    public final static int MODE_RIGHT = 1;//居右显示

    public final static int MODE_LEFT = 2;//居左显示

    /**
     * A value other than the three modes leaves rect as it was after the last draw, or empty on
     * the first.
     */
    private int location = MODE_CENTER;//显示位置
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    /**
     * 圆角矩形在高度之外额外延伸的宽度
     */
    private float rectWidth;

    private final static String TAG = SlideIndicatorView.class.getSimpleName();

    public SlideIndicatorView(Context context) {
        super(context);
        paint.setColor(Color.RED);
    }

    public SlideIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    /**
     * 设置指定的显示位置
     *
     * @param context  上下文
     * @param modeLeft 显示位置
     */
    public SlideIndicatorView(Context context, int modeLeft) {
        // Chains to the one-argument constructor, so the paint is red here as well.
        this(context);
        this.location = modeLeft;
    }

    public int getLocation() {
        return location;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * 设置额外宽度并重绘
     *
     * @param rectWidth 额外延伸的宽度
     */
    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (location) {
            case MODE_LEFT:
                rect.left = 0;
                // Width is height plus rectWidth. For example, height 20 and rectWidth 30 give 0
                // to 50.
                rect.right = getHeight() + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case MODE_CENTER:
                // Grows by rectWidth on each side, so width is height plus twice rectWidth. With
                // width 200, height 20 and rectWidth 30, left is 100-10-30 = 60 and right is 140.
                // The halves use integer division, so odd sizes round down.
                rect.left = getWidth() / 2 - getHeight() / 2 - rectWidth;
                rect.right = getWidth() / 2 + getHeight() / 2 + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case MODE_RIGHT:
                // Anchored to the right edge and extends height plus rectWidth leftward.
                rect.left = getWidth() - getHeight() - rectWidth;
                rect.right = getWidth();
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            default:
                break;
        }

        // The radius is height/2 in integer math, so an odd height rounds down.
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    }

}
