/*
 * Holds one entry as seven String fields with plain accessors and no logic; each field stays null
 * until it is set.
 */
package com.hb.android.http.response;

/**
 * 我的收藏 tab_audio or tab_video or tab_article or tab_paper
 */
public final class FavoritesBean {
    private String categoryName;
    /**
     * Despite its name, categoryNameList is a single String, not a collection, so any splitting
     * into parts is left to the caller.
     */
    private String categoryNameList;
    private String id;
    private String img;
    private String isCollection;
    private String name;
    private String viewFlag;

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getCategoryNameList() {
        return this.categoryNameList;
    }

    public String getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getIsCollection() {
        return this.isCollection;
    }

    public String getName() {
        return this.name;
    }

    public String getViewFlag() {
        return this.viewFlag;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameList(String categoryNameList) {
        this.categoryNameList = categoryNameList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This is the only setter here that returns the instance, so setViewFlag(v) can be followed by
     * another setter in one expression; all the other setters return void.
     */
    public FavoritesBean setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
        return this;
    }
}
