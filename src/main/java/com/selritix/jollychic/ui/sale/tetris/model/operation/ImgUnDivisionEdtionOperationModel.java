/*
 * Supplies the undivided-image block: createShowView constructs an ImgUnDivisionEdtionView in code
 * from the context and module, and createEdtionHolder pairs a fresh one with an
 * ImgUnDivisionEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImgUnDivisionEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageUnDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.ImgUnDivisionEdtionView;

/**
 * 图片不分割
 */
public class ImgUnDivisionEdtionOperationModel extends BaseEdtionOperationModel<ImageUnDivisionEdtionModule> {

    public ImgUnDivisionEdtionOperationModel(Context context, ImageUnDivisionEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // Each holder gets its own view, built from the same module instance held by this model.
        return new ImgUnDivisionEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        return new ImgUnDivisionEdtionView(getContext(), getEdtionModule());
    }

}
