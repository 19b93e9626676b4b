/*
 * Holds one review tag's id, name and count and carries it between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, after the base class's own part. CREATOR is the entry point the platform uses to rebuild
 * instances and arrays.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * A tag a review can carry: its id, name and number of reviews.
 */
public class ReviewTagModel extends BaseParcelableModel {

    private int id;
    private String name;
    private int num;

    public ReviewTagModel() {
    }

    /**
     * Reads the base part first via super(in), then id, name and num, mirroring writeToParcel.
     * Changing the order on one side only misreads every field after the change.
     */
    protected ReviewTagModel(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.name = in.readString();
        this.num = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.num);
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public static final Creator<ReviewTagModel> CREATOR = new Creator<ReviewTagModel>() {
        @Override
        public ReviewTagModel createFromParcel(Parcel source) {
            return new ReviewTagModel(source);
        }

        @Override
        public ReviewTagModel[] newArray(int size) {
            return new ReviewTagModel[size];
        }
    };
}
