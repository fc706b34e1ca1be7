/*
 * Names one voucher by id together with a module string. Both are set through setters that return
 * this, and getApi() returns a fixed path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 优惠券信息
 */
public final class GrantVoucherInfoRequest implements IRequestApi {

    private String id;
    private String module;

    public String getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public GrantVoucherInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    public GrantVoucherInfoRequest setModule(String module) {
        this.module = module;
        return this;
    }

    @Override
    public String getApi() {
        return "new/voucherGrant/getGrantVoucherInfor";
    }
}
