/*
 * Wraps another adapter and appends one footer row after its items while the load-more view allows
 * it. Item count, view type, holder creation and binding all defer to the inner adapter, except at
 * the last position. That position uses TYPE_FOOTER and the load-more layout. An empty inner list
 * gets no footer.
 */
package com.selritix.jollychic.ui.adapter.base;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;

/**
 * RecyclerViewLoadMore的尾部加载更多适配器
 */
public class AdapterLoadMoreForRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The inner adapter's view types must differ from this value, or onCreateViewHolder would
     * build a footer for its rows.
     */
    public static final int TYPE_FOOTER = 2000;//RecyclerViewLoadMore的尾部加载更多令牌

    private RecyclerViewLoadMore mRecyclerView;//加载更多要显示的组件对象
    private RecyclerView.Adapter mInternalAdapter;//内部适配器

    public AdapterLoadMoreForRecyclerView(RecyclerView.Adapter adapter, RecyclerViewLoadMore recyclerView){
        this.mInternalAdapter = adapter;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER ?
                new FooterViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_recycler_load_more, parent, false)) :
                mInternalAdapter.onCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind, and the positions before it map one-to-one onto inner
        // positions.
        if (getItemViewType(position) != TYPE_FOOTER){
            mInternalAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int countTemp = mInternalAdapter.getItemCount();
        // Example: 10 inner items with load more on give 11 rows, with the footer at position 10.
        // With 0 items the count stays 0.
        if (mRecyclerView.isLoadMoreEnable() && countTemp != 0){
            countTemp++;
        }
        return countTemp;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 && mRecyclerView.isLoadMoreEnable() ? TYPE_FOOTER :
                mInternalAdapter.getItemViewType(position);
    }

    /**
     * Footer-ViewHolder
     */
    @SuppressWarnings("WeakerAccess")
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
