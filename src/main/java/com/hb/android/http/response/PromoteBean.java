/*
 * One flat holder of eighteen String values, including several start, end and use dates, counts
 * such as num and numTotal, and flags; each is stored and returned exactly as given, with no
 * parsing, comparison or derived values.
 */
package com.hb.android.http.response;

/**
 * 我的推广
 */
public final class PromoteBean {

    private String createDate;
    /**
     * Two date ranges are kept side by side, startDate to endDate and grantStartDate to
     * grantEndDate, and nothing here checks that a start precedes its end or that one range lies
     * inside the other.
     */
    private String endDate;
    private String grantEndDate;
    private String grantFlag;
    private String grantStartDate;
    private String id;
    private String img;
    private String info;
    private String memberNo;
    private String name;
    /**
     * num and numTotal are text, so comparing them, for example "3" against "10", must happen
     * after parsing, because as strings "3" sorts after "10".
     */
    private String num;
    private String numTotal;
    private String realName;
    private String startDate;
    /**
     * type and typeName are set independently; changing one does not update the other.
     */
    private String type;
    private String typeName;
    private String useDate;
    private String useFlag;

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
     * In a top-level class PromoteBean.this is the same object as this, so this setter returns the
     * bean for chaining; it is the only setter here that does, and all others return void.
     */
    public PromoteBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return PromoteBean.this;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGrantEndDate(String grantEndDate) {
        this.grantEndDate = grantEndDate;
    }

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

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }
}
