/*
 * One row of the student list, read-only once Gson fills it: id, name, picture address and short
 * description.
 */
package com.hb.android.http.response;

/**
 * 优秀学员列表条目
 */
public class StudentsListBean {

    /** 学员 id */
    private String id;
    /** 姓名 */
    private String name;
    /** 照片 */
    private String picture;
    /** 简介 */
    private String describe;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getDescribe() {
        return describe;
    }
}
