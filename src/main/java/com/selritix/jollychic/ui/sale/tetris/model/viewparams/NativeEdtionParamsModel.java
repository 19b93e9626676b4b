/*
 * Holds the shared parameters of a native edition (its id, title, code and overall V type) as a
 * Parcelable. Objects are made through the Builder, which requires the id up front, or rebuilt
 * from a Parcel by CREATOR; the setters can change fields afterwards.
 */
package com.selritix.jollychic.ui.sale.tetris.model.viewparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * Tetris、 模块、版面通用参数
 */
public class NativeEdtionParamsModel extends BaseViewParamsModel {
    /**
     * Looked up by name when unparcelling; newArray only allocates a null-filled array.
     */
    public static final Parcelable.Creator<NativeEdtionParamsModel> CREATOR = new Parcelable.Creator<NativeEdtionParamsModel>() {
        @Override
        public NativeEdtionParamsModel createFromParcel(Parcel source) {
            return new NativeEdtionParamsModel(source);
        }

        @Override
        public NativeEdtionParamsModel[] newArray(int size) {
            return new NativeEdtionParamsModel[size];
        }
    };
    /**
     * 原生版面ID
     */
    private int editionId;
    /**
     * 原生title
     */
    private String editionTitle;
    /**
     * 原生code
     */
    private String editionCode;
    /**
     * 总版面V类型
     */
    private int edtionVType;


    public int getEdtionVType() {
        return edtionVType;
    }

    public void setEdtionVType(int edtionVType) {
        this.edtionVType = edtionVType;
    }

    public int getEditionId() {
        return editionId;
    }

    public void setEditionId(int editionId) {
        this.editionId = editionId;
    }

    public String getEditionTitle() {
        return editionTitle;
    }

    public void setEditionTitle(String editionTitle) {
        this.editionTitle = editionTitle;
    }

    public String getEditionCode() {
        return editionCode;
    }

    public void setEditionCode(String editionCode) {
        this.editionCode = editionCode;
    }

    /**
     * Fields not set on the Builder stay null for the strings and 0 for the V type; new
     * Builder(7).build() gives id 7, null title and code, and type 0.
     */
    private NativeEdtionParamsModel(Builder builder) {
        editionId = builder.editionId;
        editionTitle = builder.editionTitle;
        editionCode = builder.editionCode;
        edtionVType = builder.edtionVType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.editionId);
        // writeString accepts null and readString gives null back, so an unset title or code
        // survives the round trip.
        dest.writeString(this.editionTitle);
        dest.writeString(this.editionCode);
        dest.writeInt(this.edtionVType);
    }

    protected NativeEdtionParamsModel(Parcel in) {
        super(in);
        // Read order matches writeToParcel after the base data: id, title, code, V type.
        this.editionId = in.readInt();
        this.editionTitle = in.readString();
        this.editionCode = in.readString();
        this.edtionVType = in.readInt();
    }

    public static class Builder {
        /**
         * Final and set only in the constructor, so every Builder carries an id before any
         * optional setter runs.
         */
        private final int editionId;
        private String editionTitle;
        private String editionCode;
        private int edtionVType;

        public Builder(int editionId) {
            this.editionId = editionId;
        }

        public Builder setEditionTitle(String editionTitle) {
            this.editionTitle = editionTitle;
            return this;
        }

        public Builder setEditionCode(String editionCode) {
            this.editionCode = editionCode;
            return this;
        }

        public Builder setEdtionVType(int edtionVType) {
            this.edtionVType = edtionVType;
            return this;
        }

        /**
         * Each call returns a new object built from the Builder's current values.
         */
        public NativeEdtionParamsModel build() {
            return new NativeEdtionParamsModel(this);
        }

    }
}
