/*
 * Carries one page of goods for a collection list, with a last-page indicator, an image display
 * setting and a depot id. These are parcelled after the BaseRemoteModel state. The stream order
 * matches the declaration order: isLastPage, imgeShowType, sendDepotId, then goodsList.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.ArrayList;

public class CollectGoodsModel extends BaseRemoteModel {

    /**
     * Kept as an int rather than a boolean and parcelled with writeInt, so whatever integer it
     * holds survives a round trip unchanged.
     */
    private int isLastPage ;
    private int imgeShowType;
    private String sendDepotId;
    private ArrayList<GoodsGeneralModel> goodsList;

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public String getSendDepotId() {
        return sendDepotId;
    }

    public void setSendDepotId(String sendDepotId) {
        this.sendDepotId = sendDepotId;
    }

    public ArrayList<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public CollectGoodsModel(){

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.imgeShowType);
        dest.writeString(this.sendDepotId);
        // goodsList goes last as a typed list. The reader rebuilds it with
        // GoodsGeneralModel.CREATOR, so every element comes back as that type in a new ArrayList.
        dest.writeTypedList(this.goodsList);
    }

    protected CollectGoodsModel(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        this.imgeShowType = in.readInt();
        this.sendDepotId = in.readString();
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CollectGoodsModel> CREATOR = new Parcelable.Creator<CollectGoodsModel>() {
        @Override
        public CollectGoodsModel createFromParcel(Parcel source) {
            return new CollectGoodsModel(source);
        }

        @Override
        public CollectGoodsModel[] newArray(int size) {
            return new CollectGoodsModel[size];
        }
    };
}
