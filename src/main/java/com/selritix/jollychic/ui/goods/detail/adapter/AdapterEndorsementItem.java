/*
 * Recycler adapter for the goods-detail service tags, showing each tag as a row with an optional
 * icon and an HTML-formatted title. The RecyclerView overrides delegate to the public createHolder
 * and bindHolder, so other adapters can create and bind these rows directly. The fragment given
 * through setFragment is used at bind time both as the lifecycle owner for icon loading and as the
 * click listener of the row. Rows bound before it is set keep whatever value the field held then.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.detail.model.label.ServiceTagModel;

import java.util.List;

/**
 * 商详-保证Adapter
 */
public class AdapterEndorsementItem extends AdapterRecyclerBase {

    /**
     * Read on every bind and null until setFragment is called.
     */
    private FragmentAnalyticsBase fragment;

    public AdapterEndorsementItem(Context context, List dataList) {
        super(context, dataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public EndorsementItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_goods_detail_endorsement_item, parent, false);
        return new AdapterEndorsementItem.EndorsementItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        EndorsementItemHolder viewHolder = (EndorsementItemHolder) holder;
        bindHolder(viewHolder,position);
    }

    public void bindHolder(@NonNull EndorsementItemHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        // Items are cast to ServiceTagModel, so the list must hold only that type. A null entry
        // returns early and leaves the recycled row showing its previous content.
        ServiceTagModel tagModel = (ServiceTagModel) getList().get(position);
        if (tagModel == null) {
            return;
        }
        String serviceIconUrl = tagModel.getIcon();
        // A null or empty URL hides the icon. Visibility is set in both branches because a
        // recycled row may carry the other state from an earlier item.
        if(!TextUtils.isEmpty(serviceIconUrl)){
            holder.ivEndorsementTag.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().load(serviceIconUrl).lifecycle(fragment).into(holder.ivEndorsementTag);
        }else {
            holder.ivEndorsementTag.setVisibility(View.GONE);
        }
        ToolViewExt.setText4Html(holder.tvEndorsementTag, tagModel.getTitle());
        // A null fragment leaves the row with no click listener.
        holder.clEndorsement.setOnClickListener(fragment);
    }

    public void setFragment(FragmentAnalyticsBase fragment) {
        this.fragment = fragment;
    }


    static class EndorsementItemHolder extends BaseViewHolder{

        @BindView(R.id.cl_endorsement)
        ConstraintLayout clEndorsement;
        @BindView(R.id.iv_endorsement_tag)
        ImageView ivEndorsementTag;
        @BindView(R.id.tv_endorsement_tag)
        TextView tvEndorsementTag;

        /**
         * ButterKnife.bind fills the three annotated fields from itemView, so they are null until
         * this call returns.
         */
        public EndorsementItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            clEndorsement.getLayoutParams();
        }
    }

}
