/*
 * Builds the flash-sale list for one category, mixing three kinds of rows in one RecyclerView: a
 * special-list banner with its own horizontal goods list, a block of category tags laid out with
 * flexbox, and single goods cards. getItemViewType maps each model's class to a type number,
 * createHolder inflates the matching holder, and bindHolder dispatches on the same number, so
 * these three methods must stay in step. Each bind method registers an exposure callback that
 * fills an analytics map from the row's data and from listCode, spm and categoryId, which are set
 * through setters. The fragment handles banner clicks and is passed to the goods holders as their
 * listener.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleGoodsHolder;
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean;
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashSaleTagBean;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.BaseFlashSaleModel;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleSpecialListBean;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean;
import com.selritix.jollychic.ui.widget.decoration.FlashBannerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterNewFlashSaleGoods extends AdapterBase4DA<BaseViewHolder, BaseFlashSaleModel> {

    private View.OnClickListener  itemClickListener;
    private FragmentFlashGoods    fragment;
    /**
     * Display style passed to every goods holder when it is bound.
     */
    private int                   goodsStyle;
    /**
     * When the value is 1, each goods model's sale number is replaced with its maximum sale number
     * at bind time.
     */
    private int                   saleType;
    private String                listCode;
    private String                spm;
    /**
     * Added to listCode, prefixed with PF1- in SPM and scm values, and copied into each
     * FlashTagHolder's adapter when that holder is created.
     */
    private int                   categoryId;

    AdapterNewFlashSaleGoods(@NonNull FragmentFlashGoods fragment
            , List<BaseFlashSaleModel> list) {
        super(fragment.getActivityCtx(), list);
        this.itemClickListener = fragment;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Type numbers match getItemViewType: 1 is a banner, 2 is tags, and any other number is a
        // goods card.
        if (1 == viewType) {
            return new FlashBannerHolder(getInflater()
                    .inflate(R.layout.list_item_flash_banner, parent, false));

        } else if (2 == viewType) {
            return new FlashTagHolder(getInflater()
                    .inflate(R.layout.list_item_flash_tag, parent, false));

        } else {
            return new FlashSaleGoodsHolder(getInflater()
                    .inflate(R.layout.listitem_flash_goods, parent, false), itemClickListener);
        }
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);
        // The casts in the bind methods rely on getItemViewType giving this position the same type
        // it had when the holder was created.
        BaseFlashSaleModel data = (BaseFlashSaleModel) getDataList().get(position);

        if (1 == getItemViewType(position)) {

            bindBannerHolder((FlashBannerHolder) holder, position, data);

        } else if (2 == getItemViewType(position)) {
            bindTagHolder((FlashTagHolder) holder, position, data);

        } else {
            bindGoodsHolder((FlashSaleGoodsHolder) holder, position, data);
        }
    }

    private void bindTagHolder(@NonNull FlashTagHolder holder, int position
            , BaseFlashSaleModel data) {
        // The cast holds because only FlashSaleTagBean models get type 2.
        List<FlashCategoryTabBean> list = ((FlashSaleTagBean) data).getTagList();
        // With a null or empty list nothing changes, so a recycled tag holder keeps its old tags
        // and no exposure is registered.
        if (CollectionUtil.isNotEmpty(list)) {
            //set list
            holder.tagAdapter.setList(list);
            holder.tagAdapter.notifyDataSetChanged();
            //track
            BusinessAnalytics.setExposureData4View(this, position, holder.itemView
                    , outMap -> fillTagTrack(list, outMap));
        }
    }

    //region Track
    private static void fillTagTrack(List<FlashCategoryTabBean> list, Map outMap) {
        outMap.put("c_evt_name", "flashsale_categories_impression");
        // Only the first tag's trace code is sent, and list.get(0) is reached only after the
        // non-empty check in bindTagHolder.
        outMap.put("alt", list.get(0).getTraceCode());
    }
    //endregion

    @Override
    public int getItemViewType(int position) {
        BaseFlashSaleModel data = (BaseFlashSaleModel) getDataList().get(position);

        if (data instanceof FlashSaleSpecialListBean) {
            return 1;

        } else if (data instanceof FlashSaleTagBean) {
            return 2;

        } else {
            return 3;
        }
    }

    private void bindGoodsHolder(@NonNull FlashSaleGoodsHolder holder
            , int position, BaseFlashSaleModel data) {
        // Type 3 also covers models that are not goods beans, and those rows are left unbound.
        if (!(data instanceof GoodsFlashSaleBean)) {
            return;
        }

        GoodsFlashSaleBean flashSaleBean = (GoodsFlashSaleBean) data;
        // This writes into the shared model, so with saleType 1 the sale number stays set to the
        // maximum for later binds of the same item.
        if (saleType == 1) {
            flashSaleBean.setSaleNum(flashSaleBean.getMaxSaleNum());
        } else {
            flashSaleBean.setSaleNum(flashSaleBean.getSaleNum());
        }
        holder.setDisplayType(goodsStyle);

        //bind goods
        holder.bindGoods(flashSaleBean, position);
        // For example, categoryId 7 at position 3 gives the parts PF1-7, MGL and L3.
        holder.setSpm(buildSpm(position));

        //track
        trackGoodsExposure(position, flashSaleBean, holder.itemView);
    }

    private void trackGoodsExposure(int position, GoodsFlashSaleBean data, View itemView) {
        BusinessAnalytics.setExposureData4View(this, position, itemView
                , map -> fillGoodsTrack(data, map));
    }

    private void fillGoodsTrack(GoodsFlashSaleBean data, Map map) {
        // Unlike the adapter position used for SPM, pos comes from the model's own position field.
        map.put("pos", data.getPosition());
        // This is string concatenation: listCode "fs" with categoryId 7 gives "fs7", and a null
        // listCode gives "null7".
        map.put("lcm", listCode + categoryId);
        map.put("pnm", 0);
        map.put("gid", data.getGoodsId());
        map.put("alt", data.getTrackCode());
        map.put("cid", categoryId);
        map.put("c_evt_name", "goods_impression");
        map.put("prc", BusinessUtils.formatPriceRange(
                data.getGoodsPrice(), data.getFlashSalePrice()));
        map.put("spm", spm);
        map.put("scm", "PF1-" + categoryId);
    }

    private void bindBannerHolder(@NonNull FlashBannerHolder holder
            , int position, BaseFlashSaleModel data) {
        FlashSaleSpecialListBean flashSaleBean = (FlashSaleSpecialListBean) data;
        // Joins the configured image host prefix with the list's image path, then buildImageUrl
        // adds the configured suffix.
        String picUrl = ServerConfigPrefs.getInstance().getPicUrl() + flashSaleBean.getListImgUrl();
        picUrl = BusinessUtils.buildImageUrl(picUrl, ServerConfigPrefs.getInstance().getPicSuffix3());
        
        //set listener
        holder.llFlashBanner.setOnClickListener(itemClickListener);
        // The click listener identifies the banner by this plain Integer position tag, not by the
        // keyed tags that goods in the other adapter use.
        holder.llFlashBanner.setTag(position);
        // The trailing S keeps banner SPM values apart from goods SPM values at the same position,
        // for example L3S and L3.
        BusinessSpm.setSpmItemValue2View(holder.llFlashBanner, BusinessSpm.createSpmItemValue(
                "PF1-" + categoryId, "MGL", "L" + position + "S"));
        //set image
        if (!TextUtils.isEmpty(picUrl) && fragment != null) {
            GlideLoader.getInstance().load(picUrl)
                    .with(fragment)
                    .into(holder.ivBannerBackground);
        }

        //set text
        holder.tvBannerName.setText(flashSaleBean.getListTitle());
        
        //create adapter
        AdapterFlashBannerGoods bannerAdapter = new AdapterFlashBannerGoods(getContext(), flashSaleBean.getGoodsList()
                , position, itemClickListener, false);
        bannerAdapter.setFragment(fragment);
        //set adapter
        holder.rvFlashGoods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        holder.rvFlashGoods.setAdapter(bannerAdapter);
        trackBannerExposure(position, holder.itemView, flashSaleBean);
    }

    private void trackBannerExposure(int position, View itemView, FlashSaleSpecialListBean data) {
        BusinessAnalytics.setExposureData4View(this, position, itemView
                , map -> fillBannerTrack(data, map));
    }

    private void fillBannerTrack(FlashSaleSpecialListBean data, Map map) {
        map.put("pos", data.getPosition());
        map.put("lcm", listCode + categoryId);
        map.put("pnm", 0);
        map.put("c_evt_name", "features_impression");
    }

    /**
     * Used for goods cards only; banners build their own value with an S suffix.
     */
    private String buildSpm(int position) {
        return BusinessSpm.createSpmItemValue(
                "PF1-" + categoryId, "MGL", "L" + position);
    }

    /**
     * Both values are read only at bind time, so rows already on screen show the change only after
     * they are bound again.
     */
    public void setStyleAndSaleType(int style, int saleType) {
        this.goodsStyle = style;
        this.saleType = saleType;
    }

    public void setListCode(String listCode) {
        this.listCode = listCode;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Binds the annotated views in the constructor, so instance blocks in subclasses already see
     * bound fields.
     */
    class BaseBindingHolder extends BaseViewHolder {

        BaseBindingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FlashBannerHolder extends BaseBindingHolder {

        @BindView(R.id.rv_flash_goods)
        RecyclerView rvFlashGoods;

        @BindView(R.id.ll_flash_banner)
        ConstraintLayout llFlashBanner;
        @BindView(R.id.iv_banner_background)
        ImageView ivBannerBackground;
        @BindView(R.id.tv_banner_name)
        TextView tvBannerName;

        {
            // Runs after BaseBindingHolder's constructor has bound the views, so rvFlashGoods is
            // set; the decoration is added once for each holder, not on each bind.
            rvFlashGoods.addItemDecoration(new FlashBannerItemDecoration(AdapterNewFlashSaleGoods.this.getContext()));
        }

        FlashBannerHolder(View itemView) {
            super(itemView);
        }
    }

    class FlashTagHolder extends BaseViewHolder {

        @BindView(R.id.rv_flash_tag)
        RecyclerView rvFlashTag;

        AdapterFlashTag tagAdapter;

        /**
         * Each tag holder keeps one adapter for its whole life, and bindTagHolder only replaces
         * that adapter's list. The tag adapter gets categoryId as it is when the holder is
         * created, so a later setCategoryId does not reach existing tag holders.
         */
        FlashTagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //init flex layout
            FlexboxLayoutManager layoutManager = new FixedHeightFlexboxLayoutManager(fragment.getActivityCtx());
            layoutManager.setFlexDirection(0);
            layoutManager.setFlexWrap(1);
            layoutManager.setAlignItems(4);

            //init adapter
            tagAdapter = new AdapterFlashTag(fragment, new ArrayList<>(), categoryId);
            //bind layout manager
            rvFlashTag.setLayoutManager(layoutManager);
            //bind adapter
            rvFlashTag.setAdapter(tagAdapter);
        }
    }

    /**
     * Caps the tag block at 88 dp by replacing the parent's height spec with an AT_MOST spec, so
     * the block can be shorter than 88 dp but never taller, whatever height the parent offers.
     */
    private class FixedHeightFlexboxLayoutManager extends FlexboxLayoutManager {

        public FixedHeightFlexboxLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
            super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(
                    DensityUtil.dp2px(AdapterNewFlashSaleGoods.this.getContext(), 88), View.MeasureSpec.AT_MOST));
        }
    }
}
