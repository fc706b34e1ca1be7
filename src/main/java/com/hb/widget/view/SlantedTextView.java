/*
 * Draws a diagonal colour band across the top-right corner of the view and writes a label along
 * it. The band's size comes from the view's smaller side, and each setText redraws it.
 */
package com.hb.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 斜角标签：在控件右上角画一条斜着的色带，色带上显示文字（如启动页上的构建类型标记）
 */
public class SlantedTextView extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private String mText = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(Color.parseColor("#FF4081"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the label follows the user's font-size setting.
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 设置标签文字
     */
    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a 100 by 100 view, size is 100 and band 50, so the strip lies between the diagonal
        // from (0,0) to (100,100) and the one from (50,0) to (100,50).
        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height);
        // The band runs across the top-right corner, its inner edge at half of its outer edge.
        float band = size / 2f;
        mPath.reset();
        mPath.moveTo(width - size, 0);
        mPath.lineTo(width - size + band, 0);
        mPath.lineTo(width, size - band);
        mPath.lineTo(width, size);
        mPath.close();
        canvas.drawPath(mPath, mBackgroundPaint);

        canvas.save();
        // In the 100 by 100 case this is (62.5, 37.5), halfway between the two diagonals. The 45
        // degree turn lines the text up with the strip, and subtracting half of ascent plus
        // descent centres the glyphs on that point.
        float cx = width - size / 2f + band / 4f;
        float cy = size / 2f - band / 4f;
        canvas.rotate(45, cx, cy);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        canvas.drawText(mText, cx, cy - (metrics.ascent + metrics.descent) / 2f, mTextPaint);
        canvas.restore();
    }
}
