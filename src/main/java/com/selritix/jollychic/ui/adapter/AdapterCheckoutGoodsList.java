/*
 * Renders each shopping-bag item on the checkout page as a row with image, name, SKU labels,
 * quantity, effective unit price and a special-offer tip. getView reuses rows through a Holder
 * cached in the view tag. It then picks the displayed price: the shop price, replaced by the
 * promote price when that is positive and lower. setIsEnabled sets one flag that
 * areAllItemsEnabled and isEnabled both return, so tappability is the same for every row.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.util.List;

/**
 * 结账商品列表适配器
 */

public class AdapterCheckoutGoodsList extends AdapterBase<ShoppingBag> {

    /**
     * Text size and top margin passed to BusinessSku.showSkuTvs for each SKU label in a row.
     */
    private static final float TEXT_SIZE = 14;
    private static final int MARGIN_TOP = 2;

    /** False makes the rows plain (not tappable), as on the read-only checkout goods page */
    private boolean mIsEnabled = true;

    public AdapterCheckoutGoodsList(Context context, List<ShoppingBag> list) {
        super(context, list);
    }

    /**
     * Only stores the flag; it is read on the next enablement query and does not itself redraw
     * rows.
     */
    public void setIsEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mIsEnabled;
    }

    @Override
    public boolean isEnabled(int position) {
        return mIsEnabled;
    }

    /**
     * 返回一个视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null){

            holder = new Holder();

            convertView = getLayoutInflater().inflate(R.layout.listitem_ordergoods, parent, false);

            holder.ivGoodsIco       = (NetworkImageView) convertView.findViewById(R.id.ivGoodsIco);
            holder.tvGoodsName      = (TextView) convertView.findViewById(R.id.tvGoodsName);
            holder.llSku            = (LinearLayout) convertView.findViewById(R.id.llSku);
            holder.tvNumMoney       = (TextView) convertView.findViewById(R.id.tvNumMoney);
            holder.tvQty            = (TextView) convertView.findViewById(R.id.tvQty);
            holder.tvSpecialOffer   = (TextView) convertView.findViewById(R.id.tv_order_goods_item_special_tip);

            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }

        // A null entry returns the row as is, so a recycled row keeps whatever content it last
        // showed.
        if (getList().get(position) == null) {
            return convertView;
        }

        ShoppingBag item = getList().get(position);

        // getRealPromotePrice merges the promote and flash-sale prices into the single candidate
        // used below.
        double promotePrice = BusinessShoppingBag.getRealPromotePrice(item.getPromotePrice(),
                item.getFlashSalePrice());

        double shopPrice = item.getShopPrice();
        double curPrice = shopPrice;
        // Example: shop 20.00 and promote 15.00 shows 15.00; a promote of 0 or of 25.00 keeps
        // 20.00.
        if (ToolsMath.greatThan(promotePrice, 0.00d)
                && ToolsMath.greatThan(curPrice, promotePrice)){
            curPrice = promotePrice;
        }

        ToolView.setNetworkImage(holder.ivGoodsIco, item.getWholeImgUrl());
        holder.tvGoodsName.setText(item.getGoodsName());

        // A recycled row still holds the previous item's SKU labels, so they must be removed
        // before new ones are added or they would pile up.
        holder.llSku.removeAllViews();
        BusinessSku.showSkuTvs(getContext(),
                item.getBriefSkuList(), holder.llSku, TEXT_SIZE, R.color.grey_font3, MARGIN_TOP);

        holder.tvQty.setText(getContext().getResources().getString(R.string.shopbag_qty
                ,  String.valueOf(item.getGoodsNumber())) );

        holder.tvNumMoney.setText(PriceManager.getInstance().getPriceUpWithSymbol(curPrice));

        // The tip appears only for in-stock items that BusinessShoppingBag treats as special
        // offers; otherwise it is GONE and takes no space.
        boolean isShowSpecialOfferTip = !item.isOutOfStock()
                && BusinessShoppingBag.isSpecialOfferGoods(item);
        ToolView.showOrHideView(isShowSpecialOfferTip ? View.VISIBLE : View.GONE,
                holder.tvSpecialOffer);

        return convertView;
    }

    /**
     * Row child views cached in the row tag, so findViewById runs only when a row is first
     * inflated.
     */
    class Holder {
        NetworkImageView    ivGoodsIco;     //商品图片
        TextView            tvGoodsName;    //商品名称
        LinearLayout        llSku;          //商品Sku
        TextView            tvQty;          //商品购买数量

        TextView            tvNumMoney;     //商品单价
        TextView            tvSpecialOffer; //特价标识
    }

}
