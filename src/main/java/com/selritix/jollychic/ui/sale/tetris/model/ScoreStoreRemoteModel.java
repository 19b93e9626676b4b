/*
 * Data for the score-store module of a layout: a module id and a list of store models, sent
 * through a Parcel after the superclass state.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * This class is the remote model of score store the sub module of the tetris
 * 版式中积分小站模块数据
 */

public class ScoreStoreRemoteModel extends BaseRemoteModel {

    private int moduleId;
    /**
     * Declared as ArrayList because the Parcel constructor builds it with createTypedArrayList,
     * which returns that type.
     */
    private ArrayList<CommonStoreModel> storeList;

    public ArrayList<CommonStoreModel> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<CommonStoreModel> storeList) {
        this.storeList = storeList;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public ScoreStoreRemoteModel() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.moduleId);
        // writeTypedList writes each store through its own writeToParcel and records a null list,
        // so it reads back as null. Reading uses CommonStoreModel.CREATOR, so every element must
        // be a CommonStoreModel.
        dest.writeTypedList(this.storeList);
    }

    protected ScoreStoreRemoteModel(Parcel in) {
        super(in);
        this.moduleId = in.readInt();
        this.storeList = in.createTypedArrayList(CommonStoreModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ScoreStoreRemoteModel> CREATOR = new Parcelable.Creator<ScoreStoreRemoteModel>() {
        @Override
        public ScoreStoreRemoteModel createFromParcel(Parcel source) {
            return new ScoreStoreRemoteModel(source);
        }

        @Override
        public ScoreStoreRemoteModel[] newArray(int size) {
            return new ScoreStoreRemoteModel[size];
        }
    };
}
