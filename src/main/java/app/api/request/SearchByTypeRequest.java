/*
 * Requests one page of training-school results, filtered by a name and a type. Every setter
 * returns this, so all four values can be chained in one expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 培训学校类型
 */
public final class SearchByTypeRequest implements IRequestApi {

    private String name;
    /**
     * pageNo and pageSize are ints and read as 0 when unset, while name and type are Strings that
     * stay null; callers should set the page values explicitly.
     */
    private int pageNo;
    private int pageSize;
    private String type;

    public String getName() {
        return name;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public SearchByTypeRequest setName(String name) {
        this.name = name;
        return this;
    }

    public SearchByTypeRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public SearchByTypeRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SearchByTypeRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/search/searchByType";
    }
}
