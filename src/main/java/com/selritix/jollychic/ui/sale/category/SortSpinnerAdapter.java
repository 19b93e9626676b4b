/*
 * Backs the sort spinner's rows, colouring the selected sort and giving it a check drawable. The
 * selected sort starts as the first list entry and can be swapped with setSelectedSort. Rows reuse
 * convertView through a holder stored in its tag.
 */
package com.selritix.jollychic.ui.sale.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.search.result.model.SortNameModel;

import java.util.List;

public class SortSpinnerAdapter extends BaseListAdapter<SortNameModel> {

    /**
     * Selection is matched by sort name, not by object identity.
     */
    private SortNameModel selectedSort;

    public SortSpinnerAdapter(Context context, List<SortNameModel> list) {
        super(context, list);

        // An empty list gets a fresh SortNameModel, so selectedSort is never null after
        // construction.
        selectedSort = list.isEmpty() ? new SortNameModel() : list.get(0);
    }

    public void setSelectedSort(SortNameModel selectedSort) {
        // Rows show the new selection only when getView binds them again.
        this.selectedSort = selectedSort;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortViewHolder sortViewHolder;
        // A recycled convertView already carries its holder in the tag, so only new views are
        // inflated and looked up.
        if (convertView == null) {
            sortViewHolder = new SortViewHolder();
            convertView = getInflater().inflate(R.layout.layout_spinner_list, parent, false);
            sortViewHolder.nameView = (TextView) convertView.findViewById(R.id.ctv_sort_name);
            convertView.setTag(sortViewHolder);
        } else {
            sortViewHolder = (SortViewHolder) convertView.getTag();
        }

        SortNameModel item = getList().get(position);
        bindView(sortViewHolder, item);

        return convertView;
    }

    private void bindView(SortViewHolder sortViewHolder, SortNameModel item) {
        sortViewHolder.nameView.setText(item.getSortName());

        boolean isSelected = isSelected(item);
        int color = ContextCompat.getColor(getContext(), isSelected ? R.color.m_base_global_theme : R.color.grey_font3);
        sortViewHolder.nameView.setTextColor(color);
        // Zero is passed when the row is not selected. Together with the colour, setting this on
        // every bind keeps reused rows from carrying a previous selection.
        int checked = isSelected ? R.drawable.ic_sort_filter_select : 0;
        ToolViewExt.setTextViewDrawable4RTL(sortViewHolder.nameView, 0, checked);
    }

    private boolean isSelected(SortNameModel item) {
        // The item's sort name must be non-null, or this throws. A selectedSort with a null name
        // matches nothing.
        return item.getSortName().equals(selectedSort.getSortName());
    }

    private class SortViewHolder {
        TextView nameView;
    }
}
