/*
 * Creates the view and holder for a text module: createEdtionHolder inflates the text layout
 * through createShowView and wraps it, with the context, in a TextEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.TextEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.TextNativeEdtionModule;

/**
 * des: 标题模块操作分发处理
 */
public class TextEdtionOperationModel extends BaseEdtionOperationModel<TextNativeEdtionModule> {

    public TextEdtionOperationModel(Context context, TextNativeEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        return new TextEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        // Each call inflates a new, unattached view; because the parent is null, the root gets no
        // layout params until it is placed in a container.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_native_edtion_text, null);
    }
}
