package com.zaldefen.ulifeplus.views.country;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country in the country list: its name, the name in pinyin (the name itself when it has no
 * Chinese) and the index letter it is listed under ("#" when that isn't A to Z).
 */
public class SortModel implements Parcelable {
    public String name;
    public String pinyin;
    public String sortLetters;

    public SortModel(String name) {
        this.name = name;
        this.pinyin = PinyinHelper.toPinyin(name);
        String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        this.sortLetters = first.matches("[A-Z]") ? first : "#";
    }

    protected SortModel(Parcel in) {
        name = in.readString();
        pinyin = in.readString();
        sortLetters = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pinyin);
        dest.writeString(sortLetters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SortModel> CREATOR = new Creator<SortModel>() {
        @Override
        public SortModel createFromParcel(Parcel in) {
            return new SortModel(in);
        }

        @Override
        public SortModel[] newArray(int size) {
            return new SortModel[size];
        }
    };
}
