/*
 * Holds one note as strings: title, content, id, pin flag and creation date. It also keeps a local
 * selection flag. Setters return this for chaining, and toString prints every field.
 */
package app.model;

import java.io.Serializable;

public final class NotepadBean implements Serializable {

    /**
     * title : xxxxx
     * content : xxxxxxxxx
     */

    private String title;
    private String content;
    private String id;
    /**
     * isTop is a flag string, not a boolean.
     */
    private String isTop;
    private String createDate;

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

    public NotepadBean setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Selection state kept beside the data. It starts false, is included in toString, and is
     * serialized with the rest because it is not transient.
     */
    private boolean select = false;

    public boolean isSelect() {
        return select;
    }

    public NotepadBean setSelect(boolean select) {
        this.select = select;
        return this;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null inside the quotes, e.g. title='null', because string
        // concatenation converts null that way.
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
