/*
 * Wraps one ShopOrder record in shopOrderVO. ShopOrder is a flat record of String fields in two
 * groups: the first declared one per line, the second on a single line later in the class. Several
 * names in the two groups resemble each other, for example img and image, payDate and payTime,
 * cdkeyContent and cdKeyContent. These are separate storage, and nothing copies a value between
 * them. Code that fills one group and reads the other gets null. All setters return void and none
 * checks its input.
 */
package app.model;

public class ShopOrderResult {

    /**
     * Null until setShopOrderVO runs, so readers must check it before reaching nested fields.
     */
    private ShopOrder shopOrderVO;

    public ShopOrder getShopOrderVO() {
        return shopOrderVO;
    }

    public void setShopOrderVO(ShopOrder shopOrderVO) {
        this.shopOrderVO = shopOrderVO;
    }

    /**
     * Static nested class, so an order can be created and filled without an enclosing
     * ShopOrderResult.
     */
    public static class ShopOrder {

        /**
         * area, city, province, region and site are independent strings, and the single address
         * field in the second group is independent of all of them. No combined value is built
         * here.
         */
        private String area;
        /**
         * cdkey, cdkeyContent and cdkeyImg use a lowercase k. Java names are case-sensitive, so
         * these are distinct from cdKeyContent and cdKeyImg declared below.
         */
        private String cdkey;
        private String cdkeyContent;
        private String cdkeyImg;
        private String city;
        /**
         * A plain String that nothing here updates over time. It returns whatever was last set,
         * just as remainTime does below.
         */
        private String countdown;
        /**
         * Dates are stored as text in whatever form they were given; no parsing or time-zone
         * handling happens here.
         */
        private String createDate;
        private String id;
        private String img;
        private String logisticsCompany;
        private String logisticsNo;
        private String mobile;
        private String name;
        /**
         * num and the later number field are separate; setting one leaves the other null.
         */
        private String num;
        private String orderNo;
        private String orderSource;
        private String payDate;
        private String payWay;
        /**
         * price is independent of payAmount below. Neither is computed from num or from the other.
         */
        private String price;
        private String productName;
        private String productSpecName;
        private String productType;
        private String province;
        private String realName;
        private String region;
        private String remarks;
        private String site;
        /**
         * status and orderStatus are separate fields, so a status change made through one setter
         * is not seen through the other getter.
         */
        private String status;
        private String title;

        /**
         * Getters and setters are interleaved rather than paired; their order has no effect on
         * behavior.
         */
        public String getSite() {
            return site;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Each setter stores the reference as given, so passing null clears the field.
         */
        public void setArea(String area) {
            this.area = area;
        }

        public void setCdkey(String cdkey) {
            this.cdkey = cdkey;
        }

        public void setCdkeyContent(String cdkeyContent) {
            this.cdkeyContent = cdkeyContent;
        }

        public void setCdkeyImg(String cdkeyImg) {
            this.cdkeyImg = cdkeyImg;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSpecName(String productSpecName) {
            this.productSpecName = productSpecName;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * Returns area only. City, province and region have to be read separately and joined by
         * the caller if needed.
         */
        public String getArea() {
            return area;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Reads the lowercase-k field; there is no capital-K cdKey counterpart.
         */
        public String getCdkey() {
            return cdkey;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        /**
         * Returns the lowercase-k field set by setCdkeyContent, not the value from
         * setCdKeyContent.
         */
        public String getCdkeyContent() {
            return cdkeyContent;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCdkeyImg() {
            return cdkeyImg;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getCity() {
            return city;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        /**
         * logisticsNo is separate from shipmentNumber in the second group, and logisticsCompany
         * has no counterpart there.
         */
        public String getLogisticsNo() {
            return logisticsNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderSource() {
            return orderSource;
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

        public String getProductName() {
            return productName;
        }

        public String getProductSpecName() {
            return productSpecName;
        }

        public String getProductType() {
            return productType;
        }

        public String getProvince() {
            return province;
        }

        /**
         * realName, name and the later receiver field are three independent strings.
         */
        public String getRealName() {
            return realName;
        }

        public String getRegion() {
            return region;
        }

        public String getRemarks() {
            return remarks;
        }

        /** 订单详情页读取的字段 */
        private String address, cdKeyContent, cdKeyImg, image, kmNames, model, number, orderStatus, orderType, payAmount, payTime, payType, receiver, remainTime, shipmentNumber;

        /**
         * Separate from the area, city, province and region fields; setting those does not build
         * this value.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Capital-K accessor pair. It is easy to confuse with getCdkeyContent above, which reads a
         * different field.
         */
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getKmNames() {
            return kmNames;
        }

        public void setKmNames(String kmNames) {
            this.kmNames = kmNames;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        /**
         * number is separate from num above; each getter returns only what its own setter stored.
         */
        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Independent of status, so the two can hold different values at the same time.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        /**
         * Not derived from price or number; it is only whatever setPayAmount last stored.
         */
        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * payTime sits beside payDate, and payType beside payWay; each pair is two separate
         * fields.
         */
        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        /**
         * Like countdown, a static string that nothing here recalculates.
         */
        public String getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(String remainTime) {
            this.remainTime = remainTime;
        }

        /**
         * Kept apart from logisticsNo; a reader must use whichever field its source filled.
         */
        public String getShipmentNumber() {
            return shipmentNumber;
        }

        public void setShipmentNumber(String shipmentNumber) {
            this.shipmentNumber = shipmentNumber;
        }

    }

}
