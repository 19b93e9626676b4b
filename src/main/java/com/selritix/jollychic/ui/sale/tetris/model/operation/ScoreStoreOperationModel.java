/*
 * Supplies the points-store block by inflating the home score-store layout and wrapping a fresh
 * copy in a ScoreStoreEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ScoreStoreEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ScoreStoreEdtionModule;

/**
 * 积分商城
 */
public class ScoreStoreOperationModel extends BaseEdtionOperationModel<ScoreStoreEdtionModule> {

    public ScoreStoreOperationModel(Context context, ScoreStoreEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // Each call produces a new holder around a newly inflated view.
        return new ScoreStoreEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        // Public override, unlike several sibling operations; the layout comes back detached from
        // any parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_home_score_store, null);
    }

}
