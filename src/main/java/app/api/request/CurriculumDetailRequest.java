package app.api.request;

import e.m.c.i.c_2;

/**
 * 课程详情
 */
public final class CurriculumDetailRequest implements c_2 {
    /**
     * The id is a String, null until setId is called. Setters return this for chaining.
     */
    private String id;

    public String getId() {
        return id;
    }

    public CurriculumDetailRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String c() {
        return "new/authenticationCommon/findCurriculumDetail";
    }
}
