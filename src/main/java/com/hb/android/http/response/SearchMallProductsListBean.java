/*
 * Holds one mall product from a search reply as twenty-three string fields plus a specList of
 * unknown element type, keyed as in the comment above. Prices, amounts, rates, counts and status
 * codes all stay as text, so any arithmetic or comparison belongs to the caller, which must parse
 * them and handle null. Accessors read and write fields directly; every setter returns void except
 * setProductType, which returns the instance.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * @ClassName: SearchMallProductsListBean
 * @Description: 搜索商城产品
 */
public final class SearchMallProductsListBean {

    /**
     * cashFlag : 是否可以用现金兑换
     * content : 内容
     * deliveryAddress : 配送地址
     * deliveryCompany : 配送公司
     * exchangeType : 目录：0未选择，1为已选择（即默认一级目录)
     * flag : 0未删除，1已删除
     * growth : 需要成长值
     * id : ID
     * img : 图片
     * imgTop : 顶部第一张图片
     * maxNum : 最多兑换数
     * mobile : 手机号
     * money : 提现，所需金额
     * name : 名称
     * objectId : 周期id
     * ownGrowth : 拥有成长值
     * ownScore : 拥有积分
     * price : 价格
     * productType : -2平台币，-1虚拟商品，0实物产品
     * rate : 提现所需扣税率
     * remarks : 备注
     * saleFlag : 0上线、1下架、2删除
     * specList : [{"1":"","2":"尺寸"}]
     * type : 类型
     */
    private String cashFlag;
    private String content;
    private String deliveryAddress;
    private String deliveryCompany;
    private String exchangeType;
    /**
     * flag and saleFlag are separate text codes, and nothing in this class keeps the two
     * consistent with each other.
     */
    private String flag;
    /**
     * Required and owned growth are stored separately and both as text, so compare them only after
     * parsing. For example, with growth "1000" and ownGrowth "320", a text comparison sorts "1000"
     * before "320", the wrong way round.
     */
    private String growth;
    private String id;
    private String img;
    private String imgTop;
    private String maxNum;
    private String mobile;
    private String money;
    private String name;
    private String objectId;
    private String ownGrowth;
    private String ownScore;
    private String price;
    /**
     * Held as text, so callers compare strings such as "-1" rather than ints.
     */
    private String productType;
    /**
     * rate and money are text. If money were "100" and rate "0.05", working out the deduction of
     * 100 × 0.05 = 5 is left to the caller after parsing both.
     */
    private String rate;
    private String remarks;
    private String saleFlag;
    /**
     * specList has an unknown element type, so readers cast each element from Object. In the
     * sample above, each entry maps keys such as "1" and "2" to labels.
     */
    private List<?> specList;
    private String type;

    public String getCashFlag() {
        return cashFlag;
    }

    public String getContent() {
        return content;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public String getFlag() {
        return flag;
    }

    public String getGrowth() {
        return growth;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgTop() {
        return imgTop;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getOwnGrowth() {
        return ownGrowth;
    }

    public String getOwnScore() {
        return ownScore;
    }

    public String getPrice() {
        return price;
    }

    public String getProductType() {
        return productType;
    }

    public String getRate() {
        return rate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSaleFlag() {
        return saleFlag;
    }

    /**
     * Returns the stored list itself, typed only as List<?>, so nothing but null can be added to
     * it through this reference.
     */
    public List<?> getSpecList() {
        return specList;
    }

    public String getType() {
        return type;
    }

    public void setCashFlag(String cashFlag) {
        this.cashFlag = cashFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGrowth(String growth) {
        this.growth = growth;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgTop(String imgTop) {
        this.imgTop = imgTop;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setOwnGrowth(String ownGrowth) {
        this.ownGrowth = ownGrowth;
    }

    public void setOwnScore(String ownScore) {
        this.ownScore = ownScore;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The only setter here that returns this, so it can be followed by one more setter call, while
     * every other setter ends the expression.
     */
    public SearchMallProductsListBean setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public void setSpecList(List<?> specList) {
        this.specList = specList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
