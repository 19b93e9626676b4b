/*
 * Adds a list of edition models and a show-type integer to the fields of StoreViewParam, and sends
 * them through a Parcel. CREATOR rebuilds instances through the protected Parcel constructor. That
 * constructor must read in the same order writeToParcel writes: parent fields first, then the
 * model list, then the show type.
 */
package com.selritix.jollychic.ui.sale.store.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.store.model.StoreViewParam;
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel;

import java.util.List;

public class StoreHomeViewParam extends StoreViewParam {
    public static final Parcelable.Creator<StoreHomeViewParam> CREATOR = new Parcelable.Creator<StoreHomeViewParam>(){

        public StoreHomeViewParam createFromParcel(Parcel source){
            return new StoreHomeViewParam(source);
        }

        public StoreHomeViewParam[] newArray(int size){
            return new StoreHomeViewParam[size];
        }
    };

    private List<BaseEdtionModel> modelList;
    /**
     * showType stays 0 until set. A null modelList comes back from the parcel as null.
     */
    private int showType;

    public List<BaseEdtionModel> getModelList(){
        return modelList;
    }

    public void setModelList(List<BaseEdtionModel> modelList){
        this.modelList = modelList;
    }

    public int getShowType(){
        return showType;
    }

    public void setShowType(int showType){
        this.showType = showType;
    }

    public StoreHomeViewParam(){
    }

    public void writeToParcel(Parcel dest, int flags){
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.modelList);
        dest.writeInt(this.showType);
    }

    protected StoreHomeViewParam(Parcel in){
        super(in);
        this.modelList = in.createTypedArrayList(BaseEdtionModel.CREATOR);
        this.showType = in.readInt();
    }

}
