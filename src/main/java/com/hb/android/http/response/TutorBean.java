/*
 * Wraps a tutor list response as a single List of inner list objects, each a flat set of String
 * fields for one tutor's profile, contact details, audit state and like count. Getters return the
 * stored references and setters return their own object for chaining. Nothing is validated or
 * copied.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 *    desc   : 导师列表
 */

public final class TutorBean {

    /**
     * Null until setList is called; an empty list and a missing one are different cases that
     * callers have to handle separately.
     */
    private List<list> list;

    /**
     * Returns the live list, so changes to it alter this bean's contents.
     */
    public List<TutorBean.list> getList() {
        return list;
    }

    public TutorBean setList(List<TutorBean.list> list) {
        this.list = list;
        return this;
    }

    /**
     * Declared without static, so each instance belongs to an enclosing TutorBean; outside that
     * class it has to be created with syntax like tutorBean.new list().
     */
    public class list {

        private String area;//地区
        private String audit;//审核状态
        private String email;//邮箱
        /**
         * Held as text like every other field here, so lookups by id compare strings, not numbers.
         */
        private String id;//导师ID
        private String img;
        private String introduction;//介绍
        private String mobile;//手机号
        private String name;//名称
        private String photo;//头像
        private String result;
        private String sendEmail;//是否邮寄
        private String sendFile;
        private String sendImg;
        /**
         * A count held as text; parsing is needed before any arithmetic, and parsing fails on null
         * or non-numeric values.
         */
        private String star;//点赞数
        private String title;//职位


        /**
         * Getters return null for any field never set; no defaults are supplied.
         */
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

        /**
         * Setters return this tutor entry, not the enclosing TutorBean, so a chain stays on the
         * entry.
         */
        public TutorBean.list setArea(String area) {
            this.area = area;
            return this;
        }

        public TutorBean.list setAudit(String audit) {
            this.audit = audit;
            return this;
        }

        public TutorBean.list setEmail(String email) {
            this.email = email;
            return this;
        }

        public TutorBean.list setId(String id) {
            this.id = id;
            return this;
        }

        public TutorBean.list setImg(String img) {
            this.img = img;
            return this;
        }

        public TutorBean.list setIntroduction(String introduction) {
            this.introduction = introduction;
            return this;
        }

        public TutorBean.list setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public TutorBean.list setName(String name) {
            this.name = name;
            return this;
        }

        public TutorBean.list setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public TutorBean.list setResult(String result) {
            this.result = result;
            return this;
        }

        public TutorBean.list setSendEmail(String sendEmail) {
            this.sendEmail = sendEmail;
            return this;
        }

        public TutorBean.list setSendFile(String sendFile) {
            this.sendFile = sendFile;
            return this;
        }

        public TutorBean.list setSendImg(String sendImg) {
            this.sendImg = sendImg;
            return this;
        }

        public TutorBean.list setStar(String star) {
            this.star = star;
            return this;
        }

        public TutorBean.list setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
