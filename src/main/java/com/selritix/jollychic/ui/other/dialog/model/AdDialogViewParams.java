/*
 * A parcelable set of dialog view parameters that carries an ad model next to the view trace data
 * kept by the base class. The ad model is given at construction or through the setter. It is
 * written after the base fields and read back in the same order by the parcel constructor and
 * CREATOR.
 */
package com.selritix.jollychic.ui.other.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

/**
 * Dialog view params of ad.
 */
public class AdDialogViewParams extends BaseViewParamsModel {

    /**
     * The ad to show in the dialog; may be null, since neither the constructor nor the setter
     * checks it.
     */
    private HomeAdvertModel homeAdvertModel;

    public HomeAdvertModel getHomeAdvertModel() {
        return homeAdvertModel;
    }

    public void setHomeAdvertModel(HomeAdvertModel homeAdvertModel) {
        this.homeAdvertModel = homeAdvertModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must come after the base fields and stay in step with the read order in the Parcel
        // constructor, or unparcelling reads the wrong bytes.
        dest.writeParcelable(this.homeAdvertModel, flags);
    }

    public AdDialogViewParams(ViewTraceModel viewTraceModel, HomeAdvertModel homeAdvertModel) {
        super(viewTraceModel);
        this.homeAdvertModel = homeAdvertModel;
    }

    protected AdDialogViewParams(Parcel in) {
        super(in);
        // Uses the ad model's class loader so the nested parcelable can be rebuilt when the parcel
        // is read in another context.
        this.homeAdvertModel = in.readParcelable(HomeAdvertModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild instances from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<AdDialogViewParams> CREATOR = new Parcelable.Creator<AdDialogViewParams>() {
        @Override
        public AdDialogViewParams createFromParcel(Parcel source) {
            return new AdDialogViewParams(source);
        }

        @Override
        public AdDialogViewParams[] newArray(int size) {
            return new AdDialogViewParams[size];
        }
    };
}
