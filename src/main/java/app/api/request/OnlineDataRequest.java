/*
 * Sends an online-course id to the course-data path; the id is stored by a chained setter.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 网络课程资料
 */
public final class OnlineDataRequest implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public OnlineDataRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "school/online/onlineData";
    }
}
