/*
 * Wraps one OfflineOrder under the field object, so callers reach it through getObject and must
 * handle null. OfflineOrder is a flat set of order fields: identifiers, dates, payment details,
 * counts and refund figures. These are followed by a group of amount, timing and image fields and
 * a group of contact and booking fields. Most setters return void, but setRemark, setScore,
 * setCountdown and setCreateDate return this, so only those four can be chained. Strings start
 * null and ints start at 0, and nothing here converts, derives or validates any value.
 */
package app.model;

public class OfflineOrderData {
        /**
         * Null until setObject runs; the wrapper adds no behaviour of its own.
         */
        private OfflineOrder object;

        public OfflineOrder getObject() {
            return object;
        }

        public void setObject(OfflineOrder object) {
            this.object = object;
        }

        /**
         * Static nested class, so an order can be built without an OfflineOrderData instance.
         */
        public static class OfflineOrder {
            private String address;
            private String id;
            /**
             * orderNo, id, offlineId and the later orderId are separate strings; setting one never
             * fills another.
             */
            private String orderNo;
            /**
             * countdown is an int stored apart from remainingSeconds below. Neither is computed
             * from the other or from endDate.
             */
            private int countdown;
            private String createDate;
            private String endDate;
            /**
             * ifPay is a String, so callers test its text rather than a boolean.
             */
            private String ifPay;
            private String img;
            /**
             * num and refundNum are ints defaulting to 0. Nothing caps refundNum at num, so num 1
             * with refundNum 3 is kept as given.
             */
            private int num;
            private String offlineId;
            private String orderStatus;
            /**
             * Total price kept as text; parse it before any arithmetic.
             */
            private String orderTotlePrice;
            private String payDate;
            private String payNo;
            /**
             * payWay is stored apart from the later payType; nothing links them.
             */
            private String payWay;
            private int refundNum;
            private String refundPrice;
            private String remark;
            /**
             * score is text here, unlike the int counters.
             */
            private String score;
            private String startDate;
            private String title;

            /**
             * Void setters that each overwrite one field.
             */
            public void setIfPay(String ifPay) {
                this.ifPay = ifPay;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOfflineId(String offlineId) {
                this.offlineId = offlineId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderTotlePrice(String orderTotlePrice) {
                this.orderTotlePrice = orderTotlePrice;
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



            public void setRefundNum(int refundNum) {
                this.refundNum = refundNum;
            }

            public void setRefundPrice(String refundPrice) {
                this.refundPrice = refundPrice;
            }

            /**
             * Returns this, unlike its neighbours, so order.setRemark(r).setScore(s) sets both in
             * one expression.
             */
            public OfflineOrder setRemark(String remark) {
                this.remark = remark;
                return this;
            }

            public OfflineOrder setScore(String score) {
                this.score = score;
                return this;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setTitle(String title) {
                this.title = title;
            }


            /**
             * Getters return stored values unchanged: null for unset strings and 0 for unset ints.
             */
            public String getAddress() {
                return address;
            }

            /**
             * Returns the stored int as is; nothing here counts it down.
             */
            public int getCountdown() {
                return countdown;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getId() {
                return id;
            }

            public String getIfPay() {
                return ifPay;
            }

            public String getImg() {
                return img;
            }

            public int getNum() {
                return num;
            }

            public String getOfflineId() {
                return offlineId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderTotlePrice() {
                return orderTotlePrice;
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

            public int getRefundNum() {
                return refundNum;
            }

            public String getRefundPrice() {
                return refundPrice;
            }

            public String getRemark() {
                return remark;
            }

            public String getScore() {
                return score;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getTitle() {
                return title;
            }

            public void setAddress(String address) {
                this.address = address;
            }



            /**
             * Fluent like setRemark, so setCountdown(60).setCreateDate(d) chains, while a void
             * setter can only end such a chain.
             */
            public OfflineOrder setCountdown(int countdown) {
                this.countdown = countdown;
                return this;
            }

            public OfflineOrder setCreateDate(String createDate) {
                this.createDate = createDate;
                return this;
            }

            /**
             * endDate is independent of endTime in the later group.
             */
            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * totalAmount, image, startTime and endTime are separate from orderTotlePrice, img,
             * startDate and endDate; setting one never fills its counterpart.
             */
            private String totalAmount;
            /**
             * availablePoints is text and is not tied to score.
             */
            private String availablePoints;
            private String image;
            /**
             * peopleCount is a String while num is an int; nothing compares them.
             */
            private String peopleCount;
            private String startTime;
            private String endTime;
            /**
             * remainingSeconds defaults to 0 when unset, so a zero reading does not show whether
             * it was ever set.
             */
            private int remainingSeconds;

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getAvailablePoints() {
                return availablePoints;
            }

            public void setAvailablePoints(String availablePoints) {
                this.availablePoints = availablePoints;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPeopleCount() {
                return peopleCount;
            }

            public void setPeopleCount(String peopleCount) {
                this.peopleCount = peopleCount;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getRemainingSeconds() {
                return remainingSeconds;
            }

            /**
             * Accepts any int, including negatives; nothing adjusts it over time.
             */
            public void setRemainingSeconds(int remainingSeconds) {
                this.remainingSeconds = remainingSeconds;
            }

            /** 订单详情页读取的字段 */
            private String houseId;
            /**
             * mobile is kept as text, so leading zeros or a plus sign survive.
             */
            private String mobile;
            private String orderId;
            /**
             * isFood is a String flag, not a boolean, and is read back through getIsFood.
             */
            private String isFood;
            private String area;
            /**
             * foodName is stored independently of isFood; nothing clears it when isFood changes.
             */
            private String foodName;
            /**
             * name is separate from title, and each needs its own setter call.
             */
            private String name;
            private int email;
            private String payType;
            /**
             * select is a String, read back through isSelect, which returns the text unchanged.
             */
            private String select;

            /**
             * Getters in this group return the stored value with no default.
             */
            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getOrderId() {
                return orderId;
            }

            /**
             * orderId is independent of id and orderNo above.
             */
            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getIsFood() {
                return isFood;
            }

            public void setIsFood(String isFood) {
                this.isFood = isFood;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getFoodName() {
                return foodName;
            }

            public void setFoodName(String foodName) {
                this.foodName = foodName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getEmail() {
                return email;
            }

            public void setEmail(int email) {
                this.email = email;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String isSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }
        }
    }
