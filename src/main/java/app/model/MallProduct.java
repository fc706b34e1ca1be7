/*
 * Flat mutable record for one mall product: twenty-three string fields plus an untyped spec list,
 * each reached through its own getter and setter. Only setProductType returns the object for
 * chaining; every other setter returns nothing. No value is computed, parsed or checked, so
 * prices, growth, scores and counts stay strings, and unset fields are null.
 */
package app.model;

import java.util.List;

/**
 * 商城商品
 * */
public final class MallProduct {

    /**
     * Amounts such as price, money and growth are strings, so comparing them as numbers needs
     * parsing first; compared as text, "100" is less than "9".
     */
    private String cashFlag, content, deliveryAddress, deliveryCompany, exchangeType,
            flag, growth, id, img, imgTop, maxNum, mobile, money, name, objectId,
            ownGrowth, ownScore, price, productType, rate, remarks, saleFlag, type;
    /**
     * Wildcard element type: callers get List<?>, can read elements only as Object and cannot add
     * non-null elements through it. Unlike the typed spec list in MallProductResult, no spec type
     * is enforced.
     */
    private List<?> specList;

    /**
     * The only setter here that returns this, so it can start a chain such as setProductType(t)
     * followed by a further call; the other setters cannot continue one.
     */
    public MallProduct setProductType(String productType) {
        this.productType = productType;
        return this;
    }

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

    /**
     * ownGrowth and ownScore are separate from growth, so reading one never reflects the others.
     */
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

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list appear
     * through getSpecList.
     */
    public void setSpecList(List<?> specList) {
        this.specList = specList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
