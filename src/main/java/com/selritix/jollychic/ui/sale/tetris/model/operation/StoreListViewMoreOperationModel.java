/*
 * Builds the view-more row for a store list: createShowView inflates its layout and
 * createEdtionHolder hands that view and the context to a StoreListViewMoreEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.StoreListViewMoreEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListViewMoreEdtionModule;

public class StoreListViewMoreOperationModel extends BaseEdtionOperationModel<StoreListViewMoreEdtionModule> {

    public StoreListViewMoreOperationModel(Context context, StoreListViewMoreEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // createShowView runs inside this call, so the holder and its view are always made
        // together and never shared between holders.
        return new StoreListViewMoreEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_store_list_view_more, null);
    }
}
