package app.api.request;

import e.m.c.i.c_2;

/**
 * Single id; it stays null until setId is called.
 */
public final class CollectionCourseRequest implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    public CollectionCourseRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "school/teacher/findSubjectCollectionCourse";
    }
}
