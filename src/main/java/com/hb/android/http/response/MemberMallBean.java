/*
 * Holds a member mall response as a tree of plain value holders. The outer object wraps one
 * MemberMallVOBean, which holds five single plan objects, two lists of entries and three strings.
 * No method computes, converts or checks anything: each getter returns the field as last set, and
 * each field stays null until its setter runs. Every leaf value, prices and flags included, is a
 * String, so any parsing to numbers or booleans happens in calling code. No call order is
 * required, and nothing is synchronized, so an instance shared across threads needs outside
 * coordination.
 */
package com.hb.android.http.response;

import java.util.List;

/**
 * Wrapper with a single field. Callers reach every other value through getMemberMallVO(), which
 * returns null until setMemberMallVO runs, so a chain such as getMemberMallVO().getImg() needs a
 * null check on the first step.
 */
public final class MemberMallBean {

    /**
     * Stays null on a fresh instance, since no constructor or initializer assigns it.
     */
    private MemberMallVOBean memberMallVO;

    /**
     * Returns the stored reference itself, so changes made through it show up in this wrapper too.
     */
    public MemberMallVOBean getMemberMallVO() {
        return memberMallVO;
    }

    /**
     * Stores the given reference without copying. Passing null clears the field, and later reads
     * then return null.
     */
    public void setMemberMallVO(MemberMallVOBean memberMallVO) {
        this.memberMallVO = memberMallVO;
    }

    /**
     * Groups the purchasable plans in several shapes. Each single plan field may be null on its
     * own, independently of the others, so each needs its own null check before use.
     */
    public static class MemberMallVOBean {

        /**
         * Set and read only through its own getter and setter; no other member of this class
         * touches it.
         */
        private ArbitraryInforBean arbitraryInfor;
        private SilverLevelDTO silverLevel;
        private UnlimitedInforBean unlimitedInfor;
        private SchoolOnlineBackBean schoolOnlineBack;// 学校成绩后台
        /**
         * A ToolBackBean has no id, type or isBuy field, so unlike the other plan objects it
         * cannot be matched or flagged through those values.
         */
        private ToolBackBean toolBack;
        /**
         * Kept as the exact list object passed to setEndDateList. It can be null, empty or hold
         * duplicates, since nothing here checks its contents.
         */
        private List<EndDateListBean> endDateList;
        /**
         * Plain strings such as this one are returned unchanged. An empty string and null are both
         * possible and are treated differently by any caller that only checks for null.
         */
        private String realName;
        private String remarks;
        private String img;
        /**
         * Holds MallInfosBean entries in the order the list was given. No sorting, de-duplication
         * by id or size limit is applied here.
         */
        private List<MallInfosBean> mallInfos;

