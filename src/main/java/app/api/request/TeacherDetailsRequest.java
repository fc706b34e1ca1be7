package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 老师详情
 */
public final class TeacherDetailsRequest implements c_2 {

    /**
     * Null until setId is called; the setter returns this.
     */
    private String id;

    public String getId() {
        return id;
    }

    public TeacherDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "school/teacher/teacherDetails";
    }
}
