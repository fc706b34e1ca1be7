/*
 * Draws a fixed prompt string over an AppCompatSeekBar, centred both across and down the view.
 * Each constructor calls initPaint, so the gray, 14sp, centre-aligned paint is ready before the
 * first onDraw. onDraw draws the normal track and thumb first and the text last, so the text sits
 * on top of them.
 */
package com.hb.android.widget.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.hb.android.R;

/**
 * 拼图验证的滑块：进度条中间显示提示文字
 */
public class TextSeekbar extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextSeekbar(Context context) {
        super(context);
        initPaint();
    }

    public TextSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The 14sp size is converted to pixels with the display metrics, so the text follows the
        // user's font scale setting.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 文字垂直居中
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean centres the glyph box
        // on the middle line; for example height 40, ascent -13 and descent 3 give 20 - (-10 / 2)
        // = 25.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(getResources().getString(R.string.captcha_slide), getWidth() / 2f, baseline, textPaint);
    }
}