        public ArbitraryInforBean getArbitraryInfor() {
            return arbitraryInfor;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's state.
         */
        public List<EndDateListBean> getEndDateList() {
            return endDateList;
        }

        public String getImg() {
            return img;
        }

        /**
         * May return null when no list was set. Iterating without a check then throws a
         * NullPointerException, while an empty list simply yields no entries.
         */
        public List<MallInfosBean> getMallInfos() {
            return mallInfos;
        }

        public String getRealName() {
            return realName;
        }

        public String getRemarks() {
            return remarks;
        }

        public SchoolOnlineBackBean getSchoolOnlineBack() {
            return schoolOnlineBack;
        }

        public SilverLevelDTO getSilverLevel() {
            return silverLevel;
        }

        public ToolBackBean getToolBack() {
            return toolBack;
        }

        public UnlimitedInforBean getUnlimitedInfor() {
            return unlimitedInfor;
        }

        public void setArbitraryInfor(ArbitraryInforBean arbitraryInfor) {
            this.arbitraryInfor = arbitraryInfor;
        }

        /**
         * The reference is stored as given, so later changes the caller makes to the same list
         * show up through getEndDateList.
         */
        public void setEndDateList(List<EndDateListBean> endDateList) {
            this.endDateList = endDateList;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Stores the list reference. Setting a new list replaces the old one entirely; entries are
         * never merged.
         */
        public void setMallInfos(List<MallInfosBean> mallInfos) {
            this.mallInfos = mallInfos;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Unlike the other setters in this class, which return void, this one returns this. A call
         * can therefore continue on the same object, e.g.
         * vo.setSchoolOnlineBack(back).setImg(url), while vo.setImg(url).setRealName(name) would
         * not compile.
         */
        public MemberMallVOBean setSchoolOnlineBack(SchoolOnlineBackBean schoolOnlineBack) {
            this.schoolOnlineBack = schoolOnlineBack;
            return this;
        }

        public void setSilverLevel(SilverLevelDTO silverLevel) {
            this.silverLevel = silverLevel;
        }

        public void setToolBack(ToolBackBean toolBack) {
            this.toolBack = toolBack;
        }

        public void setUnlimitedInfor(UnlimitedInforBean unlimitedInfor) {
            this.unlimitedInfor = unlimitedInfor;
        }

        /**
         * A priced plan for four periods: year, half year, quarter and month. Each period has a
         * total, a per-day value, an avg value and an avg text. A separate iOS year price sits
         * beside them. No field is derived from another: priceYearDay is not computed from
         * priceYear, so the two can disagree if the source supplies values that disagree.
         */
        public static class ArbitraryInforBean {

            /**
             * Held as a String, so comparing two ids means string equality. For example, "7" and
             * "07" count as different ids.
             */
            private String id;
            private String title;
            /**
             * Free-form string. This class attaches no meaning to particular values, and no code
             * here compares it.
             */
            private String type;
            private String priceYear; // 年价格
            private String priceYearDay; // 一天的价格
            private String priceHalfYear;// 半年
            private String priceHalfYearDay;
            private String priceQuarter;// 季度、学期
            private String priceQuarterDay;
            private String priceMonth;// 月
            private String priceMonthDay;
            private String priceYearIos; // 年的ios价格
            /**
             * The info and content fields are independent strings, and neither is filled from the
             * other when one is missing.
             */
            private String info;
            private String content;
            private String img;
            /**
             * The four avg values are stored apart from the four avg text values. Setting avgYear
             * leaves avgYearText unchanged, so a caller that shows both must set both.
             */
            private String avgYear;
            private String avgHalfYear;
            private String avgQuarter;
            private String avgMonth;

            /**
             * These four text fields are the only members of this class whose setters return this.
             */
            private String avgYearText;
            private String avgHalfYearText;
            private String avgQuarterText;
            private String avgMonthText;

            /**
             * A flag kept as a String rather than a boolean. Callers must compare its text, and a
             * null value counts as neither true nor false until the caller decides how to treat
             * it.
             */
            private String isBuy;

            public String getAvgHalfYear() {
                return avgHalfYear;
            }

            public String getAvgHalfYearText() {
                return avgHalfYearText;
            }

            public String getAvgMonth() {
                return avgMonth;
            }

            public String getAvgMonthText() {
                return avgMonthText;
            }

            public String getAvgQuarter() {
                return avgQuarter;
            }

            public String getAvgQuarterText() {
                return avgQuarterText;
            }

            public String getAvgYear() {
                return avgYear;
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
             * Returns the raw string; no conversion to a boolean happens here.
             */
            public String getIsBuy() {
                return isBuy;
            }

            public String getPriceHalfYear() {
                return priceHalfYear;
            }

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

            /**
             * Returns the year total exactly as stored. Any arithmetic, such as dividing by a
             * number of days, needs the caller to parse it first, and parsing fails on null or
             * non-numeric text.
             */
            public String getPriceYear() {
                return priceYear;
            }

            public String getPriceYearDay() {
                return priceYearDay;
            }

            /**
             * Read separately from getPriceYear. If only priceYear was set, this returns null; it
             * does not fall back to the other field.
             */
            public String getPriceYearIos() {
                return priceYearIos;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            /**
             * Returns void, so this call cannot be chained, unlike setAvgHalfYearText just below
             * it.
             */
            public void setAvgHalfYear(String avgHalfYear) {
                this.avgHalfYear = avgHalfYear;
            }

            /**
             * Returns this so text setters can be chained, e.g.
             * bean.setAvgYearText(a).setAvgMonthText(b).
             */
            public ArbitraryInforBean setAvgHalfYearText(String avgHalfYearText) {
                this.avgHalfYearText = avgHalfYearText;
                return this;
            }

            public void setAvgMonth(String avgMonth) {
                this.avgMonth = avgMonth;
            }

            public ArbitraryInforBean setAvgMonthText(String avgMonthText) {
                this.avgMonthText = avgMonthText;
                return this;
            }

            public void setAvgQuarter(String avgQuarter) {
                this.avgQuarter = avgQuarter;
            }

            public ArbitraryInforBean setAvgQuarterText(String avgQuarterText) {
                this.avgQuarterText = avgQuarterText;
                return this;
            }

            public void setAvgYear(String avgYear) {
                this.avgYear = avgYear;
            }

            /**
             * Returns this like the other three text setters of this class. Mixing in a void
             * setter, such as setAvgYear, ends any chain.
             */
            public ArbitraryInforBean setAvgYearText(String avgYearText) {
                this.avgYearText = avgYearText;
                return this;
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

            /**
             * Stores whatever string is given; no check limits it to particular values.
             */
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

            /**
             * Assigns only the year total. priceYearDay and priceYearIos stay as they were, so all
             * three must be set separately to stay consistent.
             */
            public void setPriceYear(String priceYear) {
                this.priceYear = priceYear;
            }

            public void setPriceYearDay(String priceYearDay) {
                this.priceYearDay = priceYearDay;
            }

            public void setPriceYearIos(String priceYearIos) {
                this.priceYearIos = priceYearIos;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Has exactly the same fields as ArbitraryInforBean minus the four avg text fields. The
         * two classes share no supertype, so code handling both needs separate paths or a
         * field-by-field copy.
         */
        public static class UnlimitedInforBean {

            private String id;
            private String title;
            private String type;
            private String priceYear;
            private String priceYearDay;
            private String priceHalfYear;
            private String priceHalfYearDay;
            private String priceQuarter;
            private String priceQuarterDay;
            private String priceMonth;
            private String priceMonthDay;
            private String priceYearIos;
            private String info;
            private String content;
            private String img;
            private String avgYear;
            private String avgHalfYear;
            private String avgQuarter;
            private String avgMonth;
            /**
             * Same string flag as in ArbitraryInforBean, with the same handling needed for null.
             */
            private String isBuy;


            public String getAvgHalfYear() {
                return avgHalfYear;
            }

            public String getAvgMonth() {
                return avgMonth;
            }

            public String getAvgQuarter() {
                return avgQuarter;
            }

            /**
             * There is no text counterpart in this class. A caller that wants display text for
             * this plan has to build it from this raw value.
             */
            public String getAvgYear() {
                return avgYear;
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
             * Returns the raw string or null; nothing here turns it into a boolean.
             */
            public String getIsBuy() {
                return isBuy;
            }

            public String getPriceHalfYear() {
                return priceHalfYear;
            }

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
             * Independent of getPriceYear; null unless setPriceYearIos was called.
             */
            public String getPriceYearIos() {
                return priceYearIos;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            /**
             * Every setter in this class returns void, so none can be chained.
             */
            public void setAvgHalfYear(String avgHalfYear) {
                this.avgHalfYear = avgHalfYear;
            }

            public void setAvgMonth(String avgMonth) {
                this.avgMonth = avgMonth;
            }

            public void setAvgQuarter(String avgQuarter) {
                this.avgQuarter = avgQuarter;
            }

            public void setAvgYear(String avgYear) {
                this.avgYear = avgYear;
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

            /**
             * Changes only the year total. The matching per-day and iOS fields keep their earlier
             * values.
             */
            public void setPriceYear(String priceYear) {
                this.priceYear = priceYear;
            }

            public void setPriceYearDay(String priceYearDay) {
                this.priceYearDay = priceYearDay;
            }

            public void setPriceYearIos(String priceYearIos) {
                this.priceYearIos = priceYearIos;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * A priced plan with the same four periods, each with a total, a per-day value, an avg
         * value and an avg text. It has no id, type, img, info, content, isBuy or iOS price.
         * Instead it carries name, fullName and introduce.
         */
        public static class ToolBackBean {

            private String avgYearText;
            private String avgHalfYearText;
            private String avgQuarterText;
            private String avgMonthText;
            /**
             * name and fullName are stored separately, and neither is filled from the other.
             */
            private String name;
            private String priceYear;
            private String priceHalfYear;
            private String priceQuarter;
            private String priceMonth;
            /**
             * Kept as given, so any formatting of this text is up to the caller.
             */
            private String introduce;
            private String fullName;
            private String priceYearDay;
            private String priceHalfYearDay;
            private String priceQuarterDay;
            private String priceMonthDay;
            private String avgYear;
            private String avgHalfYear;
            private String avgQuarter;
            private String avgMonth;

            public String getAvgHalfYear() {
                return avgHalfYear;
            }

            public String getAvgHalfYearText() {
                return avgHalfYearText;
            }

            public String getAvgMonth() {
                return avgMonth;
            }

            public String getAvgMonthText() {
                return avgMonthText;
            }

            public String getAvgQuarter() {
                return avgQuarter;
            }

            public String getAvgQuarterText() {
                return avgQuarterText;
            }

            public String getAvgYear() {
                return avgYear;
            }

            public String getAvgYearText() {
                return avgYearText;
            }

            /**
             * Returns null unless setFullName ran, even when name holds a value.
             */
            public String getFullName() {
                return fullName;
            }

            public String getIntroduce() {
                return introduce;
            }

            /**
             * Returns the short name, not fullName.
             */
            public String getName() {
                return name;
            }

            public String getPriceHalfYear() {
                return priceHalfYear;
            }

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

            /**
             * Returns the stored string with no parsing or rounding applied.
             */
            public String getPriceYear() {
                return priceYear;
            }

            public String getPriceYearDay() {
                return priceYearDay;
            }

            public void setAvgHalfYear(String avgHalfYear) {
                this.avgHalfYear = avgHalfYear;
            }

            /**
             * Like the text setters of ArbitraryInforBean, the four text setters here return this,
             * while the other setters in this class return void.
             */
            public ToolBackBean setAvgHalfYearText(String avgHalfYearText) {
                this.avgHalfYearText = avgHalfYearText;
                return this;
            }

            public void setAvgMonth(String avgMonth) {
                this.avgMonth = avgMonth;
            }

            public ToolBackBean setAvgMonthText(String avgMonthText) {
                this.avgMonthText = avgMonthText;
                return this;
            }

            public void setAvgQuarter(String avgQuarter) {
                this.avgQuarter = avgQuarter;
            }

            public ToolBackBean setAvgQuarterText(String avgQuarterText) {
                this.avgQuarterText = avgQuarterText;
                return this;
            }

            public void setAvgYear(String avgYear) {
                this.avgYear = avgYear;
            }

            /**
             * Because it returns this, a call such as tool.setAvgYearText(y).setAvgMonthText(m)
             * compiles; tool.setAvgYear(y).setAvgMonth(m) does not.
             */
            public ToolBackBean setAvgYearText(String avgYearText) {
                this.avgYearText = avgYearText;
                return this;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            /**
             * Stores the text as given.
             */
            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setName(String name) {
                this.name = name;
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
        }

        /**
         * The broadest plan shape. It has every field of ArbitraryInforBean except img, which is
         * replaced by imgX, and adds endDate, originalPrice, purchaseReminder, score and four iOS
         * avg text fields. Every setter here returns void, so unlike ArbitraryInforBean none of
         * its text setters can be chained.
         */
        public static class SilverLevelDTO {

            private String id;
            private String type;
            private String title;
            private String info;
            private String content;
            private String priceYear;
            private String priceYearDay;
            private String priceHalfYear;
            private String priceHalfYearDay;
            private String priceQuarter;
            private String priceQuarterDay;
            private String priceMonth;
            private String priceMonthDay;
            private String priceYearIos;
            /**
             * Code that reads img from the other plan classes cannot use the same getter here:
             * this class exposes only getImgX.
             */
            private String imgX;
            /**
             * A String with no parsing. Its format is whatever was set, and comparing two values
             * compares their text, not points in time.
             */
            private String endDate;
            /**
             * Stored beside the period prices with no link to them. Nothing here checks that it is
             * higher or lower than priceYear.
             */
            private String originalPrice;
            private String isBuy;
            /**
             * Kept as given and shown or ignored at the caller's choice.
             */
            private String purchaseReminder;
            /**
             * A String, so ordering two scores as text gives "9" after "10". Numeric ordering
             * needs parsing first.
             */
            private String score;
            private String avgYear;
            private String avgHalfYear;
            private String avgQuarter;
            private String avgMonth;
            /**
             * The plain text fields and the iOS text fields (avgMonthIosText and the rest) are
             * independent. Choosing which set to use is up to the caller, and one set may be null
             * while the other holds values.
             */
            private String avgMonthText;
            private String avgQuarterText;
            private String avgHalfYearText;
            private String avgYearText;
            private String avgMonthIosText;
            private String avgQuarterIosText;
            private String avgHalfYearIosText;
            private String avgYearIosText;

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

            /**
             * Returns null unless setAvgMonthIosText ran; it does not fall back to avgMonthText.
             */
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

            /**
             * Returns the raw string; callers that need a date must parse it and handle null and
             * bad formats themselves.
             */
            public String getEndDate() {
                return endDate;
            }

            public String getId() {
                return id;
            }

            public String getImgX() {
                return imgX;
            }

            public String getInfo() {
                return info;
            }

            public String getIsBuy() {
                return isBuy;
            }

            /**
             * Returns the stored string as is; no discount or difference is computed from it.
             */
            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPriceHalfYear() {
                return priceHalfYear;
            }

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

            public String getPriceYearIos() {
                return priceYearIos;
            }

            /**
             * Returns the text unchanged, or null if it was never set.
             */
            public String getPurchaseReminder() {
                return purchaseReminder;
            }

            /**
             * Raw string; parse before doing arithmetic.
             */
            public String getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setAvgHalfYear(String avgHalfYear) {
                this.avgHalfYear = avgHalfYear;
            }

            /**
             * Writes only the iOS half-year text; avgHalfYearText is left untouched.
             */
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

            /**
             * Stores any string, including an empty one, without validation.
             */
            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgX(String imgX) {
                this.imgX = imgX;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setIsBuy(String isBuy) {
                this.isBuy = isBuy;
            }

            /**
             * Setting this does not change any period price.
             */
            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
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

            public void setPurchaseReminder(String purchaseReminder) {
                this.purchaseReminder = purchaseReminder;
            }

            /**
             * Stores the score text as given.
             */
            public void setScore(String score) {
                this.score = score;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One entry of endDateList: a type, a name and an end date, all strings. No code here
         * links its type value to the type fields of the plan classes.
         */
        public static class EndDateListBean {

            private String type;
            private String name;
            /**
             * Kept as text. Sorting entries by it orders them by characters, which matches time
             * order only if every value has the same fixed-width layout with the largest unit
             * first.
             */
            private String endDate;

            /**
             * Returns the raw string or null.
             */
            public String getEndDate() {
                return endDate;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the stored type string, which a caller can use to tell entries apart.
             */
            public String getType() {
                return type;
            }

            /**
             * Stores the value without checking its format.
             */
            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One entry of mallInfos. It has the same fields and methods as UnlimitedInforBean but is
         * a separate class, so an instance of one cannot be passed where the other is expected.
         */
        public static class MallInfosBean {

            private String id;
            private String title;
            private String type;
            private String priceYear;
            private String priceYearDay;
            private String priceHalfYear;
            private String priceHalfYearDay;
            private String priceQuarter;
            private String priceQuarterDay;
            private String priceMonth;
            private String priceMonthDay;
            private String priceYearIos;
            private String info;
            private String content;
            private String img;
            private String avgYear;
            private String avgHalfYear;
            private String avgQuarter;
            private String avgMonth;
            /**
             * String flag with no defined set of values in this class.
             */
            private String isBuy;

            public String getAvgHalfYear() {
                return avgHalfYear;
            }

            public String getAvgMonth() {
                return avgMonth;
            }

            public String getAvgQuarter() {
                return avgQuarter;
            }

            public String getAvgYear() {
                return avgYear;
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
             * Returns the raw flag. Each list entry carries its own value, so checking one entry
             * says nothing about the others.
             */
            public String getIsBuy() {
                return isBuy;
            }

            public String getPriceHalfYear() {
                return priceHalfYear;
            }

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

            /**
             * Returns the year total of this entry alone; totals across entries are not summed
             * anywhere here.
             */
            public String getPriceYear() {
                return priceYear;
            }

            public String getPriceYearDay() {
                return priceYearDay;
            }

            /**
             * Independent of getPriceYear and null unless set.
             */
            public String getPriceYearIos() {
                return priceYearIos;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setAvgHalfYear(String avgHalfYear) {
                this.avgHalfYear = avgHalfYear;
            }

            public void setAvgMonth(String avgMonth) {
                this.avgMonth = avgMonth;
            }

            public void setAvgQuarter(String avgQuarter) {
                this.avgQuarter = avgQuarter;
            }

            public void setAvgYear(String avgYear) {
                this.avgYear = avgYear;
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

            /**
             * Returns void like every setter in this class.
             */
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * A name and price pair. Both setters return this, so a value can be built in one
         * expression, e.g. new SchoolOnlineBackBean().setName(n).setPrice(p).
         */
        public static class SchoolOnlineBackBean {
            private String name;
            /**
             * A single price string with no period split, unlike the plan classes. Parse it before
             * any arithmetic.
             */
            private String price;

            public String getName() {
                return name;
            }

            /**
             * Returns the stored price text or null.
             */
            public String getPrice() {
                return price;
            }

            /**
             * Returns this so setPrice can follow in the same expression.
             */
            public SchoolOnlineBackBean setName(String name) {
                this.name = name;
                return this;
            }

            /**
             * Stores the price as given and returns this. The value is not checked to be numeric.
             */
            public SchoolOnlineBackBean setPrice(String price) {
                this.price = price;
                return this;
            }
        }

    }


}
