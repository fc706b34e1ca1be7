/*
 * Describes one course material item with ten string fields, including paper and electronic
 * availability with a price for each, an introduction and a file URL. Only setId and setIntroduce
 * return this; the other setters return void, so a chain can only continue through those two. The
 * class is not final, so it can be subclassed.
 */
package com.hb.android.http.response;

public class CourseMaterialsBean {

    private String id;
    private String content;
    private String img;
    private String name;
    private String paper;
    private String electronic;
    /**
     * Prices are text and need parsing before any arithmetic. They are set independently of the
     * paper and electronic fields, so an item can carry a price for a format whose flag is unset.
     */
    private String paperPrice;
    private String electronicPrice;
    private String introduce;
    private String fileUrl;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPaper() {
        return paper;
    }

    public String getElectronic() {
        return electronic;
    }

    public String getPaperPrice() {
        return paperPrice;
    }

    public String getElectronicPrice() {
        return electronicPrice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public CourseMaterialsBean setId(String id) {
        this.id = id;
        return this;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public void setElectronic(String electronic) {
        this.electronic = electronic;
    }

    public void setPaperPrice(String paperPrice) {
        this.paperPrice = paperPrice;
    }

    public void setElectronicPrice(String electronicPrice) {
        this.electronicPrice = electronicPrice;
    }

    public CourseMaterialsBean setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
