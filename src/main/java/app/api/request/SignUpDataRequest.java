package app.api.request;

import e.m.c.i.c_2;

public final class SignUpDataRequest implements c_2{

    /**
     * classifyId and typeId are set separately. Nothing here requires both or checks that they
     * belong together.
     */
    private String classifyId;
    private String typeId;

    public String getClassifyId() {
        return classifyId;
    }

    public String getTypeId() {
        return typeId;
    }

    public SignUpDataRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public SignUpDataRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String c() {
        return "new/subject/getSignUpData";
    }
}
