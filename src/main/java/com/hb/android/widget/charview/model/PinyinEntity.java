/*
 * Read-only holder for one student's id, name and avatar image, with getters and no setters.
 */
package com.hb.android.widget.charview.model;

/**
 *    desc   : 学员（按姓名的拼音首字母分组显示）
 */
public class PinyinEntity {

    private String id;
    /** 姓名 */
    private String name;
    /** 头像 */
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
