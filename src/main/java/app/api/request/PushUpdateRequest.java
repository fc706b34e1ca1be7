/*
 * Carries a notification id and an isAuto string to the push-update path. Both setters chain, and
 * isAuto is text, so it is stored as passed with no boolean conversion.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 更新推送通知
 */
public final class PushUpdateRequest implements IRequestApi {

    private String id;
    private String isAuto;

    public String getId() {
        return id;
    }

    public String getIsAuto() {
        return isAuto;
    }

    public PushUpdateRequest setId(String id) {
        this.id = id;
        return this;
    }

    public PushUpdateRequest setIsAuto(String isAuto) {
        this.isAuto = isAuto;
        return this;
    }

    @Override
    public String getApi() {
        return "my/push/pushUpdate";
    }
}
