package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's RecyclerView adapters: it holds the context, its inflater and the items, and
 * hands the item click and long-click listeners to each holder it binds.
 */
public abstract class AdapterRecyclerBase<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    /**
     * A click on the item at position.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A long press on the item at position.
     */
    public interface OnRecyclerItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private final Context context;
    private final LayoutInflater layoutInflater;
    @NonNull
    private List<T> list;
    @Nullable
    private OnRecyclerItemClickListener itemClickListener;
    @Nullable
    private OnRecyclerItemLongClickListener itemLongClickListener;

    @Nullable
    private ViewTraceModel viewTraceModel;

    public AdapterRecyclerBase(@NonNull Context context, @Nullable List<T> list) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list == null ? new ArrayList<>() : list;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * The items shown (the list given, not a copy).
     */
    @NonNull
    public List<T> getList() {
        return list;
    }

    public void setList(@Nullable List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * Appends the items to the list shown; the caller refreshes the view.
     */
    public void addAll(@Nullable List<? extends T> items) {
        if (items != null) {
            list.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empties the list (the caller's own list when one was given).
     */
    public void clear() {
        list.clear();
    }

    public void setOnItemClickListener(@Nullable OnRecyclerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnRecyclerItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Nullable
    public OnRecyclerItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Subclasses call this first: it gives the holder the adapter's listeners.
     */
    /**
     * The page trace the rows report their spm item values with.
     */
    public void setViewTraceModel(@Nullable ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    /**
     * The spm item value of the row at position; null (none) unless a subclass gives one.
     */
    public String createSpmItemValue(int position) {
        return null;
    }

    @CallSuper
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).setOnRecyclerItemClickListener(itemClickListener);
            ((BaseViewHolder) holder).setOnRecyclerItemLongClickListener(itemLongClickListener);
            String spmItemValue = createSpmItemValue(position);
            if (viewTraceModel != null) {
                ((BaseViewHolder) holder).setViewTraceModel(viewTraceModel);
            }
            if (!TextUtils.isEmpty(spmItemValue)) {
                BusinessSpm.setSpmItemValue2View(holder.itemView, spmItemValue);
            }
        } else if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
    }
}
