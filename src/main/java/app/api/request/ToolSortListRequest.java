package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 工具分类
 */
public final class ToolSortListRequest implements IRequestApi {
    /**
     * No fields, so getApi() always returns this one fixed path.
     */
    @Override
    public String getApi() {
        return "new/toolsort/appfindToolSortListNewNew";
    }
}
