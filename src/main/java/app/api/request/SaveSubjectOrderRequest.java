/*
 * Carries one id for the saveSubjectOrder path. The setter stores it unchanged and returns this,
 * and the id is null until set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class SaveSubjectOrderRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public SaveSubjectOrderRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/saveSubjectOrder";
    }
}
