/*
 * Binds the full-width advert rows of a category section. For each ChildNavMenuModel it loads the
 * image, stores the model on the image view for the shared click listener, sets an SPM item value
 * on that view, and sends an exposure record through CategoryHelper. The fragment plays three
 * roles: owner for image loading, click listener, and source of the view trace model.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.homecategory.CategoryHelper;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;

import java.util.List;

public class AdapterOneDivision extends AdapterBase4DA<AdapterOneDivision.OneDivisionViewHolder, Object> {

    private FragmentMvpBase fragment;
    private View.OnClickListener clickListener;
    private int pageId;
    private int moduleId;
    private boolean hasHeader;

    AdapterOneDivision(FragmentMvpBase fragment, List<Object> dataList, int pageId, int moduleId,
                       boolean hasHeader){
        super(fragment.getContext(), dataList);
        // The fragment itself is the listener, so taps on the advert image go to it.
        this.clickListener = fragment;
        this.pageId = pageId;
        this.moduleId = moduleId;
        this.fragment = fragment;
        this.hasHeader = hasHeader;
    }

    @NonNull
    @Override
    public OneDivisionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_list_home_category_one_division, parent, false);
        return new OneDivisionViewHolder(view);
    }

    @Override
    public void bindHolder(OneDivisionViewHolder holder, int position) {
        super.bindHolder(holder, position);
        // Assumes the item here is a ChildNavMenuModel; AdapterSection routes only targetStyle 1
        // children to this adapter.
        ChildNavMenuModel modelItem = (ChildNavMenuModel) getDataList().get(position);

        bindAdvert(holder, modelItem);
        trackAdvertImpress(holder.itemView, position, modelItem);
    }

    //设置子类model
    private void bindAdvert(OneDivisionViewHolder holder, ChildNavMenuModel modelItem) {
        CategoryHelper.loadImage(fragment, holder.ivAdvert, modelItem.getTargetImg());
        // Kept under a keyed tag so the click listener can recover the model from the tapped view.
        holder.ivAdvert.setTag(R.id.key_tag_glide_ad_image, modelItem);
        holder.ivAdvert.setOnClickListener(clickListener);

        // Falls back to the track code when the id is 0: id 57 gives key "57", while id 0 with
        // track code "abc" gives "abc".
        String key = modelItem.getId() != 0 ? modelItem.getId() + "" : modelItem.getTrackCode();
        String itemValue = CategoryHelper.buildCategorySpm(pageId, moduleId, key);
        BusinessSpm.setSpmItemValue2View(holder.ivAdvert, itemValue);
    }

    private void trackAdvertImpress(View view, int position, ChildNavMenuModel model){
        // With a header, the reported position is one less than the list position; for example,
        // list position 5 is reported as 4.
        CategoryHelper.trackExposure(this,
                view, hasHeader ? position - 1 : position,
                model, fragment.getViewTraceModel());
    }

    class OneDivisionViewHolder extends BaseViewHolder implements IViewHolder4Impress{
        @BindView(R.id.iv_home_category_one_division)
        ImageView ivAdvert;

        OneDivisionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
