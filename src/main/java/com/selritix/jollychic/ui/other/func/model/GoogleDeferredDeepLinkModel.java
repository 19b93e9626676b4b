/*
 * Carries a deep link string and a result type, adding both to the Parcel state written by
 * BaseRemoteModel so the model can travel between Android components.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class GoogleDeferredDeepLinkModel extends BaseRemoteModel {


    private String deeplink;
    private String resultType;

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public GoogleDeferredDeepLinkModel() {
    }


    /**
     * Writes base fields first, then deeplink and resultType. The Parcel constructor reads them in
     * this exact order, so both sides must change together or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deeplink);
        dest.writeString(this.resultType);
    }

    protected GoogleDeferredDeepLinkModel(Parcel in) {
        super(in);
        this.deeplink = in.readString();
        this.resultType = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<GoogleDeferredDeepLinkModel> CREATOR = new Parcelable.Creator<GoogleDeferredDeepLinkModel>() {
        @Override
        public GoogleDeferredDeepLinkModel createFromParcel(Parcel source) {
            return new GoogleDeferredDeepLinkModel(source);
        }

        @Override
        public GoogleDeferredDeepLinkModel[] newArray(int size) {
            return new GoogleDeferredDeepLinkModel[size];
        }
    };
}
