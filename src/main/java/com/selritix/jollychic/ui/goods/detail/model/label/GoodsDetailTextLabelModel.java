/*
 * Holds a text label's type, description, image URL, three color strings and text, and copies them
 * through a Parcel. The base class writes its data first; then the int type and six strings follow
 * in the order writeToParcel uses, which the Parcel constructor reads back one for one.
 */
package com.selritix.jollychic.ui.goods.detail.model.label;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The goods detail text label the app works with.
 */
public class GoodsDetailTextLabelModel extends BaseParcelableModel {

    private int type;
    private String desc;
    private String imgUrl;
    private String borderColor;
    private String bgColor;
    private String fontColor;
    private String text;

    public GoodsDetailTextLabelModel() {
    }

    /**
     * Seven reads after the base data, in write order: type as an int, then desc, imgUrl,
     * borderColor, bgColor, fontColor and text; since six are strings, reading them out of order
     * would not fail but would silently swap values between fields.
     */
    protected GoodsDetailTextLabelModel(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.desc = in.readString();
        this.imgUrl = in.readString();
        this.borderColor = in.readString();
        this.bgColor = in.readString();
        this.fontColor = in.readString();
        this.text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Type goes first and as an int, so the constructor must read it with readInt before any
        // string.
        dest.writeInt(this.type);
        dest.writeString(this.desc);
        dest.writeString(this.imgUrl);
        dest.writeString(this.borderColor);
        dest.writeString(this.bgColor);
        dest.writeString(this.fontColor);
        dest.writeString(this.text);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Rebuilds labels for the framework through the protected constructor; newArray serves typed
     * array creation.
     */
    public static final Creator<GoodsDetailTextLabelModel> CREATOR = new Creator<GoodsDetailTextLabelModel>() {
        @Override
        public GoodsDetailTextLabelModel createFromParcel(Parcel source) {
            return new GoodsDetailTextLabelModel(source);
        }

        @Override
        public GoodsDetailTextLabelModel[] newArray(int size) {
            return new GoodsDetailTextLabelModel[size];
        }
    };
}
