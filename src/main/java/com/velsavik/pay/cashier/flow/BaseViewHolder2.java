/*
 * Base RecyclerView holder. Its constructor calls initViews to look up child views, and the
 * adapter later calls bind once per item.
 */
package com.velsavik.pay.cashier.flow;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder2(ViewGroup root, View view) {
        super(view);
        // This runs before the subclass constructor body. Fields a subclass assigns after super,
        // such as a context, are still unset inside initViews.
        initViews();
    }

    public abstract void initViews();

    /**
     * data bind with ui information
     */
    public abstract void bind(T item);

    public boolean isClickable() {
        return true;
    }

}
