/*
 * Holds a native edition's server answer: its base info bean, an imgeShowType int, a status int
 * and a list of module strings. It can cross a Parcel: writeToParcel writes BaseRemoteBean's
 * fields, then baseInfo, imgeShowType, status and modules, and the protected constructor, reached
 * through CREATOR, reads them in that same order.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import java.util.List;

/**
 * The native edtion container as the server answers it.
 */
public class NativeEdtionContainerBean extends BaseRemoteBean {

    private NativeEdtionInfoBean baseInfo;
    private int imgeShowType;
    private int status;
    private List<String> modules;

    public NativeEdtionContainerBean() {
    }

    protected NativeEdtionContainerBean(Parcel in) {
        super(in);
        // readValue rebuilds the nested bean with this class's class loader and returns an Object,
        // hence the cast.
        this.baseInfo = (NativeEdtionInfoBean) in.readValue(getClass().getClassLoader());
        this.imgeShowType = in.readInt();
        this.status = in.readInt();
        // Read last because it is written last; a new field must take the same place in both
        // methods, or every value after it is read wrongly.
        this.modules = (List<String>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.baseInfo);
        dest.writeInt(this.imgeShowType);
        dest.writeInt(this.status);
        dest.writeValue(this.modules);
    }

    public NativeEdtionInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(NativeEdtionInfoBean baseInfo) {
        this.baseInfo = baseInfo;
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

    public List<String> getModules() {
        return modules;
    }

    public void setModules(List<String> modules) {
        this.modules = modules;
    }

    public static final Creator<NativeEdtionContainerBean> CREATOR = new Creator<NativeEdtionContainerBean>() {
        @Override
        public NativeEdtionContainerBean createFromParcel(Parcel source) {
            return new NativeEdtionContainerBean(source);
        }

        @Override
        public NativeEdtionContainerBean[] newArray(int size) {
            return new NativeEdtionContainerBean[size];
        }
    };
}
