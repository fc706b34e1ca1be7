/*
 * Default sliding-puzzle style: a square piece with a tab on top and a notch in its left side,
 * outlined with a white 2px stroke, plus a plain base paint and a semi-transparent black shadow
 * paint. It also picks random top-left positions within a w by h area.
 */
package e.k.a.i.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import androidx.annotation.NonNull;

import java.util.Random;

/**
 * 滑动拼图 样式
 */
public class DefaultPuzzleStyle extends PuzzleStyle {

    public DefaultPuzzleStyle(Context context) {
        super(context);

    }

    @Override
    public Path createPiecePath(int side) {
        // With side 100, blockR is 20: the path starts at (0,20), rises into a tab spanning x 40
        // to 60 up to y 0, runs down the right edge to (100,100), back along the bottom to
        // (0,100), then cuts a 20-deep notch between y 70 and 50 before closing.
        int blockR = (int) (side / 5f);

        Path path = new Path();

        path.moveTo(0, blockR);
        path.rLineTo(side / 2.5f, 0f);
        path.rLineTo(0, -blockR);
        path.rLineTo(blockR, 0);
        path.rLineTo(0, blockR);
        path.rLineTo(blockR * 2, 0);
        path.rLineTo(0, blockR * 4);
        path.rLineTo(-blockR * 5, 0);
        path.rLineTo(0, -blockR * 1.5f);
        path.rLineTo(blockR, 0);
        path.rLineTo(0, -blockR);
        path.rLineTo(-blockR, 0);

        path.close();
        return path;
    }

    @Override
    public void drawShape(Canvas canvas, Path path) {
        Paint paint = new Paint();
        //设置颜色
        paint.setColor(Color.parseColor("#FFFFFF"));
        //设置空心
        paint.setStyle(Paint.Style.STROKE);
        //设置线宽
        paint.setStrokeWidth(2);
        //设置虚线
        PathEffect effects = new DashPathEffect(new float[]{0, 0}, 10);
        paint.setPathEffect(effects);
        //添加path
        Path newPath = new Path(path);
        canvas.drawPath(newPath, paint);
    }

    @Override
    public Paint createBasePaint() {
        return new Paint();
    }

    @Override
    public Paint createShadowPaint() {
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.parseColor("#000000"));
        shadowPaint.setAlpha(165);
        return shadowPaint;
    }

    @Override
    @NonNull
    public Point pickPosition(int w, int h, int side) {
        Random random = new Random();
        // w must be at least side or nextInt throws; results below side are raised to side, so w
        // 300 and side 60 give 0 to 240, clamped into 60 to 240.
        int left = random.nextInt(w - side + 1);
        if (left < side) {
            left = side;
        }
        int top = random.nextInt(h - side + 1);
        if (top < 0) {
            top = 0;
        }
        return new Point(left, top);
    }

    @Override
    @NonNull
    public Point choosePosition(int width, int height, int pieceLength) {
        Random random = new Random();
        // Unlike pickPosition, left is not clamped and may be 0.
        int left = random.nextInt(width - pieceLength + 1);
        int top = random.nextInt(height - pieceLength + 1);
        if (top < 0) {
            top = 0;
        }
        return new Point(left, top);
    }
}
