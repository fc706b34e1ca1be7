/*
 * Holds a list of entries, each storing thirty String fields. The fields are named for prices per
 * month, quarter, half-year and year, their per-day and average values, display texts with
 * separate Ios variants, and descriptive content. Nothing is computed or converted: every value is
 * returned exactly as last set, and unset fields are null. The list is stored by reference, so the
 * List given to setMemberMalllist and the one returned by getMemberMalllist are the same object.
 */
package com.hb.android.http.response;

import java.util.List;

public final class GetMemberMallBuyProBean {

    /**
     * Null until setMemberMalllist runs, so a caller looping over entries must check for that
     * first.
     */
    private List<MemberMalllistDTO> memberMalllist;

    public List<MemberMalllistDTO> getMemberMalllist() {
        return memberMalllist;
    }

    public void setMemberMalllist(List<MemberMalllistDTO> memberMalllist) {
        this.memberMalllist = memberMalllist;
    }

    /**
     * Static nested class whose fields are all Strings, including every price and average. Code
     * that compares or adds prices has to parse them itself and decide how to treat null or
     * non-numeric text.
     */
    public static class MemberMalllistDTO {
        private String content;
        /**
         * The avg fields, their Text forms and their IosText forms are independent. Setting
         * avgHalfYear leaves avgHalfYearText and avgHalfYearIosText unchanged, so each must be set
         * on its own.
         */
        private String avgHalfYear;
        private String avgHalfYearIosText;
        private String avgQuarter;
        private String avgQuarterIosText;
        private String avgHalfYearText;
        private String info;
        private String avgYearIosText;
        private String avgMonthIosText;
        /**
         * isBuy is a String, not a boolean, and this class gives its value no meaning.
         */
        private String isBuy;
        private String id;
        private String avgYearText;
        /**
         * Each period price is independent of its Day counterpart; for example, priceMonth and
         * priceMonthDay are separate fields. No per-day value is derived here from the period
         * price.
         */
        private String priceMonth;
        private String avgYear;
        private String priceYearDay;
        private String priceQuarter;
        private String priceHalfYear;
        private String img;
        private String priceQuarterDay;
        private String type;
        /**
         * purchaseReminder and content are plain text, and nothing here formats or trims them.
         */
        private String purchaseReminder;
        /**
         * priceYearIos is the only Ios price field. The other periods have Ios variants only for
         * their average texts, not for their prices.
         */
        private String priceYearIos;
        private String title;
        private String priceHalfYearDay;
        private String priceMonthDay;
        private String priceYear;
        private String avgMonthText;
        /**
         * originalPrice is stored separately from the period prices, and nothing here checks it
         * against them.
         */
        private String originalPrice;
        private String avgMonth;
        private String avgQuarterText;

        /**
         * Getters return the stored reference as is, so an unset field yields null.
         */
        public String getContent() {
            return content;
        }

        public String getAvgHalfYear() {
            return avgHalfYear;
        }

        public String getAvgHalfYearIosText() {
            return avgHalfYearIosText;
        }

        public String getAvgQuarter() {
            return avgQuarter;
        }

        public String getAvgQuarterIosText() {
            return avgQuarterIosText;
        }

        public String getAvgHalfYearText() {
            return avgHalfYearText;
        }

        public String getInfo() {
            return info;
        }

        public String getAvgYearIosText() {
            return avgYearIosText;
        }

        public String getAvgMonthIosText() {
            return avgMonthIosText;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public String getId() {
            return id;
        }

        public String getAvgYearText() {
            return avgYearText;
        }

        public String getPriceMonth() {
            return priceMonth;
        }

        public String getAvgYear() {
            return avgYear;
        }

        public String getPriceYearDay() {
            return priceYearDay;
        }

        public String getPriceQuarter() {
            return priceQuarter;
        }

        public String getPriceHalfYear() {
            return priceHalfYear;
        }

        public String getImg() {
            return img;
        }

        public String getPriceQuarterDay() {
            return priceQuarterDay;
        }

        public String getType() {
            return type;
        }

        public String getPurchaseReminder() {
            return purchaseReminder;
        }

        public String getPriceYearIos() {
            return priceYearIos;
        }

        public String getTitle() {
            return title;
        }

        public String getPriceHalfYearDay() {
            return priceHalfYearDay;
        }

        public String getPriceMonthDay() {
            return priceMonthDay;
        }

        public String getPriceYear() {
            return priceYear;
        }

        public String getAvgMonthText() {
            return avgMonthText;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getAvgMonth() {
            return avgMonth;
        }

        public String getAvgQuarterText() {
            return avgQuarterText;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAvgHalfYear(String avgHalfYear) {
            this.avgHalfYear = avgHalfYear;
        }

        public void setAvgHalfYearIosText(String avgHalfYearIosText) {
            this.avgHalfYearIosText = avgHalfYearIosText;
        }

        public void setAvgQuarter(String avgQuarter) {
            this.avgQuarter = avgQuarter;
        }

        public void setAvgQuarterIosText(String avgQuarterIosText) {
            this.avgQuarterIosText = avgQuarterIosText;
        }

        public void setAvgHalfYearText(String avgHalfYearText) {
            this.avgHalfYearText = avgHalfYearText;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setAvgYearIosText(String avgYearIosText) {
            this.avgYearIosText = avgYearIosText;
        }

        public void setAvgMonthIosText(String avgMonthIosText) {
            this.avgMonthIosText = avgMonthIosText;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAvgYearText(String avgYearText) {
            this.avgYearText = avgYearText;
        }

        public void setPriceMonth(String priceMonth) {
            this.priceMonth = priceMonth;
        }

        public void setAvgYear(String avgYear) {
            this.avgYear = avgYear;
        }

        public void setPriceYearDay(String priceYearDay) {
            this.priceYearDay = priceYearDay;
        }

        public void setPriceQuarter(String priceQuarter) {
            this.priceQuarter = priceQuarter;
        }

        public void setPriceHalfYear(String priceHalfYear) {
            this.priceHalfYear = priceHalfYear;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPriceQuarterDay(String priceQuarterDay) {
            this.priceQuarterDay = priceQuarterDay;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPurchaseReminder(String purchaseReminder) {
            this.purchaseReminder = purchaseReminder;
        }

        public void setPriceYearIos(String priceYearIos) {
            this.priceYearIos = priceYearIos;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPriceHalfYearDay(String priceHalfYearDay) {
            this.priceHalfYearDay = priceHalfYearDay;
        }

        public void setPriceMonthDay(String priceMonthDay) {
            this.priceMonthDay = priceMonthDay;
        }

        public void setPriceYear(String priceYear) {
            this.priceYear = priceYear;
        }

        public void setAvgMonthText(String avgMonthText) {
            this.avgMonthText = avgMonthText;
        }

        /**
         * Returns the instance, while every other setter in this class returns nothing.
         * setOriginalPrice can therefore be followed by one more setter call, as in
         * dto.setOriginalPrice(a).setTitle(b), but no call can follow any of the other setters.
         */
        public MemberMalllistDTO setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
            return this;
        }

        public void setAvgMonth(String avgMonth) {
            this.avgMonth = avgMonth;
        }

        public void setAvgQuarterText(String avgQuarterText) {
            this.avgQuarterText = avgQuarterText;
        }
    }
}
