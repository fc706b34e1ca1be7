package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 证书列表
 */
public final class CertificateListRequest implements IRequestApi {

    /**
     * No fields; only the fixed path below identifies this request.
     */
    @Override
    public String getApi() {
        return "new/authenticationCommon/certificateList";
    }
}
