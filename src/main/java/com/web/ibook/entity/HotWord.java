/*
 * Carries a code and a list of hot-word strings, and can travel through an Android Parcel.
 * writeToParcel writes the code and then the list, and the Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package com.web.ibook.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotWord implements Parcelable {
    public int code;
    public List<String> data;

    public HotWord(Parcel in) {
        this.code = in.readInt();
        this.data = in.createStringArrayList();
    }

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeStringList(data);
    }

    /**
     * The platform uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<HotWord> CREATOR = new Creator<HotWord>() {
        @Override
        public HotWord createFromParcel(Parcel in) {
            return new HotWord(in);
        }

        @Override
        public HotWord[] newArray(int size) {
            return new HotWord[size];
        }
    };
}
