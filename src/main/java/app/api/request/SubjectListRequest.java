package app.api.request;

import e.m.c.i.c_2;

/**
 * No fields; c() returns a fixed path string.
 */
public final class SubjectListRequest implements c_2 {

    @Override
    public String c() {
        return "new/subject/findSubjectList";
    }
}
