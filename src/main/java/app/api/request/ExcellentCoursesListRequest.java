package app.api.request;

import e.m.c.i.c_2;

/**
 * Carries no parameters, so only c() distinguishes this request.
 */
public final class ExcellentCoursesListRequest implements c_2 {

    @Override
    public String c() {
        return "school/excellent/excellentCoursesList";
    }
}
