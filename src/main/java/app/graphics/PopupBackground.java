/*
 * Drawable that fills one path: a rounded rectangle shrunk by size on the arrow's edge, plus a
 * triangle pointing out of that edge into the freed strip. Builder collects the edge, gravity,
 * size and colour. Its apply method creates the drawable, sets it as the view's background and
 * widens the padding on the same edge. The path is rebuilt only in onBoundsChange, so draw fills
 * whatever path the latest bounds produced.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 弹窗气泡背景: a rounded body with a triangular arrow on one edge (edge: Gravity.TOP / BOTTOM /
 * LEFT / RIGHT), placed along that edge by gravity (START / CENTER / END). size is the arrow's
 * height and the corner radius, in px.
 */
public final class PopupBackground extends Drawable {

    /**
     * Any value other than LEFT, RIGHT or BOTTOM takes the TOP branch, both here and in
     * Builder.apply, so the drawing and the padding stay in agreement.
     */
    private final int edge;
    private final int gravity;
    /**
     * Used three ways: as the depth of the strip cut from the body, as the corner radius, and as
     * half the arrow's base width.
     */
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private PopupBackground(Builder builder) {
        this.edge = builder.edge;
        this.gravity = builder.gravity;
        this.size = builder.size;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(builder.color);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Reset first because addRoundRect and the arrow segments append to the path; without it,
        // each bounds change would stack more shapes.
        path.reset();
        RectF body = new RectF(bounds);
        switch (edge) {
            case Gravity.LEFT:
                body.left += size;
                break;
            case Gravity.RIGHT:
                body.right -= size;
                break;
            case Gravity.BOTTOM:
                body.bottom -= size;
                break;
            case Gravity.TOP:
            default:
                body.top += size;
                break;
        }
        // The corner radius equals size, so with size 0 the body is a plain rectangle and the
        // arrow collapses into a line.
        path.addRoundRect(body, size, size, Path.Direction.CW);

        // The arrow is twice as wide as it is high; START / END keep it clear of the rounded corner.
        boolean vertical = edge == Gravity.LEFT || edge == Gravity.RIGHT;
        float length = vertical ? body.height() : body.width();
        float start = vertical ? body.top : body.left;
        // Example: TOP edge, bounds 200 wide, size 10. The center defaults to 100; LEFT gives 20
        // and RIGHT gives 180, so the arrow's base spans 10..30 or 170..190, clear of the 10px
        // corners.
        float center = start + length / 2;
        // Only the gravity axis that runs along the arrow's edge is read; CENTER or any unmatched
        // value keeps the midpoint.
        int along = vertical ? (gravity & Gravity.VERTICAL_GRAVITY_MASK) : (gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        if (along == (vertical ? Gravity.TOP : Gravity.LEFT)) {
            center = start + size * 2;
        } else if (along == (vertical ? Gravity.BOTTOM : Gravity.RIGHT)) {
            center = start + length - size * 2;
        }

        // Each arrow starts on the body edge at center - size, reaches the outer bounds edge at
        // center and returns at center + size, giving a base of 2*size and a height of size.
        switch (edge) {
            case Gravity.LEFT:
                path.moveTo(body.left, center - size);
                path.lineTo(bounds.left, center);
                path.lineTo(body.left, center + size);
                break;
            case Gravity.RIGHT:
                path.moveTo(body.right, center - size);
                path.lineTo(bounds.right, center);
                path.lineTo(body.right, center + size);
                break;
            case Gravity.BOTTOM:
                path.moveTo(center - size, body.bottom);
                path.lineTo(center, bounds.bottom);
                path.lineTo(center + size, body.bottom);
                break;
            case Gravity.TOP:
            default:
                path.moveTo(center - size, body.top);
                path.lineTo(center, bounds.top);
                path.lineTo(center + size, body.top);
                break;
        }
        // Closes the triangle back to its first point on the body edge, so it fills as a solid
        // shape next to the body.
        path.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the paint changes here; invalidateSelf asks for a redraw, and the path is left as
        // it is.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the pixels beside the corners and the arrow are not painted.
        return PixelFormat.TRANSLUCENT;
    }

    public static final class Builder {

        /**
         * The defaults give a white body with a centred arrow on the top edge; size is 0 until
         * setSize is called.
         */
        private int edge = Gravity.TOP;
        private int gravity = Gravity.CENTER;
        private int size;
        private int color = 0xFFFFFFFF;

        /** The context is not needed for drawing; it matches the other dialog builders. */
        public Builder(Context context) {
        }

        public Builder setEdge(int edge) {
            this.edge = edge;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Sets the background on the view and pads the arrow's edge by size, so the content sits
         * inside the body.
         */
        public PopupBackground apply(View view) {
            PopupBackground background = new PopupBackground(this);
            view.setBackground(background);
            // The new padding is added to the view's current padding, so calling apply twice on
            // one view adds size twice on that edge.
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();
            switch (edge) {
                case Gravity.LEFT:
                    left += size;
                    break;
                case Gravity.RIGHT:
                    right += size;
                    break;
                case Gravity.BOTTOM:
                    bottom += size;
                    break;
                case Gravity.TOP:
                default:
                    top += size;
                    break;
            }
            view.setPadding(left, top, right, bottom);
            return background;
        }
    }
}
