/*
 * Describes the request that submits an edited student profile; each chained setter fills one
 * parameter and getApi gives the path appended to the host.
 */
package com.hb.android.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 提交学员个人资料修改（审核后生效）
 */
public final class UpdateStudentInfoApi implements IRequestApi {

    /** 资料 id */
    private String id;
    /** 形象照 */
    private String image;
    /** 个人简介 */
    private String introduction;
    /** 个人经历，多条以 "//" 连接 */
    private String experience;
    /** 头像 */
    private String avatar;

    /**
     * StudentInfoBean.Info carries the same five fields under the same names, so values read there
     * can be passed straight through.
     */
    public UpdateStudentInfoApi setId(String id) {
        this.id = id;
        return this;
    }

    public UpdateStudentInfoApi setImage(String image) {
        this.image = image;
        return this;
    }

    public UpdateStudentInfoApi setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    /**
     * Takes the already joined string: entries "a" and "b" are sent as "a//b"; no joining or
     * splitting is done here.
     */
    public UpdateStudentInfoApi setExperience(String experience) {
        this.experience = experience;
        return this;
    }

    public UpdateStudentInfoApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    @Override
    public String getApi() {
        return "my/identity/updateStudentUpdateInfor";
    }
}
