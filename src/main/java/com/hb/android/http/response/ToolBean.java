/*
 * Holds a list of entries, each a ListBean made of twelve String fields and one int flag. ListBean
 * is a Parcelable whose Parcel constructor and writeToParcel move all thirteen fields in one fixed
 * order. Its equality and hash depend on id alone, and only some of its setters return the bean
 * for chaining.
 */
package com.hb.android.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class ToolBean {
    /**
     * Null until setList is called. getList returns that same reference, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
    /**
     * An entry whose identity is its id: two entries with the same id compare equal even when
     * their other fields differ.
     */
    public static class ListBean implements Parcelable {

        private String id;
        private String name;
        private String icon;
        private String link;
        private String jumpType;
        private String jumpInnerType;
        private String type;
        private String isLock;
        /**
         * The only non-String field, defaulting to 0. It is parceled with writeInt and readInt
         * between isLock and isFree, so it must keep that position in both methods.
         */
        private int isNeedDelete = 0;
        private String isFree;
        private String useNum;
        private String endTime;
        private String inforCount;


        /**
         * Reads the thirteen fields in exactly writeToParcel's order. A mismatch shifts every
         * later value into the wrong field, and reading isNeedDelete with readString instead of
         * readInt would misread the rest of the parcel.
         */
        public ListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            icon = in.readString();
            link = in.readString();
            jumpType = in.readString();
            jumpInnerType = in.readString();
            type = in.readString();
            isLock = in.readString();
            isNeedDelete = in.readInt();
            isFree = in.readString();
            useNum = in.readString();
            endTime = in.readString();
            inforCount = in.readString();

        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the bean so it can be chained. setLink, setName, setIcon and setId return void
         * and cannot be chained.
         */
        public ListBean setIsNeedDelete(int needDelete) {
            this.isNeedDelete = needDelete;
            return this;
        }

        public ListBean setType(String type) {
            this.type = type;
            return this;
        }

        public ListBean setUseNum(String useNum) {
            this.useNum = useNum;
            return this;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getInforCount() {
            return inforCount;
        }

        public String getIsFree() {
            return isFree;
        }

        /**
         * Compares only id, so in a HashSet or in List.remove(Object), an entry with id "7"
         * matches any other entry with id "7" whatever its name or lock state. This bean's id must
         * be non-null, because id.equals is called on it.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Compares with getClass rather than instanceof, so an instance of a subclass never
            // equals a plain ListBean.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ListBean listBean = (ListBean) obj;
            return id.equals(listBean.id);
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getIsLock() {
            return isLock;
        }

        public String getJumpInnerType() {
            return jumpInnerType;
        }

        /**
         * Hashes id alone to stay consistent with equals. Objects.hash with one argument gives 31
         * + id.hashCode(), or 31 when id is null.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public int getIsNeedDelete() {
            return isNeedDelete;
        }

        public String getType() {
            return type;
        }

        public String getUseNum() {
            return useNum;
        }

        public ListBean setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ListBean setInforCount(String inforCount) {
            this.inforCount = inforCount;
            return this;
        }

        public ListBean setIsFree(String isFree) {
            this.isFree = isFree;
            return this;
        }

        public ListBean setIsLock(String isLock) {
            this.isLock = isLock;
            return this;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here defines the parcel layout read by the Parcel constructor. Null strings
         * are written as a null marker and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(link);
            dest.writeString(jumpType);
            dest.writeString(jumpInnerType);
            dest.writeString(type);
            dest.writeString(isLock);
            dest.writeInt(isNeedDelete);
            dest.writeString(isFree);
            dest.writeString(useNum);
            dest.writeString(endTime);
            dest.writeString(inforCount);

        }

        public ListBean setJumpInnerType(String jumpInnerType) {
            this.jumpInnerType = jumpInnerType;
            return this;
        }

        public ListBean setJumpType(String jumpType) {
            this.jumpType = jumpType;
            return this;
        }
    }
}
