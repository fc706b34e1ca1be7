/*
 * Wraps a single order record as a plain mutable object: OrderHolder holds one Order, and Order
 * stores each attribute as a String with one getter and one setter and no computation. Values pass
 * in and out unchanged and start as null. Ten setters return the Order for chaining and the rest
 * return void, so a chain has to end at the first void setter.
 */
package app.model;

/**
 * Not final, unlike MemberMallHolder. The single Order reference is null until setOrder runs, and
 * getOrder returns the same object that was set, without copying it.
 */
public class OrderHolder {
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Static nested, so new OrderHolder.Order() needs no enclosing holder. Getters and setters are
     * interleaved rather than paired, which puts a field's two accessors far apart.
     */
    public static class Order {

        /**
         * area : string
         * cdkey : string
         * cdkeyContent : string
         * cdkeyImg : string
         * city : string
         * createDate : string
         * deliveryAddress : string
         * deliveryCompany : string
         * deliveryType : string
         * exchangeType : string
         * goUrl : string
         * growth : string
         * id : string
         * ifPay : string
         * logisticsCompany : string
         * logisticsNO : string
         * mobile : string
         * money : string
         * name : string
         * num : string
         * objectMemberId : string
         * orderNo : string
         * payDate : string
         * payWay : string
         * price : string
         * productImg : string
         * productName : string
         * productSpecName : string
         * province : string
         * region : string
         * site : string
         */

        private String area;
        /**
         * cdkey, cdkeyContent and cdkeyImg are distinct from cdKeyContent and cdKeyImg declared
         * below. The names differ only in the case of one letter and each has its own accessors,
         * so getCdkeyContent never returns a value passed to setCdKeyContent.
         */
        private String cdkey;
        private String cdkeyContent;
        private String cdkeyImg;
        private String city;
        private String createDate;
        private String deliveryAddress;
        private String deliveryCompany;
        private String deliveryType;
        private String exchangeType;
        private String goUrl;
        private String growth;
        private String id;
        /**
         * ifPay is text, not a boolean. Comparing it with the literal on the left avoids a
         * NullPointerException when it was never set.
         */
        private String ifPay;
        private String logisticsCompany;
        private String logisticsNO;
        private String mobile;
        /**
         * money and price are unrelated strings. For example, price "9.9" and num "3" do not
         * produce money "29.7" here; any such total must be computed and set by the caller.
         */
        private String money;
        private String name;
        private String num;
        private String objectMemberId;
        private String orderNo;
        private String payDate;
        private String payWay;
        private String price;
        private String productImg;
        private String productName;
        private String productSpecName;
        private String province;
        private String region;
        private String site;

        public String getProductName() {
            return productName;
        }

