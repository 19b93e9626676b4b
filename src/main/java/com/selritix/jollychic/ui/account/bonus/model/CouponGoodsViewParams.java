/*
 * Carries a SearchTypeModel, a keyword, a promoteSn string and a bonusId on top of the parent's
 * view parameters, and passes them between components as a Parcelable. The parent's state is
 * written and read first, then these four fields in one shared order.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

public class CouponGoodsViewParams extends BaseViewParamsModel {
    private SearchTypeModel searchTypeModel;
    private String keyword;
    private String promoteSn;
    private int bonusId;

    public SearchTypeModel getSearchTypeModel() {
        return searchTypeModel;
    }

    public void setSearchTypeModel(SearchTypeModel searchTypeModel) {
        this.searchTypeModel = searchTypeModel;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    @SuppressWarnings("unused")
    public CouponGoodsViewParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null searchTypeModel is written as a null marker and read back as null. The same holds
        // for the two strings that follow.
        dest.writeParcelable(this.searchTypeModel, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.promoteSn);
        dest.writeInt(this.bonusId);
    }

    protected CouponGoodsViewParams(Parcel in) {
        super(in);
        // Passing SearchTypeModel's class loader lets the nested Parcelable's class be found when
        // it is rebuilt. The read order here must match writeToParcel field for field.
        this.searchTypeModel = in.readParcelable(SearchTypeModel.class.getClassLoader());
        this.keyword = in.readString();
        this.promoteSn = in.readString();
        // bonusId defaults to 0 when it is never set, and that 0 is what the receiving side gets.
        this.bonusId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CouponGoodsViewParams> CREATOR = new Parcelable.Creator<CouponGoodsViewParams>() {
        @Override
        public CouponGoodsViewParams createFromParcel(Parcel source) {
            return new CouponGoodsViewParams(source);
        }

        @Override
        public CouponGoodsViewParams[] newArray(int size) {
            return new CouponGoodsViewParams[size];
        }
    };
}
