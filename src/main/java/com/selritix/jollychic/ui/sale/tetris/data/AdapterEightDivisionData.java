/*
 * Shows a grid of image-and-title tiles, all sized to one square edge that is computed once from
 * the screen width. Each bind resizes the tile, loads its image from a URL built with the server's
 * picture suffix, and sets the title. It then tags the container with the model, sets the fragment
 * as its click listener and gives it an spm value built from the page id, the model's module id
 * and the model's own position.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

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
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionEightDivisionDataModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

/**
 * 八宫格商品、图片重定义
 */
public class AdapterEightDivisionData extends AdapterRecyclerBase {

    private int itemSize;

    private int pageId;

    private FragmentMvpBase fragment;

    public AdapterEightDivisionData(FragmentMvpBase fragment, List<EdtionEightDivisionDataModel> list, int pageId) {
        super(fragment.getActivity(), list);

        // The screen width minus five 12dp amounts is divided by four. For example, 1080px at 3x
        // density gives (1080 - 36 * 5) / 4 = 225px, and integer division drops any remainder.
        itemSize = (ScreenManager.getInstance().getScreenWidth() - DensityUtil.dpToPx(fragment.getActivityCtx(), 12.0F) * 5) / 4;
        this.pageId = pageId;
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createDataViewHolder(parent, viewType);
    }

    @NonNull
    public DataViewHolder createDataViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataViewHolder(getLayoutInflater().inflate(R.layout.item_recycler_eight_division_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindDataViewHolder((DataViewHolder) holder, position);
    }

    public void bindDataViewHolder(@NonNull DataViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        // Sizes are reapplied on every bind, so recycled holders always get the computed tile
        // size.
        baseViewHolder.applyLayoutParams();

        EdtionEightDivisionDataModel model = (EdtionEightDivisionDataModel) getList().get(position);

        GlideLoader.getInstance().load(BusinessUtils.buildImageUrl(model.getImgUrl(), ServerConfigPrefs.getInstance().getPicSuffix3()))
                .with(fragment).placeholder(PlaceHolderFactory.create(getContext())).into(baseViewHolder.ivImg);

        ViewUtils.setText(baseViewHolder.tvTitle, model.getTitle());

        ViewUtils.setTagWithKey(baseViewHolder.getContainerView(), R.id.key_item_model, model);
        // The fragment itself is the click listener and can read the clicked tile's model from the
        // key_item_model tag.
        baseViewHolder.getContainerView().setOnClickListener(fragment);
        // The L segment is the model's stored position, not the adapter position; for example,
        // page 3, module 12 and stored position 4 give P3, M12, L4.
        BusinessSpm.setSpmItemValue2View(baseViewHolder.getContainerView(), BusinessSpm.createSpmItemValue(
                "P" + pageId, "M" + model.getModelId(), "L" + model.getPosition()));
    }

    class DataViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_eight_division_item_data_img)
        ImageView ivImg;

        @BindView(R.id.tv_eight_division_item_data_title)
        TextView tvTitle;

        DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Makes the image an itemSize square pinned to the container's top, start and end, and
         * gives the container the same width with wrapped height.
         */
        void applyLayoutParams() {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(itemSize,itemSize);
            params.topToTop = R.id.cl_eight_division_item_container;
            params.startToStart = R.id.cl_eight_division_item_container;
            params.endToEnd = R.id.cl_eight_division_item_container;
            ivImg.setLayoutParams(params);

            // New plain ViewGroup params are used, so the container keeps no margins from any
            // params it had before.
            ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT);
            getContainerView().setLayoutParams(containerParams);
        }
    }

}
