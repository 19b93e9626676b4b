/*
 * Maps positions in a shared list to registered proxies, and routes holder creation, binding and
 * attach/detach events to them. getViewType tries the proxies in registration order and encodes
 * the winner's index as a view type. createViewHolder, bindViewHolder and the window callbacks
 * turn that type back into a proxy through getProxy. Proxies must be added before the list first
 * asks for view types, and must not be reordered, because a view type is only an index. Type -1
 * marks an unmatched position; it gets an empty placeholder view and no proxy is called.
 */
package com.selritix.jollychic.base.base.adapter.proxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.CollectionUtils;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：通过多个AdapterProxy来组装时，与数据索引有关的管理类，主要负责：
 * 1.持有AdapterProxy列表，并提供它们的增加动作
 * 2.进行viewType的获取，获取的方法是通过position和数据源，来在AdapterProxy列表中找出真正需要使用到的AdapterProxy
 * 3.通过viewHolder的viewType找到对应的AdapterProxy后，分别进行操作
 */
@SuppressWarnings({"unused", "unchecked"})
public class AdapterProxyManager<T> {
    // Registration order matters here: the proxy at index i has view type i + 100, and the first
    // proxy that claims a position wins.
    private List<AdapterProxy<T, ? extends T, RecyclerView.ViewHolder>> proxies;

    public AdapterProxyManager() {
        this.proxies = new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    public AdapterProxyManager<T> addProxy(AdapterProxy<T, ? extends T, ? extends RecyclerView.ViewHolder> proxy) {
        if (proxy == null) {
            throw new NullPointerException("AdapterProxy is null!");
        }
        // The holder type is widened so every proxy can be stored and called with a plain
        // RecyclerView.ViewHolder; this cast is unchecked.
        proxies.add((AdapterProxy<T, ? extends T, RecyclerView.ViewHolder>) proxy);
        return this;
    }

    public int getViewType(List<T> dataSource, int itemPosition) {
        if (dataSource == null) {
            throw new NullPointerException("Items datasource is null!");
        }

        int size = proxies.size();

        // Example: with three proxies where only the one at index 2 matches, the result is 102.
        for (int i = 0; i < size; i++) {
            if (proxies.get(i).isForViewType(dataSource, itemPosition)) {
                //viewType以100为基数，-1表示没有匹配到AdapterProxy
                return i + 100;
            }
        }

        //非正式环境下直接抛出异常
        if (!ToolAppExt.getEnvHome().isRelease()) {
            // Outside release builds an unmatched position fails at once. Release builds fall back
            // to the -1 placeholder type instead.
            throw new IllegalArgumentException("No AdapterProxy added that matches position=" + itemPosition + " in data source");
        } else {
            //没有匹配时返回占位类型，只显示一个空View
            return -1;
        }
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // A -1 type gets a bare View inside a BaseViewHolder, so nothing is shown and no proxy is
        // asked.
        if (viewType == -1) {
            return new BaseViewHolder(new View(parent.getContext()));
        }

        AdapterProxy proxy = getProxy(viewType);
        // A null holder from a proxy becomes an immediate exception that names the proxy and the
        // type.
        RecyclerView.ViewHolder holder = proxy.onCreateViewHolder(parent);
        if (holder == null) {
            throw new NullPointerException("ViewHolder returned from AdapterProxy "
                    + proxy
                    + " for ViewType ="
                    + viewType
                    + " is null!");
        }
        return holder;
    }

    public void bindViewHolder(List<T> items, int position, RecyclerView.ViewHolder holder) {
        // The type is read from the holder, where it was fixed at creation, rather than recomputed
        // from the list. Binding uses the payload-free overload.
        int type = holder.getItemViewType();
        if (type == -1) {
            return;
        }
        ((AdapterProxy) getProxy(type)).onBindViewHolder(items.get(position), position, holder);
    }

    public void notifyAttachedToRecyclerView(RecyclerView recyclerView) {
        if (CollectionUtils.isNotEmpty(proxies)) {
            for (AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> proxy : proxies) {
                proxy.onAttachedToRecyclerView(recyclerView);
            }
        }
    }

    public void notifyDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (CollectionUtils.isNotEmpty(proxies)) {
            for (AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> proxy : proxies) {
                proxy.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }

    public void notifyViewAttachedToWindow(BaseViewHolder holder) {
        int type = holder.getItemViewType();
        if (type == -1) {
            return;
        }
        AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> proxy = getProxy(type);
        if (proxy != null) {
            proxy.onViewAttachedToWindow(holder);
        }
    }

    public void notifyViewDetachedFromWindow(BaseViewHolder holder) {
        int type = holder.getItemViewType();
        if (type == -1) {
            return;
        }
        AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> proxy = getProxy(type);
        if (proxy != null) {
            proxy.onViewDetachedFromWindow(holder);
        }
    }

    @NonNull
    private AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> getProxy(int viewType) {
        // Reverses the +100 offset applied in getViewType; for example, type 102 reads index 2.
        AdapterProxy<T, ? extends T, RecyclerView.ViewHolder> proxy = proxies.get(viewType - 100);
        if (proxy == null) {
            throw new NullPointerException("No AdapterProxy added for ViewType " + viewType);
        }
        return proxy;
    }
}
