/*
 * Carries one online activity: the outer bean holds two independent OnlineActivity references,
 * schoolOnlineActivityVO and info. Each has its own getter and setter with no fallback between
 * them, so a caller must read whichever one the data filled. OnlineActivity has two groups of
 * String fields. The first matches the key list in the comment above the class, and the second is
 * declared further down under its own comment. Only setLink returns the instance; every other
 * setter returns void.
 */
package app.model;

/**
 *  在线活动
 */

//    schoolOnlineActivityVO	对象	线上活动详情
//    title	字符串	标题
//    content	字符串	内容
//    img	字符串	原图
//    link	字符串	链接地址
//    videoImg	字符串	视频图片
//    voucherImg	字符串	抵用券图片
//    voucherDay	字符串	抵用券日期
//    voucherName	字符串	抵用券名称
//    voucherPrizeId	字符串	抵用券id
//    endDate	字符串	到期时间
//    useFlag	字符串	是否可用（0：否；1：是）
//    url	字符串	地址
public final class OnlineActivityBean {

    /**
     * Null until set. It shares nothing with info below, and setting one leaves the other
     * unchanged.
     */
    private OnlineActivity schoolOnlineActivityVO;

    public OnlineActivity getSchoolOnlineActivityVO() {
        return schoolOnlineActivityVO;
    }

    public void setSchoolOnlineActivityVO(OnlineActivity schoolOnlineActivityVO) {
        this.schoolOnlineActivityVO = schoolOnlineActivityVO;
    }

    /**
     * A second slot of the same type. getSchoolOnlineActivityVO never returns this object unless
     * the same instance was set in both.
     */
    private OnlineActivity info;

    public OnlineActivity getInfo() {
        return info;
    }

    public void setInfo(OnlineActivity info) {
        this.info = info;
    }

    public static class OnlineActivity {
        private String content;
        /**
         * endDate and expireDate are separate fields, as are voucherPrizeId and voucherId, and img
         * and coverUrl. No code keeps either member of a pair in step with the other.
         */
        private String endDate;
        private String img;
        private String link;
        private String title;
        /**
         * url and link are two separate address fields, and neither setter touches the other.
         */
        private String url;
        /**
         * Kept as text, so test it with "1".equals(getUseFlag()) rather than as a boolean. A null
         * value means it was never set.
         */
        private String useFlag;
        private String videoImg;
        /**
         * A day count held as a String, like days below, so parse it before arithmetic.
         */
        private String voucherDay;
        private String voucherImg;
        private String voucherName;
        private String voucherPrizeId;

        public String getContent() {
            return content;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVoucherDay() {
            return voucherDay;
        }

        public String getVoucherImg() {
            return voucherImg;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public String getVoucherPrizeId() {
            return voucherPrizeId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Returns this so setLink can sit in a chain, but the other setters return void, so
         * nothing can follow them in a chain.
         */
        public OnlineActivity setLink(String link) {
            this.link = link;
            return this;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUseFlag(String useFlag) {
            this.useFlag = useFlag;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public void setVoucherDay(String voucherDay) {
            this.voucherDay = voucherDay;
        }

        public void setVoucherImg(String voucherImg) {
            this.voucherImg = voucherImg;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }

        public void setVoucherPrizeId(String voucherPrizeId) {
            this.voucherPrizeId = voucherPrizeId;
        }

        /** 内测活动页读取的字段 */
        private String coverUrl, days, expireDate, status, toolImageUrl, toolName, topImageUrl, videoUrl, voucherId;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        /**
         * This status belongs to the second field group and is unrelated to useFlag in the first.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getToolImageUrl() {
            return toolImageUrl;
        }

        public void setToolImageUrl(String toolImageUrl) {
            this.toolImageUrl = toolImageUrl;
        }

        public String getToolName() {
            return toolName;
        }

        public void setToolName(String toolName) {
            this.toolName = toolName;
        }

        public String getTopImageUrl() {
            return topImageUrl;
        }

        public void setTopImageUrl(String topImageUrl) {
            this.topImageUrl = topImageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }
    }
}
