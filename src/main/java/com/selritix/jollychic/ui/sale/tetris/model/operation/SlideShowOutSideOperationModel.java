/*
 * Turns a slide-show module into a holder: createShowView builds a SlideShowOutsideEdtionView in
 * code from the context and the module, and createEdtionHolder wraps that view in a
 * SlideShowOutSideHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.SlideShowOutSideHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.SlideShowOutsideEdtionView;

/**
 * 告诉分发器来创建什么类型的视图及其Holder
 */
public class SlideShowOutSideOperationModel extends BaseEdtionOperationModel<SlideShowEdtionModule> {

    public SlideShowOutSideOperationModel(Context context, SlideShowEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // Each call builds a fresh view, so one model can hand out several holders, each with its
        // own view.
        return new SlideShowOutSideHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        return new SlideShowOutsideEdtionView(getContext(), getEdtionModule());
    }

}
