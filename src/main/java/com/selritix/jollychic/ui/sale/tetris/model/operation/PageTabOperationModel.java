/*
 * Renders the page-tab block with the default edition layout and a DefaultEdtionHolder, identical
 * to the immersive head operation apart from its module type.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.DefaultEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.PageTabEdtionModule;

/**
 * 页面标签
 */
public class PageTabOperationModel extends BaseEdtionOperationModel<PageTabEdtionModule> {

    public PageTabOperationModel(Context context, PageTabEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // Nothing here reads PageTabEdtionModule fields; the generic holder receives only the
        // context and view.
        return new DefaultEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // Inflated without a parent, so the view comes back unattached.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_edtion_defalut, null);
    }

}
