/*
 * A one-row section that shows up to four service tags from a PromotionAndEndorsementModel as a
 * two-column grid inside its holder. The row exists only when the model's service tag list is
 * non-empty. The grid is filled only when the base load-more flag is set or the holder is new.
 * Binding clears both, so later binds skip that work until the flag is set again. A tap anywhere
 * on the content area goes to the base click listener.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detail.model.label.ServiceTagModel;

import java.util.ArrayList;

/**
 * Commitment component
 */
public class AdapterEndorsement extends BaseAdapterGoodsDetail{

    private PromotionAndEndorsementModel model;

    public AdapterEndorsement(FragmentAnalyticsBase fragment, PromotionAndEndorsementModel r, int position){
        super(fragment, r, position);
        model = r;
    }

    public PromotionAndEndorsementModel getModel() {
        return model;
    }

    @Override
    public int getItemCount() {
        // Returns 0 or 1, because the whole section is a single row.
        return (model == null || CollectionUtil.isEmpty(model.getServiceTagList())) ? 0 : 1;
    }

    @Override
    public void bindModel(Object result) {
        // Casts the result, so any object that is not a PromotionAndEndorsementModel throws a
        // ClassCastException here.
        setModel((PromotionAndEndorsementModel) result);
    }

    /**
     * Keeps its own reference to the model and passes the model on to the base. Binding reads this
     * local field.
     */
    public void setModel(PromotionAndEndorsementModel model) {
        this.model = model;
        super.bindModel(model);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindEndorsementHolder((GoodsDetailEndorsementHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEndorsementHolder((GoodsDetailEndorsementHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public GoodsDetailEndorsementHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_goods_detail_endorsement, parent, false);
        return new GoodsDetailEndorsementHolder(view);
    }

    public void bindEndorsementHolder(GoodsDetailEndorsementHolder endorsementHolder, int position) {
        super.bindHolder(endorsementHolder, position);

        // Fills the grid only when the load-more flag is set or this holder has never been filled.
        if (model != null && (getLoadMoreEnabled() || endorsementHolder.needsBind)) {
            endorsementHolder.bindTags(model.getServiceTagList());
            // Clears both flags after one successful fill, so rebinding the same row does not
            // rebuild the grid.
            setLoadMoreEnabled(false);
            endorsementHolder.needsBind = false;
        }
    }

    class GoodsDetailEndorsementHolder extends BaseViewHolder {

        @BindView(R.id.rl_endorsement_item)
        RecyclerView rvEndorsementItem;

        @BindView(R.id.item_ll_endorsement)
        LinearLayout llContent;

        /**
         * Starts as true, so a newly created holder is always filled on its first bind.
         */
        boolean needsBind = true;

        private AdapterEndorsementItem adapter;

        private GoodsDetailEndorsementHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindTags(ArrayList<ServiceTagModel> data){
            // An empty list returns without touching the grid or the click listener.
            if (CollectionUtil.isEmpty(data)) {
                return;
            }

            // show at most four tags
            ArrayList<ServiceTagModel> tags = new ArrayList<>();
            // Caps the list at four. Six tags give 4, and three give 3.
            int childNum = CollectionUtil.getSize(data) < 4 ? CollectionUtil.getSize(data) : 4;

            for (int i = 0; i < childNum; i++) {
                tags.add(data.get(i));
            }

            // The layout manager and the inner adapter are set up only once per holder, on its
            // first non-empty tag list.
            if (adapter == null) {
                rvEndorsementItem.setLayoutManager(new GridLayoutManager(getContext(), 2));
                adapter = new AdapterEndorsementItem(getContext(), tags);
                adapter.setFragment(analyticsFragment);
                rvEndorsementItem.setAdapter(adapter);
            }

            // Attaches the shared listener to the whole content area rather than to the individual
            // tags.
            llContent.setOnClickListener(clickListener);
        }

    }
}
