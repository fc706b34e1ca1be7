/*
 * A two-state switch drawn as a rounded track with a round white thumb. Its state comes from
 * android:checked in the layout and changes through setChecked or toggle. A click toggles the
 * state, and a real change redraws the view.
 */
package com.hb.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮：点击切换选中状态。The state changes before the click listener runs, so a listener
 * reads the new state with {@link #isChecked()}.
 */
public class SwitchButton extends View implements Checkable {

    /**
     * Uses the platform android namespace, so the usual android:checked attribute sets the
     * starting state.
     */
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    /** 选中时的轨道颜色 */
    private static final int CHECKED_COLOR = Color.parseColor("#51D367");
    /** 未选中时的轨道颜色 */
    private static final int UNCHECKED_COLOR = Color.parseColor("#E3E3E3");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private boolean mChecked;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            mChecked = attrs.getAttributeBooleanValue(ANDROID_NAMESPACE, "checked", false);
        }
        // Without this the view would not take clicks, and performClick would never run.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 by 30 dp. resolveSize keeps it unless the parent's spec sets or
        // limits the size.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the height as the corner radius turns the track into a pill. A 60 px tall track
        // gives radius 30 and a thumb radius of 25.5.
        float radius = height / 2f;

        mPaint.setColor(mChecked ? CHECKED_COLOR : UNCHECKED_COLOR);
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        float thumbRadius = radius * 0.85f;
        // The thumb sits one radius in from the left or right end, so it touches neither end of
        // the track.
        float cx = mChecked ? left + width - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged state skips the redraw.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
