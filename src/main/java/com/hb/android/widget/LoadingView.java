/*
 * Endless loading spinner that draws a themed arc, 2 dp wide with round caps. Two ObjectAnimators
 * played in one AnimatorSet drive the arc's length and its rotation. They call setSweepAngle() and
 * setRotateAngle() by property name, and each setter stores its value and requests a redraw.
 * onDraw() rotates the canvas about the centre and draws the arc inside arcBounds, which
 * onMeasure() sizes. The set starts at construction, is cancelled on detach and is restarted on
 * attach.
 */
package com.hb.android.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;

import app.util.AppUtils;

import androidx.annotation.Nullable;

import com.hb.android.R;

public class LoadingView extends View {

    public ObjectAnimator rotateAnimator;
    public ObjectAnimator sweepAnimator;
    public AnimatorSet animatorSet;
    public float rotateAngle;
    public float sweepAngle;
    private Paint arcPaint;
    public RectF arcBounds;

    /**
     * Field initializers run after the View constructor, so getContext() is already set here and
     * initPaint() sees the pixel width.
     */
    private int strokeWidth = AppUtils.dpToPxWithContext(getContext(), 2);


    public LoadingView(Context context) {
        super(context);
        initPaint();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // 创建画笔
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(getContext().getResources().getColor(R.color.ThemeColor));

        //创建圆的矩形
        arcBounds = new RectF();
        // 设置sweep动画
        sweepAnimator = ObjectAnimator.ofFloat(this, "sweepAngle", 0, 180f);
        sweepAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // CycleInterpolator(0.5f) makes the fraction follow sin(π·t). In each cycle the sweep
        // therefore grows from 0 to 180 degrees and shrinks back to 0, while the rotation runs
        // linearly from 0 to 720 degrees.
        sweepAnimator.setInterpolator(new CycleInterpolator(0.5f));
        // 设置角度动画
        rotateAnimator = ObjectAnimator.ofFloat(this, "rotateAngle", 0f, 720f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // 集成动画
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(sweepAnimator, rotateAnimator);
        // The duration applies to both child animators, so each repeating cycle lasts 1000 ms.
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    /**
     * The animators find this setter and setSweepAngle() from the strings "rotateAngle" and
     * "sweepAngle", so renaming either setter stops the animation.
     */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        postInvalidate();
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        postInvalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // 旋转画布
        canvas.rotate(rotateAngle, getWidth() / 2, getHeight() / 2);
        // 绘制扇形
        canvas.drawArc(arcBounds, 0, sweepAngle, false, arcPaint);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The stroke is centred on the oval, so insetting by the stroke width keeps the whole
        // stroke inside the view.
        arcBounds.set(strokeWidth, strokeWidth, getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!animatorSet.isStarted()) {
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animatorSet.cancel();
        super.onDetachedFromWindow();
    }


}
