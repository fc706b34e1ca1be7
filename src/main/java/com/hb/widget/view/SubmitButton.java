/*
 * A button that moves through four states: idle, progress, succeeded and failed. A click from idle
 * starts progress, which disables the button and swaps its text for a spinning arc drawn in
 * onDraw. The caller's result methods put the saved text back. A failure posts a delayed reset to
 * idle; showProgress, showSucceed, showError and reset each cancel any pending one first.
 */
package com.hb.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 提交按钮：点击后进入加载状态（不可再点），由调用方根据结果切换到成功、失败或恢复。
 *
 * A click puts the button into progress before the click listener runs, so a listener that
 * rejects the input ends it with showError/enableAfterDelay and one that submits ends it with
 * showSucceed, showError or reset.
 */
public class SubmitButton extends AppCompatButton {

    /**
     * Only STATE_PROGRESS changes what is drawn. The other non-idle states just keep the button
     * disabled.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_PROGRESS = 1;
    private static final int STATE_SUCCEED = 2;
    private static final int STATE_ERROR = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private int mState = STATE_NONE;
    /**
     * Holds the label while progress blanks it; restoreText puts it back only when leaving
     * progress.
     */
    private CharSequence mButtonText;
    /**
     * Start angle of the arc in degrees, kept in 0..359.
     */
    private int mProgressAngle;

    /**
     * A single instance, so removeCallbacks can cancel the exact reset that showError posted.
     */
    private final Runnable mResetRunnable = this::reset;

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public boolean performClick() {
        // Progress starts only from idle. In any other state the click still reaches the listener,
        // but the state is left alone.
        if (mState == STATE_NONE) {
            showProgress();
        }
        return super.performClick();
    }

    /**
     * 显示加载中
     */
    public void showProgress() {
        removeCallbacks(mResetRunnable);
        // Saving only from idle keeps a second showProgress from saving the already-blank text.
        if (mState == STATE_NONE) {
            mButtonText = getText();
        }
        mState = STATE_PROGRESS;
        setEnabled(false);
        setText("");
        invalidate();
    }

    /**
     * 显示成功（保持不可点击）
     */
    public void showSucceed() {
        removeCallbacks(mResetRunnable);
        restoreText();
        mState = STATE_SUCCEED;
        setEnabled(false);
    }

    /**
     * 显示失败，并在指定时间后恢复
     */
    public void showError(long delay) {
        removeCallbacks(mResetRunnable);
        restoreText();
        mState = STATE_ERROR;
        setEnabled(false);
        // The reset restores idle and re-enables the button once the delay ends, unless another
        // state call cancels it first.
        postDelayed(mResetRunnable, delay);
    }

    /**
     * 延迟指定时间后恢复可点击（同 {@link #showError(long)}）
     */
    public void enableAfterDelay(int delay) {
        showError(delay);
    }

    /**
     * 显示加载中（同 {@link #showProgress()}）
     */
    public void showLoading() {
        showProgress();
    }

    /**
     * 结束加载，恢复到初始状态（同 {@link #reset()}）
     */
    public void hideLoading() {
        reset();
    }

    /**
     * 恢复到初始状态
     */
    public void reset() {
        removeCallbacks(mResetRunnable);
        restoreText();
        mState = STATE_NONE;
        setEnabled(true);
    }

    private void restoreText() {
        // Text is blanked only in progress, so in any other state the current text stays.
        if (mState == STATE_PROGRESS) {
            setText(mButtonText);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mState != STATE_PROGRESS) {
            return;
        }
        // A turning arc in the middle of the button while the request runs.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setColor(getCurrentTextColor());
        mPaint.setStrokeWidth(radius / 4f);
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // A 270 degree arc that moves 10 degrees per frame, one full turn every 36 frames.
        // postInvalidateOnAnimation keeps redrawing until the state leaves progress, and then the
        // early return above stops the loop.
        canvas.drawArc(mArcRect, mProgressAngle, 270, false, mPaint);
        mProgressAngle = (mProgressAngle + 10) % 360;
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending reset so it cannot fire on a view that is no longer shown.
        removeCallbacks(mResetRunnable);
        super.onDetachedFromWindow();
    }
}
