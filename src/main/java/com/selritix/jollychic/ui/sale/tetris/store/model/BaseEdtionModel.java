/*
 * Carries the fields shared by every store page module and moves them through an Android Parcel,
 * after the fields written by BaseCurrencyModel. The Parcel constructor and writeToParcel must
 * keep the same order (code, then moduleId, then modulePosition), because a Parcel is read back in
 * the order it was written. CREATOR rebuilds the object through that constructor.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * One module of a store page layout ("edtion"): its module code (e.g. "storeHeader",
 * "storeGoodsRecommend"), id and position; the module subclasses add their data.
 */
public class BaseEdtionModel extends BaseCurrencyModel {

    private String code;
    private int moduleId;
    private int modulePosition;

    public BaseEdtionModel() {
    }

    protected BaseEdtionModel(Parcel in) {
        // super(in) comes first so the parent reads its own fields before these three; swapping
        // the order would shift every value read.
        super(in);
        this.code = in.readString();
        this.moduleId = in.readInt();
        this.modulePosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes after the parent's fields, in the same order the Parcel constructor reads them,
        // so a new field has to be added at the same place in both methods.
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeInt(this.moduleId);
        dest.writeInt(this.modulePosition);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getModulePosition() {
        return modulePosition;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public static final Creator<BaseEdtionModel> CREATOR = new Creator<BaseEdtionModel>() {
        @Override
        public BaseEdtionModel createFromParcel(Parcel source) {
            return new BaseEdtionModel(source);
        }

        @Override
        public BaseEdtionModel[] newArray(int size) {
            return new BaseEdtionModel[size];
        }
    };
}
