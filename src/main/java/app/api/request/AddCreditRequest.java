/*
 * Describes a call to the path new/authentication/cpd/addCredit with an onlineId and a type
 * string. Each is set through a chained setter that returns the same instance, and both stay null
 * until set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class AddCreditRequest implements IRequestApi {

    private String onlineId;
    private String type;

    public String getOnlineId() {
        return onlineId;
    }

    public String getType() {
        return type;
    }

    public AddCreditRequest setOnlineId(String onlineId) {
        this.onlineId = onlineId;
        return this;
    }

    public AddCreditRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authentication/cpd/addCredit";
    }
}
