/*
 * Carries one id for the getSubjectCollectionDetails path, stored unchanged by a setter that
 * returns this.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SubjectCollectionDetailsRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public SubjectCollectionDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/getSubjectCollectionDetails";
    }
}
