/*
 * Wraps one list of product entries; each ListBean holds fifteen String fields plus a wildcard
 * specList. Two setters, setCashFlag and setMoney, return the entry for chaining; the rest return
 * void.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * 商品
 */
public final class SignInGetProductNewListBean {


    /**
     * Null until setList runs; getList hands back the same list object rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be built without an enclosing bean.
     */
    public static class ListBean {

        /**
         * cashFlag, exchangeType, flag and type are String codes compared as text; unknown values
         * are kept as given.
         */
        private String cashFlag;
        private String content;
        private String deliveryAddress;
        private String deliveryCompany;
        private String exchangeType;
        private String flag;
        /**
         * growth and maxNum are numeric values held as text: Integer.parseInt("5") gives 5, while
         * an empty string throws NumberFormatException.
         */
        private String growth;
        private String id;
        private String img;
        private String maxNum;
        /**
         * money and price are separate fields; setting one leaves the other unchanged, and neither
         * getter falls back to the other.
         */
        private String money;
        private String name;
        /**
         * objectId is stored independently of id; nothing ties them together.
         */
        private String objectId;
        private String price;
        /**
         * The element type is a wildcard, so getSpecList only yields Object elements that callers
         * must cast, and only null can be added through the List<?> reference.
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

        public String getMaxNum() {
            return maxNum;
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

        public String getPrice() {
            return price;
        }

        public List<?> getSpecList() {
            return specList;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns this, so entry.setCashFlag(c).setMoney(m) chains, but adding a void setter after
         * it ends the chain.
         */
        public ListBean setCashFlag(String cashFlag) {
            this.cashFlag = cashFlag;
            return this;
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

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        public ListBean setMoney(String money) {
            this.money = money;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSpecList(List<?> specList) {
            this.specList = specList;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
