/*
 * Supplies the image-division block without a layout resource: createShowView builds an
 * ImageDivisionEdtionView from the context and this model's module, and createEdtionHolder wraps a
 * new one in an ImageDivisionEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImageDivisionEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.ImageDivisionEdtionView;

/**
 * 图片分割操作类
 */
public class ImageDivisionEdtionOperationModel extends BaseEdtionOperationModel<ImageDivisionEdtionModule> {

    public ImageDivisionEdtionOperationModel(Context context, ImageDivisionEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        return new ImageDivisionEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        // The view receives the module itself, so its content is whatever module was passed to the
        // constructor.
        return new ImageDivisionEdtionView(getContext(), getEdtionModule());
    }

}
