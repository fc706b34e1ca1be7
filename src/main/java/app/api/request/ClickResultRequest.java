/*
 * Holds three string filters, classifyId, type and typeId, for the getClickResult path. Each
 * setter stores its argument and returns this, so a caller builds the request in one chained
 * expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ClickResultRequest implements IRequestApi {

    /**
     * All three fields stay null until their setters run, and nothing here checks them.
     */
    private String classifyId;

    private String type;

    private String typeId;

    public String getClassifyId() {
        return classifyId;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public ClickResultRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public ClickResultRequest setType(String type) {
        this.type = type;
        return this;
    }

    public ClickResultRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/getClickResult";
    }
}
