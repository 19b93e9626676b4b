/*
 * Shows the goods of a pay result as a horizontal row of fixed-width image tiles, each with an
 * optional quantity badge. The constructor works out the tile width once from the screen width.
 * Each new holder applies that width to its inflated item view. Binding casts the list entry at
 * the position to a goods model, then loads its image and sets the badge.
 */
package com.selritix.jollychic.ui.pay.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.ImageLoader;
import com.selritix.android.libs.common.tool.DensityTool;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.pay.result.model.DisableAllowanceGoodsModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

public class AdapterDisableAllowance extends AdapterRecyclerBase {
    /**
     * Tile width in pixels, set once in the constructor and shared by every holder; it is not
     * recomputed if the screen width changes.
     */
    private int imageWidth;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AdapterDisableAllowance(Context context, List list) {
        super(context, list);
        // Three 8dp gaps. Example at density 3 on a 1080px screen: pageMargin 72, leftMargin 48,
        // so (1080 - 72 - 48) / 3.5 = 274.28, truncated to 274px.
        int pageMargin = DensityTool.dpToPx(getContext(), 8) * 3;
        int leftMargin = DensityTool.dpToPx(getContext(), 16);
        //image view width: three and a half items fit into the remaining width
        imageWidth = (int) ((ScreenManager.getInstance().getScreenWidth() - pageMargin - leftMargin) / 3.5);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_disable_allowance, parent, false));
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Every list entry must be a DisableAllowanceGoodsModel, or this cast throws
        // ClassCastException.
        holder.bindGoods((DisableAllowanceGoodsModel) getList().get(position));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_item_disable_allowance)
        ImageView ivGoods;
        @BindView(R.id.tv_item_disable_allowance)
        TextView tvGoodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Because the item is inflated against the parent with attachToRoot false, it already
            // carries layout params from that parent, so only the width needs to be replaced here.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = imageWidth;
            itemView.setLayoutParams(layoutParams);

            ButterKnife.bind(this, itemView);
        }

        public void bindGoods(DisableAllowanceGoodsModel model) {
            // The image URL is the model's link combined with the configured picture suffix, and
            // the placeholder shows until the image loads.
            ImageLoader.getInstance().load(BusinessUtils.buildImageUrl(model.getWholeImgLink(), ServerConfigPrefs.getInstance().getPicSuffix3()))
                    .with(AdapterDisableAllowance.this.getContext())
                    .placeholder(PlaceHolderFactory.create(AdapterDisableAllowance.this.getContext()))
                    .into(ivGoods);

            int goodsNum = model.getGoodsNumber();

            // A count of 1, 0 or less hides the badge; a count of 3 shows "X3". Both branches set
            // the visibility, so a recycled holder never keeps a stale badge.
            if (goodsNum > 1) {
                String numStr = "X" + goodsNum;

                tvGoodsNum.setText(numStr);
                tvGoodsNum.setVisibility(View.VISIBLE);
            } else {
                tvGoodsNum.setVisibility(View.GONE);
            }
        }
    }
}
