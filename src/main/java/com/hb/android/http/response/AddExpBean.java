/*
 * Carries one info string that can cross a Parcel or Bundle. getContent and setContent are aliases
 * for the same field, and both setters return this so calls can be chained.
 */
package com.hb.android.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AddExpBean implements Parcelable {
    public static final Creator<AddExpBean> CREATOR = new Creator<AddExpBean>() {
        @Override
        public AddExpBean createFromParcel(Parcel in) {
            return new AddExpBean(in);
        }

        @Override
        public AddExpBean[] newArray(int size) {
            return new AddExpBean[size];
        }
    };
    private String info;

    public String getInfo() {
        return info;
    }

    public AddExpBean setInfo(String info) {
        this.info = info;
        return this;
    }

    /** 同 {@link #getInfo()} */
    public String getContent() {
        return info;
    }

    /** 同 {@link #setInfo(String)} */
    public AddExpBean setContent(String content) {
        return setInfo(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only info, and the Parcel constructor reads that single string back; any added
        // field must be written and read in the same position on both sides.
        dest.writeString(info);
    }

    public AddExpBean(Parcel in) {
        info = in.readString();
    }

    public AddExpBean(){}

}
