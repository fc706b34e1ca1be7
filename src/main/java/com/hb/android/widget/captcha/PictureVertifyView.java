/*
 * An ImageView that cuts a puzzle piece out of its image at a position chosen by a PuzzleStyle and
 * lets the user move it back into the gap. startMove, move and release set the piece's horizontal
 * position from a 0–100 progress. In click mode, the view's own touch handling drags the piece on
 * both axes and calls release on lift. release compares the offset with a tolerance. On a match it
 * snaps the piece into the gap and reports success with the elapsed time; otherwise it reports
 * failure. The piece is built in onDraw from the drawn image, and a reset or a new drawable makes
 * it be built again.
 */
package com.hb.android.widget.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import e.k.a.i.puzzle.DefaultPuzzleStyle;
import e.k.a.i.puzzle.DensityUtils;
import e.k.a.i.puzzle.Point;
import e.k.a.i.puzzle.PuzzleStyle;

/**
 * 拼图验证的图片：在随机位置挖出一块拼图，用户通过滑块（MODE_SEEKBAR）或直接拖动（MODE_CLICK）
 * 把拼图移回缺口，松手时判断是否对齐
 */
public class PictureVertifyView extends AppCompatImageView {

    /** 等待拖动 */
    private static final int STATE_IDLE = 0;
    /** 拖动中 */
    private static final int STATE_MOVING = 1;
    /** 已松手，等待重置 */
    private static final int STATE_DONE = 2;

    /** 对齐的容差（dp） */
    private static final int TOLERANCE_DP = 10;

    /**
     * Seekbar mode is the default until setMode is called.
     */
    private int mode = Captcha.MODE_SEEKBAR;
    private int state = STATE_IDLE;
    private int blockSize;
    private boolean touchEnabled;

    private PuzzleStyle strategy;
    private Callback callback;

    /** 缺口的位置 */
    private Point shadowPoint;
    /** 拼图当前的位置 */
    private Point blockPoint;
    private Path piecePath;
    private Bitmap pieceBitmap;
    private Paint basePaint;
    private Paint shadowPaint;
    /** 生成拼图时的图片，图片换了就重新生成 */
    private Drawable pieceSource;

    private long startTime;
    private float downX;
    private float downY;
    private int downLeft;
    private int downTop;

    public PictureVertifyView(Context context) {
        this(context, null);
    }

