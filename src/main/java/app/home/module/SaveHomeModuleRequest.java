package app.home.module;

import org.json.JSONArray;

import com.hjq.http.config.IRequestApi;

/**
 * getApi() returns this request's path. list stays null until setList is called.
 */
public final class SaveHomeModuleRequest implements IRequestApi {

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
    public String getApi() {
        return "new/home/module/saveHomeCommonUseModule";
    }

}
