/*
 * A sticky header row for a seller section that pairs a seller notice with a seller title, each an
 * optional nested Parcelable. Its type is fixed at construction while the caller supplies the
 * subtype. The two nested models are parcelled after the BaseSellerModel fields, notice first and
 * then title.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.widget.stickyheaders.StickyHeader;

public class SellerHeaderModel extends BaseSellerModel implements StickyHeader {

    private SellerNoticeInfoModel sellerNoticeInfoModel;
    private SellerTitleNameModel  titleNameModel;

    /**
     * Always passes 18 as the type together with the caller's subtype. The notice and title models
     * stay null until they are set.
     */
    public SellerHeaderModel(int subType) {
        super(18, subType);
    }

    public SellerNoticeInfoModel getSellerNoticeInfoModel() {
        return sellerNoticeInfoModel;
    }

    public void setSellerNoticeInfoModel(SellerNoticeInfoModel sellerNoticeInfoModel) {
        this.sellerNoticeInfoModel = sellerNoticeInfoModel;
    }

    public SellerTitleNameModel getTitleNameModel() {
        return titleNameModel;
    }

    public void setTitleNameModel(SellerTitleNameModel titleNameModel) {
        this.titleNameModel = titleNameModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.sellerNoticeInfoModel, flags);
        dest.writeParcelable(this.titleNameModel, flags);
    }

    protected SellerHeaderModel(Parcel in) {
        super(in);
        // Each nested model is rebuilt with its own class loader, and a null written for either
        // one comes back as null. The notice must be read before the title to match the write
        // order.
        this.sellerNoticeInfoModel = in.readParcelable(SellerNoticeInfoModel.class.getClassLoader());
        this.titleNameModel = in.readParcelable(SellerTitleNameModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerHeaderModel> CREATOR = new Parcelable.Creator<SellerHeaderModel>() {
        @Override
        public SellerHeaderModel createFromParcel(Parcel source) {
            return new SellerHeaderModel(source);
        }

        @Override
        public SellerHeaderModel[] newArray(int size) {
            return new SellerHeaderModel[size];
        }
    };
}
