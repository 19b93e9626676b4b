/*
 * Defines one row type for a list whose items come from a shared list: the proxy says which
 * positions it claims, creates its own holder, and binds items it does not own.
 */
package com.selritix.jollychic.base.base.adapter.proxy;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 功能描述：单个项目型适配器。他和BaseAdapterMultiType一起配合使用，由BaseAdapterMultiType统一管理数据源，
 * 该类负责自己的createViewHolder与bindViewHolder方法
 * 这样可以把整个列表界面拆分为不同的组成部分，每一部分有自己的实现，再挑选需要的在列表中组装
 */
public interface AdapterProxy<P, S extends P, H extends RecyclerView.ViewHolder> {
    H onCreateViewHolder(ViewGroup parent);

    /**
     * Receives the whole shared list rather than one item, so the decision can use any item. The
     * manager uses the first registered proxy that returns true.
     */
    boolean isForViewType(List<P> items, int position);

    void onBindViewHolder(S item, int position, H holder, List payloads);

    void onBindViewHolder(S item, int position, H holder);

    void onAttachedToRecyclerView(RecyclerView recyclerView);

    void onDetachedFromRecyclerView(RecyclerView recyclerView);

    void onViewAttachedToWindow(H holder);

    void onViewDetachedFromWindow(H holder);
}
