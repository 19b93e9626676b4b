/*
 * Parameters for a dialog that lists goods-detail text labels: a view trace kept by the base
 * params model and the label list. The Parcel form is the base fields, then the typed list, and
 * CREATOR rebuilds it through the public Parcel constructor.
 */
package com.selritix.jollychic.ui.goods.detail.model.label;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.List;

public class DialogGoodsLabelViewParam extends BaseViewParamsModel {

    private List<GoodsDetailTextLabelModel> textLabelList;

    /**
     * Leaves both the trace and the list unset until setters are called.
     */
    public DialogGoodsLabelViewParam() {
    }

    public DialogGoodsLabelViewParam(ViewTraceModel viewTrace, List<GoodsDetailTextLabelModel> textLabelList) {
        super(viewTrace);
        this.textLabelList = textLabelList;
    }

    /**
     * Must consume the base fields through super(in) before reading the list, mirroring
     * writeToParcel.
     */
    public DialogGoodsLabelViewParam(Parcel in) {
        super(in);
        // Each label is rebuilt by GoodsDetailTextLabelModel.CREATOR; a list written as null comes
        // back as null.
        this.textLabelList = in.createTypedArrayList(GoodsDetailTextLabelModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list goes after the base fields, the same position the Parcel constructor expects.
        dest.writeTypedList(this.textLabelList);
    }

    public List<GoodsDetailTextLabelModel> getTextLabelList() {
        return textLabelList;
    }

    public void setTextLabelList(List<GoodsDetailTextLabelModel> textLabelList) {
        this.textLabelList = textLabelList;
    }

    public static final Parcelable.Creator<DialogGoodsLabelViewParam> CREATOR = new Parcelable.Creator<DialogGoodsLabelViewParam>() {
        @Override
        public DialogGoodsLabelViewParam createFromParcel(Parcel source) {
            return new DialogGoodsLabelViewParam(source);
        }

        @Override
        public DialogGoodsLabelViewParam[] newArray(int size) {
            return new DialogGoodsLabelViewParam[size];
        }
    };
}
