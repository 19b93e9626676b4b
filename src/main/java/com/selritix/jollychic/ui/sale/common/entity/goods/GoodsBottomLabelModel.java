/*
 * Adds an integer type and an image URL to the four strings of GoodsLabelInfoModel, which hold a
 * label's text and its font, background and border colours. Its parcel format is the parent's four
 * strings followed by these two fields, so any change to the parent's write order also changes
 * this class's format.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import android.os.Parcel;

/**
 * A label shown under a goods picture: its kind, icon and the text colours of
 * GoodsLabelInfoModel.
 */
public class GoodsBottomLabelModel extends GoodsLabelInfoModel {

    private int type;
    private String imgUrl;

    public GoodsBottomLabelModel() {
    }

    /**
     * super(in) consumes the parent's fields, then type and imgUrl are read in the order
     * writeToParcel writes them.
     */
    protected GoodsBottomLabelModel(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.imgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its four strings first, and only then are type and imgUrl added.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.imgUrl);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The CREATOR here hides the parent's, so a parcel read through this one keeps the subclass
     * fields.
     */
    public static final Creator<GoodsBottomLabelModel> CREATOR = new Creator<GoodsBottomLabelModel>() {
        @Override
        public GoodsBottomLabelModel createFromParcel(Parcel source) {
            return new GoodsBottomLabelModel(source);
        }

        @Override
        public GoodsBottomLabelModel[] newArray(int size) {
            return new GoodsBottomLabelModel[size];
        }
    };
}
