/*
 * Parameter object for opening the checkout COD messages dialog. It carries the list of COD
 * messages along with the view-tracing data held by BaseViewParamsModel, and moves between
 * components as a Parcelable with the parent's part written before the list.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;

import java.util.List;

/**
 *          启动结账页"cod messages"弹框视图实体
 */

public class CodDialogParamModel extends BaseViewParamsModel {

    private List<CodMessageModel> codMessageList;

    public CodDialogParamModel() {
    }

    /**
     * Hands the trace model to the parent constructor; the message list is left null until
     * setCodMessageList is called.
     */
    public CodDialogParamModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    public List<CodMessageModel> getCodMessageList() {
        return codMessageList;
    }

    public void setCodMessageList(List<CodMessageModel> codMessageList) {
        this.codMessageList = codMessageList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.codMessageList);
    }

    protected CodDialogParamModel(Parcel in) {
        super(in);
        // Reads the list with CodMessageModel.CREATOR after super(in), matching the write order; a
        // list written as null is read back as null.
        this.codMessageList = in.createTypedArrayList(CodMessageModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CodDialogParamModel> CREATOR = new Creator<CodDialogParamModel>() {
        @Override
        public CodDialogParamModel createFromParcel(Parcel source) {
            return new CodDialogParamModel(source);
        }

        @Override
        public CodDialogParamModel[] newArray(int size) {
            return new CodDialogParamModel[size];
        }
    };
}
