/*
 * Carries one membership product in two shapes: memberMallInfoVO holds a MemberMallProductItem
 * with separate standard and Ios prices for month, quarter, half year and year, while detail holds
 * a MallDetail with one set of the four periods. The two are separate fields set through their own
 * setters; nothing here copies prices from one to the other, so a reader must use whichever the
 * caller filled. All prices are text and none is parsed.
 */
package app.model;

/*
    会员商城 商品信息
 */
public class MemberMallInfo {

    private MemberMallProductItem memberMallInfoVO;

    public MemberMallProductItem getMemberMallInfoVO() {
        return memberMallInfoVO;
    }

    public void setMemberMallInfoVO(MemberMallProductItem memberMallInfoVO) {
        this.memberMallInfoVO = memberMallInfoVO;
    }

    /**
     * Every field starts null except select; reading a price that was never set returns null, not
     * "0".
     */
    public static class MemberMallProductItem {
        private String content;
        private String id;
        private String img;
        private String info;
        /**
         * Each period price has an Ios twin in a separate field; nothing here chooses between
         * them, so the reader of this object picks the field.
         */
        private String priceHalfYear;
        private String priceHalfYearIos;
        private String priceMonth;
        private String priceMonthIos;
        private String priceQuarter;
        private String priceQuarterIos;
        private String priceYear;
        private String priceYearIos;
        private String remark;
        private String title;
        private String type;
        /**
         * Plain boolean defaulting to false, so a newly built item starts unselected until
         * setSelect(true).
         */
        private boolean select=false;

        /**
         * The price setters and setSelect return this, so an item can be built in one expression,
         * e.g. item.setPriceMonth("30").setPriceYear("300").setSelect(true); the other setters
         * return void and need separate statements.
         */
        public MemberMallProductItem setPriceYear(String priceYear) {
            this.priceYear = priceYear;
            return this;
        }

        public MemberMallProductItem setPriceYearIos(String priceYearIos) {
            this.priceYearIos = priceYearIos;
            return this;
        }

        /**
         * setRemark, setTitle and setType return void, so they cannot appear inside a chain except
         * as its last call.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public MemberMallProductItem setSelect(boolean select) {
            this.select = select;
            return this;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getPriceHalfYear() {
            return priceHalfYear;
        }

        public String getPriceHalfYearIos() {
            return priceHalfYearIos;
        }

        public String getPriceMonth() {
            return priceMonth;
        }

        public String getPriceMonthIos() {
            return priceMonthIos;
        }

        public String getPriceQuarter() {
            return priceQuarter;
        }

        public String getPriceQuarterIos() {
            return priceQuarterIos;
        }

        public String getPriceYear() {
            return priceYear;
        }

        public String getPriceYearIos() {
            return priceYearIos;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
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

        public MemberMallProductItem setPriceHalfYear(String priceHalfYear) {
            this.priceHalfYear = priceHalfYear;
            return this;
        }

        public MemberMallProductItem setPriceHalfYearIos(String priceHalfYearIos) {
            this.priceHalfYearIos = priceHalfYearIos;
            return this;
        }

        public MemberMallProductItem setPriceMonth(String priceMonth) {
            this.priceMonth = priceMonth;
            return this;
        }

        public MemberMallProductItem setPriceMonthIos(String priceMonthIos) {
            this.priceMonthIos = priceMonthIos;
            return this;
        }

        public MemberMallProductItem setPriceQuarter(String priceQuarter) {
            this.priceQuarter = priceQuarter;
            return this;
        }

        public MemberMallProductItem setPriceQuarterIos(String priceQuarterIos) {
            this.priceQuarterIos = priceQuarterIos;
            return this;
        }
    }

    /**
     * Package detail: name, image and four prices (qn 全年, bn 半年, jd 季度, yd 月度), all as text.
     */
    public static class MallDetail {

        /**
         * Field names here differ from MemberMallProductItem: name rather than title, imageUrl
         * rather than img, and no Ios prices.
         */
        private String name;
        private String imageUrl;
        /**
         * All four prices are strings; each getter returns exactly what its setter stored, with no
         * formatting.
         */
        private String qnPrice;
        private String bnPrice;
        private String jdPrice;
        private String ydPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getQnPrice() {
            return qnPrice;
        }

        public void setQnPrice(String qnPrice) {
            this.qnPrice = qnPrice;
        }

        public String getBnPrice() {
            return bnPrice;
        }

        public void setBnPrice(String bnPrice) {
            this.bnPrice = bnPrice;
        }

        public String getJdPrice() {
            return jdPrice;
        }

        public void setJdPrice(String jdPrice) {
            this.jdPrice = jdPrice;
        }

        public String getYdPrice() {
            return ydPrice;
        }

        public void setYdPrice(String ydPrice) {
            this.ydPrice = ydPrice;
        }
    }

    /**
     * Second, independent representation of the product; null until setDetail runs and unrelated
     * to memberMallInfoVO, so code filling one must not expect the other to be filled.
     */
    private MallDetail detail;

    public MallDetail getDetail() {
        return detail;
    }

    public void setDetail(MallDetail detail) {
        this.detail = detail;
    }
}
