/*
 * Request for new/professionalservices/changeOrderOver that carries memberType and orderId as
 * strings. Each setter returns this, so both values can be set in one chained expression.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ChangeOrderOverRequest implements IRequestApi {

    private String memberType;
    private String orderId;

    public String getMemberType() {
        return memberType;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Both fields start null and stay null until their setter is called.
     */
    public ChangeOrderOverRequest setMemberType(String memberType) {
        this.memberType = memberType;
        return this;
    }

    public ChangeOrderOverRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/professionalservices/changeOrderOver";
    }
}
