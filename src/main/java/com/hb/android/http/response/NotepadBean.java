/*
 * Holds one notebook entry: five text fields plus a local selection flag. It implements
 * Serializable, and none of its six fields is transient, so Java serialization writes all of them,
 * including select. Every setter returns this, so an entry can be built in one chained expression,
 * and toString prints every field.
 */
package com.hb.android.http.response;

import java.io.Serializable;

public final class NotepadBean implements Serializable {
    //标题
    private String title;
    //内容
    private String content;
    //笔记本id
    private String id;
    //是否置顶
    private String isTop;
    //创建时间
    private String createDate;
    //是否选中
    private boolean select = false;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public NotepadBean setContent(String content) {
        this.content = content;
        return this;
    }

    public NotepadBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public NotepadBean setId(String id) {
        this.id = id;
        return this;
    }

    public NotepadBean setIsTop(String isTop) {
        this.isTop = isTop;
        return this;
    }

    /**
     * select starts false and changes only through this setter. Because equals is not overridden,
     * two entries with the same id are still different objects in collections.
     */
    public NotepadBean setSelect(boolean select) {
        this.select = select;
        return this;
    }

    public NotepadBean setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Prints content in full, so long note bodies make long output lines; a null field appears as
     * the text null.
     */
    @Override
    public String toString() {
        return "NotepadBean{" +
               "title='" + title + '\'' +
               ", content='" + content + '\'' +
               ", id='" + id + '\'' +
               ", isTop='" + isTop + '\'' +
               ", createDate='" + createDate + '\'' +
               ", select=" + select +
               '}';
    }

}
