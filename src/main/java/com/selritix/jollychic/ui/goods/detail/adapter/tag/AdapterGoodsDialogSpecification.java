/*
 * Shows goods specifications as rows of a title and its content. Every row uses one layout
 * whatever the view type, and onBindViewHolder reads the element at the position and writes its
 * two strings into the holder's text views.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.ui.goods.detail.model.SpecificationModel;

import java.util.List;

/**
 * <b>Title：</b> AdapterGoodsDialogSpecification<br>
 */
public class AdapterGoodsDialogSpecification extends AdapterRecyclerBase {

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        bindItem((SpecificationViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The list is raw; each element must be a SpecificationModel, since bindItem casts it.
     */
    public AdapterGoodsDialogSpecification(Context context, List list) {
        super(context, list);
    }

    @NonNull
    public SpecificationViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.list_item_dialog_goods_specification, parent, false);
        return new SpecificationViewHolder(v);
    }

    public void bindItem(@NonNull SpecificationViewHolder holder, int itemPos) {
        super.onBindViewHolder(holder, itemPos);

        // A null element throws a NullPointerException at getTitle.
        SpecificationModel data = (SpecificationModel)getList().get(itemPos);

        ViewUtils.setText(holder.tvSpecificationName, data.getTitle());
        ViewUtils.setText(holder.tvSpecificationAttribute, data.getContent());
    }


    /**
     * Extends RecyclerView.ViewHolder directly, so onBindViewHolder casts every holder to this
     * type.
     */
    class SpecificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_specification_name)
        TextView tvSpecificationName;

        @BindView(R.id.tv_specification_attribute)
        TextView tvSpecificationAttribute;

        SpecificationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
