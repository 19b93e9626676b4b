/*
 * Renders a list of RegionBean rows for the address region picker, where rows with parentId 0 act
 * as group headers and the rest as entries under them. onCreateViewHolder inflates
 * item_list_address_region into a CustomViewHolder. onBindViewHolder then sets each row's name,
 * text colour, divider and background from its parentId. findPositionForLetter lets a caller jump
 * to the first row whose name starts with a given letter.
 */
package com.selritix.jollychic.ui.account.address.region;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.data.entity.account.address.RegionBean;

import java.util.List;

public class AdapterAddressRegion extends AdapterRecyclerBase {

    public AdapterAddressRegion(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int location) {
        // The cast holds because onCreateViewHolder only ever returns a CustomViewHolder.
        bindCustomViewHolder((CustomViewHolder) holder, location);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCustomViewHolder(parent, viewType);
    }

    @NonNull
    public CustomViewHolder createCustomViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = getLayoutInflater().inflate(R.layout.item_list_address_region, parent, false);
        return new CustomViewHolder(itemView);
    }

    public void bindCustomViewHolder(@NonNull CustomViewHolder vh, int location) {
        super.onBindViewHolder(vh, location);

        RegionBean region = (RegionBean) getList().get(location);
        vh.tvName.setText(region.getRegionName());

        //分组首条目不显示顶部分割线
        if (isFirstInGroup(region.getParentId(), location)) {
            ViewUtils.hide(vh.vLine);
        } else {
            ViewUtils.show(vh.vLine);
        }
        int mColor = region.getParentId() == 0 ? R.color.grey_font2 : R.color.grey_font3;
        vh.tvName.setTextColor(ContextCompat.getColor(getContext(), mColor));

        //region 条目背景
        applyRowBackground(vh.getContainerView(), region.getParentId() == 0);
    }

    /**
     * Scans from the top and returns the first index whose upper-cased name starts with the given
     * character code, or -1 if none does; for example, letter 'B' matches a row named "bravo".
     */
    public int findPositionForLetter(int letter) {
        for (int i=0;i<getItemCount();i++) {
            RegionBean region = (RegionBean) getList().get(i);
            if (region.getRegionName().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    class CustomViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_item_region_name)     TextView tvName; //region 名称
        @BindView(R.id.v_item_region_line)      View vLine;      //顶部分割线

        CustomViewHolder(View itemView) {
            super(itemView);

            // Fields are bound before the RTL gravity change because tvName is null until
            // ButterKnife.bind runs.
            ButterKnife.bind(this, itemView);
            ToolViewExt.changeGravity4RTL(tvName);
        }
    }

    /**
     * 是否是分组首条目
     */
    private boolean isFirstInGroup(int pRegionId, int position) {
        // A row counts as first either when it is itself a header or when the row above it is one.
        // For example, rows [header(parentId 0), A, B] hide the top divider at 0 and 1 and show it
        // only at 2; position 0 never reads index -1 because of the position > 0 guard.
        return pRegionId == 0 //分组头
                || (position > 0 && ((RegionBean)getList().get(position - 1)).getParentId() == 0);
    }

    private void applyRowBackground(View container, boolean isHeader) {
        if (isHeader) {
            container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_grey));
        } else {
            container.setBackgroundResource(R.drawable.bg_feed_back);
        }
    }
}
