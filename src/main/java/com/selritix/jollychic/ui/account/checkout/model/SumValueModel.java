/*
 * Holds one summary line (a name and a value string, with four style and sign flags) and carries
 * it through an Android Parcel after the base model's data. writeToParcel writes the four flags as
 * single bytes and then the two strings, and the Parcel constructor reads them back in that same
 * order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The sum value the app works with.
 */
public class SumValueModel extends BaseParcelableModel {

    private boolean styleRed;
    private boolean styleBold;
    /**
     * symbolPlus and symbolCut are separate booleans that are set independently; this class
     * neither stops both from being true nor adds any sign to value itself.
     */
    private boolean symbolPlus;
    private boolean symbolCut;
    /**
     * value is kept as a string, so no number formatting or arithmetic happens here.
     */
    private String value;
    private String name;

    public SumValueModel() {
    }

    protected SumValueModel(Parcel in) {
        super(in);
        // Each flag comes back true for any non-zero byte; the writer only sends 1 or 0, in the
        // order red, bold, plus, cut.
        this.styleRed = in.readByte() != 0;
        this.styleBold = in.readByte() != 0;
        this.symbolPlus = in.readByte() != 0;
        this.symbolCut = in.readByte() != 0;
        this.value = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.styleRed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.styleBold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.symbolPlus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.symbolCut ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
        dest.writeString(this.name);
    }

    public boolean isStyleRed() {
        return styleRed;
    }

    public void setStyleRed(boolean styleRed) {
        this.styleRed = styleRed;
    }

    public boolean isStyleBold() {
        return styleBold;
    }

    public void setStyleBold(boolean styleBold) {
        this.styleBold = styleBold;
    }

    public boolean isSymbolPlus() {
        return symbolPlus;
    }

    public void setSymbolPlus(boolean symbolPlus) {
        this.symbolPlus = symbolPlus;
    }

    public boolean isSymbolCut() {
        return symbolCut;
    }

    public void setSymbolCut(boolean symbolCut) {
        this.symbolCut = symbolCut;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final Creator<SumValueModel> CREATOR = new Creator<SumValueModel>() {
        @Override
        public SumValueModel createFromParcel(Parcel source) {
            return new SumValueModel(source);
        }

        @Override
        public SumValueModel[] newArray(int size) {
            return new SumValueModel[size];
        }
    };
}
