/*
 * Asks for a teacher record to be deleted, named by an id together with a type string; both
 * setters chain, and a field left unset stays null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 删除老师信息
 */
public final class DeleteTeacherInfoRequest implements IRequestApi {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public DeleteTeacherInfoRequest setId(String id) {
        this.id = id;
        return this;
    }

    public DeleteTeacherInfoRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "school/teacher/deleteInfor";
    }
}
