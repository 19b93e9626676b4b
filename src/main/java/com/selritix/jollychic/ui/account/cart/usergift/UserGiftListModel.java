/*
 * Models a server response listing the user's gifts: a deeplink string, a list of goods and an
 * edition id. It is Parcelable; writeToParcel first lets the base class write its own fields and
 * then appends deeplink, the typed goods list and the id. The protected constructor reads them
 * back in that same order, after super(in) has consumed the base part.
 */
package com.selritix.jollychic.ui.account.cart.usergift;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseModel;

import java.util.List;

/**
 * Model containing a list of the user's gifts
 */
public class UserGiftListModel extends BaseRemoteModel {
    public static final Parcelable.Creator<UserGiftListModel> CREATOR = new Parcelable.Creator<UserGiftListModel>() {
        @Override
        public UserGiftListModel createFromParcel(Parcel in) {
            return new UserGiftListModel(in);
        }

        @Override
        public UserGiftListModel[] newArray(int size) {
            return new UserGiftListModel[size];
        }
    };

    private String deeplink;
    private List<GoodsBaseModel> list;
    private int edtionId;

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public List<GoodsBaseModel> getList() {
        return list;
    }

    public void setList(List<GoodsBaseModel> list) {
        this.list = list;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public UserGiftListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deeplink);
        // writeTypedList pairs with createTypedArrayList and GoodsBaseModel.CREATOR when reading;
        // per the Android Parcel contract, a null list is written as a marker and read back as
        // null rather than as an empty list.
        dest.writeTypedList(this.list);
        dest.writeInt(this.edtionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UserGiftListModel(Parcel in) {
        super(in);
        this.deeplink = in.readString();
        this.list = in.createTypedArrayList(GoodsBaseModel.CREATOR);
        this.edtionId = in.readInt();
    }
}
