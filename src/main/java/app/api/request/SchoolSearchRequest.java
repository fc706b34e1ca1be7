package app.api.request;

import e.m.c.i.c_2;

public final class SchoolSearchRequest implements c_2 {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * The name is stored as given; an empty or null name is kept.
     */
    public SchoolSearchRequest setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String c() {
        return "school/search/search";
    }
}
