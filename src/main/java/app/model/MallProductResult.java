/*
 * Wraps one mall product detail, reachable through getMallProductVO or through its second name,
 * getInfo. The detail carries twenty-two string fields, five more strings declared later and a
 * typed list of MallSpec entries. Four extra getters read jf, czz, jfXy and czzXy, so each of
 * those values has two getter names. Most setters return the detail for chaining, but nine return
 * nothing and end any chain. No value is parsed or checked.
 */
package app.model;

import java.util.List;

public final class MallProductResult {

    /**
     * One nested detail; getMallProductVO and getInfo both return this same reference, and
     * setMallProductVO is its only setter.
     */
    private MallProductDetail mallProductVO;

    public MallProductDetail getMallProductVO() {
        return mallProductVO;
    }

    public void setMallProductVO(MallProductDetail mallProductVO) {
        this.mallProductVO = mallProductVO;
    }

    /**
     * Alias of getMallProductVO; it returns null until a detail is set.
     */
    public MallProductDetail getInfo() {
        return mallProductVO;
    }

    public static class MallProductDetail {

        /**
         * The same string fields as MallProduct minus productType; unlike that class, specList
         * here is typed as MallSpec.
         */
        private String cashFlag, content, deliveryAddress, deliveryCompany, exchangeType,
                flag, growth, id, img, imgTop, maxNum, mobile, money, name, objectId,
                ownGrowth, ownScore, price, rate, remarks, saleFlag, type;
        /**
         * Set through setSpecList, which stores the reference and returns nothing, so it cannot
         * sit inside a setter chain.
         */
        private List<MallSpec> specList;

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

        public List<MallSpec> getSpecList() {
            return specList;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the detail for chaining, so setCashFlag(a).setExchangeType(b).setGrowth(c) all
         * act on one object; a chain stops at any void setter such as setContent.
         */
        public MallProductDetail setCashFlag(String cashFlag) {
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

        public MallProductDetail setExchangeType(String exchangeType) {
            this.exchangeType = exchangeType;
            return this;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * Writes growth only, not czz, so getGrowthValue is unaffected.
         */
        public MallProductDetail setGrowth(String growth) {
            this.growth = growth;
            return this;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public MallProductDetail setImgTop(String imgTop) {
            this.imgTop = imgTop;
            return this;
        }

        public MallProductDetail setMaxNum(String maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public MallProductDetail setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        /**
         * money and price are distinct fields with no link between them; setting money leaves
         * price null.
         */
        public MallProductDetail setMoney(String money) {
            this.money = money;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public MallProductDetail setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public MallProductDetail setOwnGrowth(String ownGrowth) {
            this.ownGrowth = ownGrowth;
            return this;
        }

        public MallProductDetail setOwnScore(String ownScore) {
            this.ownScore = ownScore;
            return this;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public MallProductDetail setRate(String rate) {
            this.rate = rate;
            return this;
        }

        public MallProductDetail setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public MallProductDetail setSaleFlag(String saleFlag) {
            this.saleFlag = saleFlag;
            return this;
        }

        public void setSpecList(List<MallSpec> specList) {
            this.specList = specList;
        }

        public MallProductDetail setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Declared after the first group's accessors, and every one of these five has a chaining
         * setter. jf, czz, jfXy and czzXy each get a second getter below, while picture has only
         * its own.
         */
        private String jf;
        private String czz;
        private String jfXy;
        private String czzXy;
        private String picture;

        public String getJf() {
            return jf;
        }

        public MallProductDetail setJf(String jf) {
            this.jf = jf;
            return this;
        }

        public String getCzz() {
            return czz;
        }

        public MallProductDetail setCzz(String czz) {
            this.czz = czz;
            return this;
        }

        public String getJfXy() {
            return jfXy;
        }

        public MallProductDetail setJfXy(String jfXy) {
            this.jfXy = jfXy;
            return this;
        }

        public String getCzzXy() {
            return czzXy;
        }

        public MallProductDetail setCzzXy(String czzXy) {
            this.czzXy = czzXy;
            return this;
        }

        public String getPicture() {
            return picture;
        }

        public MallProductDetail setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        /**
         * Reads jf, the same value as getJf, so setJf changes what both return.
         */
        public String getIntegral() {
            return jf;
        }

        /**
         * Reads czz, which is separate from the growth field, so setGrowth does not change what
         * this returns.
         */
        public String getGrowthValue() {
            return czz;
        }

        /**
         * Reads jfXy, the same value as getJfXy.
         */
        public String getIntegralAgreement() {
            return jfXy;
        }

        /**
         * Reads czzXy, the same value as getCzzXy.
         */
        public String getGrowthAgreement() {
            return czzXy;
        }

        /**
         * One spec entry with five string fields; setGrowth and setMoney chain, and the other
         * setters return nothing.
         */
        public static class MallSpec {
            private String growth, id, money, name, price;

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

            public MallSpec setGrowth(String growth) {
                this.growth = growth;
                return this;
            }

            public void setId(String id) {
                this.id = id;
            }

            public MallSpec setMoney(String money) {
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
