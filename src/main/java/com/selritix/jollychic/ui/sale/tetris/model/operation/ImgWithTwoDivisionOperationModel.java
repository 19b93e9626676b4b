/*
 * Supplies the image-with-text two-division block: createShowView inflates its layout, and
 * createEdtionHolder hands a freshly inflated copy to an ImgWithTxtTwoDivisionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImgWithTxtTwoDivisionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextDivisionEdtionModule;

/**
 * 图文两分割
 */
public class ImgWithTwoDivisionOperationModel extends BaseEdtionOperationModel<ImageWithTextDivisionEdtionModule> {

    /**
     * Takes the same module type as the four-division operation; only the layout and holder chosen
     * below differ.
     */
    public ImgWithTwoDivisionOperationModel(Context context, ImageWithTextDivisionEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        return new ImgWithTxtTwoDivisionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // Inflated without a parent, so the root comes back detached and its XML layout_
        // attributes are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_native_edition_img_txt_two_division, null);
    }

}
