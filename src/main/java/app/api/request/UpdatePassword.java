/*
 * Request that changes the member password, carrying the old and new values as Strings set through
 * chained setters.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class UpdatePassword implements IRequestApi {

    /**
     * Nothing here compares the two values or checks their length; both are stored exactly as
     * given.
     */
    private String newPass;
    private String oldPass;

    public String getNewPass() {
        return newPass;
    }

    public String getOldPass() {
        return oldPass;
    }

    public UpdatePassword setNewPass(String newPass) {
        this.newPass = newPass;
        return this;
    }

    public UpdatePassword setOldPass(String oldPass) {
        this.oldPass = oldPass;
        return this;
    }
    @Override
    public String getApi() {
        return "member/updatePass";
    }
}
