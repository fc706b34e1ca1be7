/*
 * Fieldless request that only supplies the school/student/studentInfor path.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class StudentInfoRequest implements IRequestApi{

    @Override
    public String getApi() {
        return "school/student/studentInfor";
    }
}
