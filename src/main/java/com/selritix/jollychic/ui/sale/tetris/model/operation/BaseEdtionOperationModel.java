package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;

/**
 * How one module of a campaign page is shown: it holds the module's data and makes the module's
 * view. Subclasses exist per module kind.
 */
public abstract class BaseEdtionOperationModel<M extends BaseNativeEdtionModule> {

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
     * The holder that binds the module; each call makes a new one on a new view.
     */
    public abstract BaseNativeEdtionHolder createEdtionHolder();

    /**
     * The module's view.
     */
    abstract View createShowView();
}
