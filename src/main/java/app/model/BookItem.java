/*
 * Stores one book's ten text fields as a flat mutable record with no checks or conversions. Each
 * value is null until set, and only setId and setIntroduce return the object for chaining.
 */
package app.model;

public class BookItem {

    /**
     * All ten are strings, so prices and flags are kept exactly as received, and any numeric use
     * has to parse them where they are used.
     */
    private String content, electronic, electronicPrice,
            fileUrl, id, img, introduce, name, paper, paperPrice;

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

    public void setContent(String content) {
        this.content = content;
    }

    public void setElectronic(String electronic) {
        this.electronic = electronic;
    }

    public void setElectronicPrice(String electronicPrice) {
        this.electronicPrice = electronicPrice;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Returns this so it can be chained, for example new BookItem().setId(x).setIntroduce(y),
     * since both setters return the item.
     */
    public BookItem setId(String id) {
        this.id = id;
        return this;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public BookItem setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public void setPaperPrice(String paperPrice) {
        this.paperPrice = paperPrice;
    }
}
