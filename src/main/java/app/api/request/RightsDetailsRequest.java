/*
 * Queries new/buy/getRightsDetails with three strings: id, memberLevel and module. Each setter
 * returns this, so all three can be set in a single chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class RightsDetailsRequest implements IRequestApi {
    private String id;
    /**
     * 会员等级
     */
    private String memberLevel;
    /**
     * Like id and memberLevel, module is null until setModule runs; nothing here checks that any
     * of the three was set before getApi is used.
     */
    private String module;



    public String getId() {
        return id;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getModule() {
        return module;
    }

    public RightsDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    public RightsDetailsRequest setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
        return this;
    }

    public RightsDetailsRequest setModule(String module) {
        this.module = module;
        return this;
    }

    @Override
    public String getApi() {
        return "new/buy/getRightsDetails";
    }
}
