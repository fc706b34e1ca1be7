package app.api.request;

import e.m.c.i.c_2;

/**
 * Several ids travel as a single String, and this class neither splits nor validates it. The value
 * stays null until set.
 */
public final class NotesDeleteRequest implements c_2 {
    private String ids;

    public String getIds() {
        return ids;
    }

    public NotesDeleteRequest setIds(String ids) {
        this.ids = ids;
        return this;
    }


    @Override
    public String c() {
        return "myinfo/notes/notesdelete";
    }
}
