/*
 * Flows children left to right and wraps to a new row when the next child's margin box would pass
 * the available width. Rows stack downward, each as tall as its tallest margin box. onMeasure
 * measures the children and sums row widths and heights into the view's own size. onLayout
 * rebuilds the row grouping in lines and lineHeights from those measured sizes and then places
 * each child. Both passes skip GONE children.
 */
package com.hb.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制一个流式布局 ，FlowLayout继承自ViewGroup，实现方法onMeasure,onLayout,并重写generateLayoutParams
 *
 */
public class ZFlowLayout extends ViewGroup {

    // 存储所有的View
    private List<List<View>> lines = new ArrayList<>();
    // 保存每行的高度
    private List<Integer> lineHeights = new ArrayList<Integer>();

    public ZFlowLayout(Context context) {
        this(context, null);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Both passes cast every child's params to MarginLayoutParams, so inflated and default
        // params must be that type or the cast throws.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row lists are rebuilt on every layout pass; without clearing, rows from earlier
        // passes would pile up and be laid out again.
        lines.clear();
        lineHeights.clear();
        // 当前ViewGroup宽带
        int width = getWidth();
        int lineWitdh = 0;
        // 行高
        int lineHeight = 0;
        // 记录当前行的所有的view
        List<View> lineViews = new ArrayList<>();
        // 获得子元素的个数
        int cCount = getChildCount();
        // 获得所有的childView的margin 宽高
        for (int i = 0; i < cCount; i++) {
            // 获得子元素view
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE)
                continue;
            // 获得MarginLayoutParams
            MarginLayoutParams margin = (MarginLayoutParams) childView
                    .getLayoutParams();

            // 获得子view的实际的宽和高
            int cWidth = childView.getMeasuredWidth();
            int cHeigth = childView.getMeasuredHeight();

            // 判断是否换行
            if ((cWidth + lineWitdh + margin.leftMargin + margin.rightMargin) > width) {// 需要换行
                lineHeights.add(lineHeight);
                lines.add(lineViews);
                // 需要重新回去下一行的数据
                lineWitdh = 0;
                // Seeds the new row's height with this child's margin box; the max on the
                // following line then leaves it unchanged.
                lineHeight = margin.bottomMargin + margin.topMargin + cHeigth;

                lineViews = new ArrayList<>();// 重置其
            }

            lineWitdh += cWidth + margin.leftMargin + margin.rightMargin;
            // 行高包含上下margin
            lineHeight = Math.max(lineHeight, margin.topMargin + cHeigth + margin.bottomMargin);
            // 记录每一行的所有View
            lineViews.add(childView);

        }

        // for end
        lineHeights.add(lineHeight);
        // The last row is always appended, so lines holds at least one entry even with no visible
        // children.
        lines.add(lineViews);

        //child layout 位置的宽与高
        int left = 0;
        int top = 0;
        // firstL remembers each row's starting x (always 0 here) so left can be restored after the
        // row.
        int firstL = 0;

        int viewSize = lines.size();
        for (int i = 0; i < viewSize; i++) {
            // 当前行的所有的View
            lineViews = lines.get(i);
            // 当前列表项的view的集合
            firstL = left;
            lineHeight = lineHeights.get(i);
            for (int j = 0; j < lineViews.size(); j++) {

                View child = lineViews.get(j);
                // 布局之后的位置
                if (child.getVisibility() == View.GONE)
                    continue;

                MarginLayoutParams margin = (MarginLayoutParams) child
                        .getLayoutParams();
                // 每一行都从0开始，加上leftMargin和topMargin
                // 计算childView的left,top,right,bottom
                int lc = left + margin.leftMargin;
                int tc = top + margin.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + margin.leftMargin
                        + margin.rightMargin;

            }
            left = firstL;
            // The next row begins below this row's tallest margin box.
            top += lineHeight;
        }



    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 记录每一行的宽度与高度
        int lineWidth = 0;
        int lineHeight = 0;

        //记录高度和宽度
        int rollHeight = 0;
        int rollWidth = 0;

        int layoutHeight = 0;

        //取子View的个数

        int viewSize = getChildCount();
        for (int i = 0; i < viewSize; i++) {

            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // A GONE last child must still close the open row, since the commit at the loop's
                // end is skipped by continue.
                if (i == viewSize - 1) {
                    rollWidth = Math.max(rollWidth, lineWidth);
                    layoutHeight = rollHeight + lineHeight;
                }
                continue;
            }
            measureChild(child,widthMeasureSpec,heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            // 子View占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            // 子View占据的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            //换行:当前行的宽度和子View的宽度之和大于父视图的宽度
            if ((lineWidth + childWidth) >
                    sizeWidth) {
                // 记录最大行宽
                rollWidth = Math.max(rollWidth,lineWidth);
                // The row just finished is folded into rollWidth, and the new row starts with this
                // child's full margin width.
                lineWidth = childWidth;

                //记录行高
                rollHeight +=lineHeight;
                lineHeight = childHeight;

            }else{
                // 未换行，记录宽度，高度
                lineWidth += childWidth;
                // 取当前行最大的高度
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 最后一个子View，计入最后一行
            if(i==viewSize-1){
                rollWidth = Math.max(rollWidth,lineWidth);
                layoutHeight = rollHeight+lineHeight;
            }

        }


        // Only EXACTLY uses the spec size. AT_MOST and UNSPECIFIED both report the content size,
        // and that value is not clamped to the AT_MOST limit.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : rollWidth,
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : layoutHeight);


    }

}
