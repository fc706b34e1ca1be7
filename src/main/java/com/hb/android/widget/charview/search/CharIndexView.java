/*
 * A vertical index strip that draws the 27 characters A to Z and '#' in rows of equal height, and
 * turns the touch position into a row. Down and move events set mCurrentIndex, redraw with the
 * selected colour and call the listener, but only when the row changes. Up and cancel clear the
 * selection and report null text. Drawing and hit testing both use getItemHeight, so the rows on
 * screen match the rows that are touched.
 */
package com.hb.android.widget.charview.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 字母索引条：竖排 A-Z 和 #，手指按住或滑动时回调当前字母，抬起时回调 null
 */
public class CharIndexView extends View {

    /**
     * The array order is the row order from top to bottom and gives the characters passed to the
     * listener; '#' is the last of the 27 rows.
     */
    private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();

    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#3883E0");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnIndexChangeListener mListener;
    /** 当前按住的字母位置，-1 表示没有按住 */
    private int mCurrentIndex = -1;

    public CharIndexView(Context context) {
        this(context, null);
    }

    public CharIndexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 times scaledDensity turns 12sp into pixels, following the font scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // The height is zero or less before layout, or when the padding is larger than the view,
        // and then nothing is drawn.
        if (itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // top is negative and bottom positive, so this centres the text inside a row; for example
        // itemHeight 30, top -15 and bottom 4 give (30 - 4 + 15) / 2 = 20.5 below the row's top.
        float baselineOffset = (itemHeight - metrics.bottom - metrics.top) / 2;
        // x is the middle of the area between the left and right padding, which suits the CENTER
        // text alignment.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < CHARS.length; i++) {
            mPaint.setColor(i == mCurrentIndex ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawText(String.valueOf(CHARS[i]), x, getPaddingTop() + itemHeight * i + baselineOffset, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = getItemHeight();
                if (itemHeight <= 0) {
                    return true;
                }
                // For example paddingTop 10, itemHeight 20 and y 75 give 65 / 20 = 3.25, which
                // truncates to row 3, 'D'.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // Clamping keeps a finger dragged above or below the strip on 'A' or '#' instead
                // of leaving the array.
                index = Math.max(0, Math.min(CHARS.length - 1, index));
                // Moving inside the same row fires nothing, so the listener hears each letter once
                // per entry into its row.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    invalidate();
                    if (mListener != null) {
                        // onIndexChanged is always called before onIndexTextChanged for the same
                        // letter.
                        mListener.onIndexChanged(CHARS[index]);
                        mListener.onIndexTextChanged(String.valueOf(CHARS[index]));
                    }
                }
                // Consuming ACTION_DOWN is needed for the view to get the later MOVE and UP events
                // of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // -1 matches no row, so the next onDraw paints every letter in the normal colour.
                mCurrentIndex = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onIndexTextChanged(null);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float getItemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) CHARS.length;
    }

    /**
     * 索引变化的监听
     */
    public interface OnIndexChangeListener {

        /**
         * 按住的字母变化，null 表示手指已抬起
         */
        void onIndexTextChanged(String indexChar);

        /**
         * 滑到了新的字母
         */
        void onIndexChanged(char cIndex);
    }
}
