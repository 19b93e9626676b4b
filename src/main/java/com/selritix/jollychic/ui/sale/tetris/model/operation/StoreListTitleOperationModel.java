/*
 * Produces the heading row of a store list: it inflates the head-title layout and pairs it with a
 * StoreListTitleEdtionHolder, passing the constructor's module to the base class.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.StoreListTitleEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListTitleEdtionModule;

public class StoreListTitleOperationModel extends BaseEdtionOperationModel<StoreListTitleEdtionModule> {

    public StoreListTitleOperationModel(Context context, StoreListTitleEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        return new StoreListTitleEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // A new view is inflated on each call and passed straight to the holder; with no parent
        // given, no layout params are set on its root.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_store_list_head_title, null);
    }
}
