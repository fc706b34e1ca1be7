package app.api.request;

import e.m.c.i.c_2;

//科目介绍
public final class SubjectInfoRequest implements c_2 {

    /**
     * id stays null until set. setId returns this so calls can be chained.
     */
    private String id;

    public String getId() {
        return id;
    }

    public SubjectInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/subject/getSubjectInfor";
    }
}
