/*
 * Plain mutable data holders: MemberMallHolder wraps one MemberMall, which refers to lists of
 * MallInfo and EndDate entries and to single SchoolOnline, ToolBack, UnlimitedInfo and
 * ArbitraryInfo objects. No method computes anything. Each accessor stores or returns a field
 * directly, so values come out exactly as they went in, and every field starts as null because
 * there are no constructors. Prices, day counts and dates are all kept as strings, which leaves
 * parsing and arithmetic to callers. A few setters return the object itself so calls can be
 * chained; the rest return void, and no method requires a call order.
 */
package app.model;

import java.util.List;

/**
 * Final, so it cannot be subclassed. It relies on the implicit no-argument constructor, so
 * getMemberMall returns null until setMemberMall has been called at least once.
 */
public final class MemberMallHolder {
    /**
     * The field name memberMallVO differs from the property name implied by getMemberMall and
     * setMemberMall. Renaming one does not rename the other, so keep them in step by hand.
     */
    private MemberMall memberMallVO;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of the same MemberMall.
     */
    public MemberMall getMemberMall() {
        return memberMallVO;
    }

    /**
     * Accepts null and replaces any earlier value without copying it, so the caller and this
     * holder then share one MemberMall instance.
     */
    public void setMemberMall(MemberMall memberMallVO) {
        this.memberMallVO = memberMallVO;
    }

    /**
     * Static nested, so it can be created without an enclosing holder, as in new
     * MemberMallHolder.MemberMall(). It groups profile text, two pairs of lists and four single
     * nested records, none of which are validated or given defaults.
     */
    public static class MemberMall {
        /**
         * realName, img, mallInfos and endDateList are stored apart from name, avatar, cards and
         * endDates further down. No method here copies from one set to the other, so filling one
         * set leaves the other null.
         */
        private String realName;
        private String img;
        private String remarks;
        /**
         * The list is kept by reference: getMallInfos returns the very list passed to
         * setMallInfos. Adding to or removing from the returned list therefore changes this
         * object's contents too.
         */
        private List<MallInfo> mallInfos;
        /**
         * An empty list and null are distinct states here, and nothing turns one into the other.
         * Code that iterates getEndDateList has to guard against null itself.
         */
        private List<EndDate> endDateList;
        /**
         * The field type is SchoolOnline while its accessors carry a Back suffix. Its setter is
         * the only MemberMall setter that returns this.
         */
        private SchoolOnline schoolOnlineBack;
        /**
         * arbitraryInfor, toolBack and unlimitedInfor each hold one object, not a list. A second
         * call to the matching setter replaces the first value rather than adding to it.
         */
        private ArbitraryInfo arbitraryInfor;
        private ToolBack toolBack;
        private UnlimitedInfo unlimitedInfor;
        /** 会员商城首页读取的字段：头像、名称、各会员的有效期、会员卡 */
        private String avatar;
        private String name;
        private List<EndDate> endDates;
        /**
         * cards has the same element type as mallInfos, so one MallInfo instance can sit in both
         * lists. An edit made to it through one getter would then show through the other.
         */
        private List<MallInfo> cards;

        public ArbitraryInfo getArbitraryInfor() {
            return arbitraryInfor;
        }

        public List<EndDate> getEndDateList() {
            return endDateList;
        }

        public String getImg() {
            return img;
        }

        public List<MallInfo> getMallInfos() {
            return mallInfos;
        }

        public String getRealName() {
            return realName;
        }

        public String getRemarks() {
            return remarks;
        }

        public SchoolOnline getSchoolOnlineBack() {
            return schoolOnlineBack;
        }

        public ToolBack getToolBack() {
            return toolBack;
        }

        public UnlimitedInfo getUnlimitedInfor() {
            return unlimitedInfor;
        }

        public void setArbitraryInfor(ArbitraryInfo arbitraryInfor) {
            this.arbitraryInfor = arbitraryInfor;
        }

