/*
 * Bundles the data for an area-code view: a list of area-code entries, a list of first letters and
 * a flag for whether it serves the login page. Setters fill the object, the view reads it through
 * getters, and writeToParcel and the Parcel constructor carry it through a Parcel. Both must
 * handle the fields in one order: superclass data, the typed list, the string list, then the flag.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;

import java.util.ArrayList;
import java.util.List;

public class AreaCodeViewParams extends BaseViewParamsModel {

    private ArrayList<AreaCodeModel> areaCodeModelList;
    private List<String> firstLetterList;

    private boolean isLoginPage;

    public ArrayList<AreaCodeModel> getAreaCodeModelList() {
        return areaCodeModelList;
    }

    public void setAreaCodeModelList(ArrayList<AreaCodeModel> areaCodeModelList) {
        this.areaCodeModelList = areaCodeModelList;
    }

    public List<String> getFirstLetterList() {
        return firstLetterList;
    }

    public void setFirstLetterList(List<String> firstLetterList) {
        this.firstLetterList = firstLetterList;
    }

    public boolean isLoginPage() {
        return isLoginPage;
    }

    public void setLoginPage(boolean loginPage) {
        isLoginPage = loginPage;
    }

    public AreaCodeViewParams() {
    }

    public AreaCodeViewParams(ViewTraceModel viewTraceModel, int uniqueId) {
        super(viewTraceModel, uniqueId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList uses each AreaCodeModel's own writeToParcel, and createTypedArrayList
        // rebuilds the entries with AreaCodeModel.CREATOR, so that type must stay Parcelable.
        dest.writeTypedList(this.areaCodeModelList);
        dest.writeStringList(this.firstLetterList);
        // The flag goes out as a byte of 1 or 0, and the constructor reads any nonzero byte as
        // true.
        dest.writeByte(this.isLoginPage ? (byte) 1 : (byte) 0);
    }

    protected AreaCodeViewParams(Parcel in) {
        super(in);
        this.areaCodeModelList = in.createTypedArrayList(AreaCodeModel.CREATOR);
        this.firstLetterList = in.createStringArrayList();
        this.isLoginPage = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AreaCodeViewParams> CREATOR = new Parcelable.Creator<AreaCodeViewParams>() {
        @Override
        public AreaCodeViewParams createFromParcel(Parcel source) {
            return new AreaCodeViewParams(source);
        }

        @Override
        public AreaCodeViewParams[] newArray(int size) {
            return new AreaCodeViewParams[size];
        }
    };
}
