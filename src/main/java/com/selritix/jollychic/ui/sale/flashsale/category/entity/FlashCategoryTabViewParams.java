/*
 * Packs the tab list and the selected position for the category tab picker, along with a view
 * trace model, into a Parcelable that can be passed to another screen. The public constructor
 * stores the trace model through the base class. The Parcel constructor restores the base fields,
 * then the list, then the position, matching writeToParcel.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.List;

public class FlashCategoryTabViewParams extends BaseViewParamsModel {

    private List<FlashCategoryTabBean> tabList;
    /**
     * Stored and parcelled as a plain int, and nothing here checks it against the size of tabList,
     * so a reader must bound it before indexing.
     */
    private int selectedPosition;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<FlashCategoryTabBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<FlashCategoryTabBean> tabList) {
        this.tabList = tabList;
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
        dest.writeTypedList(this.tabList);
        dest.writeInt(this.selectedPosition);
    }

    /**
     * There is no no-argument constructor, so every instance built in code starts with a trace
     * model supplied by the caller.
     */
    public FlashCategoryTabViewParams(ViewTraceModel traceModel) {
        setViewTraceModel(traceModel);
    }
    
    protected FlashCategoryTabViewParams(Parcel in) {
        super(in);
        this.tabList = in.createTypedArrayList(FlashCategoryTabBean.CREATOR);
        this.selectedPosition = in.readInt();
    }

    public static final Parcelable.Creator<FlashCategoryTabViewParams> CREATOR =
            new Parcelable.Creator<FlashCategoryTabViewParams>() {
                @Override
                public FlashCategoryTabViewParams createFromParcel(Parcel source) {
                    return new FlashCategoryTabViewParams(source);
                }

                @Override
                public FlashCategoryTabViewParams[] newArray(int size) {
                    return new FlashCategoryTabViewParams[size];
                }
            };

}
