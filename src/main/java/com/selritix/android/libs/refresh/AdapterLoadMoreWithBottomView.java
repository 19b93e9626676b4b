/*
 * Wraps another RecyclerView adapter and adds one footer row after its items: a load-more row or
 * an end-of-list row, chosen from the flags of the owning RecyclerViewLoadMore. Every position
 * before the footer is passed straight to the wrapped adapter. A private observer re-sends the
 * wrapped adapter's change events so the outer list stays in step. Subclasses supply the two
 * footer layouts. setWrappedAdapter has to be called before the adapter is attached, since
 * onAttachedToRecyclerView and the other callbacks forward to the wrapped adapter without a null
 * check.
 */
package com.selritix.android.libs.refresh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public abstract class AdapterLoadMoreWithBottomView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the footer view types. The wrapped adapter's own view types must not use 2000 or
     * 2001, or onCreateViewHolder would build footer rows for them.
     */
    private static final int TYPE_LOAD_MORE = 2000;

    private static final int TYPE_BOTTOM_VIEW = 2001;

    /**
     * The owning list, whose load-more and no-more-data flags decide whether the footer exists and
     * which of the two layouts it uses.
     */
    private RecyclerViewLoadMore loadMoreView;

    private DataObserver dataObserver;

    /**
     * Its items fill every position before the footer, and dataObserver is registered on it so its
     * changes reach this adapter's observers.
     */
    private RecyclerView.Adapter wrappedAdapter;

    /**
     * These click and text settings are read only when a BottomViewHolder is built, so changes
     * apply to footer rows created afterwards and not to ones already made.
     */
    private View.OnClickListener clickListener;

    private int[] clickViewIds;

    private CharSequence bottomText;

    private int textViewId;

    public AdapterLoadMoreWithBottomView(RecyclerViewLoadMore recyclerViewLoadMore) {
        this.loadMoreView = recyclerViewLoadMore;
        dataObserver = new DataObserver();
    }

    @LayoutRes
    public abstract int getLoadMoreLayoutRes();

    @LayoutRes
    public abstract int getBottomLayoutRes();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer types get a plain holder from the subclass layouts, and any other type is created
        // by the wrapped adapter.
        if (viewType == TYPE_LOAD_MORE) {
            return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLoadMoreLayoutRes(), parent, false), TYPE_LOAD_MORE);
        } else if (viewType == TYPE_BOTTOM_VIEW) {
            return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(getBottomLayoutRes(), parent, false), TYPE_BOTTOM_VIEW);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * RecyclerView binds through the payload overload below, and its super call lands here, so
     * footer rows are never bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // no-op
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        final int viewType = getItemViewType(position);
        if (viewType != TYPE_LOAD_MORE && viewType != TYPE_BOTTOM_VIEW) {
            wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // In a staggered grid, footer rows are set to span every column so they sit alone below
        // all items. Other layout managers leave their params unchanged.
        if (holder.getItemViewType() == TYPE_LOAD_MORE || holder.getItemViewType() == TYPE_BOTTOM_VIEW) {
            if (holder instanceof BottomViewHolder) {
                ViewGroup.LayoutParams layoutParams = ((BottomViewHolder) holder).itemView.getLayoutParams();
                if (layoutParams != null) {
                    if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                        ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                    }
                }
            }
        } else {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != TYPE_LOAD_MORE) {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        if (wrappedAdapter == null) {
            return 0;
        }
        // The footer adds one row only when the list has items and is either loading more or
        // finished. For example, 10 items with load-more on gives 11, with position 10 as the
        // footer. An empty wrapped adapter gives 0 rows, so the list can count as empty.
        final int count = wrappedAdapter.getItemCount();
        if (shouldShowBottomView() && count != 0) {
            return count + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer only while a footer is counted. Load-more enabled picks the
        // loading layout, and otherwise (no more data) the end-of-list layout is used.
        if (isBottomViewPosition(position) && shouldShowBottomView()) {
            return loadMoreView.isLoadMoreEnabled() ? TYPE_LOAD_MORE : TYPE_BOTTOM_VIEW;
        }
        return wrappedAdapter.getItemViewType(position);
    }

    private boolean isBottomViewPosition(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Footer holders are created here, so the wrapped adapter never receives them.
        if (holder instanceof BottomViewHolder) return;
        wrappedAdapter.onViewRecycled(holder);
    }

    public void setWrappedAdapter(RecyclerView.Adapter adapter) {
        // The observer is detached from the old adapter first so its events stop reaching this
        // list. A null argument leaves no wrapped adapter.
        if (wrappedAdapter != null) {
            wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        }

        wrappedAdapter = adapter;

        if (wrappedAdapter != null) {
            wrappedAdapter.registerAdapterDataObserver(dataObserver);
        }
    }

    public void setLoadMoreClickListener(View.OnClickListener clickListener, @IdRes int... clickViewIds) {
        this.clickListener = clickListener;
        this.clickViewIds = clickViewIds;
    }

    private boolean shouldShowBottomView() {
        return loadMoreView.isLoadMoreEnabled() || loadMoreView.isNoMoreData();
    }

    public void setBottomViewText(@IdRes int textViewId, CharSequence text) {
        this.textViewId = textViewId;
        bottomText = text;
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View itemView, int viewType) {
            super(itemView);
            // Listeners and text are attached only for the end-of-list layout, and only once a
            // listener and ids were set. Ids not found in the layout are skipped.
            if (clickListener != null && clickViewIds != null && viewType == TYPE_BOTTOM_VIEW) {
                for (int id : clickViewIds) {
                    View bindView = itemView.findViewById(id);
                    if (bindView != null) {
                        bindView.setOnClickListener(clickListener);
                    }
                }
                View textView = itemView.findViewById(textViewId);
                if (textView instanceof TextView) {
                    ((TextView) textView).setText(bottomText);
                }
            }
        }

    }

    /**
     * Forwards each change from the wrapped adapter with unchanged positions. Those positions stay
     * valid because the footer always sits after the wrapped items.
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }

}
