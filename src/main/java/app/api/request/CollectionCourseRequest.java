/*
 * Request for school/teacher/findSubjectCollectionCourse with a single string id, which is null
 * until the chaining setId sets it.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CollectionCourseRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public CollectionCourseRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/findSubjectCollectionCourse";
    }
}
