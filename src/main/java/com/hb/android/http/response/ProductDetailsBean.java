/*
 * Wraps one static nested holder, MallProductVOBean, of twenty-two String values and a typed list
 * of SpecListBean entries, each entry holding its own growth, id, money, name and price. Values go
 * in through setters and come back unchanged through getters. No field is derived from another, so
 * a product-level price and the prices of its entries can disagree without anything here noticing.
 * Unset strings and the list read as null.
 */
package com.hb.android.http.response;

import java.util.List;

/*
    商品详情
 */
public final class ProductDetailsBean {

    /**
     * Null until setMallProductVO runs; callers reading product fields must check it first.
     */
    private MallProductVOBean mallProductVO;

    public MallProductVOBean getMallProductVO() {
        return mallProductVO;
    }

    public void setMallProductVO(MallProductVOBean mallProductVO) {
        this.mallProductVO = mallProductVO;
    }

    /**
     * Fourteen of its setters return this for chaining, while setContent, setDeliveryAddress,
     * setDeliveryCompany, setFlag, setId, setImg, setName, setPrice and setSpecList return void
     * and end a chain.
     */
    public static class MallProductVOBean {

        private String cashFlag;
        private String content;
        private String deliveryAddress;
        private String deliveryCompany;
        private String exchangeType;
        private String flag;
        private String growth;
        private String id;
        private String img;
        private String imgTop;
        /**
         * maxNum is text; a caller limiting a quantity must parse it and decide what null or
         * non-numeric text means, since nothing here does.
         */
        private String maxNum;
        private String mobile;
        private String money;
        private String name;
        private String objectId;
        /**
         * ownGrowth and ownScore sit beside growth and price with no comparison between them; a
         * check such as whether ownScore "120" covers price "100" needs both parsed by the caller
         * first.
         */
        private String ownGrowth;
        private String ownScore;
        private String price;
        private String rate;
        private String remarks;
        /**
         * saleFlag, cashFlag and flag are separate String flags; each is returned exactly as set,
         * and none influences another.
         */
        private String saleFlag;
        private String type;
        /**
         * Unlike the wildcard specList in PointsMallBean, this list is typed, so entries read as
         * SpecListBean without casts; the getter returns this same list object.
         */
        private List<SpecListBean> specList;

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

        public String getRate() {
            return rate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSaleFlag() {
            return saleFlag;
        }

        public String getType() {
            return type;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public MallProductVOBean setCashFlag(String cashFlag) {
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

        public MallProductVOBean setExchangeType(String exchangeType) {
            this.exchangeType = exchangeType;
            return this;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public MallProductVOBean setGrowth(String growth) {
            this.growth = growth;
            return this;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public MallProductVOBean setImgTop(String imgTop) {
            this.imgTop = imgTop;
            return this;
        }

        public MallProductVOBean setMaxNum(String maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public MallProductVOBean setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public MallProductVOBean setMoney(String money) {
            this.money = money;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public MallProductVOBean setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public MallProductVOBean setOwnGrowth(String ownGrowth) {
            this.ownGrowth = ownGrowth;
            return this;
        }

        public MallProductVOBean setOwnScore(String ownScore) {
            this.ownScore = ownScore;
            return this;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public MallProductVOBean setRate(String rate) {
            this.rate = rate;
            return this;
        }

        public MallProductVOBean setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public MallProductVOBean setSaleFlag(String saleFlag) {
            this.saleFlag = saleFlag;
            return this;
        }

        public void setSpecList(List<SpecListBean> specList) {
            this.specList = specList;
        }

        public MallProductVOBean setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * One spec entry; only setGrowth and setMoney return this, and the other three setters
         * return void.
         */
        public static class SpecListBean {

            /**
             * Each entry carries its own growth, money and price, and choosing an entry does not
             * copy these into the product-level fields.
             */
            private String growth;
            private String id;
            private String money;
            private String name;
            private String price;

            public String getGrowth() {
                return growth;
            }

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public SpecListBean setGrowth(String growth) {
                this.growth = growth;
                return this;
            }

            public void setId(String id) {
                this.id = id;
            }

            public SpecListBean setMoney(String money) {
                this.money = money;
                return this;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
