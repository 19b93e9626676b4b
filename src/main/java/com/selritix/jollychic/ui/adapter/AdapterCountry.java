/*
 * Lists regions in a RecyclerView, showing a letter header and divider only on the first row whose
 * name starts with that letter. onBindViewHolder takes the row's section from the first character
 * of its region name. It compares its position with getPositionForSection, which scans from the
 * top for the first name whose uppercased first character matches. Letters group together only
 * when the list is ordered by name, and each region name needs at least one character or charAt(0)
 * throws.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.presentation.model.parce.RegionModel;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterCountry extends AdapterRecyclerBase<AdapterCountry.CountryViewHolder, RegionModel> {


    public AdapterCountry(Context context, List<RegionModel> list) {
        super(context, list);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(getLayoutInflater().inflate(R.layout.item_list_country, parent, false));
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RegionModel entity = getList().get(position);
        int section = getSectionForPosition(position);

        // Example: Albania, Algeria, Brazil; Algeria at 1 has section 'A' whose first row is 0, so
        // no header; Brazil at 2 is the first 'B' and shows "B".
        if (position == getPositionForSection(section)) {
            ToolView.showOrHideView(View.VISIBLE, holder.tvInitial, holder.vLine);
            holder.tvInitial.setText(String.valueOf(entity.getRegionName().toUpperCase().charAt(0)));
        } else {
            ToolView.showOrHideView(View.GONE, holder.tvInitial, holder.vLine);
        }
        holder.tvName.setText(entity.getRegionName());
    }

    class CountryViewHolder extends BaseViewHolder {

        @BindView(R.id.v_item_country_line)
        View vLine;
        @BindView(R.id.tv_item_country_initial)
        TextView tvInitial;
        @BindView(R.id.tv_item_country_name)
        TextView tvName;

        public CountryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //获取顶部首字母的位置
    public int getPositionForSection(int section) {
        // Linear scan on every bind; returns -1 when no name matches the section.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = getList().get(i).getRegionName();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
    
    /**
     * Returns the first character as its int code, which getPositionForSection compares against
     * uppercased first characters.
     */
    private int getSectionForPosition(int position) {
        return getList().get(position).getRegionName().charAt(0);
    }

}
