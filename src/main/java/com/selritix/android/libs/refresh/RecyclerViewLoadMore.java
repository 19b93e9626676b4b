/*
 * Extends RecyclerView with paged loading. Every adapter given to setAdapter is wrapped in a
 * footer adapter, and a scroll listener calls OnLoadMoreListener when the last visible row comes
 * within preloadOffset rows of the end. The flags loadMoreEnabled, loadingMore and noMoreData are
 * read by the wrapper to choose its footer row, so callers report load results through
 * finishLoadMore or setNoMoreData. An optional empty view is swapped with the list as the
 * wrapper's item count changes. Footer listener and text set before the first setAdapter are
 * stored and applied once the wrapper exists.
 */
package com.selritix.android.libs.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.lib_refresh.R;

public class RecyclerViewLoadMore extends RecyclerView {

    private AdapterLoadMoreWithBottomView loadMoreAdapter;

    /**
     * This starts true, so loads are offered as soon as a listener is set, and the wrapper shows
     * its loading footer while it stays set.
     */
    private boolean loadMoreEnabled = true;

    /**
     * Set when a load fires and cleared by finishLoadMore or setNoMoreData. While it is true,
     * scrolling starts no further load.
     */
    private boolean loadingMore;

    private boolean noMoreData;

    /**
     * The number of rows before the end at which a load fires. It is kept at 1 or more.
     */
    private int preloadOffset;

    /**
     * Set by showLoadMoreItem so that a scroll reaching the very last row fires a load even if the
     * offset check does not.
     */
    private boolean bottomShown;

    @LayoutRes
    private int bottomViewResId;

    @LayoutRes
    private int loadMoreResId;

    private OnLoadMoreListener loadMoreListener;

    private OnRecycleViewScrollListener scrollListener;

    /**
     * These pending values are held only until the wrapper exists, and applyPendingListeners then
     * replays them.
     */
    private View.OnClickListener bottomClickListener;

    private int[] bottomClickIds;

    @IdRes
    private int bottomTextId;

    private CharSequence bottomText;

    public RecyclerViewLoadMore(Context context) {
        this(context, null);
    }

