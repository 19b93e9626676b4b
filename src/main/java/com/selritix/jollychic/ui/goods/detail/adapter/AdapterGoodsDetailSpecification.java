/*
 * Shows a goods-detail specification section as a single row that hosts a horizontal list of
 * specification items. RecyclerView and the base adapter's bindHolder both lead into
 * bindSpecificationViewHolder. That method runs the shared base binding and then, only while the
 * load-more flag is set, fills or refreshes the inner list through the holder. The inner adapter
 * is created on first use and reused afterwards, with its list swapped and redrawn.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;

import java.util.List;

/**
 * Desc: adapter for specification group in goods detail
 *
 */
public class AdapterGoodsDetailSpecification extends BaseAdapterGoodsDetail {
    public AdapterGoodsDetailSpecification(FragmentAnalyticsBase analyticsFragment, List dataList, int position) {
        super(analyticsFragment, dataList, position);
    }

    @Override
    public int getItemCount() {
        // The section is one row no matter how many specifications exist, and it has no row when
        // the list is null or empty.
        return CollectionUtil.isNotEmpty(getDataList()) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSpecificationViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSpecificationViewHolder((SpecificationViewHolder) holder, position);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindSpecificationViewHolder((SpecificationViewHolder) holder, position);
    }

    @NonNull
    public SpecificationViewHolder createSpecificationViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpecificationViewHolder(getInflater().inflate(R.layout.list_specification, parent, false));
    }

    /**
     * The base load-more flag gates the update; when it is false the holder keeps whatever inner
     * list it last showed.
     */
    public void bindSpecificationViewHolder(SpecificationViewHolder holder, int position) {
        super.bindHolder(holder, position);
        if (getLoadMoreEnabled()) {
            holder.updateSpecificationList();
        }
    }

    class SpecificationViewHolder extends BaseViewHolder {
        @BindView(R.id.cl_goods_specification)
        ConstraintLayout clSpecification;
        @BindView(R.id.rv_good_specification)
        RecyclerView rvSpecification;

        private AdapterSpecificationItem specificationAdapter;

        SpecificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void updateSpecificationList() {
            // The first call wires a horizontal layout manager and the item adapter; later calls
            // only replace the adapter's data, so the layout manager is set once per holder.
            if (specificationAdapter == null) {
                specificationAdapter = new AdapterSpecificationItem(analyticsFragment, getDataList());
                rvSpecification.setLayoutManager(new LinearLayoutManager(analyticsFragment.getActivityCtx(),
                        LinearLayoutManager.HORIZONTAL, false));
                rvSpecification.setAdapter(specificationAdapter);
            } else {
                specificationAdapter.setList(getDataList());
                specificationAdapter.notifyDataSetChanged();
            }
            // The container click goes to the analytics fragment, and it is rebound on each
            // update.
            ViewUtils.bindClickListener(analyticsFragment, new View[]{clSpecification});
        }
    }

}
