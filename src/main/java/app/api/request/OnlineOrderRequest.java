/*
 * Request for school/online/onlineOrder holding eight string values: id, key, language,
 * orderSource, recomeNo, time, uid and version. Every field has a getter and a setter that returns
 * this, so an order is assembled in one chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class OnlineOrderRequest implements IRequestApi {

    /**
     * All eight fields start null and are stored exactly as given; nothing here fills defaults,
     * checks formats or derives one value from another.
     */
    private String id;
    private String key;
    private String language;
    private String orderSource;
    private String recomeNo;
    private String time;
    private String uid;
    private String version;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getRecomeNo() {
        return recomeNo;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public OnlineOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    public OnlineOrderRequest setKey(String key) {
        this.key = key;
        return this;
    }

    public OnlineOrderRequest setLanguage(String language) {
        this.language = language;
        return this;
    }

    public OnlineOrderRequest setOrderSource(String orderSource) {
        this.orderSource = orderSource;
        return this;
    }

    public OnlineOrderRequest setRecomeNo(String recomeNo) {
        this.recomeNo = recomeNo;
        return this;
    }

    /**
     * time is kept as a String, so its format is whatever the caller passes, and a numeric
     * timestamp must be turned into text before setTime.
     */
    public OnlineOrderRequest setTime(String time) {
        this.time = time;
        return this;
    }

    public OnlineOrderRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public OnlineOrderRequest setVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    public String getApi() {
        return "school/online/onlineOrder";
    }
}
