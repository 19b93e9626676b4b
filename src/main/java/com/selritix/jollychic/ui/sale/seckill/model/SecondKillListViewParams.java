/*
 * Carries the arguments for one page of the seckill goods pager: the time slot it shows, the
 * page's index, and the index currently selected. Only the base fields and the slot go through a
 * Parcel.
 */
package com.selritix.jollychic.ui.sale.seckill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * Description : 第二杀商品列表viewpager页面参数
 */

public class SecondKillListViewParams extends BaseViewParamsModel {

    public static final Parcelable.Creator<SecondKillListViewParams> CREATOR = new Parcelable.Creator<SecondKillListViewParams>() {
        public SecondKillListViewParams createFromParcel(Parcel source) {return new SecondKillListViewParams(source);}

        public SecondKillListViewParams[] newArray(int size) {return new SecondKillListViewParams[size];}
    };
    private SecKillTabModel tabModel;/* 秒杀时间信息 */
    private int position;/* 坐标 */
    private int selectedPosition;/* 当前选择的坐标 */

    /**
     * Sets all three fields. The two indexes are not written by writeToParcel, so a copy rebuilt
     * from a Parcel holds 0 for both.
     */
    public SecondKillListViewParams(SecKillTabModel tabModel, int position, int selectedPosition) {
        this.tabModel = tabModel;
        this.position = position;
        this.selectedPosition = selectedPosition;
    }

    public SecKillTabModel getTabModel() {
        return tabModel;
    }

    public void setTabModel(SecKillTabModel tabModel) {
        this.tabModel = tabModel;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The slot is written as a nested Parcelable along with its class name, so the constructor
        // below reads it with SecKillTabModel's class loader.
        dest.writeParcelable(this.tabModel, flags);
    }

    protected SecondKillListViewParams(Parcel in) {
        super(in);
        this.tabModel = in.readParcelable(SecKillTabModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
