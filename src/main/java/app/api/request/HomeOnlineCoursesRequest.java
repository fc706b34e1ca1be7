package app.api.request;

import e.m.c.i.c_2;

/**
 * Carries no fields; c() only returns a fixed path.
 */
public final class HomeOnlineCoursesRequest implements c_2 {
    @Override
    public String c() {
        return "new/home/study/homeOnlineCoursesList";
    }
}
