package app.api.request;

import e.m.c.i.c_2;

/**
 *    desc   : 删除老师信息
 */
public final class DeleteTeacherInfoRequest implements c_2 {

    /**
     * id and type start null; each setter stores its value unchecked and returns this.
     */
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
    public String c() {
        return "school/teacher/deleteInfor";
    }
}
