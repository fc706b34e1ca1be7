/*
 * Names the fixed path for online-course categories; the class has no fields.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 网络课程分类
 */
public final class OnlineCategoryRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "school/online/onlineCategory";
    }
}
