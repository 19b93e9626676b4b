/*
 * Supplies the image-with-text four-division block by inflating its layout and wrapping a fresh
 * copy in an ImgWithTxtFourDivisionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImgWithTxtFourDivisionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextDivisionEdtionModule;

/**
 * 图文四分割
 */
public class ImgWithTxtFourDivisionOperationModel extends BaseEdtionOperationModel<ImageWithTextDivisionEdtionModule> {

    public ImgWithTxtFourDivisionOperationModel(Context context, ImageWithTextDivisionEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        return new ImgWithTxtFourDivisionHolder(getContext(), createShowView());
    }

    /**
     * Public here, unlike the package-private override in some sibling operations, so code outside
     * the package can also obtain a bare view.
     */
    @Override
    public View createShowView() {
        // Null parent: the returned root is detached and keeps no layout_ parameters from XML.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_native_edtion_img_txt_four_division, null);
    }

}
