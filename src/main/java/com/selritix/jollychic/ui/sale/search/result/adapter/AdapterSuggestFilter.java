/*
 * Shows a horizontal list of suggested search filters, each drawn as one text chip whose text
 * style, background and arrow icon come from the filter's checked state and an expand flag. The
 * RecyclerView callbacks go to createHolder and bindHolder. bindHolder picks the model at the
 * position, then styles the chip and sets its label. Expand flags live in a SparseArray that
 * callers fill through setExpanded and that applyStyle reads during each bind. A filter that has
 * sub filters shows an arrow, and its label becomes the name of its checked sub filter if there is
 * one.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

import java.util.ArrayList;

public class AdapterSuggestFilter extends AdapterRecyclerBase<RecyclerView.ViewHolder, SuggestFilterInfoModel> {

    /**
     * Maps an int key to an expanded flag; a key with no entry counts as collapsed.
     */
    private SparseArray<Boolean> expandStates = new SparseArray<>();

    public AdapterSuggestFilter(Context context, ArrayList<SuggestFilterInfoModel> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made, and it always
        // builds a SuggestFilterHolder.
        bindHolder((SuggestFilterHolder) holder, position);
    }

    public SuggestFilterHolder createHolder(ViewGroup parent, int viewType) {
        View convertView = getLayoutInflater().inflate(R.layout.list_item_suggest_filter, parent, false);
        return new SuggestFilterHolder(convertView);
    }

    /**
     * Runs the base class bind first, then styles the chip and sets its text from the model at the
     * given position.
     */
    public void bindHolder(SuggestFilterHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        final SuggestFilterInfoModel suggestFilterInfo = (SuggestFilterInfoModel)getList().get(position);

        applyStyle(holder, suggestFilterInfo);
        bindTitle(holder, suggestFilterInfo);
    }

    /**
     * Stores the flag under the given int; a later call with the same int overwrites it. It only
     * shows on screen after the row is bound again.
     */
    public void setExpanded(int position, boolean isExpanded) {
        expandStates.put(position, isExpanded);
    }

    private void applyStyle(SuggestFilterHolder holder, SuggestFilterInfoModel suggestFilterInfo) {
        holder.tvSuggestFilter.setTextAppearance(getContext(), suggestFilterInfo.isChecked() ?
                R.style.style_text_suggest_filter_check : R.style.style_text_suggest_filter_normal);

        boolean hasChild = CollectionUtil.isNotEmpty(suggestFilterInfo.getSubFilterInfoList());
        boolean isExpanded = false;
        // The lookup uses the filter's id. The null check keeps isExpanded false for a missing
        // entry instead of unboxing a null Boolean.
        if (expandStates.get(suggestFilterInfo.getId()) != null) {
            isExpanded = expandStates.get(suggestFilterInfo.getId());
        }
        Drawable background = createBackground(suggestFilterInfo, isExpanded);
        holder.tvSuggestFilter.setBackground(background);

        // Checked filters get red arrows and unchecked ones black. The arrow points up when
        // expanded and down otherwise.
        Drawable rightDrawable = null;
        if (suggestFilterInfo.isChecked()) {
            rightDrawable = ContextCompat.getDrawable(getContext(), isExpanded ?
                    R.drawable.ic_list_arrow_up_red : R.drawable.ic_list_arrow_down_red);
        } else {
            rightDrawable = ContextCompat.getDrawable(getContext(), isExpanded ?
                    R.drawable.ic_list_arrow_up_black : R.drawable.ic_list_arrow_down_black);
        }

        // setCompoundDrawables draws the drawable within its own bounds, so the bounds are set to
        // its minimum size here. Without this the arrow would have zero bounds.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        // The arrow only appears when the filter has at least one sub filter; otherwise the right
        // drawable is cleared, so a recycled row loses any old arrow.
        holder.tvSuggestFilter.setCompoundDrawables(null, null, hasChild ? rightDrawable : null, null);
        // The padding value is in pixels, not dp.
        holder.tvSuggestFilter.setCompoundDrawablePadding(10);
    }

    /**
     * Being checked takes precedence over the expand flag. For example, a checked, expanded filter
     * gets bg_filter_checked, and an unchecked, expanded one gets bg_filter_suggest_expand.
     */
    private Drawable createBackground(SuggestFilterInfoModel suggestFilterInfo, boolean isExpanded) {
        if (suggestFilterInfo.isChecked()) {
            return ContextCompat.getDrawable(getContext(), R.drawable.bg_filter_checked);
        }
        return ContextCompat.getDrawable(getContext(),
                isExpanded ? R.drawable.bg_filter_suggest_expand : R.drawable.bg_filter_unchecked);
    }

    private void bindTitle(SuggestFilterHolder holder, SuggestFilterInfoModel suggestFilterInfo) {

        boolean hasChild = CollectionUtil.isNotEmpty(suggestFilterInfo.getSubFilterInfoList());
        SubSuggestFilterInfoModel subFilterChecked = findCheckedSubFilter(suggestFilterInfo);

        // Example: a parent named "Size" whose checked sub filter is "M" shows "M". With no
        // checked sub filter, or no sub filters at all, it shows "Size".
        String text = !hasChild || subFilterChecked == null ? suggestFilterInfo.getName() : subFilterChecked.getName();
        holder.tvSuggestFilter.setText(text);
    }

    /**
     * Returns the first checked sub filter in list order, or null when the list is empty or none
     * is checked.
     */
    @Nullable
    private SubSuggestFilterInfoModel findCheckedSubFilter(SuggestFilterInfoModel suggestFilterInfo) {
        SubSuggestFilterInfoModel subSuggestFilterInfo;
        for (int i = 0; i < CollectionUtil.getSize(suggestFilterInfo.getSubFilterInfoList()); i++) {
            subSuggestFilterInfo = (SubSuggestFilterInfoModel) suggestFilterInfo.getSubFilterInfoList().get(i);
            if (subSuggestFilterInfo.isChecked()) {
                return subSuggestFilterInfo;
            }
        }
        return null;
    }

    /**
     * ButterKnife.bind in the constructor fills tvSuggestFilter through the generated binding
     * class. The holder is only built inside this adapter because its constructor is private.
     */
    static class SuggestFilterHolder extends BaseViewHolder {

        @BindView(R.id.tv_suggest_filter_item)
        TextView tvSuggestFilter;

        private SuggestFilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
