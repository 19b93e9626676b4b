/*
 * Holds the view parameters for a free-shipping screen: a seller shipping notice, the cart ids
 * left unselected, the selected area ids and the depot coverage area ids. It extends the base
 * view-params model and adds these four fields to the same Parcel. writeToParcel and the Parcel
 * constructor must keep one order: base-class fields first, then shippingInfo, the cart ids, the
 * selected areas and the coverage areas. CREATOR rebuilds an instance from that layout through the
 * protected constructor.
 */
package com.selritix.jollychic.ui.account.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;

import java.util.ArrayList;
import java.util.List;

public class FreeShippingViewParamsModel extends BaseViewParamsModel {

    private SellerNoticeInfoModel shippingInfo;
    private List<String> unSelectedCartIds;
    private List<Integer> selectAreaIds;
    private List<Integer> depotCoverageAreaIds;

    public SellerNoticeInfoModel getShippingInfo() {
        return shippingInfo;
    }

    public void setShippingInfo(SellerNoticeInfoModel shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    public List<String> getUnSelectedCartIds() {
        return unSelectedCartIds;
    }

    public void setUnSelectedCartIds(List<String> unSelectedCartIds) {
        this.unSelectedCartIds = unSelectedCartIds;
    }

    public List<Integer> getSelectAreaIds() {
        return selectAreaIds;
    }

    public void setSelectAreaIds(List<Integer> selectAreaIds) {
        this.selectAreaIds = selectAreaIds;
    }

    public List<Integer> getDepotCoverageAreaIds() {
        return depotCoverageAreaIds;
    }

    public void setDepotCoverageAreaIds(List<Integer> depotCoverageAreaIds) {
        this.depotCoverageAreaIds = depotCoverageAreaIds;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must go first, because the Parcel constructor reads them through
        // super(in) before any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.shippingInfo, flags);
        dest.writeStringList(this.unSelectedCartIds);
        // writeList stores each Integer with a type tag, which is why the reader passes the
        // Integer class loader.
        dest.writeList(this.selectAreaIds);
        dest.writeList(this.depotCoverageAreaIds);
    }

    public FreeShippingViewParamsModel() {

    }

    protected FreeShippingViewParamsModel(Parcel in) {
        super(in);
        this.shippingInfo = in.readParcelable(SellerNoticeInfoModel.class.getClassLoader());
        // This read must stay in step with writeStringList above; moving either call shifts every
        // later field.
        this.unSelectedCartIds = in.createStringArrayList();
        // readList fills an existing list rather than returning one, so a new list is made before
        // each read.
        this.selectAreaIds = new ArrayList<>();
        in.readList(this.selectAreaIds, Integer.class.getClassLoader());
        this.depotCoverageAreaIds = new ArrayList<>();
        in.readList(this.depotCoverageAreaIds, Integer.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels the type, so the field's
     * name and static modifier must stay as they are.
     */
    public static final Parcelable.Creator<FreeShippingViewParamsModel> CREATOR = new Parcelable.Creator<FreeShippingViewParamsModel>() {
        @Override
        public FreeShippingViewParamsModel createFromParcel(Parcel source) {
            return new FreeShippingViewParamsModel(source);
        }

        @Override
        public FreeShippingViewParamsModel[] newArray(int size) {
            return new FreeShippingViewParamsModel[size];
        }
    };
}
