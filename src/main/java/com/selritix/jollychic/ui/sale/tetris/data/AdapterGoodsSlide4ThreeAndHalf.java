/*
 * Drives a horizontal goods slide laid out at three and a half tiles per screen, with one extra
 * "view more" tile after the goods. The goods come from the module's list, and the item count is
 * the list size plus one: positions inside the list use view type 0 and the trailing position uses
 * type 1. The RecyclerView callbacks forward to createItemHolder and bindItemHolder, which pick
 * the holder class by type. Each goods tile gets its image, a single price, the fragment as click
 * listener, module and position tags, an spm value and exposure data. The trailing tile gets a
 * fixed square layout, colors, the same listener and tags, and an spm value.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.Map;

/**
 * <b>Description</b><br>
 *     图片轮播模块横滑，每屏3.5列
 */
public class AdapterGoodsSlide4ThreeAndHalf extends AdapterRecyclerBase {

    
    /**
     * The fragment serves as the Glide lifecycle owner and as the click listener for every tile.
     */
    private FragmentMvpBase fragment;
    /**
     * 数据模块
     */
    private GoodsSlideEdtionModule slideModule;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder returns only BaseViewHolder subclasses.
        bindItemHolder((BaseViewHolder) holder, position);
    }

    public AdapterGoodsSlide4ThreeAndHalf(FragmentMvpBase fragment, GoodsSlideEdtionModule slideModule) {
        // The adapter's list is the module's goods list, and getList() is read for counts, view
        // types and the model at each position.
        super(fragment.getActivity(), slideModule.getGoodsList());
        this.fragment = fragment;
        this.slideModule = slideModule;

    }

    @Override
    public int getItemViewType(int position) {
        // With 5 goods, positions 0 to 4 are goods (type 0) and position 5 is the view-more tile
        // (type 1).
        if (position < getList().size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no items at all, so the view-more tile appears only when there is at
        // least one goods item.
        return  CollectionUtil.isEmpty(getList()) ? 0 : getList().size() + 1;
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new GoodsViewHolder(getLayoutInflater().inflate(R.layout.item_edtion_goods_slide_three_half, parent, false));
        }
        return new ViewMoreHolder(getLayoutInflater().inflate(R.layout.item_edtion_goods_slide_view_more, parent, false));
    }

    public void bindItemHolder(BaseViewHolder holder, int position) {
        // The base adapter's binding runs before this adapter's own binding.
        super.onBindViewHolder(holder, position);

        // Any holder that is not a GoodsViewHolder is cast to ViewMoreHolder, which matches the
        // two holder classes createItemHolder can return.
        if (holder instanceof GoodsViewHolder) {
            bindGoodsItem((GoodsViewHolder) holder, position);
        } else {
            bindViewMore((ViewMoreHolder) holder, position);
        }
    }

    private void bindGoodsItem(@NonNull GoodsViewHolder holder, int position) {
        GoodsGeneralModel goodsModel = (GoodsGeneralModel) getList().get(position);
        //图片
        GlideLoader.getInstance().load(goodsModel.getImgUrl())
                .with(fragment)
                .placeholder(PlaceHolderFactory.create(getContext()))
                .into(holder.ivGoodsImg);

        //新人券显示促销价
        double mSRP = (slideModule.isNewUserFreeGifts()) ? goodsModel.getPromotePrice()
                : DoubleUtil.isEqual(goodsModel.getPromotePrice(), 0.0) ? goodsModel.getShopPrice() : goodsModel.getPromotePrice();
        // With the new-user gift flag the promote price is shown as it is, even when it is 0.
        // Otherwise a promote price equal to 0.0 falls back to the shop price: a promote price of
        // 0.0 with a shop price of 19.9 shows 19.9, and a promote price of 12.5 shows 12.5.
        holder.tvGoodsPrice.setText(PriceManager.getInstance()
                .getShowPriceWithDiffSizeSymbol(slideModule.getCurrency(), mSRP, 12));


        // Clicks go to the fragment. The module and the position are stored under the rv_module
        // and rv_position tags so that one listener can tell which tile and which module were
        // tapped.
        holder.clEditGoods.setOnClickListener(fragment);
        holder.clEditGoods.setTag(R.id.rv_module, slideModule);
        holder.clEditGoods.setTag(R.id.rv_position, position);

        // The spm value combines the edition id prefixed with P, the module id prefixed with M and
        // the position prefixed with L, for example "L3" for the fourth tile.
        BusinessSpm.setSpmItemValue2View(holder.clEditGoods, BusinessSpm.createSpmItemValue("P" + slideModule.getEdtionId(), "M" + slideModule.getModuleId(), "L" + position));
        // Exposure is registered on the image view. The lambda keeps the goods model and position
        // and fills the map through fillExposureData when it is invoked.
        BusinessAnalytics.setExposureData4View(this, position, holder.ivGoodsImg, map -> fillExposureData(goodsModel, position, map));


    }

    private void fillExposureData(GoodsGeneralModel goodsModel, int position, Map map) {
        // The event name is set only when the land type is 0. Any other land type leaves
        // c_evt_name unset while the remaining keys are still filled.
        if (slideModule.getLandType() == 0) {
            map.put("c_evt_name", "goods_cover_impression");
        }
        map.put("gid", goodsModel.getGoodsId());
        map.put("pos", position);
        map.put("alt", goodsModel.getBiTrackingCode());
        map.put("lcm", slideModule.getAdInfo().getAdCode());
        map.put("spm", BusinessSpm.createSpmItemValue("P" + slideModule.getEdtionId(), "M" + slideModule.getModuleId(), "L" + position));
    }

    private void bindViewMore(@NonNull ViewMoreHolder holder, int position) {
        // The size and colors are reapplied on every bind, not only when the holder is created.
        holder.applyLayout();
        holder.tvViewMore.setOnClickListener(fragment);
        holder.tvViewMore.setTag(R.id.rv_module, slideModule);
        holder.tvViewMore.setTag(R.id.rv_position, position);

        BusinessSpm.setSpmItemValue2View(holder.tvViewMore, BusinessSpm.createSpmItemValue("P" + slideModule.getEdtionId(), "M" + slideModule.getModuleId(), "L" + position));

    }


    /**
     * Holder for the trailing tile. ButterKnife.bind fills tvViewMore in the constructor.
     */
    class ViewMoreHolder extends BaseViewHolder {

        @BindView(R.id.tv_item_goods_slide_more)
        TextView tvViewMore;

        ViewMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void applyLayout() {
            // A fixed 95dp by 95dp square, converted to pixels with the adapter's context,
            // replaces whatever layout params the inflated container had.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.dip2px(AdapterGoodsSlide4ThreeAndHalf.this.getContext(), 95F), DensityUtil.dip2px(AdapterGoodsSlide4ThreeAndHalf.this.getContext(), 95F));
            getContainerView().setLayoutParams(params);

            getContainerView().setBackgroundColor(ContextCompat.getColor(AdapterGoodsSlide4ThreeAndHalf.this.getContext(), R.color.m_base_c_f2f2f2));
            tvViewMore.setTextColor(ContextCompat.getColor(AdapterGoodsSlide4ThreeAndHalf.this.getContext(), R.color.m_base_c_999999));
        }
    }

    /**
     * Holder for a goods tile. Its three view fields are filled by ButterKnife.bind in the
     * constructor.
     */
    class GoodsViewHolder extends BaseViewHolder {

        @BindView(R.id.cl_edtion_goods_slide)
        ConstraintLayout clEditGoods;

        @BindView(R.id.iv_item_goods_slide_img)
        ImageView ivGoodsImg;

        @BindView(R.id.tv_item_goods_price)
        TextView tvGoodsPrice;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }



}
