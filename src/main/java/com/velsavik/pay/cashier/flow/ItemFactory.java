/*
 * Factory for list rows. It maps an item to a view type, maps a view type to a layout resource,
 * and inflates that layout under the parent without attaching it, so RecyclerView can attach it
 * itself.
 */
package com.velsavik.pay.cashier.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemFactory<T> {

    public View createView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext())
                .inflate(getLayoutRes(viewType), parent, false);
    }

    public abstract int getLayoutRes(int viewType);


    public abstract BaseViewHolder2<T> createViewHolder(ViewGroup root, int viewType);

    public abstract int getViewType(T item);


}
