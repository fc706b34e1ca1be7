/*
 * Names the fixed path for the push-notification count; the class has no fields.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 推送数量
 */
public final class FindPushNumRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "my/push/findPushNum";
    }
}
