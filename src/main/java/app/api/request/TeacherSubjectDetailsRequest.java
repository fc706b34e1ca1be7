package app.api.request;

import e.m.c.i.c_2;

/**
 * One id field, null until set. The setter returns this for chaining.
 */
public final class TeacherSubjectDetailsRequest implements c_2 {
    private String id;

    public String getId() {
        return id;
    }

    public TeacherSubjectDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "school/teacher/teacherSubjectDetails";
    }
}
