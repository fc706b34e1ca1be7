package app.api.request;

import e.m.c.i.c_2;

/**
 * Has no fields, so the request is defined by its fixed path alone.
 */
public final class StudentInfoRequest implements c_2{

    @Override
    public String c() {
        return "school/student/studentInfor";
    }
}
