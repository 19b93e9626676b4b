/*
 * Maps a split-layout module onto a SplitEdtionView and its SplitEdtionHolder; the view is built
 * in code from the module rather than inflated from XML.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.SplitEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.SplitNativeEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.SplitEdtionView;

/**
 * 拆分版面模块操作分发处理
 */
public class SplitEdtionOperationModel extends BaseEdtionOperationModel<SplitNativeEdtionModule> {

    public SplitEdtionOperationModel(Context context, SplitNativeEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // The view is created here, not cached, so every holder gets its own SplitEdtionView made
        // from the same module.
        return new SplitEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        return new SplitEdtionView(getContext(), getEdtionModule());
    }

}
