/*
 * Adds spacing around RecyclerView items, combining a caller-supplied distance with a fixed 20 on
 * the left of even positions and on the right of odd ones.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

	private Context context;
	private int distance;

	public GridSpacingDecoration(Context context, int distance) {
		this.context = context;
		this.distance = distance;
	}
	
	// 只读取尺寸，不做绘制
	public void drawTopBottomPadding(Canvas c, RecyclerView parent) {
		int paddingTop = parent.getPaddingTop();;
		int height = parent.getHeight();
		int paddingBottom = parent.getPaddingBottom();
		int width = parent.getMeasuredWidth();
	}

	// 只读取子项位置，不做绘制
	public void drawChildDividers(Canvas c, RecyclerView parent) {
		int width = parent.getMeasuredWidth();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final int right = child.getRight();
			final int horizontalBaseline = width / 2;
			final int verticalBaseline = (child.getBottom() - child.getTop())/2 + child.getTop();
			
			if (child.getLeft() < horizontalBaseline) {
				final int leftModuleInnerRight = child.getLeft();
			}
		}
	}


	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
		// With distance 10: position 0 gets left 20, right 10, top 10, bottom 20; position 1 gets
		// left 10, right 20, top 40, bottom 20; positions from 2 on leave top as RecyclerView
		// passed it.
		outRect.left = distance;
		outRect.right = distance;
		outRect.bottom = distance*2;
		if(parent.getChildAdapterPosition(view)==0){
			outRect.top =  distance;
		} else if(parent.getChildAdapterPosition(view)==1){
			outRect.top =  distance*4;
		}
		// 偶数位置固定左边距，奇数位置固定右边距
		if (parent.getChildAdapterPosition(view) % 2 == 0) {
			// The fixed 20 replaces distance on the left and does not scale with distance.
			outRect.left = 20;
		} else {
			// Odd positions land here, and so does a view with no adapter position, since -1 % 2
			// is -1 in Java; the fixed 20 replaces distance on the right.
			outRect.right = 20;
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		drawTopBottomPadding(c, parent);
		drawChildDividers(c, parent);
	}
}
