/*
 * Holds the data for a goods-detail authenticity notice: a list of prompt strings and a popup
 * certificate model, both able to cross Android Parcel boundaries. The model is written by
 * writeToParcel and rebuilt by the Parcel constructor through CREATOR, so the two must handle the
 * fields in the same order.
 */
package com.selritix.jollychic.ui.goods.detail.model.brand;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class AuthenticInfoModel extends BaseParcelableModel {

    private List<String> promptList;/**<纠纷交易提示信息>*/
    /**
     * Nested Parcelable that supplies the popup content, read back with its own class loader.
     */
    private CertificateModel popupInfo;

    public List<String> getPromptList() {
        return promptList;
    }

    public void setPromptList(List<String> promptList) {
        this.promptList = promptList;
    }

    public CertificateModel getPopupInfo() {
        return popupInfo;
    }

    public void setPopupInfo(CertificateModel popupInfo) {
        this.popupInfo = popupInfo;
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is list first, then popup; the Parcel constructor reads in exactly this order, so
        // reordering either side corrupts both fields.
        dest.writeStringList(this.promptList);
        dest.writeParcelable(this.popupInfo, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AuthenticInfoModel> CREATOR = new Parcelable.Creator<AuthenticInfoModel>() {
        @Override
        public AuthenticInfoModel createFromParcel(Parcel source) {
            return new AuthenticInfoModel(source);
        }

        @Override
        public AuthenticInfoModel[] newArray(int size) {
            return new AuthenticInfoModel[size];
        }
    };

    public AuthenticInfoModel() {
    }

    protected AuthenticInfoModel(Parcel in) {
        this.promptList = in.createStringArrayList();
        // CertificateModel's class loader lets the framework resolve the stored class name; a null
        // popup written here comes back as null.
        this.popupInfo = in.readParcelable(CertificateModel.class.getClassLoader());
    }
}
