package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 按关键字搜索工具
 */
public final class SearchToolByKeywordRequest implements c_2 {

    /**
     * The keyword stays null unless set; no trimming or empty check is done.
     */
    private String name;

    public String getName() {
        return name;
    }

    public SearchToolByKeywordRequest setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String c() {
        return "new/toolsort/appFindToolListByKeyWord";
    }
}
