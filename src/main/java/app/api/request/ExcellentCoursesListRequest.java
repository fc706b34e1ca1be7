package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * Carries no parameters, so only getApi() distinguishes this request.
 */
public final class ExcellentCoursesListRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "school/excellent/excellentCoursesList";
    }
}
