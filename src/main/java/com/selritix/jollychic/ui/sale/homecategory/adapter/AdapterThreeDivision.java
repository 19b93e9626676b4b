/*
 * Binds the three-division category cells, which AdapterSection uses for every child whose target
 * style is neither 1 nor 4. Each ChildNavMenuModel gets its target image and target name shown.
 * The whole cell container becomes the tap target and carries the model. The container also
 * receives an SPM item value built from the page id, the module id and the item key. After
 * binding, CategoryHelper records an exposure for the cell, with the position shifted down by one
 * when a header is present.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.homecategory.CategoryHelper;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;

import java.util.List;

public class AdapterThreeDivision extends AdapterBase4DA<AdapterThreeDivision.ThreeDivisionViewHolder, Object> {

    private FragmentMvpBase fragment;
    private View.OnClickListener clickListener;
    private int pageId;
    private int moduleId;
    private boolean hasHeader;

    AdapterThreeDivision(FragmentMvpBase fragment, List<Object> dataList, int pageId, int moduleId,
                         boolean hasHeader){
        super(fragment.getContext(), dataList);
        // The fragment itself handles taps on the cell container.
        this.clickListener = fragment;
        this.pageId = pageId;
        this.moduleId = moduleId;
        this.fragment = fragment;
        this.hasHeader = hasHeader;
    }

    @NonNull
    @Override
    public ThreeDivisionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_list_home_category_three_division, parent, false);
        return new ThreeDivisionViewHolder(view);
    }

    @Override
    public void bindHolder(ThreeDivisionViewHolder holder, int position) {
        super.bindHolder(holder, position);

        ChildNavMenuModel modelItem = (ChildNavMenuModel) getDataList().get(position);

        bindSubCategory(holder, modelItem);
        trackSubCategoryImpress(holder.itemView, position, modelItem);
    }

    //设置子类model
    private void bindSubCategory(ThreeDivisionViewHolder holder, ChildNavMenuModel modelItem) {
        // A null entry leaves the cell as an earlier binding left it; the exposure call in
        // bindHolder still runs afterwards.
        if(modelItem == null){
            return;
        }

        CategoryHelper.loadImage(fragment, holder.ivSubCategory, modelItem.getTargetImg());
        holder.tvSubCategory.setText(modelItem.getTargetName());

        // Stored as the container's default tag, not under a key as in AdapterOneDivision.
        holder.llSubContainer.setTag(modelItem);
        holder.llSubContainer.setOnClickListener(clickListener);

        // Same key rule as the advert rows: id 0 with track code "t1" gives "t1", and id 8 gives
        // "8".
        String key = modelItem.getId() != 0 ? modelItem.getId() + "" : modelItem.getTrackCode();
        String itemValue = CategoryHelper.buildCategorySpm(pageId, moduleId, key);
        BusinessSpm.setSpmItemValue2View(holder.llSubContainer, itemValue);
    }

    private void trackSubCategoryImpress(View view, int position, ChildNavMenuModel modelItem){
        // With a header, list position 3 is reported as 2.
        CategoryHelper.trackExposure(this,
                view, hasHeader ? position - 1 : position,
                modelItem, fragment.getViewTraceModel());
    }

    /**
     * Unlike OneDivisionViewHolder, this holder does not implement IViewHolder4Impress.
     */
    class ThreeDivisionViewHolder extends BaseViewHolder{
        @BindView(R.id.item_ll_home_category_three_division)
        View llSubContainer;
        @BindView(R.id.iv_item_home_category_three_division)
        AspectRatioImageView ivSubCategory;
        @BindView(R.id.tv_item_home_category_three_division)
        TextView tvSubCategory;

        ThreeDivisionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
