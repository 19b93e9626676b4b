/*
 * Screen parameters listing goods as ShoppingGoodModel items, with a title, a flag saying whether
 * all goods are invalid, and a city id. The class extends BaseViewParamsModel, so a ViewTraceModel
 * goes to the parent on construction, and the parent's parcel data comes before this class's four
 * fields.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.List;

public class InvalidGoodsParamsModel extends BaseViewParamsModel {

    public static final Parcelable.Creator<InvalidGoodsParamsModel> CREATOR = new Parcelable.Creator<InvalidGoodsParamsModel>() {
        @Override
        public InvalidGoodsParamsModel createFromParcel(Parcel source) {
            return new InvalidGoodsParamsModel(source);
        }

        @Override
        public InvalidGoodsParamsModel[] newArray(int size) {
            return new InvalidGoodsParamsModel[size];
        }
    };
    /**
     * Public as well as exposed through getCityId and setCityId; it is written last in
     * writeToParcel and read last in the Parcel constructor.
     */
    public int cityId;
    private String title;
    private boolean isAllGoodsInvalid;
    private List<ShoppingGoodModel> invalidGoods;

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public boolean isAllGoodsInvalid() {

        return isAllGoodsInvalid;
    }

    public void setAllGoodsInvalid(boolean allGoodsInvalid) {

        isAllGoodsInvalid = allGoodsInvalid;
    }

    public List<ShoppingGoodModel> getInvalidGoods() {

        return invalidGoods;
    }

    public void setInvalidGoods(List<ShoppingGoodModel> invalidGoods) {

        this.invalidGoods = invalidGoods;
    }

    public InvalidGoodsParamsModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);

        dest.writeString(this.title);
        // The flag goes out as byte 1 or 0 and comes back true for any non-zero byte.
        dest.writeByte(this.isAllGoodsInvalid ? (byte) 1 : (byte) 0);
        // Each element is written through its own writeToParcel, which is why the Parcel
        // constructor rebuilds the list with ShoppingGoodModel.CREATOR; a null list comes back
        // null.
        dest.writeTypedList(this.invalidGoods);
        dest.writeInt(this.cityId);
    }

    protected InvalidGoodsParamsModel(Parcel in) {

        super(in);

        this.title = in.readString();
        this.isAllGoodsInvalid = in.readByte() != 0;
        this.invalidGoods = in.createTypedArrayList(ShoppingGoodModel.CREATOR);
        this.cityId = in.readInt();
    }
}
