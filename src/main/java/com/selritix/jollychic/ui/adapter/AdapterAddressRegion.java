/*
 * Recycler adapter for picking a region from a list, where each row is a name label with a radio
 * icon drawn beside the text. The selected region id is fixed at construction, so the checked icon
 * marks the row whose region id equals it. The icon is drawn on the left in right-to-left
 * languages and on the right otherwise, which puts it after the name in both reading directions.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.parce.RegionModel;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 区域适配器Adapter
 */
public class AdapterAddressRegion
        extends AdapterRecyclerBase<AdapterAddressRegion.CustomViewHolder, RegionModel> {

    /**
     * Region id shown as selected; a row is checked only when its region id matches this value.
     */
    private int mSelectedId;

    public AdapterAddressRegion(Context context, List<RegionModel> list, int selectedId) {
        super(context, list);

        mSelectedId = selectedId;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(getLayoutInflater().inflate(R.layout.item_list_address_region,
                parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RegionModel entity = getList().get(position);
        holder.tvName.setText(entity.getRegionName());
        Drawable drawable = getContext().getResources().
                getDrawable(mSelectedId == entity.getRegionId() ?
                        R.drawable.iv_single_select : R.drawable.iv_single_un_select);
        // Placing the icon on the left in right-to-left languages keeps it after the name in
        // reading order.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    class CustomViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_item_region_name)
        TextView tvName;

        CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label's gravity is adjusted for right-to-left languages once per holder rather
            // than on each bind.
            BusinessLanguage.changeGravity4RTL(tvName);
        }
    }

}
