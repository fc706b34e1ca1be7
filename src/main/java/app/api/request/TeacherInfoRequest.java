package app.api.request;

import e.m.c.i.c_2;

/**
 * The type is a free String, null until set. Setters return this for chaining.
 */
public final class TeacherInfoRequest implements c_2 {

    private String type;

    public String getType() {
        return type;
    }

    public TeacherInfoRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String c() {
        return "school/teacher/teacherInfor";
    }
}
