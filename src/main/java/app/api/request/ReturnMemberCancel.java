/*
 * Parameterless request whose only content is its fixed member endpoint path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ReturnMemberCancel  implements IRequestApi {
    @Override
    public String getApi() {
        return "member/returnMemberCancel";
    }
}
