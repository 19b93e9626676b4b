/*
 * Parcelable parameter bundle for the allowance detail screen, carrying a CheckoutAllowanceModel
 * on top of the view trace data the parent holds. The parent's state is written and read before
 * the single nested model.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/** 
 * 津贴明细页面，参数实体类
 */
public class AllowanceDetailParamsModel extends BaseViewParamsModel {

    private CheckoutAllowanceModel allowanceModel;


    /**
     * Leaves the allowance model null until setAllowanceModel is called; a null model is written
     * to the Parcel and read back as null.
     */
    public AllowanceDetailParamsModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    public CheckoutAllowanceModel getAllowanceModel() {
        return allowanceModel;
    }

    public void setAllowanceModel(CheckoutAllowanceModel allowanceModel) {
        this.allowanceModel = allowanceModel;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.allowanceModel, flags);
    }

    protected AllowanceDetailParamsModel(Parcel in) {
        super(in);
        // The class loader of CheckoutAllowanceModel lets readParcelable find that class's
        // CREATOR.
        this.allowanceModel = in.readParcelable(CheckoutAllowanceModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<AllowanceDetailParamsModel> CREATOR = new Parcelable.Creator<AllowanceDetailParamsModel>() {
        @Override
        public AllowanceDetailParamsModel createFromParcel(Parcel source) {
            return new AllowanceDetailParamsModel(source);
        }

        @Override
        public AllowanceDetailParamsModel[] newArray(int size) {
            return new AllowanceDetailParamsModel[size];
        }
    };
}
