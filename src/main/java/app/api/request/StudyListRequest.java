package app.api.request;

import e.m.c.i.c_2;

/**
 * Study list query. Setters store values unchecked and return this for chaining.
 */
public final class StudyListRequest implements c_2 {
    private String type;

    /**
     * 每页条数
     */
    private int pageSize;
    /**
     * 当前页码
     */
    private int pageNo;


    /**
     * pageNo and pageSize are ints, so both read 0 until set.
     */
    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public StudyListRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public StudyListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public StudyListRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "my/student/findStudyList";
    }
}
