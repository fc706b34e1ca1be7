/*
 * Holds an order response as nested plain holders. OrderResult keeps two independent OrderData
 * references, and each OrderData keeps two parallel sets of fields that reuse the same four nested
 * types. OrderInfo also carries pairs of similarly named fields that are stored separately. No
 * field is derived from another and no setter copies its argument, so only the field the source
 * filled holds a value while its counterparts read null. Every value is a String, so amounts,
 * times and statuses must be parsed by the reader.
 */
package app.model;

import java.util.List;

public final class OrderResult {

    /**
     * Separate from the data field at the end of the class, and setting one leaves the other null.
     * A reader that checks only getOrder finds nothing when the value was stored through setData.
     */
    private OrderData order;

    public OrderData getOrder() {
        return order;
    }

    public void setOrder(OrderData order) {
        this.order = order;
    }

    public static class OrderData {

        /**
         * First of the two field sets in OrderData. The second set further down uses the same
         * types under other names and is not kept in step with this one.
         */
        private OrderInfo order;
        private RegisterInfo register;
        /**
         * Keeps the list reference exactly as given, so it may be null or empty. Calling size() on
         * it throws NullPointerException in the null case.
         */
        private List<CurriculumOrder> curriculumOrderList;
        private List<SubjectOrder> subjectOrderList;

        public List<CurriculumOrder> getCurriculumOrderList() {
            return curriculumOrderList;
        }

        public OrderInfo getOrder() {
            return order;
        }

        public RegisterInfo getRegister() {
            return register;
        }

        public List<SubjectOrder> getSubjectOrderList() {
            return subjectOrderList;
        }

        /**
         * The four setters of this first set return this, e.g. new
         * OrderData().setOrder(info).setRegister(reg). The setters of the second set return void
         * and cannot be chained.
         */
        public OrderData setCurriculumOrderList(List<CurriculumOrder> curriculumOrderList) {
            this.curriculumOrderList = curriculumOrderList;
            return this;
        }

        public OrderData setOrder(OrderInfo order) {
            this.order = order;
            return this;
        }

        public OrderData setRegister(RegisterInfo register) {
            this.register = register;
            return this;
        }

        public OrderData setSubjectOrderList(List<SubjectOrder> subjectOrderList) {
            this.subjectOrderList = subjectOrderList;
            return this;
        }

        /**
         * Every field is text. Only setPrice returns this, so it is the one setter here whose call
         * can be chained onward.
         */
        public static class RegisterInfo {

            private String areaRegister;
            private String city;
            private String documentType;
            private String emailRegister;
            private String id;
            private String idCode;
            private String mainId;
            private String mobileRegister;
            private String nameEn;
            private String nameZh;
            /**
             * orderStatus also appears in OrderInfo, SubjectOrder and CurriculumOrder as separate
             * fields. Nothing ties them together, so each object reports only its own value.
             */
            private String orderStatus;
            /**
             * Stored as text with no format enforced, and nothing checks that it is numeric. A
             * value such as "12.50" must be parsed before any arithmetic, with null or empty text
             * handled first.
             */
            private String price;
            private String province;
            private String region;
            private String site;

            public String getAreaRegister() {
                return areaRegister;
            }

            public String getCity() {
                return city;
            }

            public String getDocumentType() {
                return documentType;
            }

            public String getEmailRegister() {
                return emailRegister;
            }

            public String getId() {
                return id;
            }

            public String getIdCode() {
                return idCode;
            }

            public String getMainId() {
                return mainId;
            }

            public String getMobileRegister() {
                return mobileRegister;
            }

            public String getNameEn() {
                return nameEn;
            }

