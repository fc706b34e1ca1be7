package app.api.request;

import e.m.c.i.c_2;

/**
 * Carries no fields, so every instance is interchangeable; its only state is the fixed string from
 * c().
 */
public final class StudentUpdateInfoRequest implements c_2 {

    @Override
    public String c() {
        return "my/identity/getStudentUpdateInfor";
    }
}
