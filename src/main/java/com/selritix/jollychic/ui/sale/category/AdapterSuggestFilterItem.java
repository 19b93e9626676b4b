/*
 * Shows suggested filter entries as rows whose text colour marks whether each is checked. During
 * construction, if any entry is checked, the list is cut down to that first checked entry alone.
 * If none is checked, all entries are shown. FilterItemHolder supplies the text view, which
 * ButterKnife binds.
 */
package com.selritix.jollychic.ui.sale.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterSuggestFilterItem extends AdapterRecyclerBase {

    /**
     * Elements must be SubSuggestFilterInfoModel, because both binding and filtering cast them.
     * The list must not be null, since keepCheckedOnly calls size() on it.
     */
    public AdapterSuggestFilterItem(Context context, List list){
        super(context, list);
        // Runs after super so that setList replaces the list the base adapter has just stored.
        keepCheckedOnly(list);
    }

    @Override
    public FilterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterItemHolder(getLayoutInflater().inflate(R.layout.item_suggest_filter_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SubSuggestFilterInfoModel subSuggestFilterInfoModel = (SubSuggestFilterInfoModel) getList().get(position);
        // A null entry leaves the holder showing whatever it was last bound to.
        if (subSuggestFilterInfoModel == null) {
            return;
        }

        FilterItemHolder filterItemHolder = (FilterItemHolder) holder;
        filterItemHolder.tvItem.setText(subSuggestFilterInfoModel.getName());

        int choose = subSuggestFilterInfoModel.getChecked();
        // Only the value 1 counts as checked; any other value gets the grey colour. The colour is
        // set on every bind, so a recycled holder does not keep the previous row's colour.
        int color = ContextCompat.getColor(getContext(), 1 == choose ? R.color.m_base_global_theme : R.color.grey_font3);
        filterItemHolder.tvItem.setTextColor(color);
    }

    /**
     * Keeps only the first checked item, if there is one.
     */
    private void keepCheckedOnly(List<SubSuggestFilterInfoModel> models) {
        // Example: for [A unchecked, B checked, C checked], the adapter ends up with [B] only. An
        // empty list, or one with no checked entry, is left unchanged.
        for (int i = 0; i < models.size(); i++) {
            if (1 == models.get(i).getChecked()) {
                List<SubSuggestFilterInfoModel> checkedList = new ArrayList<>();
                checkedList.add(models.get(i));
                setList(checkedList);
                break;
            }
        }
    }

    class FilterItemHolder extends BaseViewHolder {

        @BindView(R.id.tv_suggest_item)
        TextView tvItem;

        public FilterItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
