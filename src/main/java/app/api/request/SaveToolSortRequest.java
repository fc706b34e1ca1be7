/*
 * Holds group, sort and type strings for the saveToolSortByMember path. Each setter stores its
 * argument and returns this so that they chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 工作个保存的顺序
 */
public final class SaveToolSortRequest implements IRequestApi {

    private String group;
    /**
     * sort is a single string rather than a list, and it is stored exactly as given, with no
     * parsing or ordering check in this class.
     */
    private String sort;
    private String type;

    public String getGroup() {
        return group;
    }

    public String getSort() {
        return sort;
    }

    public String getType() {

        return type;
    }

    public SaveToolSortRequest setGroup(String group) {
        this.group = group;
        return this;
    }

    public SaveToolSortRequest setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public SaveToolSortRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/toolsort/saveToolSortByMember";
    }
}
