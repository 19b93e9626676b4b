/*
 * Bundles a promotion model with a goods id as Parcelable view params for a promotion dialog.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * <pre>
 *     desc   : dialog promotion model
 * </pre>
 */
public class DialogPromoteModel extends BaseViewParamsModel {

    /**
     * promoteModel is null until set, and goodsId defaults to 0.
     */
    private PromotionAndEndorsementModel promoteModel;
    private int goodsId;

    public PromotionAndEndorsementModel getPromoteModel() {
        return promoteModel;
    }

    public void setPromoteModel(PromotionAndEndorsementModel promoteModel) {
        this.promoteModel = promoteModel;
    }

    public DialogPromoteModel() {
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * The order is base fields, then goodsId, then promoteModel, and the Parcel constructor must
     * read in exactly this order. A null promoteModel is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(goodsId);
        dest.writeParcelable(promoteModel, flags);
    }

    protected DialogPromoteModel(Parcel in) {
        super(in);
        goodsId = in.readInt();
        // The class loader of PromotionAndEndorsementModel is passed so that the class of the
        // unparcelled object can be resolved.
        promoteModel = in.readParcelable(PromotionAndEndorsementModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DialogPromoteModel> CREATOR = new Parcelable.Creator<DialogPromoteModel>() {
        @Override
        public DialogPromoteModel createFromParcel(Parcel source) {
            return new DialogPromoteModel(source);
        }

        @Override
        public DialogPromoteModel[] newArray(int size) {
            return new DialogPromoteModel[size];
        }
    };
}
