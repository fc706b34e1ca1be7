/*
 * Groups one settings object and a list of entries, each a nested static class of string fields
 * with getters and setters and no logic. The outer object only stores references: getComKefuList
 * returns the same list that setComKefuList received, so changes made through either are seen by
 * both, and the list is null until set. Both nested classes can be created on their own, without
 * an outer instance.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 专属客服
 */
public final class ExclusiveCustomerServiceBean {

    /**
     * Null until set, so check it for null before calling any of its getters.
     */
    private ComSettingVOBean comSettingVO;
    /**
     * The list reference is kept as given, with no copy and no empty-list default, so iterating it
     * needs a null check.
     */
    private List<ComKefuListBean> comKefuList;

    public ComSettingVOBean getComSettingVO() {
        return this.comSettingVO;
    }

    public List<ComKefuListBean> getComKefuList() {
        return this.comKefuList;
    }

    public void setComSettingVO(ComSettingVOBean comSettingVO) {
        this.comSettingVO = comSettingVO;
    }

    public void setComKefuList(List<ComKefuListBean> comKefuList) {
        this.comKefuList = comKefuList;
    }

    public static class ComSettingVOBean {

        /**
         * email, emailCh and emailHk are three separate fields; setting one leaves the others
         * unchanged, and nothing here chooses between them.
         */
        private String email;
        private String mobile;
        /**
         * iosStatus is text, not a flag, so any test on it compares strings with equals.
         */
        private String iosStatus;
        private String defaultPhoto;
        private String wechat;
        private String emailCh;
        private String emailHk;

        public String getEmail() {
            return this.email;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getIosStatus() {
            return this.iosStatus;
        }

        public String getDefaultPhoto() {
            return this.defaultPhoto;
        }

        public String getWechat() {
            return this.wechat;
        }

        public String getEmailCh() {
            return this.emailCh;
        }

        public String getEmailHk() {
            return this.emailHk;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIosStatus(String iosStatus) {
            this.iosStatus = iosStatus;
        }

        public void setDefaultPhoto(String defaultPhoto) {
            this.defaultPhoto = defaultPhoto;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setEmailCh(String emailCh) {
            this.emailCh = emailCh;
        }

        public void setEmailHk(String emailHk) {
            this.emailHk = emailHk;
        }
    }

    public static class ComKefuListBean {
        
        /**
         * name, description, content and img each have an Hk-suffixed twin that is stored
         * independently; a caller must read the right field, because neither falls back to the
         * other when null.
         */
        private String name;
        private String nameHk;
        private String icon;
        private String id;        
        private String imgHk;
        private String description;
        private String descriptionHk;
        private String content;
        private String contentHk;
        private String img;
        /**
         * imgBack is distinct from img, imgHk and icon, and each holds its own string.
         */
        private String imgBack;
        public String getName() {
            return this.name;
        }

        public String getNameHk() {
            return this.nameHk;
        }

        public String getIcon() {
            return this.icon;
        }

        public String getId() {
            return this.id;
        }

        public String getImgHk() {
            return this.imgHk;
        }

        public String getDescription() {
            return this.description;
        }

        public String getDescriptionHk() {
            return this.descriptionHk;
        }

        public String getContent() {
            return this.content;
        }

        public String getContentHk() {
            return this.contentHk;
        }

        public String getImg() {
            return this.img;
        }

        public String getImgBack() {
            return this.imgBack;
        }
        public void setName(String name) {
            this.name = name;
        }

        public void setNameHk(String nameHk) {
            this.nameHk = nameHk;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgHk(String imgHk) {
            this.imgHk = imgHk;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDescriptionHk(String descriptionHk) {
            this.descriptionHk = descriptionHk;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentHk(String contentHk) {
            this.contentHk = contentHk;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * This is the only setter in the class that returns the instance; every other setter
         * returns void, so this is the only one that can be followed by another call in the same
         * expression.
         */
        public ComKefuListBean setImgBack(String imgBack) {
            this.imgBack = imgBack;
            return this;
        }
    }
}
