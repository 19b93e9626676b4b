/*
 * Feeds promotion gift goods into a RecyclerView, creating SelectOfferHolder rows and binding each
 * with the shared SelectOfferState. Each bound row also registers exposure analytics data holding
 * its position and goods id.
 */
package com.selritix.jollychic.ui.account.cart.selectoffer.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.ui.account.cart.selectoffer.SelectOfferState;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;

import java.util.List;
import java.util.Map;

/**
 * select offer list adapter.
 **/
public class AdapterSelectOffer extends AdapterRecyclerBase<RecyclerView.ViewHolder, PromoteGiftGoodModel> {

    /**
     * Each holder captures this when it is created, so it must be set before rows are created;
     * holders built earlier keep the old value.
     */
    private View.OnClickListener clickListener;
    private SelectOfferState state;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only holder factory here.
        bindHolder((SelectOfferHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AdapterSelectOffer(ActivityAnalyticsBase sub, List<PromoteGiftGoodModel> list, SelectOfferState state) {
        super(sub, list);
        this.state = state;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public SelectOfferHolder createHolder(ViewGroup parent, int viewType) {
        View view =  getLayoutInflater().inflate(R.layout.item_recyle_select_offer_good, parent, false);
        return new SelectOfferHolder(view, getContext(), clickListener);
    }

    public void bindHolder(SelectOfferHolder holder, int position) {
        // Runs the base adapter's binding before the row-specific work.
        super.onBindViewHolder(holder, position);

        final PromoteGiftGoodModel model = (PromoteGiftGoodModel) getList().get(position);
        // The state is set before bindGood because the checked and enabled checks read it.
        holder.setState(state);
        holder.bindGood(model, position);

        // The lambda captures this row's position and model, so the exposure map records the
        // values bound now.
        BusinessAnalytics.setExposureData4View(this, position, holder.itemView, map -> addExposureData(position, model, map));
    }

    /**
     * Writes the keys pos and gid; the good model must be non-null.
     */
    private static void addExposureData(int position, PromoteGiftGoodModel model, Map map) {
        map.put("pos", position);
        map.put("gid", model.getGoodModel().getGoodsId());
    }

}
