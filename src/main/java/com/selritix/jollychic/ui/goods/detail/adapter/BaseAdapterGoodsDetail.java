/*
 * Base for goods-detail adapters: it stores the host fragment as click listener and analytics
 * fragment, a view-type tag and two flags, and forwards lifecycle calls to an optional status
 * dispatcher. Adapters are built from either a list or a single item. resumeStatus, stopStatus and
 * destroyStatus do nothing until a subclass assigns statusDispatcher.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;

import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;

import java.util.List;

/**
 * <b>Title : </b> BaseAdapterGoodsDetail
 */
public abstract class BaseAdapterGoodsDetail<VH extends BaseViewHolder, T> extends AdapterBase4DA<VH, T> {

    /**
     * Holds the fragment itself, so FragmentAnalyticsBase must be a View.OnClickListener.
     */
    protected View.OnClickListener clickListener;

    /**
     * loadMoreEnabled and refreshEnabled are only stored and read back here; both start false.
     */
    private boolean loadMoreEnabled;

    private boolean refreshEnabled;

    /**
     * Fixed at construction and returned by getViewType.
     */
    @ItemType
    private int viewType;

    protected FragmentAnalyticsBase analyticsFragment;

    protected GoodsDetailStatusDispatcher statusDispatcher;

    public BaseAdapterGoodsDetail(FragmentAnalyticsBase fragment, List<T> list, @ItemType int type) {
        super(fragment.getActivityCtx(), list);
        clickListener = fragment;
        viewType = type;
        analyticsFragment = fragment;
    }

    /**
     * Passes one item rather than a list to the base adapter.
     */
    public BaseAdapterGoodsDetail(FragmentAnalyticsBase fragment, T item, @ItemType int type) {
        super(fragment.getActivityCtx(), item);
        clickListener = fragment;
        viewType = type;
        analyticsFragment = fragment;
    }

    public boolean getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean getRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Puts the model in as the adapter's one item; adapters that keep their model elsewhere
     * override it.
     */
    public void bindModel(T model) {
        setData(model);
    }

    public void resumeStatus() {
        if (statusDispatcher != null) {
            statusDispatcher.dispatchResume();
        }
    }

    public void stopStatus() {
        if (statusDispatcher != null) {
            statusDispatcher.dispatchStop();
        }
    }

    public void destroyStatus() {
        if (statusDispatcher != null) {
            statusDispatcher.dispatchDestroy();
        }
    }
}
