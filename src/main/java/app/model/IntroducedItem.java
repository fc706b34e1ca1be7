/*
 * Holds one introduced entry as five text fields: creation date, id, image, introduction text and
 * name.
 */
package app.model;

public final class IntroducedItem {

    private String createDate;
    private String id;
    private String img;
    private String introduce;
    private String name;

    public String getCreateDate() {
        return createDate;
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

    /**
     * Setters for createDate, id and introduce return this and can be chained; setImg and setName
     * return void, so item.setId(a).setIntroduce(b) works but item.setName(c).setId(a) does not
     * compile.
     */
    public IntroducedItem setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public IntroducedItem setId(String id) {
        this.id = id;
        return this;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public IntroducedItem setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }
}
