/*
 * One flat holder of five String values returned exactly as set; setCreateDate, setId and
 * setIntroduce return this for chaining, while setImg and setName return void.
 */
package com.hb.android.http.response;

public final class ProfessionalEthicsBean {

    /**
     * Every field starts null, and createDate stays in the text form it was given, with no date
     * parsing.
     */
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

    public ProfessionalEthicsBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public ProfessionalEthicsBean setId(String id) {
        this.id = id;
        return this;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ProfessionalEthicsBean setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }
}
