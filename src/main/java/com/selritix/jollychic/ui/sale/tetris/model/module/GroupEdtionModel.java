/*
 * Models a group-buying module: a background image plus the group-buying goods data. It reports
 * view type 29 and can be written to and rebuilt from an Android Parcel. Only bgImg and the goods
 * data pass through the parcel.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionGroupGoodsDataModel;

public class GroupEdtionModel extends BaseNativeEdtionModule implements Parcelable {

    private String bgImg;
    private EdtionGroupGoodsDataModel homeGroupBuyingInfo;

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public EdtionGroupGoodsDataModel getHomeGroupBuyingInfo() {
        return homeGroupBuyingInfo;
    }

    public void setHomeGroupBuyingInfo(EdtionGroupGoodsDataModel homeGroupBuyingInfo) {
        this.homeGroupBuyingInfo = homeGroupBuyingInfo;
    }

    /**
     * True when the goods data is absent or its type is 2, so callers can skip rendering without a
     * null check of their own.
     */
    public boolean isNoGroupInfo() {
        return ((homeGroupBuyingInfo == null) || (homeGroupBuyingInfo.getType() == 2));
    }

    @Override
    public int getViewType() {
        return 29;
    }

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * the implicit default one.
     */
    public GroupEdtionModel() {

    }

    /**
     * The reads must happen in the same order as the writes in writeToParcel: first the string,
     * then the parcelable. Reordering either side misreads the parcel.
     */
    protected GroupEdtionModel(Parcel in) {
        this.bgImg = in.readString();
        this.homeGroupBuyingInfo = in.readParcelable(EdtionGroupGoodsDataModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super is not called here, so fields inherited from BaseNativeEdtionModule are not written
     * and come back unset after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgImg);
        dest.writeParcelable(this.homeGroupBuyingInfo, flags);
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<GroupEdtionModel> CREATOR = new Creator<GroupEdtionModel>() {
        @Override
        public GroupEdtionModel createFromParcel(Parcel source) {
            return new GroupEdtionModel(source);
        }

        @Override
        public GroupEdtionModel[] newArray(int size) {
            return new GroupEdtionModel[size];
        }
    };
}
