/*
 * Carries a label's int type, text and image URL through a Parcel, after the base class data, in
 * the same order on write and on read.
 */
package com.selritix.jollychic.ui.goods.detail.model.label;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The goods label the app works with.
 */
public class GoodsLabelModel extends BaseParcelableModel {

    private int type;
    private String text;
    private String imgUrl;

    public GoodsLabelModel() {
    }

    /**
     * Reads base data, then the int type, then text and imgUrl; any change to writeToParcel has to
     * be matched here.
     */
    protected GoodsLabelModel(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.text = in.readString();
        this.imgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data is written first because the Parcel constructor calls super(in) before its
        // own reads.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.text);
        dest.writeString(this.imgUrl);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Rebuilds a label from a Parcel through the protected constructor.
     */
    public static final Creator<GoodsLabelModel> CREATOR = new Creator<GoodsLabelModel>() {
        @Override
        public GoodsLabelModel createFromParcel(Parcel source) {
            return new GoodsLabelModel(source);
        }

        @Override
        public GoodsLabelModel[] newArray(int size) {
            return new GoodsLabelModel[size];
        }
    };
}
