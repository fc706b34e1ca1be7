/*
 * Wraps a list of ExchangeGoods entries. Each entry is a flat record of sixteen fields describing
 * one item, all Strings except specList, which is a wildcard List. Only setMoney and setCashFlag
 * return the instance; the other setters return void. A chain can therefore run through those two,
 * but it ends at the first void setter.
 */
package app.model;

import java.util.List;

public final class ExchangeGoodsResult {

    /**
     * Stores the caller's list reference as is; getList returns that same list or null if it was
     * never set.
     */
    private List<ExchangeGoods> list;

    public List<ExchangeGoods> getList() {
        return list;
    }

    public void setList(List<ExchangeGoods> list) {
        this.list = list;
    }

    /**
     * Static nested class, usable without an ExchangeGoodsResult instance, as when building
     * entries for setList.
     */
    public static class ExchangeGoods {

        private String cashFlag;
        private String content;
        private String deliveryAddress;
        private String deliveryCompany;
        private String exchangeType;
        private String flag;
        private String growth;
        private String id;
        private String img;
        /**
         * maxNum is text, so any limit check against a quantity needs parsing first, and a null or
         * non-numeric value has to be handled by the caller.
         */
        private String maxNum;
        private String money;
        private String name;
        private String objectId;
        private String price;
        /**
         * Because the element type is a wildcard, callers can read entries only as Object and can
         * add nothing but null. Code needing typed entries must cast each one.
         */
        private List<?> specList;
        private String type;

        /**
         * Returns this, so for example new ExchangeGoods().setMoney(a).setCashFlag(b) compiles,
         * while adding .setName(c) after it ends the chain with void.
         */
        public ExchangeGoods setMoney(String money) {
            this.money = money;
            return this;
        }

        /**
         * Returns void, unlike setMoney and setCashFlag, so it must be a separate statement.
         */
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
         * The second of the two chainable setters in this class.
         */
        public ExchangeGoods setCashFlag(String cashFlag) {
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

    }

}
