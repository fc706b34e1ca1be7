/*
 * Draws a box of six cells for an entry and shows one filled dot for each entered character. The
 * constructor converts the cell size to pixels and builds the outer border path once. onMeasure()
 * asks for exactly six cells' width and one cell's height unless the parent fixes a size. onDraw()
 * strokes the border and five dividers, then draws inputLength dots, which callers update through
 * setInputLength().
 */
package com.hb.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

public final class PasswordView extends View {

	public static final int PASSWORD_LENGTH = 6;
	private static final int DOT_COLOR = 0xff666666;
	private static final int LINE_COLOR = 0xffececec;
	private static final int CIRCLE_RADIUS = 15;

	public PasswordView(Context context) {
		this(context, null);
	}

	public PasswordView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public PasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		// cellWidth ignores its field value and uses a literal 44 dp. cellHeight is converted from
		// the 41 its initializer set, because initializers run before this body, so it becomes 41
		// dp.
		cellWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
		cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cellHeight, getResources().getDisplayMetrics());

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setColor(LINE_COLOR);
		linePaint.setStyle(Paint.Style.STROKE);

		// The border is sized from the cells at construction, not from the measured size. With a
		// larger exact size it still covers only the six cells, starting at the top-left.
		borderPath = new Path();
		borderPath.moveTo(0, 0);
		borderPath.lineTo(cellWidth * PASSWORD_LENGTH, 0);
		borderPath.lineTo(cellWidth * PASSWORD_LENGTH, cellHeight);
		borderPath.lineTo(0, cellHeight);
		borderPath.close();


		dotPaint = new Paint();
		dotPaint.setAntiAlias(true);
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setColor(DOT_COLOR);
	}

	private int cellWidth = 44;
	private int cellHeight = 41;
	private final Paint linePaint;
	private final Path borderPath;

	private final Paint dotPaint;
	//已经输入的个数
	private int inputLength = 0;

	public void setInputLength(int inputLength) {
		this.inputLength = inputLength;
		invalidate();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		// EXACTLY specs are kept as they are. Otherwise the view takes its natural size; at
		// density 3 that is 6 × 132 = 792 px wide and 123 px high.
		if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
			widthMeasureSpec =
					MeasureSpec.makeMeasureSpec(cellWidth * PASSWORD_LENGTH, MeasureSpec.EXACTLY);
		}
		mode = MeasureSpec.getMode(heightMeasureSpec);
		if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
			heightMeasureSpec =
					MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
		}
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onDraw(Canvas canvas) {
		//画边框
		linePaint.setStrokeWidth(5);
		canvas.drawPath(borderPath, linePaint);
		//画分割线
		linePaint.setStrokeWidth(3);
		for (int i = 1; i < PASSWORD_LENGTH; i++) {
			canvas.drawLine(i * cellWidth, 0, i * cellWidth, cellHeight, linePaint);
		}
		//画中间点
		if (inputLength == 0) {
			return;
		}
		for (int i = 1; i <= inputLength; i++) {
			// Dot i sits at the centre of cell i: with a cellWidth of 132, the first dot is at x
			// 66 and the second at 198. The radius is 15 px, not dp.
			canvas.drawCircle(cellWidth * i - cellWidth / 2f, cellHeight / 2f, CIRCLE_RADIUS, dotPaint);
		}
	}
}
