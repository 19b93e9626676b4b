package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;
import com.selritix.jollychic.ui.fragment.checkout.pop.PopCenter;
import com.selritix.jollychic.ui.fragment.checkout.pop.PopModel;

import java.util.List;

/**
 * The older checkout page's list of pops (one row per pop of the bag): each row is a
 * layout_checkout_pop_item in which PopCenter builds that pop's blocks (seller, goods, discount, shipping,
 * summary). Changes go through PopCenter, then notifyDataSetChanged.
 */
public class AdapterCheckoutPop extends BaseAdapter {

    private final Context mContext;
    private final PopCenter mPopCenter;

    public AdapterCheckoutPop(Context context, PopCenter popCenter) {
        this.mContext = context;
        this.mPopCenter = popCenter;
    }

    private List<PopModel<PopRecordModel>> getPopModeList() {
        return mPopCenter == null ? null : mPopCenter.getPopModeList();
    }

    @Override
    public int getCount() {
        List<PopModel<PopRecordModel>> list = getPopModeList();
        return list == null ? 0 : list.size();
    }

    @Override
    public PopModel<PopRecordModel> getItem(int position) {
        return getPopModeList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is built anew: the pops fill the goods container of the layout they are given.
        LinearLayout llCheckoutPop = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.layout_checkout_pop_item, parent, false);
        mPopCenter.showPopView(llCheckoutPop, getItem(position));
        return llCheckoutPop;
    }
}
