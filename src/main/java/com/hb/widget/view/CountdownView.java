/*
 * Runs a 60-second countdown on a text view by posting itself as a Runnable. start() saves the
 * current text, disables the view and posts run(). run() shows the remaining seconds and reposts
 * itself every second until reset() restores the text and enables the view again.
 */
package com.hb.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时：start 后不可点击并每秒显示剩余秒数，结束或 reset 后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时总秒数 */
    private static final int TOTAL_SECOND = 60;

    private CharSequence mRecordText;
    private int mCurrentSecond;
    private boolean mCounting;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Calling start() during a countdown restarts it from TOTAL_SECOND but keeps the first
        // saved text, instead of saving the "N s" label.
        if (!mCounting) {
            mRecordText = getText();
        }
        mCounting = true;
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        // Removes any pending tick so that only one run() chain is active.
        removeCallbacks(this);
        post(this);
    }

    /**
     * 结束倒计时，恢复原文字
     */
    public void reset() {
        removeCallbacks(this);
        if (mCounting) {
            setText(mRecordText);
        }
        mCounting = false;
        setEnabled(true);
    }

    @Override
    public void run() {
        // The label counts from "60 s" down to "1 s"; the tick after that resets the view.
        if (mCurrentSecond == 0) {
            reset();
            return;
        }
        setText(mCurrentSecond + " s");
        mCurrentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ticks stop on detach, but mCounting stays true, so a later reset() still restores the
        // saved text.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
