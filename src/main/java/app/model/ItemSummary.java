/*
 * Holds a summary item as text; setCreateDate and setId return this for chaining while the other
 * setters return void. img and image, and name and title, are independent fields, so filling one
 * leaves its partner null.
 */
package app.model;

public final class ItemSummary {
    private String createDate;
    private String id;
    private String img;
    private String name;
    private String image;
    private String title;
    private String info;

    public String getCreateDate() {
        return this.createDate;
    }

    public String getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getName() {
        return this.name;
    }

    public ItemSummary setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    /**
     * The id is text here, unlike the int id in ContentDetail, so the two cannot be compared
     * without conversion.
     */
    public ItemSummary setId(String id) {
        this.id = id;
        return this;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
