/*
 * Generic RecyclerView adapter. An ItemFactory decides each item's view type and builds the holder
 * for that type, and the holder's bind draws the item. It is a raw Adapter, so holders are cast
 * back to BaseViewHolder2 on bind. An optional OnItemClickListener receives the clicked view and
 * item.
 */
package com.velsavik.pay.cashier.flow;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class ItemAdapter<T> extends RecyclerView.Adapter {
    public List<T> items;
    public OnItemClickListener<T> clickListener;
    public ItemFactory factory;

    public ItemAdapter(List<T> items, ItemFactory factory) {
        this(items, factory, null);
    }


    public ItemAdapter(List<T> items, ItemFactory factory, OnItemClickListener<T> listener) {
        this.setItems(items);
        this.factory = factory;
        this.clickListener = listener;
    }

    private void setItems(List<T> items) {
        // A null list becomes an empty immutable list, so getItemCount returns 0 instead of
        // throwing.
        this.items = items == null ? Collections.<T>emptyList() : items;
    }


    public void setClickListener(OnItemClickListener<T> listener) {
        this.clickListener = listener;
    }


    public BaseViewHolder2<T> createItemHolder(ViewGroup view, int viewType) {
        return factory.createViewHolder(view, viewType);
    }


    public void bindItemHolder(@NonNull BaseViewHolder2<T> holder, final int position) {
        holder.bind(items.get(position));
        if (clickListener != null && holder.isClickable()) {
            // The lambda keeps the position given at bind time and reads items by that index when
            // clicked. Holders whose isClickable is false get no listener here.
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }
    }

    private void onItemClick(int position, View v) {
        clickListener.onClick(v, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type returned here is passed back to the factory's createViewHolder, so the
        // factory's getViewType and createViewHolder must agree on type values.
        return factory.getViewType(items.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseViewHolder2<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from
        // factory.createViewHolder.
        bindItemHolder((BaseViewHolder2<T>) holder, position);
    }
}
