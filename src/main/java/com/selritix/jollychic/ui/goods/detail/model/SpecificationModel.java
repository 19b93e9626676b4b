/*
 * Holds one title and content pair and carries it across a Parcel: the base class writes its own
 * data first, then the two strings follow in a fixed order that the Parcel constructor reads back.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One line of the goods specification: a title and its content.
 */
public class SpecificationModel extends BaseParcelableModel {

    private String title;
    private String content;

    public SpecificationModel() {
    }

    /**
     * Reads the base data before title and content, mirroring writeToParcel; swapping either pair
     * would put each string into the other field without any error.
     */
    protected SpecificationModel(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The framework uses this to rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<SpecificationModel> CREATOR = new Creator<SpecificationModel>() {
        @Override
        public SpecificationModel createFromParcel(Parcel source) {
            return new SpecificationModel(source);
        }

        @Override
        public SpecificationModel[] newArray(int size) {
            return new SpecificationModel[size];
        }
    };
}
