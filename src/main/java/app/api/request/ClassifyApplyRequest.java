/*
 * Request for the classify-apply path that gathers an email, id, name, typeId and a work list,
 * each through a setter that returns this. The work list uses the entry type nested in
 * GetApplyBean, so entries of that type can be passed straight in without conversion. The nested
 * WorkExperience class is a separate chainable holder for one job's company, position, description
 * and start and end dates.
 */
package app.api.request;

import com.hb.android.http.response.GetApplyBean;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class ClassifyApplyRequest implements IRequestApi {
    private String email;
    private String id;
    private String name;
    private String typeId;
    /**
     * Typed with the entry class nested in GetApplyBean rather than WorkExperience, so it holds
     * those entries. It stays null until setWorkList is called.
     */
    private List<GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean> workList;

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public List<GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean> getWorkList() {
        return workList;
    }

    public ClassifyApplyRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public ClassifyApplyRequest setId(String id) {
        this.id = id;
        return this;
    }

    public ClassifyApplyRequest setName(String name) {
        this.name = name;
        return this;
    }

    public ClassifyApplyRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    /**
     * Stores the caller's list itself, so later changes to that list also show up in this request.
     */
    public ClassifyApplyRequest setWorkList(List<GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean> workList) {
        this.workList = workList;
        return this;
    }

    @Override
    public String getApi() {
        return "new/classifyApply/classifyApply";
    }

    /**
     * Static nested holder for one work-history entry. Every field is a String and each setter
     * returns this, so an entry can be built in one chained expression.
     */
    public static class WorkExperience {
        private String companyName;
        /**
         * Start and end dates are kept as raw strings, and no format or ordering between dateStart
         * and dateEnd is checked here.
         */
        private String dateEnd;
        private String dateStart;
        private String describe;
        private String position;

        public String getCompanyName() {
            return companyName;
        }

        public String getDateEnd() {
            return dateEnd;
        }

        public String getDateStart() {
            return dateStart;
        }

        public String getDescribe() {
            return describe;
        }

        public String getPosition() {
            return position;
        }

        public WorkExperience setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public WorkExperience setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
            return this;
        }

        public WorkExperience setDateStart(String dateStart) {
            this.dateStart = dateStart;
            return this;
        }

        public WorkExperience setDescribe(String describe) {
            this.describe = describe;
            return this;
        }

        public WorkExperience setPosition(String position) {
            this.position = position;
            return this;
        }
    }
}
