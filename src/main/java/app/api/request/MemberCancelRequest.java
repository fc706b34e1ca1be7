/*
 * Carries no fields and only supplies the memberCancel path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class MemberCancelRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "member/memberCancel";
    }
}
