/*
 * Changes the shareType of one share record, identified by id, at
 * new/app/shareTracking/updateShareType. Both strings are null until set, and both setters return
 * this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class UpdateShareTypeRequest implements IRequestApi{

    private String id;
    private String shareType;

    public String getId() {
        return id;
    }

    public String getShareType() {
        return shareType;
    }

    public UpdateShareTypeRequest setId(String id) {
        this.id = id;
        return this;
    }

    public UpdateShareTypeRequest setShareType(String shareType) {
        this.shareType = shareType;
        return this;
    }

    @Override
    public String getApi() {
        return "new/app/shareTracking/updateShareType";
    }
}
