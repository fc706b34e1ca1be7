package app.home.module;

import org.json.JSONArray;

import e.m.c.i.c_2;

/**
 * c() returns this request's path. list stays null until setList is called.
 */
public final class SaveHomeModuleRequest implements c_2 {

    private JSONArray list;

    public JSONArray getList() {
        return list;
    }

    /**
     * Returns this so the call can be chained.
     */
    public SaveHomeModuleRequest setList(JSONArray list) {
        this.list = list;
        return this;
    }

    @Override
    public String c() {
        return "new/home/module/saveHomeCommonUseModule";
    }

}
