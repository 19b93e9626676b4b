/*
 * Supplies the personalized image-with-text division block. It chooses between two view classes by
 * the module's showGoodsInfo value and always wraps the result in an
 * ImgWithTxtPersonalDivEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImgWithTxtPersonalDivEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImgWithTxtPersonalDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.ImgWithTxtDivisionEdtionView;
import com.selritix.jollychic.ui.widget.edtion.NewImgWithTxtDivisionEdtionView;

/**
 * 图文个性分割
 */
public class ImgWithTxtPersonalDivOperationModel extends BaseEdtionOperationModel<ImgWithTxtPersonalDivisionEdtionModule> {

    public ImgWithTxtPersonalDivOperationModel(Context context, ImgWithTxtPersonalDivisionEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // The holder class does not depend on showGoodsInfo; only the view passed to it does.
        return new ImgWithTxtPersonalDivEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {

        // Only 0 selects the older view; any other value, such as 1 or 2, gets
        // NewImgWithTxtDivisionEdtionView.
        if (getEdtionModule().getShowGoodsInfo() == 0) {
            return new ImgWithTxtDivisionEdtionView(getContext(), getEdtionModule());
        }

        return new NewImgWithTxtDivisionEdtionView(getContext(), getEdtionModule());
    }

}
