/*
 * Renders the immersive head block with generic pieces: the default edition layout wrapped in a
 * DefaultEdtionHolder, the same pairing the page-tab operation uses.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.DefaultEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImmersiveHeadEdtionModule;

/**
 * 沉浸式头部UI
 */
public class ImmersiveHeadOperationModel extends BaseEdtionOperationModel<ImmersiveHeadEdtionModule> {

    public ImmersiveHeadOperationModel(Context context, ImmersiveHeadEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // The holder is the generic one; nothing in this class reads fields of
        // ImmersiveHeadEdtionModule.
        return new DefaultEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // Detached inflation; the root's XML layout_ attributes are ignored.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_edtion_defalut, null);
    }

}
