/*
 * Request for myinfo/notes/editnotes holding four string values: content, id, isTop and title.
 * Setters return this, so a note edit is built in one chain, e.g.
 * setId(id).setTitle(t).setContent(c).setIsTop(flag).
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class EditNotesRequest implements IRequestApi {

    private String content;
    private String id;
    /**
     * isTop is a String rather than a boolean, so the caller chooses the exact text; no check
     * limits it to any set of values.
     */
    private String isTop;
    private String title;

    public String getContent() {
        return content;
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

    public EditNotesRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public EditNotesRequest setId(String id) {
        this.id = id;
        return this;
    }

    public EditNotesRequest setIsTop(String isTop) {
        this.isTop = isTop;
        return this;
    }

    public EditNotesRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String getApi() {
        return "myinfo/notes/editnotes";
    }
}
