/*
 * Request for the subject-info path carrying one id string. setId stores it and returns this for
 * chaining.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

//科目介绍
public final class SubjectInfoRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public SubjectInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/subject/getSubjectInfor";
    }
}
