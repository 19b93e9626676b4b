/*
 * Base holder for shopping-bag rows: it keeps the context given at construction plus a fragment
 * and SellerRecordModel that AdapterShoppingBag sets before each bindData call, so subclasses read
 * current cart state through the getters while binding.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;

public class BaseShoppingBagViewHolder extends BaseViewHolder {

    private Fragment fragment;
    private Context context;
    private SellerRecordModel recordModel;

    public BaseShoppingBagViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setRecordModel(SellerRecordModel recordModel) {
        this.recordModel = recordModel;
    }

    public SellerRecordModel getRecordModel() {
        return recordModel;
    }

    /**
     * Does nothing by default; subclasses override it to fill their views from the row's model.
     */
    public void bindData(int position, BaseSellerModel baseSellerModel) {

    }
}
