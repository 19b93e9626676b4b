/*
 * Supplies the eight-grid block by inflating its layout in createShowView and handing that view,
 * with the context, to an EightDivisionEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.EightDivisionEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.EightDivisionEdtionModule;

/**
 * 八宫格
 */
public class EightDivisionOperationModel extends BaseEdtionOperationModel<EightDivisionEdtionModule> {

    public EightDivisionOperationModel(Context context, EightDivisionEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // The holder is built around a view inflated on this call; calling createShowView
        // separately yields another, unrelated view.
        return new EightDivisionEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // Null parent: the inflated root is not attached and its layout_ attributes from XML are
        // dropped.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_eight_division_edtion, null);
    }

}
