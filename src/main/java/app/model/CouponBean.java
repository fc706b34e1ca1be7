/*
 * Wraps one coupon entry whose fields are all strings, dates, flags and type included, stored
 * without parsing or validation. The entry's setters assign directly. Only setTypeName returns the
 * entry, so it is the only setter that can be followed by further calls in one expression.
 */
package app.model;

public final class CouponBean {
    /**
     * Holds a single CouponItem object. It is null until setList is called.
     */
    private CouponItem list;

    public CouponItem getList() {
        return list;
    }

    public void setList(CouponItem list) {
        this.list = list;
    }

    public static class CouponItem{

        /**
         * The start, end and use dates are kept as raw text. Comparing them needs parsing by the
         * caller, because string order matches time order only for fixed-width formats.
         */
        private String endDate;
        private String id;
        private String img;
        private String info;
        private String name;
        private String startDate;
        private String type;
        private String typeName;
        private String useDate;
        private String useFlag;

        public String getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUseDate() {
            return useDate;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns this, unlike every other setter on the entry, so only this setter supports
         * chaining.
         */
        public CouponItem setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public void setUseFlag(String useFlag) {
            this.useFlag = useFlag;
        }
    }
}
