package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 证书列表
 */
public final class CertificateListRequest implements c_2 {

    /**
     * No fields; only the fixed path below identifies this request.
     */
    @Override
    public String c() {
        return "new/authenticationCommon/certificateList";
    }
}