        public void setEndDateList(List<EndDate> endDateList) {
            this.endDateList = endDateList;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMallInfos(List<MallInfo> mallInfos) {
            this.mallInfos = mallInfos;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns this, so a chain such as mall.setSchoolOnlineBack(s).setToolBack(t) works. The
         * chain cannot go past setToolBack, because that method returns void, and no other
         * MemberMall setter can start a chain.
         */
        public MemberMall setSchoolOnlineBack(SchoolOnline schoolOnlineBack) {
            this.schoolOnlineBack = schoolOnlineBack;
            return this;
        }

        public void setToolBack(ToolBack toolBack) {
            this.toolBack = toolBack;
        }

        public void setUnlimitedInfor(UnlimitedInfo unlimitedInfor) {
            this.unlimitedInfor = unlimitedInfor;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<EndDate> getEndDates() {
            return endDates;
        }

        public void setEndDates(List<EndDate> endDates) {
            this.endDates = endDates;
        }

        /**
         * Returns the stored list as is, possibly null. Callers reading cards and mallInfos get
         * two separate lists unless the same list object was passed to both setters.
         */
        public List<MallInfo> getCards() {
            return cards;
        }

        public void setCards(List<MallInfo> cards) {
            this.cards = cards;
        }

        /**
         * Two-string record whose setters both return this, so it can be built in one expression:
         * new SchoolOnline().setName(n).setPrice(p).
         */
        public static class SchoolOnline {
            /**
             * name : string
             * price : string
             */

            private String name;
            /**
             * price is text, not a number. A value such as "9.9" comes back exactly as stored, and
             * comparing two prices as strings orders them by character, so "19" sorts before "9".
             */
            private String price;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public SchoolOnline setName(String name) {
                this.name = name;
                return this;
            }

            public SchoolOnline setPrice(String price) {
                this.price = price;
                return this;
            }
        }

        /**
         * Holds two groups of strings: the averaged and per-period fields named in the comment
         * below the class line, and a second group declared further down. Only the four avg…Text
         * setters return this; every other setter returns void.
         */
        public static class ToolBack {
            /**
             * avgHalfYear : string
             * avgHalfYearText : string
             * avgMonth : string
             * avgMonthText : string
             * avgQuarter : string
             * avgQuarterText : string
             * avgYear : string
             * avgYearText : string
             * fullName : string
             * introduce : string
             * name : string
             * priceHalfYear : string
             * priceHalfYearDay : string
             * priceMonth : string
             * priceMonthDay : string
             * priceQuarter : string
             * priceQuarterDay : string
             * priceYear : string
             * priceYearDay : string
             */

            private String avgHalfYear;
            /**
             * Each avg field has a Text companion, such as avgMonth and avgMonthText. They are
             * written by different setters and neither is derived from the other, so updating
             * avgMonth leaves avgMonthText unchanged.
             */
            private String avgHalfYearText;
            private String avgMonth;
            private String avgMonthText;
            private String avgQuarter;
            private String avgQuarterText;
            private String avgYear;
            private String avgYearText;
            private String fullName;
            private String introduce;
            private String name;
            /**
             * priceX and priceXDay are separate strings with no computed link. Setting priceYear
             * to "365", for example, does not change priceYearDay, which keeps null or its last
             * value.
             */
            private String priceHalfYear;
            private String priceHalfYearDay;
            private String priceMonth;
            private String priceMonthDay;
            private String priceQuarter;
            private String priceQuarterDay;
            private String priceYear;
            private String priceYearDay;

            /**
             * Returns this, so calls can chain, as in
             * tool.setAvgYearText(a).setAvgHalfYearText(b).setAvgMonthText(c).setAvgQuarterText(d).
             * Any void setter, such as setFullName, has to be a separate statement.
             */
            public ToolBack setAvgYearText(String avgYearText) {
                this.avgYearText = avgYearText;
                return this;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * priceHalfYear is a different variable from halfYearPrice in the second group below.
             * Each has its own getter and setter, so the reader must use the same member the
             * writer filled.
             */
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

            public String getFullName() {
                return fullName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getName() {
                return name;
            }

            /** 工具套餐购买页读取的字段 */
            private String address, halfYearDays, halfYearGift, halfYearPrice, info, model, monthDays, monthGift, monthPrice, quarterDays, toolPrice, yearDays, yearGift, yearPrice;

            /**
             * Start of the accessors for the second field group, which share one declaration line
             * and all default to null. monthPrice, yearPrice and halfYearPrice are separate from
             * priceMonth, priceYear and priceHalfYear; writing one never shows up in the other.
             */
            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getHalfYearDays() {
                return halfYearDays;
            }

            public void setHalfYearDays(String halfYearDays) {
                this.halfYearDays = halfYearDays;
            }

            public String getHalfYearGift() {
                return halfYearGift;
            }

            public void setHalfYearGift(String halfYearGift) {
                this.halfYearGift = halfYearGift;
            }

            public String getHalfYearPrice() {
                return halfYearPrice;
            }

            public void setHalfYearPrice(String halfYearPrice) {
                this.halfYearPrice = halfYearPrice;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            /**
             * monthDays, quarterDays, halfYearDays and yearDays are strings. Any day arithmetic
             * needs parsing by the caller, and a non-numeric value is stored without complaint
             * here, so it only fails at that parse.
             */
            public String getMonthDays() {
                return monthDays;
            }

            public void setMonthDays(String monthDays) {
                this.monthDays = monthDays;
            }

            public String getMonthGift() {
                return monthGift;
            }

            public void setMonthGift(String monthGift) {
                this.monthGift = monthGift;
            }

            public String getMonthPrice() {
                return monthPrice;
            }

            public void setMonthPrice(String monthPrice) {
                this.monthPrice = monthPrice;
            }

            public String getQuarterDays() {
                return quarterDays;
            }

            public void setQuarterDays(String quarterDays) {
                this.quarterDays = quarterDays;
            }

            /**
             * toolPrice is one more standalone price string; no method relates it to the
             * per-period prices in either group.
             */
            public String getToolPrice() {
                return toolPrice;
            }

            public void setToolPrice(String toolPrice) {
                this.toolPrice = toolPrice;
            }

            public String getYearDays() {
                return yearDays;
            }

            public void setYearDays(String yearDays) {
                this.yearDays = yearDays;
            }

            public String getYearGift() {
                return yearGift;
            }

            public void setYearGift(String yearGift) {
                this.yearGift = yearGift;
            }

            public String getYearPrice() {
                return yearPrice;
            }

            public void setYearPrice(String yearPrice) {
                this.yearPrice = yearPrice;
            }

            /**
             * These getters sit far from their setters higher up in the class. When a field is
             * moved or dropped, both sides have to be changed, or it ends up writable but
             * unreadable, or the reverse.
             */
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
             * setAvgHalfYear returns void while its Text partner returns this. A chain can
             * therefore hold the Text setters but must stop before any of the plain avg setters.
             */
            public void setAvgHalfYear(String avgHalfYear) {
                this.avgHalfYear = avgHalfYear;
            }

            public ToolBack setAvgHalfYearText(String avgHalfYearText) {
                this.avgHalfYearText = avgHalfYearText;
                return this;
            }

            public void setAvgMonth(String avgMonth) {
                this.avgMonth = avgMonth;
            }

            public ToolBack setAvgMonthText(String avgMonthText) {
                this.avgMonthText = avgMonthText;
                return this;
            }

            public void setAvgQuarter(String avgQuarter) {
                this.avgQuarter = avgQuarter;
            }

            public ToolBack setAvgQuarterText(String avgQuarterText) {
                this.avgQuarterText = avgQuarterText;
                return this;
            }

            public void setAvgYear(String avgYear) {
                this.avgYear = avgYear;
            }
        }

        /**
         * Every setter in this class returns void, so instances are filled one statement at a
         * time. Besides the fields named in the comment below the class line, it also carries
         * price and status.
         */
        public static class UnlimitedInfo {
            /**
             * avgHalfYear : string
             * avgMonth : string
             * avgQuarter : string
             * avgYear : string
             * content : string
             * id : string
             * img : string
             * info : string
             * isBuy : string
             * priceHalfYear : string
             * priceHalfYearDay : string
             * priceMonth : string
             * priceMonthDay : string
             * priceQuarter : string
             * priceQuarterDay : string
             * priceYear : string
             * priceYearDay : string
             * priceYearIos : string
             * title : string
             * type : string
             */

            private String avgHalfYear;
            private String avgMonth;
            private String avgQuarter;
            private String avgYear;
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
            /**
             * priceYearIos is stored next to priceYear with no link between them; each is set and
             * read on its own.
             */
            private String priceYearIos;
            private String title;
            private String type;
            /**
             * price and status are the fields of this class left out of the field comment above.
             * Their accessors are at the end of the class and behave like all the others.
             */
            private String price;
            private String status;

            /**
             * Setters and getters here are not ordered by field, but every field of UnlimitedInfo
             * still has exactly one getter and one setter.
             */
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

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
             * isBuy is a String, not a boolean, and may be null. Putting the literal on the left,
             * as in literal.equals(getIsBuy()), avoids a NullPointerException when nothing was
             * set.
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Holds three groups. The fields named in the comment below each have a getter and a
         * setter. personInfo, personPrice, personTitle and toolNotice also have both. A further
         * block of name, period and summary fields has getters only. The four avg…Text setters
         * return this; the others return void.
         */
        public static class ArbitraryInfo {
            /**
             * avgHalfYear : string
             * avgHalfYearText : string
             * avgMonth : string
             * avgMonthText : string
             * avgQuarter : string
             * avgQuarterText : string
             * avgYear : string
             * avgYearText : string
             * content : string
             * id : string
             * img : string
             * info : string
             * isBuy : string
             * priceHalfYear : string
             * priceHalfYearDay : string
             * priceMonth : string
             * priceMonthDay : string
             * priceQuarter : string
             * priceQuarterDay : string
             * priceYear : string
             * priceYearDay : string
             * priceYearIos : string
             * title : string
             * type : string
             */

            private String avgHalfYear;
            private String avgHalfYearText;
            private String avgMonth;
            private String avgMonthText;
            private String avgQuarter;
            private String avgQuarterText;
            private String avgYear;
            private String avgYearText;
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
            private String title;
            private String type;

            public void setAvgMonth(String avgMonth) {
                this.avgMonth = avgMonth;
            }

            /**
             * Returns this, so info.setAvgMonthText(a).setAvgQuarterText(b).setAvgYearText(c)
             * fills three labels in one statement. setAvgHalfYearText near the end of the class
             * works the same way.
             */
            public ArbitraryInfo setAvgMonthText(String avgMonthText) {
                this.avgMonthText = avgMonthText;
                return this;
            }

            public void setAvgQuarter(String avgQuarter) {
                this.avgQuarter = avgQuarter;
            }

            public ArbitraryInfo setAvgQuarterText(String avgQuarterText) {
                this.avgQuarterText = avgQuarterText;
                return this;
            }

            public void setAvgYear(String avgYear) {
                this.avgYear = avgYear;
            }

            public ArbitraryInfo setAvgYearText(String avgYearText) {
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

            public String getPriceYearIos() {
                return priceYearIos;
            }

            public String getTitle() {
                return title;
            }

            /** 工具套餐购买页读取的字段 */
            private String personInfo, personPrice, personTitle, toolNotice;

            /**
             * personPrice, like every price here, is a String kept verbatim. Adding it to another
             * price needs parsing first, because in Java "10" + "5" concatenates to "105".
             */
            public String getPersonInfo() {
                return personInfo;
            }

            public void setPersonInfo(String personInfo) {
                this.personInfo = personInfo;
            }

            public String getPersonPrice() {
                return personPrice;
            }

            public void setPersonPrice(String personPrice) {
                this.personPrice = personPrice;
            }

            public String getPersonTitle() {
                return personTitle;
            }

            public void setPersonTitle(String personTitle) {
                this.personTitle = personTitle;
            }

            public String getToolNotice() {
                return toolNotice;
            }

            public void setToolNotice(String toolNotice) {
                this.toolNotice = toolNotice;
            }

            /**
             * This getter stands apart from the others but returns the same field that setType
             * writes above.
             */
            public String getType() {
                return type;
            }

            public void setAvgHalfYear(String avgHalfYear) {
                this.avgHalfYear = avgHalfYear;
            }

            public ArbitraryInfo setAvgHalfYearText(String avgHalfYearText) {
                this.avgHalfYearText = avgHalfYearText;
                return this;
            }

                /**
                 * These fourteen fields have getters but no setters, and no method of the class
                 * assigns them. Through the declared methods they can be read but never written,
                 * so each getter returns null unless the field is filled by some other means.
                 */
                private String name;
                /**
                 * Each period has its own Days, Price and Validity triple, such as quarterDays,
                 * quarterPrice and quarterValidity. These are separate from priceQuarter and
                 * priceQuarterDay above.
                 */
                private String quarterDays;
                private String quarterPrice;
                private String quarterValidity;
                private String monthDays;
                private String monthPrice;
                private String monthValidity;
                private String halfYearDays;
                private String halfYearPrice;
                private String halfYearValidity;
                private String yearDays;
                private String yearPrice;
                private String yearValidity;
                private String summary;

                /**
                 * name is a different field from the settable title; setTitle never changes what
                 * getName returns.
                 */
                public String getName() {
                        return name;
                }

                public String getQuarterDays() {
                        return quarterDays;
                }

                public String getQuarterPrice() {
                        return quarterPrice;
                }

                public String getQuarterValidity() {
                        return quarterValidity;
                }

                public String getMonthDays() {
                        return monthDays;
                }

                public String getMonthPrice() {
                        return monthPrice;
                }

                public String getMonthValidity() {
                        return monthValidity;
                }

                public String getHalfYearDays() {
                        return halfYearDays;
                }

                public String getHalfYearPrice() {
                        return halfYearPrice;
                }

                public String getHalfYearValidity() {
                        return halfYearValidity;
                }

                public String getYearDays() {
                        return yearDays;
                }

                public String getYearPrice() {
                        return yearPrice;
                }

                public String getYearValidity() {
                        return yearValidity;
                }

                public String getSummary() {
                        return summary;
                }
        }

        /**
         * Carries the twenty string fields named in the comment below the class line, each with a
         * plain getter and a void setter, so it cannot be filled by chaining. It is the element
         * type of both the mallInfos and cards lists in MemberMall.
         */
        public static class MallInfo {
            /**
             * avgHalfYear : string
             * avgMonth : string
             * avgQuarter : string
             * avgYear : string
             * content : string
             * id : string
             * img : string
             * info : string
             * isBuy : string
             * priceHalfYear : string
             * priceHalfYearDay : string
             * priceMonth : string
             * priceMonthDay : string
             * priceQuarter : string
             * priceQuarterDay : string
             * priceYear : string
             * priceYearDay : string
             * priceYearIos : string
             * title : string
             * type : string
             */

            private String avgHalfYear;
            private String avgMonth;
            private String avgQuarter;
            private String avgYear;
            private String content;
            /**
             * id is compared as text, so "07" and "7" are different ids. MallInfo does not
             * override equals, so two instances with the same id are still unequal objects, and
             * list lookups by object match identity only.
             */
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
            private String title;
            private String type;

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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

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
        }

        /**
         * Pairs a name and a type with an endDate string that is never parsed. Sorting entries by
         * endDate compares characters, which follows date order only when every value uses the
         * same fixed-width format.
         */
        public static class EndDate {
            /**
             * endDate : string
             * name : string
             * type : string
             */
            private String endDate;
            private String name;
            private String type;

            public String getEndDate() {
                return endDate;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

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
    }
}
