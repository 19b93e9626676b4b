package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

/**
 * How one module of a campaign page is shown: it holds the module's data and makes the module's
 * view. Subclasses exist per module kind.
 */
public abstract class BaseEdtionOperationModel<M> {

    private final Context context;
    private final M edtionModule;

    public BaseEdtionOperationModel(Context context, M edtionModule) {
        this.context = context;
        this.edtionModule = edtionModule;
    }

    public Context getContext() {
        return context;
    }

    public M getEdtionModule() {
        return edtionModule;
    }

    /**
     * The module's view.
     */
    public abstract View createShowView();
}
