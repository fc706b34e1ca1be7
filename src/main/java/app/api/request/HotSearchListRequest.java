/*
 * Pairs the hot-search path with a list of HotSearchItem entries, each a flat set of String fields
 * describing one search result. The outer class reaches the list through a plain getter and a void
 * setter. The list is stored by reference, so later changes to the caller's list are visible here.
 * Items mix two setter styles: setJumpType, setObjectImg and setObjectInfor return the item and
 * can be chained, while all the others return void. Every field starts out null.
 */
package app.api.request;

import com.hjq.http.config.IRequestApi;
import java.util.List;

/**
 *    desc   : 热门搜索列表
 */
public final class HotSearchListRequest implements IRequestApi {

    /**
     * Null until setList is called; getList returns that same reference, so callers must check for
     * null before iterating.
     */
    private List<HotSearchItem> list;

    public List<HotSearchItem> getList() {
        return list;
    }

    public void setList(List<HotSearchItem> list) {
        this.list = list;
    }

    /**
     * Because the nested class is static, an item can be created and held without any outer
     * HotSearchListRequest instance.
     */
    public static class HotSearchItem {

        private String exchangeType;
        private String id;
        private String jumpInnerType;
        private String jumpType;
        private String link;
        private String objectId;
        private String objectImg;
        private String objectInfor;
        private String objectName;
        /**
         * ownGrowth, ownScore and rate are Strings, so a number such as 10 is stored as "10", and
         * any arithmetic needs the caller to parse it first.
         */
        private String ownGrowth;
        private String ownScore;
        private String rate;
        private String type;
        /** 模块类型（101 基础知识 … 504）、工具和商品的字段 */
        private String czz, jf, linkType, moduleType, name, picture, toolType, url;

        public String getExchangeType() {
            return exchangeType;
        }

        public String getId() {
            return id;
        }

        public String getJumpInnerType() {
            return jumpInnerType;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getLink() {
            return link;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getObjectImg() {
            return objectImg;
        }

        public String getObjectInfor() {
            return objectInfor;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getOwnGrowth() {
            return ownGrowth;
        }

        public String getOwnScore() {
            return ownScore;
        }

        public String getRate() {
            return rate;
        }

        public String getType() {
            return type;
        }

        /**
         * A void setter, so it cannot be chained; each call must be a separate statement.
         */
        public void setExchangeType(String exchangeType) {
            this.exchangeType = exchangeType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpInnerType(String jumpInnerType) {
            this.jumpInnerType = jumpInnerType;
        }

        /**
         * Returns this, unlike most setters here, so
         * item.setJumpType(a).setObjectImg(b).setObjectInfor(c) works. Appending setLink(d) would
         * end the chain, since setLink returns void.
         */
        public HotSearchItem setJumpType(String jumpType) {
            this.jumpType = jumpType;
            return this;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public HotSearchItem setObjectImg(String objectImg) {
            this.objectImg = objectImg;
            return this;
        }

        public HotSearchItem setObjectInfor(String objectInfor) {
            this.objectInfor = objectInfor;
            return this;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setOwnGrowth(String ownGrowth) {
            this.ownGrowth = ownGrowth;
        }

        public void setOwnScore(String ownScore) {
            this.ownScore = ownScore;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The eight fields declared together in one statement each get a getter and a void setter
         * from here down, and none of those setters chain.
         */
        public String getCzz() {
            return czz;
        }

        public void setCzz(String czz) {
            this.czz = czz;
        }

        public String getJf() {
            return jf;
        }

        public void setJf(String jf) {
            this.jf = jf;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getModuleType() {
            return moduleType;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getToolType() {
            return toolType;
        }

        public void setToolType(String toolType) {
            this.toolType = toolType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The path is fixed and does not depend on the list or its items.
     */
    @Override
    public String getApi() {
        return "new/homeSearch/appfindSearchHotList";
    }
}
