/*
 * Custom view that draws a two-bar icon and morphs it into a rounded triangle and back, driven by
 * property animations. init prepares the paint and paths and builds two animator chains, and
 * toggle alternates between them using the direction field, which each animateTo method flips. The
 * animators write leftZoomValue, barProgress and arcProgress. In onDraw, state chooses between
 * drawing the bars directly and drawing segments that PathMeasure cuts from a triangle outline and
 * a U-shaped track. The chain listeners switch state partway through, so what is drawn depends on
 * which step of a chain has finished.
 */
package com.hb.android.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.hb.android.R;

import app.util.AppUtils;

public class PlayAndPauseView extends View {
    /**
     * Values of state: PLAY makes onDraw draw the two straight bars, and PAUSE makes it draw the
     * measured path segments.
     */
    private static final int PLAY = 1;
    private static final int PAUSE = 2;
    /**
     * Values of direction: UNKNOWN_DIRECTION selects the segment formulas that grow the triangle
     * and push the right bar off the track, and FORWARD_DIRECTION selects the reverse ones; toggle
     * reads it to pick the next chain.
     */
    private static final int UNKNOWN_DIRECTION = 1;
    private static final int FORWARD_DIRECTION = 2;
    private long mainDuration = 300;
    /**
     * Integer arithmetic gives 600 / 3 = 200 ms; only the play chain's arc animator uses it, so
     * there the right bar finishes sliding before the 300 ms triangle growth ends.
     */
    private long secondaryDuration = 300L * 2 / 3;
    private float iconWidth = AppUtils.dipToPxFloat(15);
    private float iconHeight = AppUtils.dipToPxFloat(18);
    private float strokeWidth = AppUtils.dipToPxFloat(4);

    private Paint paint;
    private Path iconPath;
    private Path arcTrackPath;

    private PathMeasure iconMeasure;
    private PathMeasure arcMeasure;

    private int state = PLAY;
    private int direction = FORWARD_DIRECTION;

    /**
     * Fractions in 0..1 that onDraw turns into PathMeasure distances; both chains write the same
     * two fields.
     */
    private Float barProgress;
    private Float arcProgress;
    private Path arcPath;

    /**
     * Written through setLeftZoomValue by the ObjectAnimators, which look up the setter from the
     * property name "leftZoomValue", so the setter's name must keep matching that string.
     */
    private float leftZoomValue;
    private float rightZoomValue;
    private Path barPath;
    private AnimatorSet playAnimatorSet;
    private AnimatorSet pauseAnimatorSet;

    public PlayAndPauseView(Context context) {
        super(context);
        init();
    }

    public PlayAndPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        iconPath = new Path();
        arcTrackPath = new Path();
        barPath = new Path();
        arcPath = new Path();

