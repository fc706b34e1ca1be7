/*
 * Request for new/exam/getExam carrying id, order, orderId and subjectId strings. Only orderId and
 * subjectId have getters; id and order can be set but not read back through this class's methods.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;

public final class GetExamRequest implements IRequestApi {

    private String id;
    private String order;
    private String orderId;
    private String subjectId;

    public String getOrderId() {
        return orderId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public GetExamRequest setId(String id) {
        this.id = id;
        return this;
    }

    public GetExamRequest setOrder(String order) {
        this.order = order;
        return this;
    }

    public GetExamRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public GetExamRequest setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/exam/getExam";
    }
}
