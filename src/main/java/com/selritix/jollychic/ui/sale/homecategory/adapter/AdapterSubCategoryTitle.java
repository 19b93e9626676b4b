/*
 * Binds the title row of each sub-category section. The NavMenuModel's show name is shown in bold,
 * and an "all" link appears when the model's isAll flag is non-zero. The link carries the model
 * and the category id as tags for the shared click listener. It gets an SPM item value only when
 * isAll is 1 and the target type is 4.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuModel;

import java.util.List;

public class AdapterSubCategoryTitle extends AdapterBase4DA<AdapterSubCategoryTitle.SubCategoryViewHolder, Object> {

    private View.OnClickListener clickListener;
    /**
     * AdapterSection passes its pageId here; it is used in the link's keyed tag and in the SPM
     * value.
     */
    private int categoryId;

    public AdapterSubCategoryTitle(Context context, List<Object> dataList,
                                   View.OnClickListener clickListener, int categoryId){
        super(context, dataList);
        this.clickListener = clickListener;
        this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_list_home_category_sub_title, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void bindHolder(@NonNull SubCategoryViewHolder holder, int position) {
        super.bindHolder(holder, position);
        NavMenuModel modelItem = (NavMenuModel) (getDataList().get(position));

        // Only 0 hides the link; any other value, such as 2, shows it.
        holder.tvSubCateAll.setVisibility(modelItem.getIsAll() == 0 ? View.GONE : View.VISIBLE);
        holder.tvSubCateTitle.setTypeface(Typeface.DEFAULT_BOLD);
        holder.tvSubCateTitle.setText(modelItem.getShowName());

        // The default tag holds the model and the keyed tag holds the category id, so the listener
        // can read both from the tapped view.
        holder.tvSubCateAll.setTag(modelItem);
        holder.tvSubCateAll.setTag(R.id.key_item_id, this.categoryId);
        // Recycled holders keep their listener, so it is attached only once per view.
        if(!holder.tvSubCateAll.hasOnClickListeners()) {
            holder.tvSubCateAll.setOnClickListener(clickListener);
        }

        //SPM
        bindSpm(holder, modelItem);
    }

    private void bindSpm(SubCategoryViewHolder holder, NavMenuModel modelItem){
        // Any other combination clears the keyed SPM tag, so a recycled view does not keep an
        // earlier row's value.
        if(modelItem.getIsAll() != 1 || modelItem.getTargetType() != 4){
            holder.tvSubCateAll.setTag(R.id.m_base_v_tag_spm_value, null);
        }else{
            // For category id 12 and model id 305 the parts are "CAT", "C12", "C305" and
            // "ALLLIST".
            BusinessSpm.setSpmItemValue2View(holder.tvSubCateAll, BusinessSpm.createSpmItemValue(
                    "CAT", "C" + this.categoryId, "C" + modelItem.getId(), "ALLLIST"));
        }
    }

    class SubCategoryViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_item_home_category_sub_title)
        TextView tvSubCateTitle;
        @BindView(R.id.tv_item_home_category_sub_all)
        TextView tvSubCateAll;

        SubCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
