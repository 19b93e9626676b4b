package com.selritix.jollychic.base.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * Base of the app's list item holders: it reports clicks and long clicks on the item to the
 * adapter's listeners (with the item's position), carries the page's trace model for the
 * item's analytics, and gets the page's lifecycle (resume, stop, destroy) for items that play
 * or count down.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @Nullable
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener;
    @Nullable
    private AdapterRecyclerBase.OnRecyclerItemLongClickListener itemLongClickListener;
    @Nullable
    private ViewTraceModel viewTraceModel;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The item's root view.
     */
    @NonNull
    public View getContainerView() {
        return itemView;
    }

    /**
     * A click on the item reports to listener; null leaves the item's own click handling alone.
     */
    public void setOnRecyclerItemClickListener(@Nullable AdapterRecyclerBase.OnRecyclerItemClickListener listener) {
        this.itemClickListener = listener;
        if (listener != null) {
            itemView.setOnClickListener(this);
        }
    }

    public void setOnRecyclerItemLongClickListener(@Nullable AdapterRecyclerBase.OnRecyclerItemLongClickListener listener) {
        this.itemLongClickListener = listener;
        if (listener != null) {
            itemView.setOnLongClickListener(this);
        }
    }

    @Nullable
    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    public void setViewTraceModel(@Nullable ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemLongClickListener == null) {
            return false;
        }
        itemLongClickListener.onItemLongClick(v, getAdapterPosition());
        return true;
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * True once the row view has a click listener.
     */
    public boolean hasClick() {
        return itemView.hasOnClickListeners();
    }
}
