/*
 * Names the endpoint that fetches the student's pending profile; the request carries no
 * parameters.
 */
package com.hb.android.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取学员待修改的个人资料
 */
public final class StudentInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "my/identity/getStudentUpdateInfor";
    }
}
