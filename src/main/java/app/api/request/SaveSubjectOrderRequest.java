package app.api.request;

import e.m.c.i.c_2;

/**
 * The id is a String and stays null until set. Setters return this so calls can be chained.
 */
public final class SaveSubjectOrderRequest implements c_2 {

    private String id;

    public String getId() {
        return id;
    }

    public SaveSubjectOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "school/teacher/saveSubjectOrder";
    }
}
