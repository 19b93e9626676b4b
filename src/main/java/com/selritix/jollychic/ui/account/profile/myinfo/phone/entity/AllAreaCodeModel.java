/*
 * Holds the area-code response: the list of areas, the default area and a list of first letters,
 * on top of the fields of BaseRemoteModel. The class is Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order (base fields, list, default area, letters), because each
 * value is read back in the order it was written.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.phone.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;

import java.util.ArrayList;
import java.util.List;

/**
 *<pre>
 *     desc  : 地区
 *</pre>
 */

public class AllAreaCodeModel extends BaseRemoteModel {
    
    /**
     * Areas offered for selection; null if never set.
     */
    private ArrayList<AreaCodeModel> areaCodeList;
    /**
     * Area that ChangeMobilePresenter selects when the response arrives.
     */
    private AreaCodeModel defaultAreaCodeModel;
    private List<String> firstLetterList;

    public ArrayList<AreaCodeModel> getAreaCodeList() {
        return areaCodeList;
    }

    public void setAreaCodeList(ArrayList<AreaCodeModel> areaCodeList) {
        this.areaCodeList = areaCodeList;
    }

    public AreaCodeModel getDefaultAreaCodeModel() {
        return defaultAreaCodeModel;
    }

    public void setDefaultAreaCodeModel(AreaCodeModel defaultAreaCodeModel) {
        this.defaultAreaCodeModel = defaultAreaCodeModel;
    }

    public List<String> getFirstLetterList() {
        return firstLetterList;
    }

    public void setFirstLetterList(List<String> firstLetterList) {
        this.firstLetterList = firstLetterList;
    }

    /**
     * No-argument constructor; every field stays null until its setter fills it.
     */
    public AllAreaCodeModel(){
        
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as a typed list so it can be read back with AreaCodeModel.CREATOR.
        dest.writeTypedList(this.areaCodeList);
        dest.writeParcelable(this.defaultAreaCodeModel, flags);
        dest.writeStringList(this.firstLetterList);
    }

    protected AllAreaCodeModel(Parcel in) {
        super(in);
        this.areaCodeList = in.createTypedArrayList(AreaCodeModel.CREATOR);
        // Reads with AreaCodeModel's class loader so the nested Parcelable class can be resolved.
        this.defaultAreaCodeModel = in.readParcelable(AreaCodeModel.class.getClassLoader());
        this.firstLetterList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so this returns 0.
        return 0;
    }

    public static final Parcelable.Creator<AllAreaCodeModel> CREATOR = new Parcelable.Creator<AllAreaCodeModel>() {
        @Override
        public AllAreaCodeModel createFromParcel(Parcel source) {
            return new AllAreaCodeModel(source);
        }

        @Override
        public AllAreaCodeModel[] newArray(int size) {
            return new AllAreaCodeModel[size];
        }
    };
}
