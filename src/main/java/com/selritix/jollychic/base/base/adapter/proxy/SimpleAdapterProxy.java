/*
 * Convenience base for proxies over an Object list. It stubs out the lifecycle callbacks and makes
 * payload binding fall back to full binding.
 */
package com.selritix.jollychic.base.base.adapter.proxy;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 功能描述：不带payload的Proxy实现
 */
abstract public class SimpleAdapterProxy
        <T, H extends RecyclerView.ViewHolder>
        implements AdapterProxy<Object, T, H> {

    @Override
    public void onBindViewHolder(T item, int position, H holder, List payloads) {
        // When payloads are present nothing is bound, so partial updates are ignored. Empty or
        // null payloads trigger a full bind.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(item, position, holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) { }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) { }

    @Override
    public void onViewAttachedToWindow(H holder) { }

    @Override
    public void onViewDetachedFromWindow(H holder) { }
}
