package com.selritix.jollychic.ui.widget.stickyheaders;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.ui.account.cart.shoppingbag.StickyHeaderHandler;

import java.util.List;

/**
 * A grid whose header items (those that implement {@link StickyHeader}) take a whole row; the
 * header the list has scrolled under is handed to the sticky header handler to be shown as the
 * page's fixed header, and taken back when another header replaces it.
 */
public class StickHeaderGridLayoutManager extends GridLayoutManager {

    private final AdapterDataProvider dataProvider;
    @Nullable
    private StickyHeaderHandler stickyHeaderHandler;
    @Nullable
    private View currentHeader;

    public StickHeaderGridLayoutManager(Context context, int spanCount, AdapterDataProvider dataProvider) {
        super(context, spanCount);
        this.dataProvider = dataProvider;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isHeader(position) ? getSpanCount() : 1;
            }
        });
    }

    public void setStickyHeaderHandler(@Nullable StickyHeaderHandler stickyHeaderHandler) {
        this.stickyHeaderHandler = stickyHeaderHandler;
    }

    private boolean isHeader(int position) {
        List<?> data = dataProvider.getAdapterData();
        return data != null && position >= 0 && position < data.size() && data.get(position) instanceof StickyHeader;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        updateStickyHeader();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateStickyHeader();
        return scrolled;
    }

    /**
     * The header is the last header item at or above the first visible item.
     */
    private void updateStickyHeader() {
        if (stickyHeaderHandler == null) {
            return;
        }
        int first = findFirstVisibleItemPosition();
        View header = null;
        for (int position = first; position >= 0 && header == null; position--) {
            if (isHeader(position)) {
                header = findViewByPosition(position);
                if (header == null) {
                    break;
                }
            }
        }
        if (header == currentHeader) {
            return;
        }
        if (currentHeader != null) {
            stickyHeaderHandler.teardownStickyHeaderView(currentHeader);
        }
        currentHeader = header;
        if (header != null) {
            stickyHeaderHandler.setupStickyHeaderView(header);
        }
    }
}
