/*
 * Shows the goods of one checkout item. A single item gets a detailed row (image, name, SKU
 * labels, quantity, price); two or more get a horizontal image strip backed by
 * AdapterPaymentGoods. initData collects the item's shopping bags through BusinessShoppingBag.
 * initView rebuilds the inflated layout only when the current child doesn't match the goods count,
 * and setViewData then fills the single row or binds the strip's adapter. Click listeners and pop
 * id tags on the inner views are attached only for the multi-goods layout. With no goods, nothing
 * is inflated or filled.
 */
package com.selritix.jollychic.ui.fragment.checkout.pop;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessCheckout;
import com.selritix.jollychic.presentation.business.BusinessShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordDefaultModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;
import com.selritix.jollychic.ui.adapter.AdapterPaymentGoods;
import com.selritix.jollychic.ui.widget.HorizontalListView;

import java.util.List;

/**
 * 描述：商品信息视图项
 */

public class PopGoods extends PopBase<PopRecordDefaultModel> {

    /**
     * Host listener used on the multi-goods container and on its go-to-list icon.
     */
    private View.OnClickListener mClickListener;
    /**
     * Receives taps on individual images in the goods strip.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    private LinearLayout llShippingGoods;

    /**
     * Set in initData. Its size picks the layout: 1 gives the single row, more than 1 the strip,
     * and 0 nothing.
     */
    private List<ShoppingBag> mGoodsLists;

    public PopGoods(View.OnClickListener clickListener, AdapterView.OnItemClickListener itemClickListener) {
        mClickListener = clickListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void initData(PopModel<PopRecordModel> popMode) {
        super.initData(popMode);
        mGoodsLists = BusinessShoppingBag.collectAllShoppingBags(popMode.getPopData());
    }

    @Override
    public void initView(LinearLayout llCheckoutPopItem) {
        super.initView(llCheckoutPopItem);
        llShippingGoods = (LinearLayout) llCheckoutPopItem.findViewById(R.id.ll_shipping_goods);
        // Tagged on every initView so a reused container carries the current item's pop id.
        llShippingGoods.setTag(getPopId());

        if (!isOldViewReuse()) {//旧界面不能重用时重新添加
            // Clearing first keeps exactly one goods layout in the container when switching
            // between single and multi.
            llShippingGoods.removeAllViews();
            addGoodsView();
        }
    }

    private void addGoodsView() {
        if (ToolList.getSize(mGoodsLists) == 1) {
            // Inflated without a parent view and then added, so the container supplies the layout
            // params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_checkout_single_goods, null);
            llShippingGoods.addView(view);
        } else if (ToolList.getSize(mGoodsLists) > 1){
            View viewContainer = LayoutInflater.from(getContext()).inflate(R.layout.layout_checkout_more_goods, null);
            llShippingGoods.addView(viewContainer);

            // Only the multi-goods layout makes the whole container clickable.
            llShippingGoods.setOnClickListener(mClickListener);

            HorizontalListView hlvGoodsImage = (HorizontalListView) viewContainer.findViewById(R.id.hlv_goods_images);
            hlvGoodsImage.setOnItemClickListener(itemClickListener);

            View ivGoToGoodsList = viewContainer.findViewById(R.id.iv_go_to_goods_list);
            ivGoToGoodsList.setTag(getPopId());
            ivGoToGoodsList.setOnClickListener(mClickListener);
        }
    }

    /**
     * Reuse works only when the existing layout's root matches the count. For example, a strip
     * shown for 3 goods when the count drops to 1 returns false, and initView rebuilds. A count of
     * 0 also returns false.
     */
    private boolean isOldViewReuse() {
        View singleGoodsView = llShippingGoods.findViewById(R.id.ll_checkout_single_goods);

        if (singleGoodsView != null && ToolList.getSize(mGoodsLists) == 1) {
            return true;
        }

        View moreGoodsView = llShippingGoods.findViewById(R.id.rl_checkout_goods_more);
        if (moreGoodsView != null && ToolList.getSize(mGoodsLists) > 1) {
            return true;
        }

        return false;
    }

    @Override
    public void setViewData() {
        if (ToolList.getSize(mGoodsLists) == 1) {
            showGoodsSingle(llShippingGoods, mGoodsLists.get(0));
        } else if (ToolList.getSize(mGoodsLists) > 1) {
            HorizontalListView hlvGoodsImg = (HorizontalListView) llShippingGoods.findViewById(R.id.hlv_goods_images);

            // The first render creates the adapter. Later renders keep it, update its pop id and
            // list, and notify it, instead of replacing it.
            if (hlvGoodsImg.getAdapter() == null) {
                AdapterPaymentGoods adapterGoods = new AdapterPaymentGoods(getContext(), mGoodsLists);
                adapterGoods.setPopId(getPopId());
                hlvGoodsImg.setAdapter(adapterGoods);
            } else {
                AdapterPaymentGoods adapterGoods = (AdapterPaymentGoods) hlvGoodsImg.getAdapter();
                adapterGoods.setPopId(getPopId());
                adapterGoods.setList(mGoodsLists);
                adapterGoods.notifyDataSetChanged();
            }

            // With fewer than five goods, gesture detection on the strip is switched off.
            if (ToolList.getSize(mGoodsLists) < 5) {
                hlvGoodsImg.setAllowGestureDetector(false);
            }
        }
    }

    /**
     * Nothing is toggled here; the goods layout's visibility is left as set.
     */
    @Override
    public void display() {

    }

    @Override
    public byte getType() {
        return 2;
    }


    /**
     * Fills the single-goods layout that addGoodsView inflated into the container, looking each
     * child up by id.
     */
    private void showGoodsSingle(LinearLayout llShippingGoods, ShoppingBag bag){
        NetworkImageView nivGoodsIco = (NetworkImageView) llShippingGoods.findViewById(R.id.nivGoodsIco);

        TextView tvGoodsName = (TextView) llShippingGoods.findViewById(R.id.tvGoodsName);

        ToolView.setNetworkImage(nivGoodsIco, bag.getWholeImgUrl());
        ToolView.setText(tvGoodsName, bag.getGoodsName());

        TextView tvSpecialOfferIcon = (TextView) llShippingGoods.findViewById(R.id.tv_special_offer_icon);
        BusinessCheckout.showSpecialOfferIcon(tvSpecialOfferIcon, bag);

        LinearLayout llSku = (LinearLayout) llShippingGoods.findViewById(R.id.llSku);
        // SKU labels are cleared before adding, so repeated renders do not stack duplicates.
        llSku.removeAllViews();

        BusinessSku.showSkuTvs(getContext(), bag.getBriefSkuList(), llSku, 13,
                R.color.grey_font3, 0);

        TextView tvQty = (TextView) llShippingGoods.findViewById(R.id.tvQty);
        ToolView.setText(tvQty, getContext().getResources().getString(R.string.shopbag_qty, "" + bag.getGoodsNumber()));

        TextView tvGoodsPrice = (TextView) llShippingGoods.findViewById(R.id.tvGoodsPrice);

        // Uses the flash sale price if it is above 0, otherwise the promote price if above 0,
        // otherwise the shop price. For example, flash 0, promote 12.5 and shop 20 give 12.5.
        double price = ToolsMath.greatThan(bag.getFlashSalePrice(), 0) ? bag.getFlashSalePrice() :
                ToolsMath.greatThan(bag.getPromotePrice(), 0) ? bag.getPromotePrice() :
                        bag.getShopPrice();

        ToolView.setText(tvGoodsPrice, PriceManager.getInstance().
                getPriceUpWithSymbol(price));
    }


}
