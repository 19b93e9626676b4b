/*
 * Supplies the undivided image-with-text block: createShowView constructs an
 * ImgUnDivisionWithTextEdtionView from the context and module, and createEdtionHolder wraps a new
 * one in an ImgUnDivisionWithTextEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImgUnDivisionWithTextEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextUnDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.ImgUnDivisionWithTextEdtionView;

/**
 * 图文不分割
 */
public class ImgUnDivisionEdtionWithTextOperationModel extends BaseEdtionOperationModel<ImageWithTextUnDivisionEdtionModule> {

    public ImgUnDivisionEdtionWithTextOperationModel(Context context, ImageWithTextUnDivisionEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        return new ImgUnDivisionWithTextEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        // Built in code rather than inflated, so there is no XML layout for this block; changes to
        // its look belong in the view class.
        return new ImgUnDivisionWithTextEdtionView(getContext(), getEdtionModule());
    }

}
