/*
 * Carries the id of a member client to the delete path; the id is set through a chained setter and
 * otherwise stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 会员客户删除
 */
public final class DeleteMemberClientRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public DeleteMemberClientRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/memberClient/delete";
    }
}
