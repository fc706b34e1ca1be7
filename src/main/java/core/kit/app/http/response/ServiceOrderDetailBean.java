/*
 * Holds the response of the order detail call. @SerializedName maps the response's JSON names to
 * fields with clearer names, as in "img" to image or "payWay" to paymentMethod. There are only
 * getters, so the fields are filled by reflection when the JSON is read.
 */
package core.kit.app.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * 专业服务订单详情（与 OrderDetailResult 读的是同一个接口、同一个 orderDetail 对象）
 */
public class ServiceOrderDetailBean {

    /**
     * The response carries the order under "orderDetail"; the annotation reads it into this field.
     */
    @SerializedName("orderDetail")
    private Order order;

    public Order getOrder() {
        return order;
    }

    /**
     * Every field but countdown is text, even the status codes and amounts. Callers compare the
     * codes as strings, for example orderStatus "1" for waiting for payment, and parse price
     * before any arithmetic.
     */
    public static class Order {

        /** 订单 id */
        private String id;
        /** 订单编号 */
        private String orderNo;
        /** 服务图片 */
        @SerializedName("img")
        private String image;
        /** 服务名称 */
        private String title;
        /** 总金额 */
        private String price;
        /** 服务类型：1 远程展业，2 现场展业，3 精算定制，4 管理咨询 */
        @SerializedName("type")
        private String serviceType;
        /** 服务专家 */
        @SerializedName("expertName")
        private String expert;
        /** 服务时长（分钟） */
        @SerializedName("minute")
        private String serviceMinutes;
        /** 问题类型 */
        private String questionType;
        /** 问题描述 */
        private String content;
        /** 专家回复的服务地点 */
        @SerializedName("expertServiceSite")
        private String expertLocation;
        /** 专家回复的服务时间 */
        @SerializedName("expertServiceDate")
        private String expertTime;
        /** 期望服务时间 */
        @SerializedName("serviceDatetime")
        private String expectedServiceTime;
        /** 期望服务地点 */
        @SerializedName("serviceSite")
        private String expectedServiceLocation;
        /** 联系电话 */
        @SerializedName("mobile")
        private String phone;
        /** 订单状态：0 进行中，1 待支付，2 订单关闭，3 订单取消，4 订单完成 */
        private String orderStatus;
        /** 服务状态：客户确认服务完成后为 "0" */
        @SerializedName("customerOver")
        private String serviceStatus;
        /** 待支付倒计时（秒） */
        private int countdown;
        /** 服务完成时间 */
        @SerializedName("orderOverDate")
        private String serviceTime;
        /** 支付方式：1 支付宝 ... 8 兑换 */
        @SerializedName("payWay")
        private String paymentMethod;
        /** 支付时间 */
        @SerializedName("payDate")
        private String payTime;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getExpert() {
            return expert;
        }

        public String getServiceMinutes() {
            return serviceMinutes;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getContent() {
            return content;
        }

        public String getExpertLocation() {
            return expertLocation;
        }

        public String getExpertTime() {
            return expertTime;
        }

        public String getExpectedServiceTime() {
            return expectedServiceTime;
        }

        public String getExpectedServiceLocation() {
            return expectedServiceLocation;
        }

        public String getPhone() {
            return phone;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public int getCountdown() {
            return countdown;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
