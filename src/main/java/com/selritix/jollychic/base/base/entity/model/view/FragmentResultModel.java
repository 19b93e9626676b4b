/*
 * Carries a result handed between fragments: a request code, a response code and an optional
 * Bundle, and it can travel inside a Parcel. dispatchFragmentResult sends the Bundle as page-view
 * data before onFragmentResultReceived sees the model.
 */
package com.selritix.jollychic.base.base.entity.model.view;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Model base：base onFragmentResult响应
 */
public class FragmentResultModel extends BaseParcelableModel {


    private int requestCode;

    private int responseCode;

    private Bundle result;



    /**
     * Leaves both codes at 0 and the Bundle null until the setters run.
     */
    public FragmentResultModel() {

    }

    public FragmentResultModel(int requestCode, int responseCode) {
        this.requestCode = requestCode;
        this.responseCode = responseCode;
    }



    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Bundle getResult() {
        return result;
    }

    public void setResult(Bundle result) {
        this.result = result;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: requestCode, responseCode, then the
        // Bundle. Swapping any two would read values into the wrong fields.
        dest.writeInt(this.requestCode);
        dest.writeInt(this.responseCode);
        dest.writeBundle(this.result);
    }

    protected FragmentResultModel(Parcel in) {
        this.requestCode = in.readInt();
        this.responseCode = in.readInt();
        // The Bundle is read with this class's loader so that Parcelable values inside it can be
        // rebuilt.
        this.result = in.readBundle(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<FragmentResultModel> CREATOR = new Parcelable.Creator<FragmentResultModel>() {
        @Override
        public FragmentResultModel createFromParcel(Parcel source) {
            return new FragmentResultModel(source);
        }

        @Override
        public FragmentResultModel[] newArray(int size) {
            return new FragmentResultModel[size];
        }
    };

}
