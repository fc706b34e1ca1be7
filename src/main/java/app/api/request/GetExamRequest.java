package app.api.request;

import e.m.c.i.c_2;

/**
 * Order and subject ids for the exam path; each stays null until its setter runs.
 */
public final class GetExamRequest implements c_2 {

    private String orderId;
    private String subjectId;

    public String getOrderId() {
        return orderId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public GetExamRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public GetExamRequest setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    /**
     * Returns a constant path string.
     */
    @Override
    public String c() {
        return "new/exam/getExam";
    }
}
