/*
 * Shows flash-sale goods as a row of cards, each with an image, a name and a price, and registers
 * each card for exposure tracking. The owning fragment supplies the context, the lifecycle for
 * image loading and the click listener. onCreateViewHolder inflates a BannerGoodsHolder, and
 * onBindViewHolder passes it to bindHolder, which fills the views and sets up tracking. listCode,
 * flashSaleId and spm come from outside through setters and are read while binding and tracking,
 * so they should be set before the list is shown.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;
import java.util.Map;

public class AdapterFlashTopBannerGoods extends AdapterRecyclerBase {

    private FragmentMvpBase        fragment;
    private View.OnClickListener   itemClickListener;
    private String                 listCode;
    /**
     * Used in the click tags, the SPM value and the tracking map, and stays 0 until setFlashSaleId
     * is called.
     */
    private int                    flashSaleId;
    private String                 spm;

    AdapterFlashTopBannerGoods(@NonNull FragmentMvpBase fragment
            , @NonNull List<GoodsFlashSaleBean> list) {
        super(fragment.getActivityCtx(), list);
        // The fragment itself handles card clicks and reads the model, position and id tags that
        // bindData sets on the card container.
        this.itemClickListener = fragment;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BannerGoodsHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BannerGoodsHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerGoodsHolder(getLayoutInflater()
                .inflate(R.layout.list_item_flash_top_banner_goods, parent, false));
    }

    public void bindHolder(@NonNull BannerGoodsHolder holder, int position) {
        // Lets the base adapter do its own binding before this item's data is applied.
        super.onBindViewHolder(holder, position);
        GoodsFlashSaleBean data = (GoodsFlashSaleBean) getList().get(position);
        // A null entry leaves a recycled holder showing its previous item and registers no
        // exposure for it.
        if (data != null) {
            holder.bindData(position, data);
            trackExposure(position, data, holder.itemView);
        }
    }

    private void trackExposure(int position, GoodsFlashSaleBean data, View itemView) {
        // The map is filled in a callback, so listCode, flashSaleId and spm are read when the
        // callback runs, not when the card is bound.
        BusinessAnalytics.setExposureData4View(this, position, itemView
                , outMap -> fillTrackParams(data, position, outMap));
    }

    /**
     * prc is a single range value that formatPriceRange builds from both the regular price and the
     * flash-sale price.
     */
    private void fillTrackParams(GoodsFlashSaleBean data, int position, Map outMap) {
        outMap.put("lcm", listCode);
        outMap.put("gid", data.getGoodsId());
        outMap.put("pos", position);
        outMap.put("alt", data.getTrackCode());

        //price range
        outMap.put("prc", BusinessUtils.formatPriceRange(
                data.getGoodsPrice(), data.getFlashSalePrice()));
        outMap.put("sfsid", flashSaleId);
        outMap.put("spm", spm);
    }

    public void setListCode(String listCode) {
        this.listCode = listCode;
    }

    public void setFlashSaleId(int flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    class BannerGoodsHolder extends BaseViewHolder {

        @BindView(R.id.iv_top_banner_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_top_banner_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_top_banner_goods_price)
        AppCompatTextView tvGoodsPrice;
        @BindView(R.id.cl_banner_goods)
        ConstraintLayout clBannerGoods;

        BannerGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //设置item子view的宽度
            ViewGroup.LayoutParams clBannerLP = clBannerGoods.getLayoutParams();
            // Each card is 276/750 of the screen width, and multiplying before dividing keeps
            // integer precision: a 1080 px screen gives 276 * 1080 / 750 = 397 px, while 276 / 750
            // alone would truncate to 0.
            clBannerLP.width = 276 * ScreenUtil.getScreenWidth(AdapterFlashTopBannerGoods.this.getContext()) / 750;
            clBannerGoods.setLayoutParams(clBannerLP);

            //设置商品图的宽度 与 高度一致
            ConstraintLayout.LayoutParams clGoodsLP = (ConstraintLayout.LayoutParams) ivGoods.getLayoutParams();
            // Copies the height from the layout params so the image is square when the layout
            // gives a fixed height; a match or wrap constant would be copied unchanged.
            clGoodsLP.width = clGoodsLP.height;
            ivGoods.setLayoutParams(clGoodsLP);
        }

        /**
         * Runs on every bind, so the image, texts, listener and tags all come from the new item
         * and nothing is left over from a recycled one.
         */
        public void bindData(int position, GoodsFlashSaleBean data) {
            GlideLoader.getInstance().load(data.getWholeImgLink())
                    .placeholder(PlaceHolderFactory.create(AdapterFlashTopBannerGoods.this.getContext()))
                    .with(fragment)
                    .into(ivGoods);

            //bind text
            ViewUtils.setText(tvGoodsName, data.getGoodsName());
            // Shows the flash-sale price when it is above 0 and the regular price otherwise; for
            // example, a flash price of 0 and a goods price of 25 shows 25.
            ViewUtils.setText(tvGoodsPrice, PriceManager.getInstance().getShowPriceWithSymbol(data.getCurrency()
                    , data.getFlashSalePrice() > 0 ? data.getFlashSalePrice() : data.getGoodsPrice()));

            //set click listener
            ViewUtils.bindClickListener(itemClickListener, clBannerGoods);
            // These keyed tags pass the item's model, adapter position and flash-sale id to the
            // click listener on the container.
            ViewUtils.setTagWithKey(clBannerGoods, R.id.key_item_model, data);
            ViewUtils.setTagWithKey(clBannerGoods, R.id.key_item_position, position);
            ViewUtils.setTagWithKey(clBannerGoods, R.id.key_item_id, flashSaleId);

            //SPM
            BusinessSpm.setSpmItemValue2View(clBannerGoods, BusinessSpm.createSpmItemValue(
                    "PF1", "MAD-" + flashSaleId, "L" + position));
        }
    }
}
