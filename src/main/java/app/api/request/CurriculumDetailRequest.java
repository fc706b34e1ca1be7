/*
 * Carries one id for the findCurriculumDetail path. The setter stores it unchanged and returns
 * this, and the id stays null until set.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 * 课程详情
 */
public final class CurriculumDetailRequest implements IRequestApi {
    private String id;

    public String getId() {
        return id;
    }

    public CurriculumDetailRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "new/authenticationCommon/findCurriculumDetail";
    }
}
