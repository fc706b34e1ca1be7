/*
 * Reports a module-usage event to the statistics path with a source string and a type string. Both
 * setters return this, so one expression can build the whole request, and either value stays null
 * if never set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 各大模块统计
 */
public final class HomeUseTrackingRequest implements IRequestApi {

    private String source;
    private String type;

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public HomeUseTrackingRequest setSource(String source) {
        this.source = source;
        return this;
    }

    public HomeUseTrackingRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "statistics/comAppOperation/trackingHomeUse";
    }
}
