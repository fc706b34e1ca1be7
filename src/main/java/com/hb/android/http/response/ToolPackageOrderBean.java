/*
 * Holds one price record for a tool, with four period prices, an id, name, image and tool type,
 * all as Strings with void setters.
 */
package com.hb.android.http.response;

/**
 * 工具包订单
 */
public class ToolPackageOrderBean {

    /**
     * Null until setToolPriceVO runs, so reads through it need a null check.
     */
    private ToolPriceVOBean toolPriceVO;

    public ToolPriceVOBean getToolPriceVO() {
        return toolPriceVO;
    }

    public void setToolPriceVO(ToolPriceVOBean toolPriceVO) {
        this.toolPriceVO = toolPriceVO;
    }

    /**
     * Static nested class, so it can be created without an enclosing ToolPackageOrderBean; every
     * field starts null.
     */
    public static class ToolPriceVOBean {

        private String id;
        private String img;
        private String name;
        /**
         * Each period price is its own String; none is derived from another, so a yearly figure is
         * whatever was set, not twelve times priceMonth.
         */
        private String priceHalfYear;
        private String priceMonth;
        private String priceQuarter;
        private String priceYear;
        /**
         * toolType is a text code stored as given; unknown values are not rejected.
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
    }
}
