/*
 * Builds a paged notes query with page number, page size and a strparam string, each stored by a
 * setter that returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class NotesListRequest implements IRequestApi {
    /**
     * The fields start with a capital letter while the parameters do not, so the setters assign
     * without this., because no name is shadowed.
     */
    private int PageNo;//当前页
    private int PageSize;//分页每页数
    private String strparam;

    public int getPageNo() {
        return PageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getStrparam() {
        return strparam;
    }

    public NotesListRequest setPageNo(int pageNo) {
        PageNo = pageNo;
        return this;
    }

    public NotesListRequest setPageSize(int pageSize) {
        PageSize = pageSize;
        return this;
    }

    public NotesListRequest setStrparam(String strparam) {
        this.strparam = strparam;
        return this;
    }

    @Override
    public String getApi() {
        return "myinfo/notes/noteslist";
    }
}
