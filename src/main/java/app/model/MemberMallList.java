/*
 * Describes a list of membership products, each a MemberMallItem. The outer class holds two
 * separate lists, memberMalllist with a getter and setter and list with only a getter, and nothing
 * links them. Each item carries per-period prices in several forms: plain prices, per-day figures,
 * averages with Text and IosText variants, and a second set named price, monthPrice, quarterPrice
 * and halfYearPrice. All are strings and none is computed from another, so any derived figure must
 * arrive already filled.
 */
package app.model;

import java.util.List;

/*
 * 商品列表
 */
public final class MemberMallList {

    /**
     * Settable list; setMemberMalllist keeps the reference it is given rather than a copy, so
     * later changes by the caller show through the getter.
     */
    private List<MemberMallItem> memberMalllist;

    public List<MemberMallItem> getMemberMalllist() {
        return memberMalllist;
    }

    public void setMemberMalllist(List<MemberMallItem> memberMalllist) {
        this.memberMalllist = memberMalllist;
    }

    /**
     * Each item mixes descriptive text with price fields for four periods; every field starts
     * null.
     */
    public static class MemberMallItem {
        private String purchaseReminder;
        private String title;
        private String type;

        public String getPurchaseReminder() {
            return purchaseReminder;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * purchaseReminder, title and type are plain text with no link to the prices.
         */
        public void setPurchaseReminder(String purchaseReminder) {
            this.purchaseReminder = purchaseReminder;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Averages come in threes per period: a value, a display Text and an IosText; each is set
         * on its own, so updating avgMonth leaves avgMonthText unchanged.
         */
        private String avgHalfYear;
        private String avgHalfYearIosText;
        private String avgHalfYearText;
        private String avgMonth;
        private String avgMonthIosText;
        private String avgMonthText;
        private String avgQuarter;
        private String avgQuarterIosText;
        private String avgQuarterText;
        private String avgYear;
        /**
         * Ios averages exist for every period even though only the year has an Ios price here, so
         * an Ios average is not computed from an Ios price.
         */
        private String avgYearIosText;
        private String avgYearText;

        public String getAvgHalfYear() {
            return avgHalfYear;
        }

        public String getAvgHalfYearIosText() {
            return avgHalfYearIosText;
        }

        public String getAvgHalfYearText() {
            return avgHalfYearText;
        }

        public String getAvgMonth() {
            return avgMonth;
        }

        public String getAvgMonthIosText() {
            return avgMonthIosText;
        }

        public String getAvgMonthText() {
            return avgMonthText;
        }

        public String getAvgQuarter() {
            return avgQuarter;
        }

        public String getAvgQuarterIosText() {
            return avgQuarterIosText;
        }

        public String getAvgQuarterText() {
            return avgQuarterText;
        }

        public String getAvgYear() {
            return avgYear;
        }

        public String getAvgYearIosText() {
            return avgYearIosText;
        }

        public String getAvgYearText() {
            return avgYearText;
        }

        public String getContent() {
            return content;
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

        /**
         * isBuy is text, not a boolean; any flag test needs a string comparison against the value
         * the source supplies.
         */
        public String getIsBuy() {
            return isBuy;
        }

        public String getPriceHalfYear() {
            return priceHalfYear;
        }

        /**
         * Per-day fields sit beside each period price but are not derived from it; a month price
         * of "30" does not fill priceMonthDay with "1".
         */
        public String getPriceHalfYearDay() {
            return priceHalfYearDay;
        }

        public String getPriceMonth() {
            return priceMonth;
        }

        public String getPriceMonthDay() {
            return priceMonthDay;
        }

        public String getPriceQuarter() {
            return priceQuarter;
        }

        public String getPriceQuarterDay() {
            return priceQuarterDay;
        }

        public String getPriceYear() {
            return priceYear;
        }

        public String getPriceYearDay() {
            return priceYearDay;
        }

        /**
         * Year is the only period with an Ios price in this class, unlike MemberMallProductItem,
         * which has one for every period.
         */
        public String getPriceYearIos() {
            return priceYearIos;
        }

        /**
         * Java allows fields to be declared after the methods that use them, so these back the
         * getters above.
         */
        private String content;
        private String id;
        private String img;
        private String info;
        private String isBuy;
        private String priceHalfYear;
        private String priceHalfYearDay;
        private String priceMonth;
        private String priceMonthDay;
        private String priceQuarter;
        private String priceQuarterDay;
        private String priceYear;
        private String priceYearDay;
        private String priceYearIos;

        /**
         * Every setter in this class returns void, so items are filled one statement at a time.
         */
        public void setAvgHalfYear(String avgHalfYear) {
            this.avgHalfYear = avgHalfYear;
        }

        public void setAvgHalfYearIosText(String avgHalfYearIosText) {
            this.avgHalfYearIosText = avgHalfYearIosText;
        }

        public void setAvgHalfYearText(String avgHalfYearText) {
            this.avgHalfYearText = avgHalfYearText;
        }

        public void setAvgMonth(String avgMonth) {
            this.avgMonth = avgMonth;
        }

        public void setAvgMonthIosText(String avgMonthIosText) {
            this.avgMonthIosText = avgMonthIosText;
        }

        public void setAvgMonthText(String avgMonthText) {
            this.avgMonthText = avgMonthText;
        }

        public void setAvgQuarter(String avgQuarter) {
            this.avgQuarter = avgQuarter;
        }

        public void setAvgQuarterIosText(String avgQuarterIosText) {
            this.avgQuarterIosText = avgQuarterIosText;
        }

        public void setAvgQuarterText(String avgQuarterText) {
            this.avgQuarterText = avgQuarterText;
        }

        public void setAvgYear(String avgYear) {
            this.avgYear = avgYear;
        }

        public void setAvgYearIosText(String avgYearIosText) {
            this.avgYearIosText = avgYearIosText;
        }

        public void setAvgYearText(String avgYearText) {
            this.avgYearText = avgYearText;
        }

        public void setContent(String content) {
            this.content = content;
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

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public void setPriceHalfYear(String priceHalfYear) {
            this.priceHalfYear = priceHalfYear;
        }

        public void setPriceHalfYearDay(String priceHalfYearDay) {
            this.priceHalfYearDay = priceHalfYearDay;
        }

        public void setPriceMonth(String priceMonth) {
            this.priceMonth = priceMonth;
        }

        public void setPriceMonthDay(String priceMonthDay) {
            this.priceMonthDay = priceMonthDay;
        }

        public void setPriceQuarter(String priceQuarter) {
            this.priceQuarter = priceQuarter;
        }

        public void setPriceQuarterDay(String priceQuarterDay) {
            this.priceQuarterDay = priceQuarterDay;
        }

        public void setPriceYear(String priceYear) {
            this.priceYear = priceYear;
        }

        public void setPriceYearDay(String priceYearDay) {
            this.priceYearDay = priceYearDay;
        }

        public void setPriceYearIos(String priceYearIos) {
            this.priceYearIos = priceYearIos;
        }

        /**
         * This second price group has getters only; no method here assigns these fields, so they
         * stay null unless written by reflective access.
         */
        private String price;
        private String monthPrice;
        private String quarterPrice;
        private String halfYearPrice;

        public String getPrice() {
            return price;
        }

        public String getMonthPrice() {
            return monthPrice;
        }

        public String getQuarterPrice() {
            return quarterPrice;
        }

        public String getHalfYearPrice() {
            return halfYearPrice;
        }
    }

    /**
     * Separate from memberMalllist and exposed through a getter only; nothing in this class fills
     * it, so it is null unless written by reflective access.
     */
    private List<MemberMallItem> list;

    public List<MemberMallItem> getList() {
        return list;
    }
}
