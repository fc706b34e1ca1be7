/*
 * Holds one order row as text fields, with getters and setters that each return this, so a record
 * can be built in one chained expression. No field is checked or derived; refundPrice, for
 * example, is not compared to price.
 */
package app.model;

public final class OrderRecord2 {
    private String customerOver;
    private String id;
    private String orderDate;
    /**
     * price and refundPrice are strings, so arithmetic such as price minus refund needs both
     * parsed first; "99" and "0" cannot be subtracted as they stand.
     */
    private String price;
    private String productType;
    private String refundPrice;
    private String status;
    private String title;
    private String type;

    public String getCustomerOver() {
        return this.customerOver;
    }

    public String getId() {
        return this.id;
    }

    public String getOrderDate() {
        return this.orderDate;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getRefundPrice() {
        return this.refundPrice;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Chaining example: new OrderRecord2().setId("7").setPrice("99").setRefundPrice("0") yields a
     * record with those three fields set and the rest null.
     */
    public OrderRecord2 setCustomerOver(String customerOver) {
        this.customerOver = customerOver;
        return this;
    }

    public OrderRecord2 setId(String id) {
        this.id = id;
        return this;
    }

    public OrderRecord2 setOrderDate(String orderDate) {
        this.orderDate = orderDate;
        return this;
    }

    public OrderRecord2 setPrice(String price) {
        this.price = price;
        return this;
    }

    public OrderRecord2 setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public OrderRecord2 setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
        return this;
    }

    public OrderRecord2 setStatus(String status) {
        this.status = status;
        return this;
    }

    public OrderRecord2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public OrderRecord2 setType(String type) {
        this.type = type;
        return this;
    }
}