    public RecyclerViewLoadMore(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.recyclerViewLoadMoreStyle);
    }

    /**
     * initialize sets preloadOffset before the attributes are read, so the attribute value wins;
     * it also defaults to 4.
     */
    public RecyclerViewLoadMore(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
        readStyledAttributes(context, attrs, defStyleAttr);
    }

    private void readStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewLoadMore, defStyleAttr, 0);
        try {
            // Worked example: 20 items plus the footer make 21 rows, and with an offset of 4,
            // scrolling down fires a load once row 17 is visible. Zero or negative values become
            // 1.
            preloadOffset = typedArray.getInteger(R.styleable.RecyclerViewLoadMore_rv_load_more_position, 4);
            if (preloadOffset <= 0) {
                preloadOffset = 1;
            }
            bottomViewResId = typedArray.getResourceId(R.styleable.RecyclerViewLoadMore_layout_bottom_view, R.layout.layout_bottom_view_default);
            loadMoreResId = typedArray.getResourceId(R.styleable.RecyclerViewLoadMore_layout_load_more, R.layout.layout_load_more_default);
        } finally {
            typedArray.recycle();
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnable(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void setRecycleViewScrollListener(OnRecycleViewScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setBottomViewResId(@LayoutRes int bottomViewResId) {
        this.bottomViewResId = bottomViewResId;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The wrapper is built once and reused. Later calls only swap the wrapped adapter, and a
        // null argument keeps the previous one.
        if (loadMoreAdapter == null) {
            loadMoreAdapter = new AdapterLoadMoreWithBottomView(RecyclerViewLoadMore.this) {
                @Override
                public int getLoadMoreLayoutRes() {
                    return loadMoreResId;
                }

                @Override
                public int getBottomLayoutRes() {
                    return bottomViewResId;
                }
            };
            // The empty view follows the wrapper's count. That count is 0 exactly when the wrapped
            // count is 0, because the footer is added only to a non-empty list.
            loadMoreAdapter.registerAdapterDataObserver(adapterObserver);
            applyPendingListeners();
        }

        if (adapter != null) {
            loadMoreAdapter.setWrappedAdapter(adapter);
        }
        super.setAdapter(loadMoreAdapter);
    }

    /**
     * Goes straight to the wrapper once it exists, and is otherwise stored for
     * applyPendingListeners.
     */
    public void setBottomClickListener(View.OnClickListener listener, @IdRes int... clickIds) {
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setLoadMoreClickListener(listener, clickIds);
        } else {
            bottomClickListener = listener;
            bottomClickIds = clickIds;
        }
    }

    public void setBottomText(@IdRes int textViewId, CharSequence text) {
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setBottomViewText(textViewId, text);
        } else {
            bottomTextId = textViewId;
            bottomText = text;
        }
    }

    /**
     * Call this when a load ends. Passing haveMore false turns loading off, so no footer is
     * counted and no further loads fire unless no-more-data is set later.
     */
    public void finishLoadMore(boolean haveMore) {
        loadingMore = false;
        if (getAdapter() != null) {
            getAdapter().notifyItemRemoved(getAdapter().getItemCount() - 1);
        }
        setLoadMoreEnable(haveMore);
    }

    /**
     * Switches the footer to the end-of-list layout. With loading disabled and noMoreData set,
     * getItemViewType returns the bottom view type for the last row. The change notice is handled
     * on the next layout, after loading is disabled below.
     */
    public void setNoMoreData() {
        noMoreData = true;
        loadingMore = false;
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(getAdapter().getItemCount() - 1);
        }
        setLoadMoreEnable(false);
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    /**
     * Acts only after setNoMoreData, and only with a listener and a wrapper present. It resets the
     * flags through showLoadMoreItem and then asks the listener for more.
     */
    public void triggerLoadMore() {
        if (!noMoreData || loadMoreListener == null || loadMoreAdapter == null) return;
        showLoadMoreItem();
        loadMoreListener.onLoadMore();
    }

    /**
     * Called right after the wrapper is created, when loadMoreAdapter is no longer null, so both
     * setters forward to it.
     */
    private void applyPendingListeners() {
        if (bottomClickListener != null) {
            setBottomClickListener(bottomClickListener, bottomClickIds);
        }
        if (bottomText != null) {
            setBottomText(bottomTextId, bottomText);
        }
    }

    private void initialize() {
        // RecyclerView's default item animator is a DefaultItemAnimator. Turning off its change
        // animations stops footer updates from cross-fading.
        preloadOffset = 4;
        ((DefaultItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        super.addOnScrollListener(new LoadMoreScrollListener());
    }

    /**
     * Takes the layout manager's last visible row, or the largest across spans in a staggered
     * grid. For example, spans at 7, 9 and 8 give 9. Other managers report the last item, so any
     * downward scroll passes the offset check, and no layout manager gives 0.
     */
    private int getLastVisiblePosition() {
        int position;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            position = maxOf(((StaggeredGridLayoutManager) layoutManager)
                    .findLastVisibleItemPositions(new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()]));
        } else {
            position = layoutManager != null ? layoutManager.getItemCount() - 1 : 0;
        }
        return position;
    }

    /**
     * An empty array returns Integer.MIN_VALUE.
     */
    private int maxOf(int[] positions) {
        int maxPosition = Integer.MIN_VALUE;
        for (int position : positions) {
            maxPosition = Math.max(maxPosition, position);
        }
        return maxPosition;
    }

    /**
     * Clears no-more-data and re-enables loading so the wrapper shows its loading footer again.
     */
    private void showLoadMoreItem() {
        noMoreData = false;
        bottomShown = true;
        setLoadMoreEnable(true);
        if (getAdapter() != null) {
            getAdapter().notifyItemInserted(loadMoreAdapter.getItemCount());
        }
    }

    /**
     * Registered on the wrapper, so it follows the wrapper's count. Range changes and moves keep
     * the count the same and are not watched.
     */
    public final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    private View emptyView;

    /**
     * Auto accessibility importance is raised to yes so accessibility services treat the empty
     * view as important. The visibility is then updated at once.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (emptyView != null && emptyView.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            emptyView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        updateEmptyState();
    }

    public View getEmptyView() {
        return emptyView;
    }

    private void updateEmptyState() {
        // No adapter counts as empty. With an empty view set, exactly one of it and the list is
        // visible, and without one the list is always shown.
        boolean isEmpty = getAdapter() == null || getAdapter().getItemCount() == 0;
        if (emptyView != null) {
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public interface OnLoadMoreListener {

        void onLoadMore();

    }

    /**
     * Default no-op methods let callers override just one callback. Both are forwarded from the
     * internal scroll listener.
     */
    public interface OnRecycleViewScrollListener {

        default void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        default void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

    }

    private class LoadMoreScrollListener extends OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only a downward scroll can fire a load, and only with a listener set, loading
            // enabled and no load already running.
            if (loadMoreListener != null && loadMoreEnabled && !loadingMore && dy > 0) {
                final int visibleItem = getLastVisiblePosition();
                if (visibleItem >= loadMoreAdapter.getItemCount() - preloadOffset || (bottomShown && visibleItem == loadMoreAdapter.getItemCount() - 1)) {
                    // loadingMore is set before the callback so scroll events during the load do
                    // not fire it again. The caller clears it through finishLoadMore or
                    // setNoMoreData.
                    bottomShown = false;
                    setLoadingMore(true);
                    loadMoreListener.onLoadMore();
                }
            }
            // The caller's listener gets every scroll event, after the load check.
            if (scrollListener != null) {
                scrollListener.onScrolled(recyclerView, dx, dy);
            }
        }
    }

}
