/*
 * Data object for one grant record, holding string fields for dates, flags, counts, a member
 * number, an image, notes and names. Only setCreateDate returns this; every other setter returns
 * void, so setCreateDate is the only one a chain can pass through. Counts, flags and dates are all
 * strings, so any comparison or arithmetic needs parsing by the caller. Unset fields read as null.
 */
package app.model;

/**
 * 数据授权
 */

public final class MemberGrant {
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 授权结束时间
     */
    private String grantEndDate;
    /**
     * 授权标识
     */
    private String grantFlag;

    /**
     * 授权开始时间
     */
    private String grantStartDate;

    /**
     * id
     */
    private String id;

    /**
     * 图片
     */
    private String img;

    /**
     * 备注
     */
    private String info;

    /**
     * 会员编号
     */
    private String memberNo;

    /**
     * 名称
     */
    private String name;

    /**
     * 数量
     */
    private String num;
    /**
     * numTotal is independent of num. For example, num "12" with numTotal "10" is stored as given,
     * since nothing compares the two.
     */
    private String numTotal;

    /**
     * 真实名称
     */
    private String realName;

    /**
     * 开始时间
     */
    private String startDate;

    /**
     * 类型
     */
    private String type;

    /**
     * 类型名称
     */
    private String typeName;

    /**
     * 使用时间
     */
    private String useDate;

    /**
     * 使用标识
     */
    private String useFlag;

    /**
     * Void setters that each overwrite one field with no check.
     */
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumTotal(String numTotal) {
        this.numTotal = numTotal;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    /**
     * useFlag accepts any string, including null.
     */
    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }


    /**
     * Getters return the stored string unchanged, or null if it was never set.
     */
    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGrantEndDate() {
        return grantEndDate;
    }

    public String getGrantFlag() {
        return grantFlag;
    }

    public String getGrantStartDate() {
        return grantStartDate;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getName() {
        return name;
    }

    /**
     * num is text, so summing counts means parsing each one first.
     */
    public String getNum() {
        return num;
    }

    public String getNumTotal() {
        return numTotal;
    }

    public String getRealName() {
        return realName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getUseFlag() {
        return useFlag;
    }

    /**
     * Returns this, so grant.setCreateDate(d).setEndDate(e) compiles only because the void
     * setEndDate comes last.
     */
    public MemberGrant setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    /**
     * endDate is kept apart from grantEndDate; setting one leaves the other unchanged.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGrantEndDate(String grantEndDate) {
        this.grantEndDate = grantEndDate;
    }

    /**
     * grantFlag is a string, not a boolean, and any value is accepted.
     */
    public void setGrantFlag(String grantFlag) {
        this.grantFlag = grantFlag;
    }

    public void setGrantStartDate(String grantStartDate) {
        this.grantStartDate = grantStartDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo(String info) {
        this.info = info;
    }


}
