/*
 * Parcelable params for the parameter-error page, adding an error message to the base params
 * model.
 */
package com.selritix.jollychic.base.common.arouter.interceptor.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * Description：ActivityError页面参数
 */
public class CommonParamsErrorViewParam extends BaseViewParamsModel {

    private String errorMessage;

    public CommonParamsErrorViewParam(String errorMessage){
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first and the message last; the Parcel constructor reads in the
        // same order, so any new field must sit at the same position in both.
        super.writeToParcel(dest, flags);
        dest.writeString(this.errorMessage);
    }

    protected CommonParamsErrorViewParam(Parcel in) {
        super(in);
        this.errorMessage = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<CommonParamsErrorViewParam> CREATOR = new Parcelable.Creator<CommonParamsErrorViewParam>() {
        @Override
        public CommonParamsErrorViewParam createFromParcel(Parcel source) {
            return new CommonParamsErrorViewParam(source);
        }

        @Override
        public CommonParamsErrorViewParam[] newArray(int size) {
            return new CommonParamsErrorViewParam[size];
        }
    };
}
