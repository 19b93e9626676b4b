/*
 * Holds a layout's base info, its ordered module names and a list of operation models, and can be
 * sent through a Parcel or shallow-copied. The mapper fills baseInfo and modules, while
 * opModelList is set separately through its setter. Parcel writes and reads follow the same field
 * order after the superclass state.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the remote model of the tetris
 * 版式实体
 */

public class NativeEdtionContainerModel extends BaseRemoteModel {

    private List<String> modules;
    private NativeEdtionInfoModel baseInfo;
    /**
     * Not set by NativeEdtionContainerMapper; it is filled through setOpModelList or rebuilt from
     * a Parcel.
     */
    private List<BaseEdtionOperationModel> opModelList;

    public List<String> getModules() {
        return modules;
    }

    public void setModules(List<String> modules) {
        this.modules = modules;
    }

    public NativeEdtionInfoModel getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(NativeEdtionInfoModel baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<BaseEdtionOperationModel> getOpModelList() {
        return opModelList;
    }

    public void setOpModelList(List<BaseEdtionOperationModel> opModelList) {
        this.opModelList = opModelList;
    }

    /**
     * Builds a new model from the argument only, so the receiver's own fields are never read.
     * baseInfo and modules are shared with the original, while the operation list is a new list
     * holding the same element objects. Adding or removing items on the copy therefore leaves the
     * original list as it was.
     */
    public NativeEdtionContainerModel copyModel(NativeEdtionContainerModel originalModel){
        NativeEdtionContainerModel copyModel = new NativeEdtionContainerModel();

        copyModel.setBaseInfo(originalModel.getBaseInfo());
        copyModel.setModules(originalModel.getModules());
        copyModel.setOpModelList(Stream
                .of(originalModel.getOpModelList())
                .collect(Collectors.toList())
        );

        return copyModel;
    }

    public NativeEdtionContainerModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.baseInfo, flags);
        dest.writeList(this.opModelList);
        dest.writeStringList(this.modules);
    }

    protected NativeEdtionContainerModel(Parcel in) {
        super(in);
        this.baseInfo = in.readParcelable(NativeEdtionInfoModel.class.getClassLoader());
        // readList appends into an existing list, so an empty one is created before reading.
        this.opModelList = new ArrayList<>();
        in.readList(this.opModelList, BaseEdtionOperationModel.class.getClassLoader());
        this.modules = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NativeEdtionContainerModel> CREATOR = new Parcelable.Creator<NativeEdtionContainerModel>() {
        @Override
        public NativeEdtionContainerModel createFromParcel(Parcel source) {
            return new NativeEdtionContainerModel(source);
        }

        @Override
        public NativeEdtionContainerModel[] newArray(int size) {
            return new NativeEdtionContainerModel[size];
        }
    };
}
