/*
 * Flat, mutable record of ten String fields for one product. Each field has a getter and a setter
 * that returns the same instance, so all fields can be set in one chain. No value is checked or
 * derived from another.
 */
package app.model;

/**
 * Final, so the chainable setters always return exactly a ProductDetail.
 */
public final class ProductDetail {

    private String content;
    /**
     * electronic and electronicPrice, like paper and paperPrice, form pairs only by name. Setting
     * a price leaves its paired field as it was.
     */
    private String electronic;
    private String electronicPrice;
    /**
     * Kept as plain text; no format check is made, so the caller must handle null or malformed
     * values before using it.
     */
    private String fileUrl;
    private String id;
    private String img;
    private String introduce;
    private String name;
    private String paper;
    private String paperPrice;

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

    public String getPaper() {
        return paper;
    }

    public String getPaperPrice() {
        return paperPrice;
    }

    public ProductDetail setContent(String content) {
        this.content = content;
        return this;
    }

    public ProductDetail setElectronic(String electronic) {
        this.electronic = electronic;
        return this;
    }

    public ProductDetail setElectronicPrice(String electronicPrice) {
        this.electronicPrice = electronicPrice;
        return this;
    }

    public ProductDetail setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }

    public ProductDetail setId(String id) {
        this.id = id;
        return this;
    }

    public ProductDetail setImg(String img) {
        this.img = img;
        return this;
    }

    public ProductDetail setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public ProductDetail setName(String name) {
        this.name = name;
        return this;
    }

    public ProductDetail setPaper(String paper) {
        this.paper = paper;
        return this;
    }

    public ProductDetail setPaperPrice(String paperPrice) {
        this.paperPrice = paperPrice;
        return this;
    }

}
