/*
 * Describes a member and the membership products on offer: display name, real name, level, image
 * and a growth score, plus a SeniorProduct reached through getSenior and setSenior. SuperProduct
 * and SeniorProduct declare the same fields and accessors. Each product carries several price
 * strings, separate iOS price and display strings, and an int id and money. All setters return
 * void. Reference fields stay null until set, while score, id and money start at zero because they
 * are primitives.
 */
package app.model;

/**
 * 开通服务
 */

public final class MemberInfo {
    /**
     * 会员图片
     */
    private String img;
    /**
     * 会员等级
     */
    private String memberLevel;

    /**
     * 会员名称
     */
    private String name;

    /**
     * 真实名称
     */
    private String realName;

    /**
     * 成长值
     */
    private double score;

    /**
     * score is a double, so an absent value reads as 0.0 and cannot be told apart from a genuine
     * zero score.
     */
    public double getScore() {
        return score;
    }

    /**
     * Accepts any double, including negatives or NaN; nothing clamps or rounds it.
     */
    public void setScore(double score) {
        this.score = score;
    }

    /**
     * 高级会员
     */
    private SeniorProduct senior;

    /**
     * 至尊会员
     */
    private SuperProduct superX;

    /**
     * Member image, separate from the img field of each product.
     */
    public String getImg() {
        return img;

    }

    /**
     * Level is a String, so comparing levels as text puts "10" before "2"; parse them before
     * ordering.
     */
    public String getMemberLevel() {
        return memberLevel;
    }

    public String getName() {
        return name;
    }

    /**
     * realName and name are independent strings; neither is filled from the other.
     */
    public String getRealName() {
        return realName;
    }

    /**
     * Null until setSenior is called.
     */
    public SeniorProduct getSenior() {
        return senior;
    }


    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Overwrites the level with any string; nothing checks it against a set of known levels.
     */
    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Stores the product reference as given, so later changes to that object show through
     * getSenior.
     */
    public void setSenior(SeniorProduct senior) {
        this.senior = senior;
    }


    /**
     * 至尊会员
     */
    public static class SuperProduct {
        /**
         * 分类
         */
        private String classification;
        /**
         * 内容
         */
        private String content;

        /**
         * 折扣价格
         */
        private String discountPrice;

        /**
         * 折扣价格(ios)
         */
        private String discountPriceIOS;

        /**
         * 折扣价格(ios)显示
         */
        private String discountPriceIOSShow;

        /**
         * id
         */
        private int id;

        /**
         * 产品图片
         */
        private String img;

        /**
         * 数值
         */
        private int money;

        /**
         * 产品名称
         */
        private String name;

        /**
         * 价格
         */
        private String price;

        /**
         * 价格(ios)
         */
        private String priceIOS;

        /**
         * 价格(ios)显示
         */
        private String priceIOSShow;

        /**
         * 备注
         */
        private String remark;

        /**
         * 类型
         */
        private String type;

        /**
         * 类型id
         */
        private String typeId;

        /**
         * Getters return fields unchanged. Price strings stay text, so formatting or summing them
         * needs parsing first.
         */
        public String getClassification() {
            return classification;
        }

        public String getContent() {
            return content;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        /**
         * The iOS discount price is a separate string; setting discountPrice does not update it.
         */
        public String getDiscountPriceIOS() {
            return discountPriceIOS;
        }

        public String getDiscountPriceIOSShow() {
            return discountPriceIOSShow;
        }

        /**
         * id is an int, so a missing id reads as 0.
         */
        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        /**
         * money is an int kept apart from the price strings, and nothing keeps them in step. For
         * example, money 30 and price "25" can coexist.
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

        /**
         * priceIOS and priceIOSShow are independent; changing one leaves the other as it was.
         */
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
         * Void setters, one field each, with no validation.
         */
        public void setClassification(String classification) {
            this.classification = classification;
        }

        /**
         * content is free text stored unchanged.
         */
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
         * Any int is accepted, including 0 or negative values.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Changes only money; the price strings are not recalculated.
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

        /**
         * remark is stored without trimming or length checks.
         */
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
     * 高级会员
     */
    public static class SeniorProduct {
        /**
         * 分类
         */
        private String classification;
        /**
         * 内容
         */
        private String content;

        /**
         * 折扣价格
         */
        private String discountPrice;

        /**
         * 折扣价格(ios)
         */
        private String discountPriceIOS;

        /**
         * 折扣价格(ios)显示
         */
        private String discountPriceIOSShow;

        /**
         * id
         */
        private int id;

        /**
         * 产品图片
         */
        private String img;

        /**
         * 数值
         */
        private int money;

        /**
         * 产品名称
         */
        private String name;

        /**
         * 价格
         */
        private String price;

        /**
         * 价格(ios)
         */
        private String priceIOS;

        /**
         * 价格(ios)显示
         */
        private String priceIOSShow;

        /**
         * 备注
         */
        private String remark;

        /**
         * 类型
         */
        private String type;

        /**
         * 类型id
         */
        private String typeId;

        /**
         * Getters mirror those of SuperProduct, so code written against one product works on the
         * other field for field.
         */
        public String getClassification() {
            return classification;
        }

        public String getContent() {
            return content;
        }

        /**
         * discountPrice is text with no check that it is lower than price. For example,
         * discountPrice "50" and price "40" are both stored.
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

        /**
         * An unset id reads as 0, as in SuperProduct.
         */
        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        /**
         * money defaults to 0 and is not derived from price or discountPrice.
         */
        public int getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        /**
         * price and priceIOS are separate strings, so each platform's price must be set on its
         * own.
         */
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
         * Void setters that each overwrite one field.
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
         * Accepts any int; nothing ensures ids are unique across products.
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

        /**
         * remark accepts any string, including null.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * type and typeId are stored independently; nothing checks that they match.
         */
        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

}
