package app.api.request;

import e.m.c.i.c_2;

/**
 * 工具分类
 */
public final class ToolSortListRequest implements c_2 {
    /**
     * No fields, so c() always returns this one fixed path.
     */
    @Override
    public String c() {
        return "new/toolsort/appfindToolSortListNewNew";
    }
}
