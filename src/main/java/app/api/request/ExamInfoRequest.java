/*
 * Request for new/exam/examInfor that takes classifyId and typeId strings through chaining
 * setters. Both stay null unless set, and getApi returns its fixed path whatever their values.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class ExamInfoRequest implements IRequestApi {

    private String classifyId;
    private String typeId;

    public String getClassifyId() {
        return classifyId;
    }

    public String getTypeId() {
        return typeId;
    }

    public ExamInfoRequest setClassifyId(String classifyId) {
        this.classifyId = classifyId;
        return this;
    }

    public ExamInfoRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/exam/examInfor";
    }
}
