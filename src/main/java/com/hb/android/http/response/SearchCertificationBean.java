/*
 * Holds a certification search reply as two lists, one of classification entries and one of course
 * entries, each read and replaced through plain getters and setters. The two nested types declare
 * the same fourteen string fields in the same order, so code written for one shape maps field for
 * field onto the other. Every value, including prices and yes/no flags, stays as text; nothing
 * here converts, validates or defaults it. All setters return void, so they cannot be chained.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * @ClassName: SearchCertificationBean
 */
public final class SearchCertificationBean {
    /**
     * authentication_classfity : [{"content":"描述","download":"是否下载","electronic":"是否有电子版","electronicPrice":"电子版价格","email":"邮箱","fileUrl":"下载文件路径","id":"ID","img":"图片","introduce":"简介","name":"标题","orderId":"申请id","paper":"是否有纸质版","paperPrice":"纸质价格","type":"类型ID"}]
     * authentication_curriculum : [{"id":"课程id","name":"课程名称","img":"图片","type":"课程类型","introduce":"课程介绍","content":"课程内容","electronic":"0无电子版，1有","electronicPrice":"电子版话费","paper":"0无纸质版，1有","paperPrice":"纸质版花费","download":"0不支持电子版下载，1:支持","orderId":"如果已下单，返回下单id，未下订单则为null"}]
     */

    private List<AuthenticationClassfityBean> authentication_classfity;
    /**
     * Either list is null when its setter was never called, so an empty list and a missing one are
     * distinct states here.
     */
    private List<AuthenticationCurriculumBean> authentication_curriculum;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this bean
     * too.
     */
    public List<AuthenticationClassfityBean> getAuthentication_classfity() {
        return authentication_classfity;
    }

    public List<AuthenticationCurriculumBean> getAuthentication_curriculum() {
        return authentication_curriculum;
    }

    /**
     * Replaces the whole list reference; it does not merge with entries already held.
     */
    public void setAuthentication_classfity(List<AuthenticationClassfityBean> authentication_classfity) {
        this.authentication_classfity = authentication_classfity;
    }

    public void setAuthentication_curriculum(List<AuthenticationCurriculumBean> authentication_curriculum) {
        this.authentication_curriculum = authentication_curriculum;
    }

    /**
     * A classification entry whose values, including availability flags and prices, are all kept
     * as plain strings.
     */
    public static class AuthenticationClassfityBean {
        /**
         * content : 描述
         * download : 是否下载
         * electronic : 是否有电子版
         * electronicPrice : 电子版价格
         * email : 邮箱
         * fileUrl : 下载文件路径
         * id : ID
         * img : 图片
         * introduce : 简介
         * name : 标题
         * orderId : 申请id
         * paper : 是否有纸质版
         * paperPrice : 纸质价格
         * type : 类型ID
         */

        private String content;
        private String download;
        /**
         * electronic, download and paper are flags held as strings and are never turned into
         * booleans here.
         */
        private String electronic;
        /**
         * Prices are strings, so a caller adding the electronic and paper price must parse both
         * and handle null or empty text first.
         */
        private String electronicPrice;
        private String email;
        /**
         * fileUrl is raw text and is not checked against the download flag.
         */
        private String fileUrl;
        private String id;
        private String img;
        private String introduce;
        private String name;
        private String orderId;
        private String paper;
        private String paperPrice;
        private String type;

        /**
         * Getters return fields exactly as stored, including null for any field that was never
         * set.
         */
        public String getContent() {
            return content;
        }

        public String getDownload() {
            return download;
        }

        public String getElectronic() {
            return electronic;
        }

        public String getElectronicPrice() {
            return electronicPrice;
        }

        public String getEmail() {
            return email;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaper() {
            return paper;
        }

        public String getPaperPrice() {
            return paperPrice;
        }

        public String getType() {
            return type;
        }

        /**
         * Setters return void and overwrite without checks, so each field is assigned in its own
         * statement.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setElectronic(String electronic) {
            this.electronic = electronic;
        }

        public void setElectronicPrice(String electronicPrice) {
            this.electronicPrice = electronicPrice;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaper(String paper) {
            this.paper = paper;
        }

        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * A course entry whose fields repeat those of the classification entry one for one, in the
     * same order.
     */
    public static class AuthenticationCurriculumBean {
        /**
         * id : 课程id
         * name : 课程名称
         * img : 图片
         * type : 课程类型
         * introduce : 课程介绍
         * content : 课程内容
         * electronic : 0无电子版，1有
         * electronicPrice : 电子版话费
         * paper : 0无纸质版，1有
         * paperPrice : 纸质版花费
         * download : 0不支持电子版下载，1:支持
         * orderId : 如果已下单，返回下单id，未下订单则为null
         */

        private String content;
        private String download;
        /**
         * With 0 meaning no edition and 1 meaning one, a test like "1".equals(getPaper()) reads
         * the flag as text, and a null value matches neither case.
         */
        private String electronic;
        private String electronicPrice;
        private String email;
        private String fileUrl;
        private String id;
        private String img;
        private String introduce;
        private String name;
        /**
         * A null check on getOrderId separates ordered courses from unordered ones, since no order
         * means the value is null.
         */
        private String orderId;
        private String paper;
        private String paperPrice;
        private String type;

        public String getContent() {
            return content;
        }

        public String getDownload() {
            return download;
        }

        public String getElectronic() {
            return electronic;
        }

        /**
         * Returns the price text unchanged; null or empty text must be handled before parsing it
         * as a number.
         */
        public String getElectronicPrice() {
            return electronicPrice;
        }

        public String getEmail() {
            return email;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaper() {
            return paper;
        }

        public String getPaperPrice() {
            return paperPrice;
        }

        public String getType() {
            return type;
        }

        /**
         * As in the classification entry, all setters here assign without validation and return
         * void.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setElectronic(String electronic) {
            this.electronic = electronic;
        }

        public void setElectronicPrice(String electronicPrice) {
            this.electronicPrice = electronicPrice;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaper(String paper) {
            this.paper = paper;
        }

        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
