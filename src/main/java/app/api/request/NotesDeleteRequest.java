/*
 * Carries a single ids string for the notesdelete path. The setter stores it unchanged and returns
 * this request.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class NotesDeleteRequest implements IRequestApi {
    private String ids;

    public String getIds() {
        return ids;
    }

    public NotesDeleteRequest setIds(String ids) {
        this.ids = ids;
        return this;
    }


    @Override
    public String getApi() {
        return "myinfo/notes/notesdelete";
    }
}
