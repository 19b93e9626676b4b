/*
 * Supplies the store-list block: createShowView inflates the store layout and createEdtionHolder
 * wraps it in a StoreListEdtionHolder along with the context.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.StoreListEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListEdtionModule;

public class StoreListOperationModel extends BaseEdtionOperationModel<StoreListEdtionModule> {

    public StoreListOperationModel(Context context, StoreListEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        return new StoreListEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_explore_store, null);
    }
}