        public String getProductSpecName() {
            return productSpecName;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getSite() {
            return site;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Returns this, so order.setCdkey(k).setCdkeyContent(c).setCdkeyImg(i) fills all three
         * lowercase-k fields in one statement.
         */
        public Order setCdkey(String cdkey) {
            this.cdkey = cdkey;
            return this;
        }

        public Order setCdkeyContent(String cdkeyContent) {
            this.cdkeyContent = cdkeyContent;
            return this;
        }

        public Order setCdkeyImg(String cdkeyImg) {
            this.cdkeyImg = cdkeyImg;
            return this;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setDeliveryCompany(String deliveryCompany) {
            this.deliveryCompany = deliveryCompany;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        /**
         * setExchangeType, setGoUrl and setGrowth also return this. A chain such as
         * order.setGoUrl(u).setId(x) must still end at setId, because it returns void.
         */
        public Order setExchangeType(String exchangeType) {
            this.exchangeType = exchangeType;
            return this;
        }

        public Order setGoUrl(String goUrl) {
            this.goUrl = goUrl;
            return this;
        }

        public Order setGrowth(String growth) {
            this.growth = growth;
            return this;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfPay(String ifPay) {
            this.ifPay = ifPay;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public void setLogisticsNO(String logisticsNO) {
            this.logisticsNO = logisticsNO;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * setMoney returns the Order while setPrice and setNum return void, so money can sit
         * inside a chain but price and num cannot.
         */
        public Order setMoney(String money) {
            this.money = money;
            return this;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public Order setObjectMemberId(String objectMemberId) {
            this.objectMemberId = objectMemberId;
            return this;
        }

        public String getArea() {
            return area;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCdkey() {
            return cdkey;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getCdkeyContent() {
            return cdkeyContent;
        }

        /**
         * Returns this. payType further down is a separate field with a void setter, so setting
         * payWay leaves payType untouched.
         */
        public Order setPayWay(String payWay) {
            this.payWay = payWay;
            return this;
        }

        public String getCdkeyImg() {
            return cdkeyImg;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCity() {
            return city;
        }

        public Order setProductImg(String productImg) {
            this.productImg = productImg;
            return this;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setProductSpecName(String productSpecName) {
            this.productSpecName = productSpecName;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getExchangeType() {
            return exchangeType;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getGoUrl() {
            return goUrl;
        }

        public String getGrowth() {
            return growth;
        }

        public String getId() {
            return id;
        }

        public String getIfPay() {
            return ifPay;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsNO() {
            return logisticsNO;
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

        public String getNum() {
            return num;
        }

        public String getObjectMemberId() {
            return objectMemberId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getPrice() {
            return price;
        }

        public String getProductImg() {
            return productImg;
        }
        /**
         * From here on, every setter returns void. Some names sit close to earlier fields, as num
         * and number, growth and growthValue, payDate and payTime, but each is stored separately
         * and written only by its own setter.
         */
        private String welfareId;
        private String cdKeyContent;
        private String cdKeyImg;
        private String miniProgramParams;
        private String kmNames;
        private String goodsType;
        private String payType;
        /**
         * points and growthValue are strings. Comparing "100" and "20" with compareTo puts "100"
         * first, so numeric ordering needs parsing.
         */
        private String points;
        private String growthValue;
        private String image;
        private String title;
        /**
         * number and num are independent fields; setting one leaves the other as it was.
         */
        private String number;
        private String model;
        private String receiver;
        private String address;
        /**
         * status has no allowed-value check; whatever string is passed, or null, is stored as
         * given.
         */
        private String status;
        private String shipmentNumber;
        private String shipmentCompany;
        /**
         * payTime is an unparsed String like payDate above, stored separately from it.
         */
        private String payTime;

        public String getWelfareId() {
            return welfareId;
        }

        public void setWelfareId(String welfareId) {
            this.welfareId = welfareId;
        }

        public String getCdKeyContent() {
            return cdKeyContent;
        }

        public void setCdKeyContent(String cdKeyContent) {
            this.cdKeyContent = cdKeyContent;
        }

        public String getCdKeyImg() {
            return cdKeyImg;
        }

        public void setCdKeyImg(String cdKeyImg) {
            this.cdKeyImg = cdKeyImg;
        }

        public String getMiniProgramParams() {
            return miniProgramParams;
        }

        public void setMiniProgramParams(String miniProgramParams) {
            this.miniProgramParams = miniProgramParams;
        }

        public String getKmNames() {
            return kmNames;
        }

        public void setKmNames(String kmNames) {
            this.kmNames = kmNames;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getGrowthValue() {
            return growthValue;
        }

        public void setGrowthValue(String growthValue) {
            this.growthValue = growthValue;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getShipmentNumber() {
            return shipmentNumber;
        }

        public void setShipmentNumber(String shipmentNumber) {
            this.shipmentNumber = shipmentNumber;
        }

        public String getShipmentCompany() {
            return shipmentCompany;
        }

        public void setShipmentCompany(String shipmentCompany) {
            this.shipmentCompany = shipmentCompany;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
}
