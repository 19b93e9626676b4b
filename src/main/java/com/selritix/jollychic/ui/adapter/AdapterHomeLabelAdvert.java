/*
 * Shows home page label adverts as grid cells with an image and a title, all from the same cell
 * layout. onBindViewHolder runs the base bind and loads the image through the shared Volley image
 * loader. It then sets the title and its typeface, and shows or hides a spacer view by position.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页标签广告
 */
public class AdapterHomeLabelAdvert extends AdapterRecyclerBase<AdapterHomeLabelAdvert.LabelAdvertViewHolder, HomeAdvertEntity> {

    public AdapterHomeLabelAdvert(Context context, List<HomeAdvertEntity> gridsEntityList) {
        super(context, gridsEntityList);

    }

    @Override
    public LabelAdvertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_grid_home_advert, parent, false);
        return new LabelAdvertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LabelAdvertViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        HomeAdvertEntity advertEntity = getList().get(position);
        // The label placeholder is shown until the image at the URL loads.
        holder.nivImg.setDefaultImageResId(R.drawable.iv_home_label_default);
        holder.nivImg.setImageUrl(advertEntity.getImgUrl(), HttpVolley.getInstance(getContext()).getImageLoader());

        holder.tvName.setText(advertEntity.getTitle());
        ToolsText.setTvNormalTypeface(getContext(), holder.tvName);

        //前四个条目隐藏间隔视图
        if (position == 0 || position == 1 || position == 2 || position == 3) {
            // Positions 0 to 3 hide the spacer and position 4 onward show it, so position 3 hides
            // it and position 4 shows it. Both branches set it because a recycled holder keeps the
            // state of its last position.
            ToolView.showOrHideView(View.GONE, holder.vSpace);
        } else {
            ToolView.showOrHideView(View.VISIBLE, holder.vSpace);
        }

    }

    class LabelAdvertViewHolder extends BaseViewHolder {

        @BindView(R.id.niv_item_home_advert_img) NetworkImageView nivImg;
        @BindView(R.id.tv_item_home_advert_name) TextView tvName;
        @BindView(R.id.v_item_Home_advert_space) View vSpace;

        public LabelAdvertViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
