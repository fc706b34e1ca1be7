/*
 * Queries new/subject/getSignUpData with a classifyId and a typeId, both strings that stay null
 * until set. Each setter returns this, so both can follow the constructor in one chain.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SignUpDataRequest implements IRequestApi{

    private String classifyId;
    private String typeId;

    public String getClassifyId() {
        return classifyId;
    }

    public String getTypeId() {
        return typeId;
    }

    public SignUpDataRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public SignUpDataRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/subject/getSignUpData";
    }
}
