package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Carries no fields, so every instance is interchangeable; its only state is the fixed string from
 * getApi().
 */
public final class StudentUpdateInfoRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "my/identity/getStudentUpdateInfor";
    }
}
