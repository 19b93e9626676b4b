/*
 * Binds the chips for alternate navigation properties inside a search-result row. Each chip shows
 * the property text and keeps its SearchPropertyModel under a keyed tag. Under a flexbox layout it
 * stretches and has a minimum width. It also registers exposure tracking that reports the property
 * id, the position and the search key. Instances are created within the package through the
 * package-private constructor.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;

import java.util.List;
import java.util.Map;

public class AdapterSearchResultNavProp extends AdapterRecyclerBase<RecyclerView.ViewHolder, SearchPropertyModel> {

    private String searchKey;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts unconditionally, so every holder must come from createItemHolder.
        bindNavPropItem((NavPropItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    AdapterSearchResultNavProp(Context context, List<SearchPropertyModel> list, String searchKey) {
        super(context, list);

        this.searchKey = searchKey;
    }

    public NavPropItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new NavPropItemHolder(getLayoutInflater().inflate(R.layout.item_recycler_search_result_nav_prop, parent, false));
    }

    public void bindNavPropItem(NavPropItemHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        SearchPropertyModel propertyModel = (SearchPropertyModel) getList().get(position);
        holder.propValue.setText(propertyModel.getText());
        // A keyed tag keeps the model on the view without using its plain tag, so the tapped
        // property can be recovered from the view.
        holder.propValue.setTag(R.id.key_tag_search_result_prop_model, propertyModel);

        ViewGroup.LayoutParams layoutParams = holder.propValue.getLayoutParams();
        // Flex settings apply only when the parent uses FlexboxLayoutManager; a grow of 1 lets
        // chips share any spare row width.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexParams = (FlexboxLayoutManager.LayoutParams) layoutParams;
            flexParams.setFlexGrow(1.0f);

            int spaces = (int) getContext().getResources().getDimension(R.dimen.goods_list_item_spaces);
            int minWidth = (int) getContext().getResources().getDimension(R.dimen.search_result_prop_item_padding);
            // The minimum width is half of one goods card width after subtracting the padding;
            // e.g. a 1080 px screen, 20 px spacing and 30 px padding give ((1080 - 60) / 2 - 30) /
            // 2 = 240 px.
            flexParams.setMinWidth(((ScreenManager.getInstance().getScreenWidth() - 3 * spaces) / 2 - minWidth) / 2);
        }

        // The callback captures this item's model and position, and fills in the tracking
        // parameters only when exposure is reported.
        BusinessAnalytics.setExposureData4View(this, position, holder.itemView, (params) -> addExposureParams(propertyModel, position, params));
    }

    private void addExposureParams(SearchPropertyModel propertyModel, int position, Map params) {
        params.put("c_evt_name", "recommendword_impression");

        params.put("lbl", String.valueOf(propertyModel.getId()));
        // The position is stored as an int, while the id is converted to a string.
        params.put("pos", position);
        params.put("key", searchKey);
    }

    class NavPropItemHolder extends BaseViewHolder implements IViewHolder4Impress {

        TextView propValue;

        NavPropItemHolder(View itemView) {
            super(itemView);

            propValue = (TextView) itemView.findViewById(R.id.tv_item_nav_prop_value);
        }
    }
}
