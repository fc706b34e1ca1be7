package app.api.request;

import e.m.c.i.c_2;

public final class CpaCoursesListRequest implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    /**
     * Stores the id unchanged; null is accepted and kept as null.
     */
    public CpaCoursesListRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "school/excellent/cpaCoursesList";
    }
}
