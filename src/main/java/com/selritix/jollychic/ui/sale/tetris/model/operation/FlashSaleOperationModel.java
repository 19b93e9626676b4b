/*
 * Picks between two flash-sale styles from the module's new-style flag, copied once in the
 * constructor. Both factory methods branch on that copy, so the holder class and the inflated
 * layout always belong to the same style.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.FlashSaleEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.NewFlashSaleEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;

/**
 * 限时抢购操作类
 */
public class FlashSaleOperationModel extends BaseEdtionOperationModel<FlashSaleEdtionModule> {

    /**
     * A primitive copy, so later changes to the module's flag do not switch the style of this
     * object.
     */
    private boolean mIsNewStyle;

    public FlashSaleOperationModel(Context context, FlashSaleEdtionModule edtionModule) {
        super(context, edtionModule);
        this.mIsNewStyle = edtionModule.isNewFlashStyle();
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // Only the chosen branch runs, so one view is inflated per call.
        return mIsNewStyle ?
                new NewFlashSaleEdtionHolder(getContext(), createShowView()) :
                new FlashSaleEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        return LayoutInflater.from(getContext()).inflate(
                mIsNewStyle ? R.layout.layout_native_edtion_flash_sale_new : R.layout.layout_native_edtion_flash_sale, null);
    }

}
