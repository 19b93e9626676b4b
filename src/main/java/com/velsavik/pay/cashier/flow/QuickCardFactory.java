/*
 * Builds saved quick card rows. Every card has view type 1 and uses the item_quick layout with a
 * QuickCardViewHolder.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.view.ViewGroup;

import com.velsavik.pay.cashier.R;

public class QuickCardFactory extends ItemFactory<BankcardItem> {
    private Context context;

    public QuickCardFactory(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_quick;
    }

    @Override
    public BaseViewHolder2<BankcardItem> createViewHolder(ViewGroup parent, int viewType) {
        return new QuickCardViewHolder(parent, createView(parent, viewType), context);
    }

    @Override
    public int getViewType(BankcardItem item) {
        // A single constant type lets all rows share one recycled holder pool.
        return 1;
    }
}
