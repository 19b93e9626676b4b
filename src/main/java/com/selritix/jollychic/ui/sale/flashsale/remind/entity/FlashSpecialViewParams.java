/*
 * Builds the view parameters of a special flash-sale screen and passes them as a Parcelable. The
 * Builder collects a trace code and a ViewTraceModel. build hands them to the private constructor,
 * which stores them in the state inherited from FlashGroupViewParams. Parceling is left to the
 * parent class: writeToParcel and the Parcel constructor only delegate, and this class adds no
 * fields of its own to the parcel.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashGroupViewParams;

public class FlashSpecialViewParams extends FlashGroupViewParams {

    private FlashSpecialViewParams(Builder builder) {
        this.traceCode = builder.traceCode;
        this.setViewTraceModel(builder.viewTraceModel);
    }

    /**
     * Android recreates instances through this static CREATOR, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<FlashSpecialViewParams> CREATOR = new Parcelable.Creator<FlashSpecialViewParams>() {

        @Override
        public FlashSpecialViewParams createFromParcel(Parcel source) {
            return new FlashSpecialViewParams(source);
        }

        @Override
        public FlashSpecialViewParams[] newArray(int size) {
            return new FlashSpecialViewParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected FlashSpecialViewParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Builder {

        private String traceCode;
        private ViewTraceModel viewTraceModel;

        public Builder setTraceCode(String traceCode) {
            this.traceCode = traceCode;
            return this;
        }

        public Builder setViewTraceModel(ViewTraceModel viewTraceModel) {
            this.viewTraceModel = viewTraceModel;
            return this;
        }

        /**
         * Builder fields that were never set pass on as null.
         */
        public FlashSpecialViewParams build() {
            return new FlashSpecialViewParams(this);
        }
    }
}
