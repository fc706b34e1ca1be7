package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的行、列间距：只加在格子之间，不加在外边缘
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /** 列数，需与 GridLayoutManager 一致 */
    private final int spanCount;
    /** 行间距（px） */
    private final int rowSpacing;
    /** 列间距（px） */
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A removed view reports -1 and gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each column gives up the same share of the gaps, so all cells keep the same width.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // 第一行之外的每一行顶部留出行间距
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
