/*
 * Builds the simple classify application request from an ID, an image, a type ID and a list of
 * work entries, with setters that return this for chaining. The work list uses the WorkListBean
 * type from GetApplyBean, so entries read from that response can be passed back without
 * conversion. The nested WorkExperience class holds a similar set of work fields, but it is a
 * separate type and cannot be placed in workList.
 */
package app.api.request;

import com.hb.android.http.response.GetApplyBean;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class ClassifyApplySimple implements IRequestApi {

    private String id;
    private String img;
    private String typeId;
    /**
     * Stays null until setWorkList is called. The setter stores the caller's list reference, so
     * later changes to that list are seen by this request.
     */
    private List<GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean> workList;


    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTypeId() {
        return typeId;
    }

    public List<GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean> getWorkList() {
        return workList;
    }

    public ClassifyApplySimple setId(String id) {
        this.id = id;
        return this;
    }

    public ClassifyApplySimple setImg(String img) {
        this.img = img;
        return this;
    }

    public ClassifyApplySimple setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public ClassifyApplySimple setWorkList(List<GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean> workList) {
        this.workList = workList;
        return this;
    }

    @Override
    public String getApi() {
        return "new/classifyApply/classifyApplySimple";
    }

    /**
     * Chained-setter holder for one work record: company, start and end dates, description and
     * position, all as Strings. Unlike WorkListBean entries it has no id field.
     */
    public static class WorkExperience {

        private String companyName;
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
