/*
 * Shows a slide module's image entries in a RecyclerView, one image per item. The create and bind
 * callbacks hand off to createDataViewHolder and bindDataItem. bindDataItem sizes the image to the
 * given width, sends clicks to the fragment, loads the image as WebP with a placeholder, and
 * attaches SPM and exposure tracking. The tab position is read at bind time, so a value set
 * through setTabPosition reaches only items bound afterwards.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.Map;

public class AdapterDataSlideOutside extends AdapterRecyclerBase {

    private FragmentMvpBase fragment;
    private int tabPosition;
    /**
     * Width applied to each image. Zero or less keeps the width from the layout.
     */
    private int itemWidth;

    public AdapterDataSlideOutside(FragmentMvpBase pFragment, SlideShowEdtionModule pModule
            , int pTabPosition, int pItemWidth) {
        // The module's data list becomes the adapter's list, and the fragment's activity is used
        // as the context.
        super(pFragment.getActivity(), pModule.getDataList());
        this.fragment = pFragment;
        this.tabPosition = pTabPosition;
        this.itemWidth = pItemWidth;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindDataItem((DataViewHolder) holder, position);
    }

    @NonNull
    public DataViewHolder createDataViewHolder(@NonNull ViewGroup pViewGroup, int pViewType) {
        View _View = getLayoutInflater().inflate(R.layout.item_outside_img_data, pViewGroup, false);
        return new DataViewHolder(_View);
    }

    public void bindDataItem(@NonNull DataViewHolder holder, int pPosition) {
        // The base bind runs first. The item is then read from the base list and cast to
        // EdtionImageDataModel, so the list must hold only that type.
        super.onBindViewHolder(holder, pPosition);

        EdtionImageDataModel _Data = (EdtionImageDataModel) getList().get(pPosition);
        holder.applyItemWidth();
        // Every image gets the same view id and the fragment as its click listener. The bound
        // model is stored on the view under key_tag_glide_ad_image further down.
        holder.ivData.setId(R.id.native_edtion_ad);
        holder.ivData.setOnClickListener(fragment);
        GlideLoader.getInstance().load(ToolViewExt.changeUrlToWebP(_Data.getImgUrl()))
                .with(fragment)
                .applyDefaultOptions()
                .placeholder(PlaceHolderFactory.create(getContext()))
                .into(holder.ivData);

        holder.ivData.setTag(R.id.key_tag_glide_ad_image, _Data);

        // The SPM value depends on the tab position current at bind time.
        BusinessSpm.setSpmItemValue2View(holder.ivData, _Data.getSpmValue(tabPosition));
        setExposureTracking(holder.itemView, pPosition, _Data);
    }

    private void setExposureTracking(View pHostView, int pPosition, @NonNull final EdtionImageDataModel imageDataModel) {
        // The map callback fills the exposure parameters from the model captured here for this
        // position.
        BusinessAnalytics.setExposureData4View(this, pPosition, pHostView
                , map -> putAnalyticsParams(imageDataModel, map));
    }

    private static void putAnalyticsParams(EdtionImageDataModel pImageDataModel, Map pMap) {
        // The event name is fixed as features_impression. The other keys copy the ad code, module
        // id, module position, data position and tracking code from the model.
        pMap.put("lcm", pImageDataModel.getAdCode());
        pMap.put("cid", pImageDataModel.getModuleId());
        pMap.put("are", pImageDataModel.getModulePosition());
        pMap.put("pos", pImageDataModel.getDataPosition());
        pMap.put("alt", pImageDataModel.getBiTrackingCode());
        pMap.put("c_evt_name", "features_impression");
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    class DataViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_out_side_data_Img) ImageView ivData;

        DataViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills ivData from the item view.
            ButterKnife.bind(this, view);
        }

        void applyItemWidth() {
            // A width of zero or less leaves the layout params alone. Otherwise the width is fixed
            // and the height matches the parent, replacing the params from the layout.
            if (itemWidth <= 0) return;

            ViewGroup.LayoutParams _Params
                    = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            ivData.setLayoutParams(_Params);
        }

    }

}
