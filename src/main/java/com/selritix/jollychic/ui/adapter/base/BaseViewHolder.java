package com.selritix.jollychic.ui.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The view holder of the older screens' adapters: the app's
 * {@link com.selritix.jollychic.base.base.adapter.BaseViewHolder}.
 */
public class BaseViewHolder extends com.selritix.jollychic.base.base.adapter.BaseViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
