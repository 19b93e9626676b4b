/*
 * Carries the launch parameters for a free-gift dialog: a view trace handled by the base params
 * model and the goods id to show. It is parcelled with the base fields first, then goodsId.
 */
package com.selritix.jollychic.ui.goods.detail.model.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class FreeGiftDialogParamsModel extends BaseViewParamsModel {

    private int goodsId;

    /**
     * The view trace goes to the base class, which handles its parcelling.
     */
    public FreeGiftDialogParamsModel(ViewTraceModel viewTrace, int goodsId) {
        super(viewTrace);
        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written before goodsId; the Parcel constructor reads them in the same
        // order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
    }

    protected FreeGiftDialogParamsModel(Parcel in) {
        super(in);
        // Read after super(in) has consumed the base fields.
        this.goodsId = in.readInt();
    }

    public static final Parcelable.Creator<FreeGiftDialogParamsModel> CREATOR = new Parcelable.Creator<FreeGiftDialogParamsModel>() {
        @Override
        public FreeGiftDialogParamsModel createFromParcel(Parcel source) {
            return new FreeGiftDialogParamsModel(source);
        }

        @Override
        public FreeGiftDialogParamsModel[] newArray(int size) {
            return new FreeGiftDialogParamsModel[size];
        }
    };
}
