/*
 * Describes a paged, searchable request for the student list: chained setters fill the three
 * parameters and getApi gives the path appended to the host.
 */
package com.hb.android.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 优秀学员列表（分页，可按关键字搜索）
 */
public final class StudentsListApi implements IRequestApi {

    /** 页码，从 1 开始 */
    private int page;
    /** 每页条数 */
    private int pageSize;
    /** 搜索关键字 */
    private String keyword;

    /**
     * No range check is made; a page left unset stays at the int default of 0.
     */
    public StudentsListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public StudentsListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public StudentsListApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public String getApi() {
        return "school/student/studentList";
    }
}
