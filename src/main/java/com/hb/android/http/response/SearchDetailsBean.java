/*
 * Holds one search result's details as five string fields matching the keys listed above. Getters
 * return the fields unchanged, and setters return the instance for chaining.
 */
package com.hb.android.http.response;

/**
 * @ClassName: SearchDetailsBean
 * @Description: 搜索详情
 */
public final class SearchDetailsBean {
    /**
     * id : id
     * introduction : 简介
     * name : 名字
     * photo : 图片Url
     * type : 类型
     */
    private String id;
    private String introduction;
    private String name;
    private String photo;
    /**
     * type is kept as raw text; this class gives no meaning to any value and does not check it.
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns this, so a detail can be built as new SearchDetailsBean().setId(a).setName(b).
     */
    public SearchDetailsBean setId(String id) {
        this.id = id;
        return this;
    }

    public SearchDetailsBean setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public SearchDetailsBean setName(String name) {
        this.name = name;
        return this;
    }

    public SearchDetailsBean setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public SearchDetailsBean setType(String type) {
        this.type = type;
        return this;
    }
}
