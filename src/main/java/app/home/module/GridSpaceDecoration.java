/*
 * Grid decoration that passes one space value twice to GridSpaceItemDecoration, so both gaps are
 * equal.
 */
package app.home.module;

import app.util.GridSpaceItemDecoration;

/**
 * 首页模块编辑网格的间距：行、列间距相同
 */
public class GridSpaceDecoration extends GridSpaceItemDecoration {

    public GridSpaceDecoration(int spanCount, int space) {
        super(spanCount, space, space);
    }
}
