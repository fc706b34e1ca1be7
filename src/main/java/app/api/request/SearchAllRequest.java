package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 搜索
 */
public final class SearchAllRequest implements c_2 {

    /**
     * Null until setName is called; no trimming or empty check is done.
     */
    private String name;

    public String getName() {
        return name;
    }

    public SearchAllRequest setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String c() {
        return "new/homeSearch/searchAllNew";
    }
}
