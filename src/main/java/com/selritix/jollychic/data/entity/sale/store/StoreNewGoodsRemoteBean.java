/*
 * Carries a store's new-goods answer from the server: a list of StoreNewDataBean entries and an
 * int imgeShowType, on top of BaseRemoteBean's fields. It can cross a Parcel: writeToParcel writes
 * the base fields, then the list, then the int, and the protected constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import java.util.List;

/**
 * The store new goods remote as the server answers it.
 */
public class StoreNewGoodsRemoteBean extends BaseRemoteBean {

    private List<StoreNewDataBean> dataList;
    private int imgeShowType;

    public StoreNewGoodsRemoteBean() {
    }

    protected StoreNewGoodsRemoteBean(Parcel in) {
        super(in);
        // readValue returns an Object, so the list is cast back; this read must sit between
        // super(in) and readInt to match the order in which writeToParcel writes.
        this.dataList = (List<StoreNewDataBean>) in.readValue(getClass().getClassLoader());
        this.imgeShowType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.dataList);
        dest.writeInt(this.imgeShowType);
    }

    public List<StoreNewDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<StoreNewDataBean> dataList) {
        this.dataList = dataList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public static final Creator<StoreNewGoodsRemoteBean> CREATOR = new Creator<StoreNewGoodsRemoteBean>() {
        @Override
        public StoreNewGoodsRemoteBean createFromParcel(Parcel source) {
            return new StoreNewGoodsRemoteBean(source);
        }

        @Override
        public StoreNewGoodsRemoteBean[] newArray(int size) {
            return new StoreNewGoodsRemoteBean[size];
        }
    };
}
