/*
 * Holds a list of Expert entries, each a profile with contact details, introduction, image links,
 * audit state and star rating, all kept as Strings. Expert is an inner (non-static) class, so
 * creating one needs an ExpertListBean instance, as in bean.new Expert(). Every setter in both
 * classes returns its instance, so values can be set in one chain.
 */
package app.model;

import java.util.List;

/**
 * @此接口返回数据为对象
 * @作用: 创业导师,专家详细信息
 */
public final class ExpertListBean {

    /**
     * Null until setList is called. The list passed in is stored as is, so later changes by the
     * caller show through getList.
     */
    private List<Expert> list;

    public List<Expert> getList() {
        return list;
    }

    public ExpertListBean setList(List<Expert> list) {
        this.list = list;
        return this;
    }

    /**
     * Each Expert keeps an implicit reference to the ExpertListBean it was created from.
     */
    public class Expert {
        private String area;     // 咨询领域
        /**
         * audit and result are independent Strings, and this class does not derive one from the
         * other.
         */
        private String audit;   // 审核状态
        private String email;   // 邮箱
        private String id;      // 专家ID
        /**
         * img and photo are separate fields, as are email and sendEmail, and img and sendImg.
         * Nothing here copies a value between them.
         */
        private String img;
        private String introduction;   // 简介
        private String mobile;         // 手机号
        private String name;           // 姓名
        private String photo;          // 相片
        private String result;         // 审核结果
        private String sendEmail;
        private String sendFile;
        private String sendImg;
        /**
         * A rating held as a String. Parse it before comparing numerically, since text comparison
         * ranks "10" below "9".
         */
        private String star;
        private String title;          // 职称

        public Expert setSendFile(String sendFile) {
            this.sendFile = sendFile;
            return this;
        }

        public Expert setSendImg(String sendImg) {
            this.sendImg = sendImg;
            return this;
        }

        public Expert setStar(String star) {
            this.star = star;
            return this;
        }

        public Expert setTitle(String title) {
            this.title = title;
            return this;
        }


        public String getArea() {
            return area;
        }

        public String getAudit() {
            return audit;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getResult() {
            return result;
        }


        public String getSendEmail() {
            return sendEmail;
        }

        public String getSendFile() {
            return sendFile;
        }

        public String getSendImg() {
            return sendImg;
        }

        public String getStar() {
            return star;
        }

        public String getTitle() {
            return title;
        }

        public Expert setArea(String area) {
            this.area = area;
            return this;
        }

        public Expert setAudit(String audit) {
            this.audit = audit;
            return this;
        }

        public Expert setEmail(String email) {
            this.email = email;
            return this;
        }

        public Expert setId(String id) {
            this.id = id;
            return this;
        }

        public Expert setImg(String img) {
            this.img = img;
            return this;
        }

        public Expert setIntroduction(String introduction) {
            this.introduction = introduction;
            return this;
        }

        public Expert setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Expert setName(String name) {
            this.name = name;
            return this;
        }

        public Expert setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public Expert setResult(String result) {
            this.result = result;
            return this;
        }

        public Expert setSendEmail(String sendEmail) {
            this.sendEmail = sendEmail;
            return this;
        }
    }
}
