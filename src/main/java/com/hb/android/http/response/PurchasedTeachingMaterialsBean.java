/*
 * Holds one purchased teaching material as ten String fields, each with a getter and a setter that
 * returns this for chaining. The paper and electronic fields sit beside their own price fields,
 * paperPrice and electronicPrice. All four are kept as text, and nothing here ties a flag to its
 * price. Unset fields read back as null.
 */
package com.hb.android.http.response;

public final class PurchasedTeachingMaterialsBean {

    private String content;
    private String electronic;
    private String electronicPrice;
    /**
     * Stored exactly as received; no URL syntax check or normalisation is made here.
     */
    private String fileUrl;
    private String id;
    private String img;
    private String introduce;
    private String name;
    private String paper;
    private String paperPrice;

    /**
     * Although it is placed ahead of the getters, this behaves like the other setters: it stores
     * the value and returns this.
     */
    public PurchasedTeachingMaterialsBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getPaper() {
        return paper;
    }

    public String getPaperPrice() {
        return paperPrice;
    }

    public String getContent() {
        return content;
    }

    public String getElectronic() {
        return electronic;
    }

    public String getElectronicPrice() {
        return electronicPrice;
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

    public PurchasedTeachingMaterialsBean setElectronic(String electronic) {
        this.electronic = electronic;
        return this;
    }

    public PurchasedTeachingMaterialsBean setElectronicPrice(String electronicPrice) {
        this.electronicPrice = electronicPrice;
        return this;
    }

    public PurchasedTeachingMaterialsBean setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }

    public PurchasedTeachingMaterialsBean setId(String id) {
        this.id = id;
        return this;
    }

    public PurchasedTeachingMaterialsBean setImg(String img) {
        this.img = img;
        return this;
    }

    public PurchasedTeachingMaterialsBean setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public PurchasedTeachingMaterialsBean setName(String name) {
        this.name = name;
        return this;
    }

    public PurchasedTeachingMaterialsBean setPaper(String paper) {
        this.paper = paper;
        return this;
    }

    public PurchasedTeachingMaterialsBean setPaperPrice(String paperPrice) {
        this.paperPrice = paperPrice;
        return this;
    }
}
