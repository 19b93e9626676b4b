/*
 * Holds a label's text and three colour strings, for the font, the background and the border.
 * These sit on top of the BaseParcelableModel fields. GoodsBottomLabelModel extends it and adds
 * its own fields after these in the parcel. The CREATOR sits between the getters, but all four
 * strings are parcelled.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The goods label info the app works with.
 */
public class GoodsLabelInfoModel extends BaseParcelableModel {

    private String text;
    /**
     * Colours are kept as strings exactly as received; nothing here parses them or checks that
     * they are valid.
     */
    private String fontColor;
    private String bgColor;
    private String borderColor;

    public GoodsLabelInfoModel() {
    }

    /**
     * Reads text, fontColor, bgColor and borderColor in that order; GoodsBottomLabelModel's
     * constructor continues reading right after these four, so adding a field here changes the
     * layout it expects.
     */
    protected GoodsLabelInfoModel(Parcel in) {
        super(in);
        this.text = in.readString();
        this.fontColor = in.readString();
        this.bgColor = in.readString();
        this.borderColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the four strings in the same order the constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
        dest.writeString(this.fontColor);
        dest.writeString(this.bgColor);
        dest.writeString(this.borderColor);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public static final Creator<GoodsLabelInfoModel> CREATOR = new Creator<GoodsLabelInfoModel>() {
        @Override
        public GoodsLabelInfoModel createFromParcel(Parcel source) {
            return new GoodsLabelInfoModel(source);
        }

        @Override
        public GoodsLabelInfoModel[] newArray(int size) {
            return new GoodsLabelInfoModel[size];
        }
    };

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }
}
