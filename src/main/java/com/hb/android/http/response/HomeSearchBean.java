/*
 * Models the home-search response as a list of result items, each carrying display fields such as
 * name, icon and link, jump settings, and trial or lock state as strings, plus one int flag. Each
 * ListBean is Parcelable: writeToParcel writes twenty values in a fixed order, nineteen strings
 * and one int, and the Parcel constructor reads them back in that order. That constructor is the
 * only way to create an item; setters change fields afterwards. Items compare equal and hash by id
 * alone, so collection lookups and removals match items by id.
 */
package com.hb.android.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

/**
 * <p>描述：首页搜索接口</p>
 */
public class HomeSearchBean {

    /**
     * Null until setList is called; the outer class is not Parcelable, only its items are.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Parcelable{
        /**
         * The initializer runs before the only constructor, which then replaces this 0 with the
         * int read from the Parcel, so a new instance never keeps the default.
         */
        private int isNeedDelete = 0;

        private String icon;
        private String id;
        private String link;
        private String name;
        private String jumpType;//统一跳转类型
        private String jumpInnerType;
        private String type;//平台类型
        private String isLock;//免费应用锁定状态
        private String isFree;//是否免费
        private String useNum;//试用应用次数
        private String endTime;//试用应用过期时间
        private String inforCount;//最新资讯
        private String iconNew;//图标地址

        /**
         * These setters return this so calls can be chained, for example setType(t).setIsFree(f);
         * setIcon, setId, setLink and setName return void and end a chain.
         */
        public ListBean setIsLock(String isLock) {
            this.isLock = isLock;
            return this;
        }

        public ListBean setIsNeedDelete(int isNeedDelete) {
            this.isNeedDelete = isNeedDelete;
            return this;
        }

        public ListBean setIsFree(String isFree) {
            this.isFree = isFree;
            return this;
        }

        public ListBean setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public ListBean setUseNum(String useNum) {
            this.useNum = useNum;
            return this;
        }

        public ListBean setType(String type) {
            this.type = type;
            return this;
        }

        public ListBean setJumpInnerType(String jumpInnerType) {
            this.jumpInnerType = jumpInnerType;
            return this;
        }

        public ListBean setIconNew(String iconNew) {
            this.iconNew = iconNew;
            return this;
        }

        public ListBean setInforCount(String inforCount) {
            this.inforCount = inforCount;
            return this;
        }
        public ListBean setJumpType(String jumpType) {
            this.jumpType = jumpType;
            return this;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIconNew() {
            return iconNew;
        }

        public String getInforCount() {
            return inforCount;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * setNeedDelete and setIsNeedDelete assign the same field, as do getNeedDelete and
         * getIsNeedDelete, so either pair can be used interchangeably.
         */
        public ListBean setNeedDelete(int needDelete) {
            isNeedDelete = needDelete;
            return this;
        }

        public int getNeedDelete() {
            return isNeedDelete;
        }

        public String getIsLock() {
            return isLock;
        }

        public int getIsNeedDelete() {
            return isNeedDelete;
        }

        public String getIsFree() {
            return isFree;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getJumpInnerType() {
            return jumpInnerType;
        }

        public String getType() {
            return type;
        }

        public String getUseNum() {
            return useNum;
        }

        /**
         * Equality ignores every field except id: two items with id "7" are equal even if their
         * names differ. The getClass comparison means a subclass instance never equals a plain
         * ListBean.
         */
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ListBean listBean = (ListBean) o;
            return id.equals(listBean.id);
        }

        /**
         * Consistent with equals because it hashes only id; Objects.hash wraps id in a one-element
         * array, so equal ids always give equal hash codes.
         */
        @Override public int hashCode() {
            return Objects.hash(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every field written here must be read at the same position by the Parcel constructor
            // below. The order is id, name, icon, link, jumpType, jumpInnerType, type, isLock,
            // then the int, then isFree, useNum, endTime, inforCount, iconNew, useFlag, accessType,
            // toolType, freeCount, linkType, url.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.icon);
            dest.writeString(this.link);
            dest.writeString(this.jumpType);
            dest.writeString(this.jumpInnerType);
            dest.writeString(this.type);
            dest.writeString(this.isLock);
            // The one int in the stream sits between isLock and isFree; the reader must use
            // readInt at this position, or every later string would be read from the wrong offset.
            dest.writeInt(this.isNeedDelete);
            dest.writeString(this.isFree);
            dest.writeString(this.useNum);
            dest.writeString(this.endTime);
            dest.writeString(this.inforCount);
            dest.writeString(this.iconNew);
            dest.writeString(this.useFlag);
            dest.writeString(this.accessType);
            dest.writeString(this.toolType);
            dest.writeString(this.freeCount);
            dest.writeString(this.linkType);
            dest.writeString(this.url);
        }

        /**
         * The only constructor; field initializers run first, then every field, including those
         * declared further down, is read back in write order.
         */
        public ListBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.icon = in.readString();
            this.link = in.readString();
            this.jumpType = in.readString();
            this.jumpInnerType = in.readString();
            this.type = in.readString();
            this.isLock = in.readString();
            this.isNeedDelete = in.readInt();
            this.isFree = in.readString();
            this.useNum = in.readString();
            this.endTime = in.readString();
            this.inforCount = in.readString();
            this.iconNew = in.readString();
            this.useFlag = in.readString();
            this.accessType = in.readString();
            this.toolType = in.readString();
            this.freeCount = in.readString();
            this.linkType = in.readString();
            this.url = in.readString();
        }

        /**
         * Looked up by name when the platform unparcels a ListBean, for example from an Intent
         * extra or a Bundle, so it must stay public static final.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override public ListBean createFromParcel(Parcel source) {return new ListBean(source);}

            @Override public ListBean[] newArray(int size) {return new ListBean[size];}
        };

        /**
         * These six fields have getters but no setters; inside this class only the Parcel
         * constructor assigns them, and they are written last in the stream.
         */
        private String useFlag;
        private String accessType;
        private String toolType;
        private String freeCount;
        private String linkType;
        private String url;

        public String getUseFlag() {
            return useFlag;
        }

        public String getAccessType() {
            return accessType;
        }

        public String getToolType() {
            return toolType;
        }

        public String getFreeCount() {
            return freeCount;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getUrl() {
            return url;
        }
    }
}
