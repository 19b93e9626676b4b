package com.selritix.jollychic.ui.adapter.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The RecyclerView adapter base of the older screens: the app's
 * {@link com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase} with the list edits those
 * screens make through the adapter.
 */
public abstract class AdapterRecyclerBase<VH extends RecyclerView.ViewHolder, T>
        extends com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase<VH, T> {

    public AdapterRecyclerBase(@NonNull Context context, @Nullable List<T> list) {
        super(context, list);
    }

    /** Appends the items and shows them. */
    @Override
    public void addAll(@Nullable List<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = getList().size();
        getList().addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Empties the list and the view. */
    public void clear() {
        getList().clear();
        notifyDataSetChanged();
    }
}
