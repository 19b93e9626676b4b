/*
 * Holds one native page container: its base info, an ordered list of module models, an image show
 * type and a status. isEnable treats only status 1 as enabled. The object can be passed between
 * Android components as a Parcelable, with the base info written as a nested Parcelable and the
 * modules as a typed list.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionInfoModel;

import java.util.List;

public class EdtionContainerModel extends BaseRemoteModel {

    private NativeEdtionInfoModel baseInfo;
    private List<BaseEdtionModel> modules;
    private int imgeShowType;
    private int status;

    public EdtionContainerModel() {
    }

    public boolean isEnable() {

        // Any other status counts as disabled, including 0, which is the default before a status
        // is set.
        return status == 1;
    }

    public NativeEdtionInfoModel getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(NativeEdtionInfoModel baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<BaseEdtionModel> getModules() {
        return modules;
    }

    public void setModules(List<BaseEdtionModel> modules) {
        this.modules = modules;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the object's class name along with its data, which
        // readParcelable needs in order to rebuild it.
        dest.writeParcelable(this.baseInfo, flags);
        dest.writeTypedList(this.modules);
        dest.writeInt(this.imgeShowType);
        dest.writeInt(this.status);
    }

    /**
     * Read order must match writeToParcel: base data, base info, modules, image show type, status.
     */
    protected EdtionContainerModel(Parcel in) {
        super(in);
        // The class loader for NativeEdtionInfoModel is passed so that readParcelable can load the
        // recorded class.
        this.baseInfo = in.readParcelable(NativeEdtionInfoModel.class.getClassLoader());
        // Each module is rebuilt through BaseEdtionModel.CREATOR; a null list written earlier
        // comes back as null.
        this.modules = in.createTypedArrayList(BaseEdtionModel.CREATOR);
        this.imgeShowType = in.readInt();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<EdtionContainerModel> CREATOR = new Parcelable.Creator<EdtionContainerModel>() {
        @Override
        public EdtionContainerModel createFromParcel(Parcel source) {
            return new EdtionContainerModel(source);
        }

        @Override
        public EdtionContainerModel[] newArray(int size) {
            return new EdtionContainerModel[size];
        }
    };
}
