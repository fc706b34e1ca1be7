/*
 * Holds six string values for one list entry (an id, a name, an image reference, a collection flag
 * and two category strings) behind plain getters and setters. Each setter stores its argument
 * unchanged and returns the same object, so an entry can be filled in one chained expression such
 * as new BasisListBean().setId(a).setName(b).
 */
package com.hb.android.http.response;

public final class BasisListBean {

    private String id;
    private String name;
    private String img;
    /**
     * Kept as a String rather than a boolean, so callers decide what text counts as collected; it
     * stays null until setIsCollection runs.
     */
    private String isCollection;
    private String categoryName;
    private String categoryNameList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNameList() {
        return categoryNameList;
    }

    public BasisListBean setId(String id) {
        this.id = id;
        return this;
    }

    public BasisListBean setName(String name) {
        this.name = name;
        return this;
    }

    public BasisListBean setImg(String img) {
        this.img = img;
        return this;
    }

    public BasisListBean setIsCollection(String isCollection) {
        this.isCollection = isCollection;
        return this;
    }

    public BasisListBean setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public BasisListBean setCategoryNameList(String categoryNameList) {
        this.categoryNameList = categoryNameList;
        return this;
    }
}
