/*
 * Describes one suggested filter above a goods list, with its id, name, type, checked flag, an
 * image URL and the list of its values, and parcels the whole tree. The scalar fields go first and
 * the nested SubSuggestFilterInfoBean list goes last, both when writing and when reading, and
 * CREATOR rebuilds the bean through the Parcel constructor. Each nested value is written and read
 * by its own class.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * A suggested filter above a goods list and its values, as the server sends it.
 */
public class SuggestFilterInfoBean implements Parcelable {

    private int id;
    private String name;
    private int type;
    private int checked;
    private String fbjImageUrl;
    /**
     * Declared as ArrayList rather than List, which matches what createTypedArrayList returns and
     * lets the constructor assign it without a cast.
     */
    private ArrayList<SubSuggestFilterInfoBean> subFilterInfoList;

    public SuggestFilterInfoBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getFbjImageUrl() {
        return fbjImageUrl;
    }

    public void setFbjImageUrl(String fbjImageUrl) {
        this.fbjImageUrl = fbjImageUrl;
    }

    public ArrayList<SubSuggestFilterInfoBean> getSubFilterInfoList() {
        return subFilterInfoList;
    }

    public void setSubFilterInfoList(ArrayList<SubSuggestFilterInfoBean> subFilterInfoList) {
        this.subFilterInfoList = subFilterInfoList;
    }

    /**
     * 0 means nothing in the parcelled form, including the nested values, is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep the order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.checked);
        dest.writeString(this.fbjImageUrl);
        // writeTypedList writes the list length (or -1 for null) and then each value's own fields
        // inline. For a filter with two values, the stream holds id, name, type, checked,
        // fbjImageUrl, the count 2, then five fields for each value.
        dest.writeTypedList(this.subFilterInfoList);
    }

    protected SuggestFilterInfoBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.checked = in.readInt();
        this.fbjImageUrl = in.readString();
        // Reading the nested list last matches its place in writeToParcel. createTypedArrayList
        // returns null for a null list, and otherwise a new ArrayList filled through
        // SubSuggestFilterInfoBean.CREATOR.
        this.subFilterInfoList = in.createTypedArrayList(SubSuggestFilterInfoBean.CREATOR);
    }

    public static final Creator<SuggestFilterInfoBean> CREATOR = new Creator<SuggestFilterInfoBean>() {
        @Override
        public SuggestFilterInfoBean createFromParcel(Parcel source) {
            return new SuggestFilterInfoBean(source);
        }

        @Override
        public SuggestFilterInfoBean[] newArray(int size) {
            return new SuggestFilterInfoBean[size];
        }
    };
}