            public String getNameZh() {
                return nameZh;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPrice() {
                return price;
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

            public void setAreaRegister(String areaRegister) {
                this.areaRegister = areaRegister;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setDocumentType(String documentType) {
                this.documentType = documentType;
            }

            public void setEmailRegister(String emailRegister) {
                this.emailRegister = emailRegister;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdCode(String idCode) {
                this.idCode = idCode;
            }

            public void setMainId(String mainId) {
                this.mainId = mainId;
            }

            public void setMobileRegister(String mobileRegister) {
                this.mobileRegister = mobileRegister;
            }

            public void setNameEn(String nameEn) {
                this.nameEn = nameEn;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public RegisterInfo setPrice(String price) {
                this.price = price;
                return this;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setSite(String site) {
                this.site = site;
            }
        }

        /**
         * The order header. The block of fields after setType has names that parallel the first
         * block: img and image, price and totalPrice, mobile and phone, orderNo and orderSn,
         * payDate and payTime, payWay and payType. Each of these is an independent field, and
         * setting one never fills its counterpart.
         */
        public static class OrderInfo {

            private String area;
            private String city;
            private String email;
            private String id;
            private String img;
            private String memberId;
            private String mobile;
            private String name;
            private String orderNo;
            private String orderStatus;
            private String payDate;
            private String payNo;
            private String payWay;
            private String price;
            private String province;
            private String region;
            /**
             * Text like the rest. The setters that chain on this class are setImg, setPrice,
             * setScore and setTitle, e.g. info.setTitle(t).setPrice(p).setImg(u).
             */
            private String score;
            private String site;
            private String title;
            private String type;

            public String getArea() {
                return area;
            }

            public String getCity() {
                return city;
            }

            public String getEmail() {
                return email;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPayDate() {
                return payDate;
            }

            public String getPayNo() {
                return payNo;
            }

            public String getPayWay() {
                return payWay;
            }

            public String getPrice() {
                return price;
            }

            public String getProvince() {
                return province;
            }

            public String getRegion() {
                return region;
            }

            public String getScore() {
                return score;
            }

            public String getSite() {
                return site;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns this so it can be chained with setPrice, setScore and setTitle. The other
             * setters return void.
             */
            public OrderInfo setImg(String img) {
                this.img = img;
                return this;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public void setPayNo(String payNo) {
                this.payNo = payNo;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            public OrderInfo setPrice(String price) {
                this.price = price;
                return this;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public OrderInfo setScore(String score) {
                this.score = score;
                return this;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public OrderInfo setTitle(String title) {
                this.title = title;
                return this;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Start of the second block. Each field here starts null and is reachable only through
             * its own getter, so a caller that reads image when the source filled img gets null.
             */
            private String image;
            private String totalPrice;
            /**
             * Kept as text next to score. Nothing relates the two, and any sum or comparison needs
             * both parsed first.
             */
            private String availablePoints;
            private String orderSn;
            private String totalAmount;
            private String areaCode;
            private String phone;
            private String district;
            private String address;
            /**
             * amount, totalAmount and totalPrice are three separate text fields, and price is a
             * fourth. Nothing here adds them up or checks that they agree.
             */
            private String amount;
            private String serialNumber;
            /**
             * Held as raw text. It is never parsed or compared with payDate, so the two may differ
             * or one may be null.
             */
            private String payTime;
            private String contact;
            /**
             * address and detailAddress are separate fields, as are area and areaCode and region
             * and district. A display that joins them must check each one for null on its own.
             */
            private String detailAddress;
            private String payType;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getAvailablePoints() {
                return availablePoints;
            }

            public void setAvailablePoints(String availablePoints) {
                this.availablePoints = availablePoints;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }
        }

        /**
         * One per-subject line. The same type fills subjectOrderList, examList and subjectList,
         * which are three independent lists with no shared entries unless the caller puts the same
         * object in more than one.
         */
        public static class SubjectOrder {
            private String classifyId;
            private String examSite;
            private String examTime;
            private String id;
            private String mainId;
            private String memberId;
            private String name;
            private String orderNo;
            private String orderStatus;
            private String payDate;
            private String payNo;
            private String payWay;
            /**
             * Text with no numeric check. Only setExamTime and setPrice return this on this class;
             * the other setters return void.
             */
            private String price;
            private String subjectId;
            private String typeId;

            public String getClassifyId() {
                return classifyId;
            }

            public String getExamSite() {
                return examSite;
            }

            public String getExamTime() {
                return examTime;
            }

            public String getId() {
                return id;
            }

            public String getMainId() {
                return mainId;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getName() {
                return name;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPayDate() {
                return payDate;
            }

            public String getPayNo() {
                return payNo;
            }

            public String getPayWay() {
                return payWay;
            }

            public String getPrice() {
                return price;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setClassifyId(String classifyId) {
                this.classifyId = classifyId;
            }

            public void setExamSite(String examSite) {
                this.examSite = examSite;
            }

            public SubjectOrder setExamTime(String examTime) {
                this.examTime = examTime;
                return this;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMainId(String mainId) {
                this.mainId = mainId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public void setPayNo(String payNo) {
                this.payNo = payNo;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            public SubjectOrder setPrice(String price) {
                this.price = price;
                return this;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            /**
             * Declared after the methods, but it is an ordinary private field and starts null like
             * the others.
             */
            private String goodsId;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }
        }

        /**
         * Used by both curriculumOrderList and textbookList, which are independent lists.
         * setElectronic, setName, setPaper and setTitle return this, while setPrice here returns
         * void.
         */
        public static class CurriculumOrder {
            private String curriculumId;
            private String electronic;
            private String id;
            private String mainId;
            private String memberId;
            private String name;
            private String orderNo;
            private String orderStatus;
            /**
             * electronic and paper are both plain text. Nothing in this class restricts their
             * values or relates them to price.
             */
            private String paper;
            private String payDate;
            private String payNo;
            private String payWay;
            private String price;
            private String title;

            public String getCurriculumId() {
                return curriculumId;
            }

            public String getElectronic() {
                return electronic;
            }

            public String getId() {
                return id;
            }

            public String getMainId() {
                return mainId;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getName() {
                return name;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPaper() {
                return paper;
            }

            public String getPayDate() {
                return payDate;
            }

            public String getPayNo() {
                return payNo;
            }

            public String getPayWay() {
                return payWay;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public void setCurriculumId(String curriculumId) {
                this.curriculumId = curriculumId;
            }

            public CurriculumOrder setElectronic(String electronic) {
                this.electronic = electronic;
                return this;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMainId(String mainId) {
                this.mainId = mainId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public CurriculumOrder setName(String name) {
                this.name = name;
                return this;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public CurriculumOrder setPaper(String paper) {
                this.paper = paper;
                return this;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public void setPayNo(String payNo) {
                this.payNo = payNo;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public CurriculumOrder setTitle(String title) {
                this.title = title;
                return this;
            }
        }

        /**
         * Second field set. info and orderInfo are both OrderInfo alongside order; registration
         * and registrationInfo are both RegisterInfo alongside register. examList and subjectList
         * hold SubjectOrder alongside subjectOrderList, and textbookList holds CurriculumOrder
         * alongside curriculumOrderList.
         */
        private OrderInfo info;
        private List<SubjectOrder> examList;
        private List<CurriculumOrder> textbookList;
        private RegisterInfo registration;
        private OrderInfo orderInfo;
        private RegisterInfo registrationInfo;
        private List<SubjectOrder> subjectList;

        /**
         * Returns the stored reference itself, so changes made to the returned OrderInfo are
         * visible through this OrderData.
         */
        public OrderInfo getInfo() {
            return info;
        }

        public void setInfo(OrderInfo info) {
            this.info = info;
        }

        public List<SubjectOrder> getExamList() {
            return examList;
        }

        public void setExamList(List<SubjectOrder> examList) {
            this.examList = examList;
        }

        public List<CurriculumOrder> getTextbookList() {
            return textbookList;
        }

        public void setTextbookList(List<CurriculumOrder> textbookList) {
            this.textbookList = textbookList;
        }

        public RegisterInfo getRegistration() {
            return registration;
        }

        public void setRegistration(RegisterInfo registration) {
            this.registration = registration;
        }

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfo orderInfo) {
            this.orderInfo = orderInfo;
        }

        public RegisterInfo getRegistrationInfo() {
            return registrationInfo;
        }

        public void setRegistrationInfo(RegisterInfo registrationInfo) {
            this.registrationInfo = registrationInfo;
        }

        public List<SubjectOrder> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectOrder> subjectList) {
            this.subjectList = subjectList;
        }
    }

    /**
     * The second top-level OrderData. It has no link to the order field above, and each can be
     * null while the other is set.
     */
    private OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }
}