    public PictureVertifyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureVertifyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The piece defaults to 50dp square.
        blockSize = DensityUtils.dipToPx(context, 50);
        // setStrategy also creates both paints and resets, so the view is ready to draw.
        setStrategy(new DefaultPuzzleStyle(context));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // The mode decides where the piece starts, so the piece is rebuilt.
        reset();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
        reset();
    }

    public void setStrategy(PuzzleStyle strategy) {
        this.strategy = strategy;
        basePaint = strategy.createBasePaint();
        shadowPaint = strategy.createShadowPaint();
        reset();
    }

    /**
     * 重新挖一块拼图，拼图回到起点
     */
    public void reset() {
        // Clearing shadowPoint makes the next onDraw call createPiece, and a null blockPoint makes
        // the move, release and touch methods ignore input until then.
        state = STATE_IDLE;
        shadowPoint = null;
        blockPoint = null;
        pieceBitmap = null;
        invalidate();
    }

    /**
     * 开始拖动（滑块模式），计时从这里开始
     */
    public void startMove(int progress) {
        // Before a piece exists, or after a result is reported, this call does nothing until
        // reset.
        if (blockPoint == null || state == STATE_DONE) {
            return;
        }
        state = STATE_MOVING;
        startTime = System.currentTimeMillis();
        move(progress);
    }

    /**
     * 滑块进度（0~100）对应拼图的横向位置
     */
    public void move(int progress) {
        if (blockPoint == null || state != STATE_MOVING) {
            return;
        }
        // For example, width 600, block 100 and progress 50 give left = 500 * 50 / 100 = 250; the
        // top is unchanged in this path.
        blockPoint.left = (getWidth() - blockSize) * progress / 100;
        invalidate();
    }

    /**
     * 松手：拼图和缺口的距离在容差内即验证通过
     */
    public void release() {
        if (blockPoint == null || state != STATE_MOVING) {
            return;
        }
        state = STATE_DONE;
        // Both axes must be strictly within 10dp. At density 3 the limit is 30px, so an offset of
        // 29px passes and 30px fails.
        int tolerance = DensityUtils.dipToPx(getContext(), TOLERANCE_DP);
        boolean matched = Math.abs(blockPoint.left - shadowPoint.left) < tolerance
                && Math.abs(blockPoint.top - shadowPoint.top) < tolerance;
        if (matched) {
            // 对齐后拼图落入缺口
            blockPoint.left = shadowPoint.left;
            blockPoint.top = shadowPoint.top;
        }
        invalidate();
        if (callback != null) {
            if (matched) {
                callback.onSuccess(System.currentTimeMillis() - startTime);
            } else {
                callback.onFailed();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only click mode with touch enabled, an existing piece and no result yet drags the piece;
        // otherwise the ImageView handles the event.
        if (mode != Captcha.MODE_CLICK || !touchEnabled || blockPoint == null || state == STATE_DONE) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                state = STATE_MOVING;
                startTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                downLeft = blockPoint.left;
                downTop = blockPoint.top;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The finger's offset from the down point is added to the piece's start position.
                // For example, a start of 100 plus a 50px move gives 150, clamped so the piece
                // stays inside the view.
                blockPoint.left = clamp(downLeft + (int) (event.getX() - downX), getWidth() - blockSize);
                blockPoint.top = clamp(downTop + (int) (event.getY() - downY), getHeight() - blockSize);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /**
     * Keeps value within 0 to max.
     */
    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn over the image until a drawable is set and the view is at least one
        // block wide and tall.
        if (getDrawable() == null || width < blockSize || height < blockSize) {
            return;
        }
        // The drawable is compared by reference, so setting a different Drawable object builds a
        // new piece.
        if (getDrawable() != pieceSource || shadowPoint == null) {
            createPiece(width, height);
        }
        canvas.save();
        canvas.translate(shadowPoint.left, shadowPoint.top);
        // The gap is hidden only after release when the piece sits exactly on it.
        if (state != STATE_DONE || blockPoint.left != shadowPoint.left || blockPoint.top != shadowPoint.top) {
            // 缺口
            canvas.drawPath(piecePath, shadowPaint);
        }
        canvas.restore();

        canvas.save();
        canvas.translate(blockPoint.left, blockPoint.top);
        canvas.drawBitmap(pieceBitmap, 0, 0, basePaint);
        // The style draws its outline of the piece shape on top of the cut-out image.
        strategy.drawShape(canvas, piecePath);
        canvas.restore();
    }

    /**
     * 按当前图片挖出拼图：缺口位置由样式决定，拼图从左侧（滑块模式）或随机位置（拖动模式）开始
     */
    private void createPiece(int width, int height) {
        pieceSource = getDrawable();
        piecePath = strategy.createPiecePath(blockSize);
        shadowPoint = strategy.pickPosition(width, height, blockSize);
        if (mode == Captcha.MODE_CLICK) {
            blockPoint = strategy.choosePosition(width, height, blockSize);
        } else {
            // In seekbar mode the piece starts at the left edge on the gap's row, so only
            // horizontal movement is needed.
            blockPoint = new Point(0, shadowPoint.top);
        }
        // A new piece always starts idle, even if a drag was in progress.
        state = STATE_IDLE;

        // 整张图按 ImageView 的显示效果画出来，再按拼图形状裁出一块
        Bitmap whole = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // super.onDraw draws the image scaled as the ImageView shows it, so the cut-out matches
        // what is on screen.
        super.onDraw(new Canvas(whole));
        pieceBitmap = Bitmap.createBitmap(blockSize, blockSize, Bitmap.Config.ARGB_8888);
        Canvas pieceCanvas = new Canvas(pieceBitmap);
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path is drawn first as a mask. SRC_IN then keeps image pixels only where the mask
        // is, and the -shadowPoint offset puts the gap's area at the piece's origin.
        pieceCanvas.drawPath(piecePath, maskPaint);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        pieceCanvas.drawBitmap(whole, -shadowPoint.left, -shadowPoint.top, maskPaint);
        // The full-size bitmap is freed at once; only the piece-sized bitmap is kept.
        whole.recycle();
    }

    /**
     * 验证结果回调
     */
    public interface Callback {

        /**
         * 验证通过，time 为拖动耗时（毫秒）
         */
        void onSuccess(long time);

        /**
         * Called when the piece is released outside the tolerance; the view stays done until
         * reset.
         */
        void onFailed();
    }
}
