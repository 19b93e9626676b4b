/*
 * Handles the top-image module with generic parts: it inflates the default edition layout and
 * wraps it in a DefaultEdtionHolder rather than a type-specific holder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.DefaultEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.TopImageEdtionModule;

public class TopImageOperationModel extends BaseEdtionOperationModel<TopImageEdtionModule> {

    public TopImageOperationModel(Context context, TopImageEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // Each call inflates a new default layout through createShowView and wraps it; no view is
        // kept on the model.
        return new DefaultEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_edtion_defalut, null);
    }

}