        iconMeasure = new PathMeasure();
        arcMeasure = new PathMeasure();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.colorWhite));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);

        barProgress = 1.0f;
        arcProgress = 1.0f;

        buildPlayAnimation();
        buildPauseAnimation();
    }

    private void buildPlayAnimation() {
        ObjectAnimator leftZoom1 = ObjectAnimator.ofFloat(this, "leftZoomValue",
                new float[]{0.0f, 1.0f});

        // First step of the play chain: shifts the bars by a fifth of the icon height in 200 ms.
        // When it ends, the listener switches state to the path drawing and starts leftZoom1,
        // which has no duration set and so runs for the animator default of 300 ms.
        ObjectAnimator leftZoom0 = ObjectAnimator.ofFloat(this, "leftZoomValue",
                new float[]{0.0f, 0.2f});
        leftZoom0.setDuration(200);
        leftZoom0.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                state = PAUSE;
                leftZoom1.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // onDraw reads barProgress directly, so each frame calls invalidate to redraw with the new
        // value.
        ValueAnimator barAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        barAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                barProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        barAnimator.setDuration(mainDuration);

        ValueAnimator arcAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        arcAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                arcProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        arcAnimator.setDuration(secondaryDuration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(barAnimator, arcAnimator);
        animatorSet.start();

        playAnimatorSet = new AnimatorSet();
        // Runs leftZoom0 first and then the bar and arc animators together; by the second step
        // state is PAUSE, so their progress is drawn as path segments.
        playAnimatorSet.playSequentially(leftZoom0, animatorSet);
    }

    /**
     * Mirrors the play chain in reverse order: the path segments run first, with both animators at
     * mainDuration, and then leftZoom0 moves the bars from a 0.2 shift back to 0.
     */
    private void buildPauseAnimation() {

        ObjectAnimator leftZoom0 = ObjectAnimator.ofFloat(this, "leftZoomValue",
                new float[]{0.2f, 0.0f});
        leftZoom0.setDuration(200);

        ValueAnimator barAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        barAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                barProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        barAnimator.setDuration(mainDuration);

        ValueAnimator arcAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        arcAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                arcProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        arcAnimator.setDuration(mainDuration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(barAnimator, arcAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting PLAY here, before leftZoom0 runs, lets that last step animate the plain
                // bars back to their unshifted position.
                state = PLAY;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();

        pauseAnimatorSet = new AnimatorSet();
        pauseAnimatorSet.playSequentially(animatorSet, leftZoom0);
    }

    /**
     * Setting direction before start makes onDraw use the shrinking formulas from the first frame,
     * and makes the next toggle call animateToPlay.
     */
    private void animateToPause() {
        direction = FORWARD_DIRECTION;
        pauseAnimatorSet.start();
    }

    /**
     * Selects the formulas that grow the triangle from the left bar and slide the right bar off
     * along the U track, and makes the next toggle call animateToPause.
     */
    private void animateToPlay() {
        direction = UNKNOWN_DIRECTION;
        playAnimatorSet.start();
    }

    public float getLeftZoomValue() {
        return leftZoomValue;
    }

    /**
     * Each animated value queues a redraw through postInvalidate, so the bars follow the zoom as
     * it changes.
     */
    public void setLeftZoomValue(float leftZoomValue) {
        this.leftZoomValue = leftZoomValue;
        postInvalidate();
    }

    public float getRightZoomValue() {
        return rightZoomValue;
    }

    public void setRightZoomValue(float rightZoomValue) {
        this.rightZoomValue = rightZoomValue;
        postInvalidate();
    }

    /**
     * The view starts with FORWARD_DIRECTION, so the first call runs the play chain; since each
     * animateTo method flips direction, calls alternate between the two chains.
     */
    public void toggle() {
        switch (direction) {
            case UNKNOWN_DIRECTION:
                animateToPause();
                break;
            case FORWARD_DIRECTION:
                animateToPlay();
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDraw(Canvas canvas) {
        // Adding 2 * strokeWidth puts the icon one stroke width right of centre: for a 100 px wide
        // view with iconWidth 15 and strokeWidth 4, (100 - 15 + 8) / 2 = 46.5, where plain
        // centring would give 42.5.
        final float iconStartX = (getWidth() - iconWidth + 2 * strokeWidth) / 2;
        final float iconStartY = (getHeight() - iconHeight) / 2;

        // Two vertical bars, shifted apart by the zoom value
        if (state == PLAY) {
            // The left bar keeps its bottom and loses zoom times the height from its top; at zoom
            // 0.2 with an 18 px icon, its top sits 3.6 px lower.
            canvas.drawLine(iconStartX, iconStartY + iconHeight * leftZoomValue, iconStartX,
                    iconStartY + iconHeight, paint);
            // The right bar keeps its full length but moves up by zoom times the height, so at 0.2
            // its top sits 0.2 * iconHeight above the icon, where the arc track below begins.
            canvas.drawLine(iconStartX + iconWidth, iconStartY - iconHeight * leftZoomValue,
                    iconStartX + iconWidth, iconStartY + iconHeight * (1 - leftZoomValue), paint);
        }
        // Morph between the bars and the triangle by drawing partial segments of the outlines
        if (state == PAUSE) {

            iconPath.reset();
            iconPath.moveTo(iconStartX, iconStartY + iconHeight);
            // For zoom 0..1 this point lies on the left edge between bottom and top, so the
            // outline's left run stays iconHeight long and the getSegment offsets below still land
            // on it.
            iconPath.lineTo(iconStartX, iconStartY + (1 - leftZoomValue) * iconHeight);
            iconPath.lineTo(iconStartX, iconStartY);
            // The outline is a triangle with rounded corners, traced from the bottom-left corner
            // up, to the right tip, back to bottom-left, then halfway up the left edge again.
            iconPath.cubicTo(iconStartX, iconStartY, iconStartX + AppUtils.dipToPxFloat(1),
                    iconStartY - AppUtils.dipToPxFloat(2), iconStartX + AppUtils.dipToPxFloat(4),
                    iconStartY - AppUtils.dipToPxFloat(1));
            iconPath.lineTo(iconStartX + iconWidth, iconStartY + iconHeight / 2 - AppUtils.dipToPxFloat(1));
            iconPath.cubicTo(iconStartX + iconWidth, iconStartY + iconHeight / 2 - AppUtils.dipToPxFloat(1),
                    iconStartX + iconWidth + AppUtils.dipToPxFloat(2), iconStartY + iconHeight / 2
                            - AppUtils.dipToPxFloat(1) + AppUtils.dipToPxFloat(2), iconStartX + iconWidth,
                    iconStartY + iconHeight / 2 - AppUtils.dipToPxFloat(1) + AppUtils.dipToPxFloat(4));
            iconPath.lineTo(iconStartX + AppUtils.dipToPxFloat(4), iconStartY + iconHeight + AppUtils.dipToPxFloat(1));
            iconPath.cubicTo(iconStartX + AppUtils.dipToPxFloat(4), iconStartY + iconHeight + AppUtils.dipToPxFloat(1),
                    iconStartX + AppUtils.dipToPxFloat(1), iconStartY + iconHeight + AppUtils.dipToPxFloat(2),
                    iconStartX, iconStartY + iconHeight);
            iconPath.lineTo(iconStartX, iconStartY + iconHeight / 2);

            // With forceClosed false, the outline is measured as traced, so getLength includes the
            // extra half edge.
            iconMeasure.setPath(iconPath, false);
            // STROKE makes drawPath outline the segment instead of filling it.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            barPath.reset();
            float lineTotalLength = iconMeasure.getLength();

            // Growing case: at barProgress 0 the window is 0..iconHeight, only the left edge. At 1
            // it is iconHeight/2..L+iconHeight, which getSegment clamps to L, so the whole outline
            // from the left edge's midpoint onward is drawn.
            if (direction == UNKNOWN_DIRECTION) {
                iconMeasure.getSegment(barProgress * iconHeight / 2,
                                barProgress * lineTotalLength + iconHeight,
                        barPath, true);
            } else {
                // Progress 0 gives iconHeight/2..L after clamping, the full triangle; progress 1
                // gives 0..iconHeight, the bare left edge.
                iconMeasure.getSegment((1 - barProgress) * iconHeight / 2,
                                (lineTotalLength - barProgress * lineTotalLength)
                                        + iconHeight,
                        barPath, true);
            }

            canvas.drawPath(barPath, paint);

            arcTrackPath.reset();
            // The U track starts 0.2 * iconHeight above the icon on the right side, runs down,
            // curves under the icon and ends at the top-left corner.
            arcTrackPath.moveTo(iconStartX + iconWidth, (float) (iconStartY - 0.2 * iconHeight));
            arcTrackPath.lineTo(iconStartX + iconWidth, iconStartY + iconHeight);
            // The oval is centred on the icon's bottom edge and reaches 8 dp above and below it.
            // Angle 0 is its right point, which is the current point, and a 180 degree sweep runs
            // through the bottom to the left point. This float overload of arcTo needs API 21.
            arcTrackPath.arcTo(iconStartX, iconStartY + iconHeight - AppUtils.dipToPxFloat(8),
                    iconStartX + iconWidth, iconStartY + iconHeight + AppUtils.dipToPxFloat(8), 0, 180, false);
            arcTrackPath.lineTo(iconStartX, iconStartY);

            arcMeasure.setPath(arcTrackPath, false);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);

            float arcTotalLength = arcMeasure.getLength();
            arcPath.reset();
            // At arcProgress 0 the window is 0..iconHeight, exactly where the shifted right bar
            // was drawn. It then slides along the track, and at 1 it starts at the track length,
            // so after clamping nothing is drawn.
            if (direction == UNKNOWN_DIRECTION) {
                arcMeasure.getSegment(arcProgress * arcTotalLength,
                        arcProgress * arcTotalLength + iconHeight,
                        arcPath, true);
            } else {
                // Reverse case: at 0 the window is empty at the track's end. It grows to length
                // iconHeight * arcProgress while sliding back, reaching 0..iconHeight, the shifted
                // right bar position, at 1.
                arcMeasure.getSegment(arcTotalLength - arcProgress * arcTotalLength,
                        arcTotalLength - arcProgress * arcTotalLength + iconHeight * arcProgress,
                        arcPath, true);
            }
            canvas.drawPath(arcPath, paint);
        }
    }

}
