/*
 * Multi-type adapter base that keeps one list in AdapterRecyclerBase. It hands every view-type,
 * creation, binding and attach/detach step to its AdapterProxyManager. Subclasses must add proxies
 * to proxyManager before the RecyclerView asks for the first view type.
 */
package com.selritix.jollychic.base.base.adapter.proxy;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * 功能：支持多布局类型的适配器基类。数据源由它统一管理（即AdapterRecyclerBase中持有的list），
 * 各个AdapterProxy不自己维护数据，而是共用同一份数据源
 */
public abstract class BaseAdapterMultiType extends AdapterRecyclerBase {
    /**
     * Created in the constructor. It is typed on Object because items of any type share the one
     * list.
     */
    protected AdapterProxyManager<Object> proxyManager;

    public BaseAdapterMultiType(Context context, List collection) {
        super(context, collection);
        proxyManager = new AdapterProxyManager<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Passes the current list to the manager, so the result is either a proxy index plus 100
        // or -1.
        return proxyManager.getViewType(getList(), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProxyViewHolder(parent, viewType);
    }

    /**
     * Named apart from RecyclerView.Adapter's final createViewHolder. Every proxy's holder must be a BaseViewHolder, or this cast throws ClassCastException; the
     * blank placeholder holder already is one.
     */
    public BaseViewHolder createProxyViewHolder(ViewGroup parent, int viewType) {
        return (BaseViewHolder) proxyManager.createViewHolder(parent, viewType);
    }

    public void bindViewHolder(BaseViewHolder holder, final int position) {
        // The base adapter's own binding runs first, then the proxy binds the item at this
        // position.
        super.onBindViewHolder(holder, position);
        proxyManager.bindViewHolder(getList(), position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Because of this cast, every holder reaching this adapter must be a BaseViewHolder.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Forwards to every registered proxy instead of calling the superclass.
        proxyManager.notifyAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        proxyManager.notifyDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The same BaseViewHolder cast applies to the attach and detach callbacks.
        handleAttachedToWindow((BaseViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        handleDetachedFromWindow((BaseViewHolder) holder);
    }

    public void handleAttachedToWindow(BaseViewHolder holder) {
        proxyManager.notifyViewAttachedToWindow(holder);
    }

    public void handleDetachedFromWindow(BaseViewHolder holder) {
        proxyManager.notifyViewDetachedFromWindow(holder);
    }
}
