/*
 * Carries the shopping-bag goods passed when jumping to the goods list, together with the base
 * view parameters. There is no no-arg constructor, so every instance built in code starts from a
 * ViewTraceModel. The list is set afterwards and may stay null.
 */
package com.selritix.jollychic.ui.account.checkout.model.viewparamsmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.ArrayList;

/**
 * description：跳转到商品列表 传递的参数的model
 */
public class CheckoutGoodsViewParamsModel extends BaseViewParamsModel {

    /**
     * Declared as ArrayList because createTypedArrayList returns one, so the Parcel constructor
     * can assign it directly.
     */
    private ArrayList<ShoppingGoodModel> shoppingBagList;

    public CheckoutGoodsViewParamsModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    public ArrayList<ShoppingGoodModel> getShoppingBagList() {
        return shoppingBagList;
    }

    public void setShoppingBagList(ArrayList<ShoppingGoodModel> shoppingBagList) {
        this.shoppingBagList = shoppingBagList;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as length -1 and restored as null. Elements are rebuilt through
        // ShoppingGoodModel.CREATOR, after the superclass state has been read.
        dest.writeTypedList(this.shoppingBagList);
    }

    protected CheckoutGoodsViewParamsModel(Parcel in) {
        super(in);
        this.shoppingBagList = in.createTypedArrayList(ShoppingGoodModel.CREATOR);
    }

    public static final Parcelable.Creator<CheckoutGoodsViewParamsModel> CREATOR = new Parcelable.Creator<CheckoutGoodsViewParamsModel>() {
        @Override
        public CheckoutGoodsViewParamsModel createFromParcel(Parcel source) {
            return new CheckoutGoodsViewParamsModel(source);
        }

        @Override
        public CheckoutGoodsViewParamsModel[] newArray(int size) {
            return new CheckoutGoodsViewParamsModel[size];
        }
    };
}
