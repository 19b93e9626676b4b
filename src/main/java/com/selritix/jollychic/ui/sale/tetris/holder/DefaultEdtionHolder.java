/*
 * Fallback holder that keeps the base holder's container view and binds nothing, so any module
 * passed to bindModule leaves the view as it was.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;

public class DefaultEdtionHolder extends BaseNativeEdtionHolder {

    public DefaultEdtionHolder(Context context, View containerView) {
        super(context, containerView);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
    }
}
