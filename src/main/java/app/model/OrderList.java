/*
 * Carries a list of order rows, each an OrderItem with sixteen String fields and one boolean
 * select flag. OrderList keeps only the list reference, null until setList runs. OrderItem setters
 * mostly return void; setId and setSelect return this. The select flag is read by two getters,
 * isSelect and isSelected, which always return the same value because both read the single field
 * that setSelect writes.
 */
package app.model;

import java.util.List;

public final class OrderList {
    private List<OrderItem> list;

    public List<OrderItem> getList() {
        return list;
    }

    /**
     * Returns void, so it cannot be chained; the stored reference is handed back as is by getList.
     */
    public void setList(List<OrderItem> list) {
        this.list = list;
    }

    /**
     * A static nested class, so an OrderItem can be created with new OrderList.OrderItem() without
     * an OrderList. The isFood and isHouse fields are Strings, not booleans, so callers compare
     * them as text.
     */
    public static class OrderItem {
        private String area;
        private String email;
        /**
         * foodId and foodName, like houseId and houseName, are set independently; nothing keeps an
         * id and its name in step.
         */
        private String foodId;
        private String foodName;
        private String houseId;
        private String houseName;
        private String id;
        private String isFood;
        private String isHouse;
        /**
         * mobile and phone are separate fields, and areaCode is a third, so a caller assembling a
         * full number chooses which of them to join.
         */
        private String mobile;
        private String name;
        private String orderId;
        /**
         * Explicitly false, which matches Java's default; setSelect is the only method that
         * changes it.
         */
        private boolean select = false;
        private String areaCode;
        private String phone;
        private String hotel;
        private String mealStandard;

        public String getArea() {
            return area;
        }

        public String getEmail() {
            return email;
        }

        public String getFoodId() {
            return foodId;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getId() {
            return id;
        }

        public String getIsFood() {
            return isFood;
        }

        public String getIsHouse() {
            return isHouse;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        /**
         * Returns this, so item.setId("1").setSelect(true) chains; the other setters return void
         * except setSelect.
         */
        public OrderItem setId(String id) {
            this.id = id;
            return this;
        }

        public void setIsFood(String isFood) {
            this.isFood = isFood;
        }

        public void setIsHouse(String isHouse) {
            this.isHouse = isHouse;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Returns this; the new value is visible at once through both isSelect and isSelected.
         */
        public OrderItem setSelect(boolean select) {
            this.select = select;
            return this;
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

        public String getHotel() {
            return hotel;
        }

        public void setHotel(String hotel) {
            this.hotel = hotel;
        }

        public String getMealStandard() {
            return mealStandard;
        }

        public void setMealStandard(String mealStandard) {
            this.mealStandard = mealStandard;
        }

        /**
         * The attendee rows show the same flag that the refund screen toggles with setSelect.
         */
        public boolean isSelected() {
            // Reads the same field as isSelect, so the two getters can never disagree.
            return select;
        }
    }
}
