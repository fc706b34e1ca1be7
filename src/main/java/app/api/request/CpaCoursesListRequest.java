/*
 * Single-parameter request: setId stores the id and returns this, and getApi() names a fixed path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class CpaCoursesListRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public CpaCoursesListRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/excellent/cpaCoursesList";
    }
}
