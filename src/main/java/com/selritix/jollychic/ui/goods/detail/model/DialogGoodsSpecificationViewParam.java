/*
 * Carries a list of SpecificationModel items as Parcelable view params for a goods specification
 * dialog.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : goods specification view params
 * </pre>
 */
public class DialogGoodsSpecificationViewParam extends BaseViewParamsModel {

    /**
     * This is null when the no-arg constructor is used. The list reference is stored and returned
     * as given, without copying.
     */
    private ArrayList<SpecificationModel> specificationList;

    public DialogGoodsSpecificationViewParam() {
    }

    public DialogGoodsSpecificationViewParam(ArrayList<SpecificationModel> specificationList) {
        this.specificationList = specificationList;
    }

    public ArrayList<SpecificationModel> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(ArrayList<SpecificationModel> specificationList) {
        this.specificationList = specificationList;
    }

    /**
     * Base class fields are written first and the list second, and the Parcel constructor reads in
     * the same order, so the two must change together. A null list is written as -1 and read back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.specificationList);
    }

    protected DialogGoodsSpecificationViewParam(Parcel in) {
        super(in);
        // Each element is rebuilt through SpecificationModel.CREATOR into a new ArrayList.
        this.specificationList = in.createTypedArrayList(SpecificationModel.CREATOR);
    }

    public static final Parcelable.Creator<DialogGoodsSpecificationViewParam> CREATOR = new Parcelable.Creator<DialogGoodsSpecificationViewParam>() {
        @Override
        public DialogGoodsSpecificationViewParam createFromParcel(Parcel source) {
            return new DialogGoodsSpecificationViewParam(source);
        }

        @Override
        public DialogGoodsSpecificationViewParam[] newArray(int size) {
            return new DialogGoodsSpecificationViewParam[size];
        }
    };
}
