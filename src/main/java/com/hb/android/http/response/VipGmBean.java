/*
 * Describes VIP purchase data: the user's image, names, member level and score, plus two offer
 * records, senior and superX. SeniorBean and SuperBean declare the same fifteen fields with the
 * same types but are separate classes, so code written for one cannot take the other without
 * duplication or conversion. Prices are Strings, money and id are int, and score is a double. All
 * setters return void, so nothing chains, and getters return null for unset objects and strings.
 */
package com.hb.android.http.response;

/**
 *    desc   : 蟒蛇Vip功能板块类型购买
 */

public final class VipGmBean {

    private String img;
    /**
     * Text, so comparisons use string equality; nothing here maps the value to a level.
     */
    private String memberLevel;
    private String name;
    private String realName;
    /**
     * Primitive double, so an unset score reads 0.0, not null, and "never set" cannot be told
     * apart from zero.
     */
    private double score;
    /**
     * Null until setSenior runs; check for null before reading any price from it.
     */
    private SeniorBean senior;
    /**
     * Named superX because super is a reserved word in Java and cannot be a field name; null until
     * setSuperX runs.
     */
    private SuperBean superX;

    public String getImg() {
        return img;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getName() {
        return name;
    }

    public String getRealName() {
        return realName;
    }

    public double getScore() {
        return score;
    }

    public SeniorBean getSenior() {
        return senior;
    }

    public SuperBean getSuperX() {
        return superX;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSenior(SeniorBean senior) {
        this.senior = senior;
    }

    public void setSuperX(SuperBean superX) {
        this.superX = superX;
    }

    /**
     * One purchasable offer: base, discount and platform-specific prices held as text, display
     * copy such as name and content, and int id and money. No method relates the prices to one
     * another, so the caller decides which one to show.
     */
    public static class SeniorBean {
        /**
         * classification :
         * content :
         * discountPrice : 0.0
         * discountPriceIOS : 0.0
         * discountPriceIOSShow : 0.0
         * id : 0
         * img :
         * money : 0
         * name :
         * price : 0.0
         * priceIOS : 0.0
         * priceIOSShow : 0.0
         * remark :
         * type :
         * typeId :
         */

        private String classification;
        private String content;
        /**
         * Discount and base prices are independent strings; nothing checks that discountPrice is
         * below price, and either can be null.
         */
        private String discountPrice;
        /**
         * The IOS and IOSShow variants are separate fields with no conversion between them, so
         * each one has to be set explicitly.
         */
        private String discountPriceIOS;
        private String discountPriceIOSShow;
        /**
         * Primitive int, so an unset id reads as 0 rather than null.
         */
        private int id;
        private String img;
        /**
         * An int, unlike the String prices, so it is read without parsing but cannot hold a
         * fraction such as 0.5.
         */
        private int money;
        private String name;
        /**
         * Text; for exact sums parse with new BigDecimal(price), which fails on null or
         * non-numeric values.
         */
        private String price;
        private String priceIOS;
        private String priceIOSShow;
        private String remark;
        private String type;
        /**
         * Kept apart from type; setting one does not change the other.
         */
        private String typeId;

        public String getClassification() {
            return classification;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns the raw string; parsing it to a number is left to the caller.
         */
        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscountPriceIOS() {
            return discountPriceIOS;
        }

        public String getDiscountPriceIOSShow() {
            return discountPriceIOSShow;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        /**
         * Returns 0 when money was never set.
         */
        public int getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceIOS() {
            return priceIOS;
        }

        public String getPriceIOSShow() {
            return priceIOSShow;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public String getTypeId() {
            return typeId;
        }

        /**
         * Setters return void and store their argument as given, with no trimming or checks.
         */
        public void setClassification(String classification) {
            this.classification = classification;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDiscountPriceIOS(String discountPriceIOS) {
            this.discountPriceIOS = discountPriceIOS;
        }

        public void setDiscountPriceIOSShow(String discountPriceIOSShow) {
            this.discountPriceIOSShow = discountPriceIOSShow;
        }

        /**
         * Any int is accepted, including zero or a negative value.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceIOS(String priceIOS) {
            this.priceIOS = priceIOS;
        }

        public void setPriceIOSShow(String priceIOSShow) {
            this.priceIOSShow = priceIOSShow;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

    /**
     * Same fifteen fields and types as SeniorBean but its own class, so a change to one does not
     * carry over to the other; both have to be edited together to stay alike.
     */
    public static class SuperBean {
        /**
         * classification :
         * content :
         * discountPrice : 0.0
         * discountPriceIOS : 0.0
         * discountPriceIOSShow : 0.0
         * id : 0
         * img :
         * money : 0
         * name :
         * price : 0.0
         * priceIOS : 0.0
         * priceIOSShow : 0.0
         * remark :
         * type :
         * typeId :
         */

        private String classification;
        private String content;
        /**
         * Independent of price, as in SeniorBean; no check ties the discount to the base price.
         */
        private String discountPrice;
        private String discountPriceIOS;
        private String discountPriceIOSShow;
        /**
         * Primitive int, so an unset id reads as 0.
         */
        private int id;
        private String img;
        /**
         * Whole-number amount read directly as int, with no parsing needed.
         */
        private int money;
        private String name;
        private String price;
        private String priceIOS;
        private String priceIOSShow;
        private String remark;
        private String type;
        private String typeId;

        public String getClassification() {
            return classification;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns the stored text or null; the caller parses it before any arithmetic.
         */
        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscountPriceIOS() {
            return discountPriceIOS;
        }

        public String getDiscountPriceIOSShow() {
            return discountPriceIOSShow;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        /**
         * Returns 0 when money was never set.
         */
        public int getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceIOS() {
            return priceIOS;
        }

        public String getPriceIOSShow() {
            return priceIOSShow;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public String getTypeId() {
            return typeId;
        }

        /**
         * Setters return void and store each argument unchanged, so an offer is filled in one
         * statement per field.
         */
        public void setClassification(String classification) {
            this.classification = classification;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDiscountPriceIOS(String discountPriceIOS) {
            this.discountPriceIOS = discountPriceIOS;
        }

        public void setDiscountPriceIOSShow(String discountPriceIOSShow) {
            this.discountPriceIOSShow = discountPriceIOSShow;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Any int is accepted; nothing here ties money to the String prices.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceIOS(String priceIOS) {
            this.priceIOS = priceIOS;
        }

        public void setPriceIOSShow(String priceIOSShow) {
            this.priceIOSShow = priceIOSShow;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
