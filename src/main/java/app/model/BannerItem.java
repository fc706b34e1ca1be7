/*
 * Holds one banner entry as six independent String fields with plain getters and void setters;
 * nothing is checked or converted, so every field reads null until it is set.
 */
package app.model;

public class BannerItem {

    private String createDate;
    private String id;
    private String img;
    private String name;
    /**
     * Kept as text, so sorting by it compares characters: "10" sorts before "9" unless the caller
     * parses it to a number first.
     */
    private String sort;
    private String type;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }
}
