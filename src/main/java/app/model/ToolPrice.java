/*
 * Wraps one tool price record under toolPriceVO. The item holds two sets of period prices:
 * priceYear, priceHalfYear, priceQuarter and priceMonth with getters and setters, and yearPrice,
 * halfYearPrice, quarterPrice and monthPrice with getters only. The sets are separate fields and
 * nothing copies one into the other.
 */
package app.model;

/*
    工具详情
 */
public class ToolPrice {

    private ToolPriceItem toolPriceVO;

    public ToolPriceItem getToolPriceVO() {
        return toolPriceVO;
    }

    public void setToolPriceVO(ToolPriceItem toolPriceVO) {
        this.toolPriceVO = toolPriceVO;
    }

    public static class ToolPriceItem {
        private String id;
        private String img;
        private String name;
        /**
         * Prices are text; a year price of "120" is not divided into a month price, so each period
         * must be filled on its own.
         */
        private String priceHalfYear;
        private String priceMonth;
        private String priceQuarter;
        private String priceYear;
        /**
         * toolType is free text; nothing here restricts its values.
         */
        private String toolType;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPriceHalfYear() {
            return priceHalfYear;
        }

        public String getPriceMonth() {
            return priceMonth;
        }

        public String getPriceQuarter() {
            return priceQuarter;
        }

        public String getPriceYear() {
            return priceYear;
        }

        public String getToolType() {
            return toolType;
        }

        /**
         * Every setter returns void, so calls cannot be chained.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceHalfYear(String priceHalfYear) {
            this.priceHalfYear = priceHalfYear;
        }

        public void setPriceMonth(String priceMonth) {
            this.priceMonth = priceMonth;
        }

        public void setPriceQuarter(String priceQuarter) {
            this.priceQuarter = priceQuarter;
        }

        public void setPriceYear(String priceYear) {
            this.priceYear = priceYear;
        }

        public void setToolType(String toolType) {
            this.toolType = toolType;
        }

        /**
         * No method here assigns these five fields, so each reads null unless written by
         * reflective access; image is separate from img.
         */
        private String image;
        private String yearPrice;
        private String halfYearPrice;
        private String quarterPrice;
        private String monthPrice;

        public String getImage() {
            return image;
        }

        public String getYearPrice() {
            return yearPrice;
        }

        public String getHalfYearPrice() {
            return halfYearPrice;
        }

        public String getQuarterPrice() {
            return quarterPrice;
        }

        public String getMonthPrice() {
            return monthPrice;
        }
    }
}
