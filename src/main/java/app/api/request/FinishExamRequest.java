/*
 * Request for new/exam/finishExam with id, order, orderId, subjectId and two lists of string maps.
 * The object owns and refills list, but keeps answerList as the caller's own reference.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FinishExamRequest implements IRequestApi {

    private List<HashMap<String, String>> list;
    private List<HashMap<String, String>> answerList;
    private String id;
    private String order;
    private String orderId;
    private String subjectId;

    /**
     * Starts list as an empty ArrayList so that setList can clear and refill it.
     */
    public FinishExamRequest() {
        list = new ArrayList<>();
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * Copies the entries instead of keeping the argument: after setList with three maps and then
     * setList with two, list holds just those two. The maps themselves are shared, and a null
     * argument makes addAll throw NullPointerException.
     */
    public FinishExamRequest setList(List<HashMap<String, String>> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        return this;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it show through here.
     */
    public FinishExamRequest setAnswerList(List<HashMap<String, String>> answerList) {
        this.answerList = answerList;
        return this;
    }

    public FinishExamRequest setId(String id) {
        this.id = id;
        return this;
    }

    public FinishExamRequest setOrder(String order) {
        this.order = order;
        return this;
    }

    public FinishExamRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public FinishExamRequest setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    @Override
    public String getApi() {
        return "new/exam/finishExam";
    }
}
