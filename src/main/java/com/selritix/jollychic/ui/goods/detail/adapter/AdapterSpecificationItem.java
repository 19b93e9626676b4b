/*
 * Lists a product's specifications, one row per model, each row with an icon, a name and an
 * attribute text. The base adapter receives the list in the constructor, and binding reads it back
 * through getList. onCreateViewHolder inflates a row, and onBindViewHolder passes it to
 * bindSpecificationItem, which fills it from the model at that position. The fragment is kept for
 * image loading.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.goods.detail.model.SpecificationModel;

import java.util.List;

public class AdapterSpecificationItem extends AdapterRecyclerBase {

    /**
     * Passed to the image loader during binding; the base adapter's context is also read from it.
     */
    FragmentAnalyticsBase fragment;

    /**
     * 构造函数
     *
     * @param specificationModelList 详情页属性几个
     */
    public AdapterSpecificationItem(FragmentAnalyticsBase fragment, List<SpecificationModel> specificationModelList) {
        // fragment must be non-null, since its context is read before the field is set.
        super(fragment.getActivityCtx(), specificationModelList);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSpecificationItem((SpecificationItemViewHolder) holder, position);
    }

    //---------------------------------------------------   继承 RecyclerView.Adapter   --------------------------------------------------------

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSpecificationItemViewHolder(parent, viewType);
    }

    //---------------------------------------------------   View Holder   --------------------------------------------------------

    @NonNull
    public AdapterSpecificationItem.SpecificationItemViewHolder createSpecificationItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_item_specification, parent, false);
        return new SpecificationItemViewHolder(view);
    }

    public void bindSpecificationItem(@NonNull AdapterSpecificationItem.SpecificationItemViewHolder holder, int position) {
        // Calls the base onBindViewHolder, because calling this class's override would loop back
        // into this method.
        super.onBindViewHolder(holder, position);

        // position must lie within the base list, and the cast assumes every element is a
        // SpecificationModel.
        SpecificationModel specification = (SpecificationModel) getList().get(position);
        // No load is issued for an empty title, and in that case the icon view is not reset.
        if (!TextUtils.isEmpty(specification.getTitle())) {
            GlideLoader.getInstance().load(specification.getTitle()).with(fragment).into(holder.ivSpecificationIcon);
        }

        ViewUtils.setText(holder.tvSpecificationName, specification.getTitle());
        ViewUtils.setText(holder.tvSpecificationAttribute, specification.getContent());
    }

    //---------------------------------------------------   View Holder   --------------------------------------------------------

    class SpecificationItemViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_specification_icon)
        ImageView ivSpecificationIcon;

        @BindView(R.id.tv_specification_name)
        TextView tvSpecificationName;

        @BindView(R.id.tv_specification_attribute)
        TextView tvSpecificationAttribute;

        SpecificationItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
