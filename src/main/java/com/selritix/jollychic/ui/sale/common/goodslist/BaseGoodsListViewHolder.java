/*
 * Binds one goods model to the shared views of a goods-list cell and tags the cell for click
 * handling and exposure analytics. bind() delegates to the subclass's bindItem, which loads its
 * own image and then calls bindViews to fill name, sales count, price, wish icon, bottom tag,
 * top-left label and discount; it also calls bindLabelContainer with its own hide mode.
 * ButterKnife injects the views in the constructor, and salesHidden, set through setSalesHidden,
 * is read on every bind. The exposure methods register callbacks on the view returned by
 * getImageView.
 */
package com.selritix.jollychic.ui.sale.common.goodslist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ToolMap;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.tool.other.SpannableStringTool;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.business.GoodsBottomLabelBuilder;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsLabelInfoModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class BaseGoodsListViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_item_goods_like)
    ImageView ivLike;
    @BindView(R.id.iv_item_goods_bottom_label)
    ImageView ivBottomTag;
    @BindView(R.id.tv_left_top_label)
    TextView tvLeftTopLabel;
    @BindView(R.id.ll_item_goods_label_container)
    LinearLayout llLabelContainer;
    @BindView(R.id.tv_item_goods_name)
    TextView tvName;
    @BindView(R.id.tv_item_goods_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_item_goods_promote_price)
    TextView tvPromotePrice;
    @BindView(R.id.tv_item_goods_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_orders_number)
    TextView tvOrdersNumber;
    @BindView(R.id.ll_shop_price)
    LinearLayout llShopPrice;

    /**
     * One listener is shared by the like icon, the item view and subclass views; it tells them
     * apart by the ids and tags set in bindClickTags.
     */
    protected View.OnClickListener clickListener;

    protected Context context;
    /**
     * When true, bindSalesCount hides the order count whatever the model's sales count.
     */
    boolean salesHidden;

    BaseGoodsListViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        // This must run before any bind call, because every @BindView field is null until it does.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        this.clickListener = clickListener;
    }

    public void bind(@NonNull GoodsGeneralModel goodsModel, int position) {
        bindItem(goodsModel, position);
    }

    void bindViews(@NonNull GoodsGeneralModel goodsModel, int position, ImageView ivImage) {
        ToolViewExt.setLayoutDirection4Language(tvPromotePrice);
        bindClickTags(goodsModel, position, ivImage);
        tvName.setText(goodsModel.getGoodsName());
        bindSalesCount(goodsModel);
        bindPrice(goodsModel);
        WishListHelper.bindWishImage(ivLike, goodsModel.isWished(), goodsModel.getLikeCount());
        bindBottomTag(goodsModel);
        bindTopLeftLabel(goodsModel);
        bindDiscount(goodsModel);
    }

    abstract View getImageView();

    /**
     * Adds the server-configured picture suffix through BusinessUtils.buildImageUrl; subclasses
     * pass the result to Glide.
     */
    String toFullImageUrl(String imageUrl) {
        String suffix = ServerConfigPrefs.getInstance().getPicSuffix4();
        return BusinessUtils.buildImageUrl(imageUrl, suffix);
    }

    private void bindDiscount(GoodsGeneralModel goodsModel) {
        String discountShow = goodsModel.getDiscountShow();
        // An empty discount uses INVISIBLE, not GONE, so the empty badge still takes its layout
        // space.
        ViewUtils.setVisibility(StringUtils.isEmpty(discountShow)? View.INVISIBLE : View.VISIBLE, tvDiscount);
        ViewUtils.setText(tvDiscount, discountShow);
    }

    private void bindTopLeftLabel(GoodsGeneralModel goodsModel) {
        GoodsLabelInfoModel labelInfoModel = goodsModel.getTopLeftLabelInfo();
        // A missing label, or one with empty text, hides the view. Otherwise the text, the hex
        // font color and a background built from the same label model are applied.
        if (labelInfoModel == null || TextUtils.isEmpty(labelInfoModel.getText())) {
            ViewUtils.hide(tvLeftTopLabel);
            return;
        }
        ViewUtils.show(tvLeftTopLabel);
        tvLeftTopLabel.setText(labelInfoModel.getText());
        ViewUtils.setTextColorHex(labelInfoModel.getFontColor(), tvLeftTopLabel);
        tvLeftTopLabel.setBackground(GoodsBottomLabelBuilder.createLabelBackground(labelInfoModel));
    }

    private void bindBottomTag(@NonNull GoodsGeneralModel goodsModel) {
        String labelUrl = goodsModel.getBottomLabelUrl();
        // GONE, unlike the discount's INVISIBLE, frees the tag's space when there is no label URL.
        ViewUtils.setVisibility(TextUtils.isEmpty(labelUrl)? View.GONE : View.VISIBLE, ivBottomTag);
        GlideLoader.getInstance()
            .load(labelUrl)
            .with(context)
            .into(ivBottomTag);
    }

    void bindSalesCount(@NonNull GoodsGeneralModel goodsModel) {
        // Four cases. The hidden flag wins. A count of 1 uses the singular string. A count above 1
        // fills the plural string, formatted with Locale.US whatever the device locale. Zero or
        // below sets INVISIBLE, so the row keeps its height.
        if (salesHidden) {
            ViewUtils.hide(tvOrdersNumber);
        } else if (goodsModel.getSalesCount() > 0) {
            ViewUtils.show(tvOrdersNumber);
            tvOrdersNumber.setText(goodsModel.getSalesCount() == 1?
                    context.getString(R.string.goods_one_sale_count) :
                    String.format(Locale.US, context.getString(R.string.goods_more_sale_count), goodsModel.getSalesCount()));
        } else {
            tvOrdersNumber.setVisibility(View.INVISIBLE);
        }
    }

    void bindPrice(@NonNull GoodsGeneralModel goodsModel) {
        double shopPrice = goodsModel.getShopPrice();
        double promotePrice = goodsModel.getPromotePrice();
        // A struck-through original price appears only when the promote price is positive and
        // below the shop price. For example, shop 30 and promote 20 shows 20 with a currency
        // symbol and 30 struck through. Promote 0, or promote at or above shop, shows just the
        // shop price.
        if (shopPrice > promotePrice && promotePrice > 0) {
            ViewUtils.show(llShopPrice, tvShopPrice);
            String shopPriceShow = PriceManager.getInstance().getShowPriceNoSymbol(goodsModel.getCurrency(), shopPrice);
            SpannableStringTool stringTool = new SpannableStringTool(shopPriceShow);
            // The strikethrough spans the whole formatted shop price, which has no currency
            // symbol.
            stringTool.setStrikethroughSpan(0, stringTool.length());
            tvPromotePrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(goodsModel.getCurrency(), promotePrice));
            tvShopPrice.setText(stringTool);
        } else {
            tvPromotePrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(goodsModel.getCurrency(), shopPrice));
            // Made INVISIBLE in this branch so a recycled cell that showed a struck price doesn't
            // keep it.
            ViewUtils.setVisibility(View.INVISIBLE, llShopPrice, tvShopPrice);
        }
    }

    /**
     * hideType lets each subclass choose INVISIBLE or GONE when there are no bottom labels.
     * removeAllViews first clears labels left by the model previously bound to this recycled cell.
     */
    void bindLabelContainer(GoodsGeneralModel goodsModel, int hideType) {
        llLabelContainer.removeAllViews();
        if (CollectionUtil.isNotEmpty(goodsModel.getBottomLabelList())) {
            ViewUtils.show(llLabelContainer);
            GoodsBottomLabelBuilder.addBottomLabel(context, goodsModel.getBottomLabelList(), llLabelContainer);
        } else {
            llLabelContainer.setVisibility(hideType);
        }
    }

    /**
     * The tags carry position and model to the shared clickListener, and setId gives the like icon
     * and item view fixed ids it can switch on. The like listener is attached only when the icon
     * has none yet; the item view's attachment is gated by hasClick(), since the holder is rebound
     * many times.
     */
    private void bindClickTags(@NonNull GoodsGeneralModel goodsModel, int position, ImageView ivImage) {
        ivLike.setTag(position);
        ivLike.setTag(R.id.v_tag_like_type, 1);
        ivLike.setTag(R.id.v_tag_goods, goodsModel);
        ivLike.setId(R.id.click_id_item_goods_like);
        if (!ivLike.hasOnClickListeners()) {
            ViewUtils.bindClickListener(clickListener, ivLike);
        }

        itemView.setTag(R.id.key_tag_glide_goods_image, goodsModel);
        itemView.setTag(R.id.v_tag_recycler_item_position, position);
        itemView.setId(R.id.click_id_item_goods_container);
        if (!hasClick()) {
            ViewUtils.bindClickListener(clickListener, itemView);
        }
    }

    public abstract void bindItem(@NonNull GoodsGeneralModel goodsModel, int position);

    public void setSalesHidden(boolean forbidden) {
        this.salesHidden = forbidden;
    }

    /**
     * The image view carries a callback that, when BusinessAnalytics invokes it, fills the given
     * map with buildExposureMap's entries for this position and model.
     */
    public void setExposureData(Object screenObj, final int position, @NonNull final GoodsGeneralModel goodsModel) {
        BusinessAnalytics.setExposureData4View(screenObj, position, getImageView(), map -> putExposureData(position, goodsModel, map));
    }

    private void putExposureData(int position, GoodsGeneralModel goodsModel, Map<String, Object> map) {
        map.putAll(buildExposureMap(position, goodsModel));
    }

    public void setExposureDataWithCallback(Object screenObj, final int position, final GoodsGeneralModel goodsModel,
                                            Consumer2<Map<String, Object>> dataSetter) {
        // Extra entries are collected right away, at call time, not when the exposure callback
        // runs; a null dataSetter leaves extraMap empty, and the registered callback copies
        // extraMap into the target map.
        Map<String, Object> extraMap = new HashMap<>(4);
        if (dataSetter != null) {
            dataSetter.accept(extraMap);
        }

        Map<String, Object> map = buildExposureMap(position, goodsModel);
        ToolMap.merge(map, extraMap);
        BusinessAnalytics.setExposureData4View(screenObj, position, getImageView(), targetMap -> mergeMap(extraMap, targetMap));
    }

    private static void mergeMap(Map<String, Object> source, Map<String, Object> target) {
        target.putAll(source);
    }

    /**
     * Keys: gid is the goods id, pos the position, alt the tracking code, and prc the price range
     * BusinessUtils builds from shop and promote prices.
     */
    private Map<String, Object> buildExposureMap(int position, GoodsGeneralModel goodsModel) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("gid", goodsModel.getGoodsId());
        map.put("pos", position);
        map.put("alt", goodsModel.getBiTrackingCode());
        map.put("prc",
            BusinessUtils.formatPriceRange(goodsModel.getShopPrice(), goodsModel.getPromotePrice()));
        return map;
    }
}
