/*
 * Binds a list of StoreSortModel entries into sort cells. Each cell shows the sort name, in the
 * theme colour at selectedPosition and grey everywhere else. The arrow shows only when
 * getSortSelectable() returns 1, and it turns only in the selected cell, so an unselected cell
 * keeps its arrow unrotated whatever its sortBy is. selectedPosition is plain adapter state and
 * takes effect only when cells are bound again.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;

import java.util.List;

/**
 * The sort bar above a store's goods: one cell per sort, the selected one highlighted; a sort
 * whose direction can change shows an arrow pointing up for sortBy 1 and down for 2.
 */
public class AdapterStoreSort extends AdapterRecyclerBase<AdapterStoreSort.SortHolder, StoreSortModel> {

    /**
     * Starts at 0, so the first cell is highlighted until changed; an index outside the list
     * highlights no cell.
     */
    private int selectedPosition;

    public AdapterStoreSort(Context context, List<StoreSortModel> list) {
        super(context, list);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; nothing on screen changes until the cells are bound again.
        this.selectedPosition = selectedPosition;
    }

    /** The sort at this position, or null when there is none. */
    public StoreSortModel getItem(int position) {
        List<StoreSortModel> list = getList();
        // Guards a null list and any out-of-range index: position 3 in a list of three gives null
        // instead of throwing.
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @NonNull
    @Override
    public SortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortHolder(getLayoutInflater().inflate(R.layout.item_store_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SortHolder holder, int position) {
        // The base class binds first; a missing sort then returns early and leaves the views
        // untouched.
        super.onBindViewHolder(holder, position);
        StoreSortModel sort = getItem(position);
        if (sort == null) {
            return;
        }
        boolean selected = position == selectedPosition;
        holder.tvName.setText(sort.getSortName());
        holder.tvName.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.m_base_global_theme : R.color.m_base_c_666666));
        // Any value other than 1 removes the arrow from layout with GONE, so it takes no space.
        holder.ivArrow.setVisibility(sort.getSortSelectable() == 1 ? View.VISIBLE : View.GONE);
        // Rotation is reset to 0 in every other case because holders are recycled, so a cell last
        // bound as a selected sort with sortBy 2 must not keep its turned arrow.
        holder.ivArrow.setRotation(selected && sort.getSortBy() == 2 ? 180 : 0);
    }

    static class SortHolder extends BaseViewHolder {
        final TextView tvName;
        final ImageView ivArrow;

        SortHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_store_sort_name);
            ivArrow = itemView.findViewById(R.id.iv_store_sort_arrow);
        }
    }
}
