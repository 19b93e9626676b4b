/*
 * Binds each checkout line item into a recycled list row through a view holder: image, name, type
 * label, SKU summary, quantity, price, delivery message and notice. Rows are inflated once and
 * their child views cached in the holder stored as the view tag, so later calls only rebind text
 * and visibility. The price shown is the promote price when it is strictly lower than the shop
 * price, otherwise the shop price. The quantity string is mirrored for right-to-left languages.
 * Optional texts are hidden when empty, so a recycled row never keeps text from an earlier item.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagViewHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

public class OrderGoodsAdapter extends BaseListAdapter<ShoppingGoodModel> {

    /**
     * Created on first use by getShoppingBagHelper and then reused for every row this adapter
     * binds.
     */
    private ShoppingBagViewHelper shoppingBagHelper;

    public OrderGoodsAdapter(Context context, List<ShoppingGoodModel> list) {
        super(context, list);
    }

    /**
     * Lazy getter, so the helper is built only when a row with data is first bound.
     */
    private ShoppingBagViewHelper getShoppingBagHelper(){
        if (shoppingBagHelper == null) {
            shoppingBagHelper = new ShoppingBagViewHelper();
        }
        return shoppingBagHelper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoodsHolder holder;
        // A null convertView means a new row: inflate it, look up each child once and keep them in
        // the holder. A recycled row reuses the holder from its tag.
        if (convertView == null) {
            holder = new OrderGoodsHolder();
            convertView = getInflater().inflate(R.layout.listitem_ordergoods, parent, false);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_goods_ico);
            holder.checkGoodType = (TextView) convertView.findViewById(R.id.tv_check_good_type);
            holder.goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.skuView = (TextView) convertView.findViewById(R.id.tvSku);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_num_money);
            holder.qtyView = (TextView) convertView.findViewById(R.id.tv_qty);
            holder.noticeView = (TextView) convertView.findViewById(R.id.tv_notice);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_goods_label);
            convertView.setTag(holder);
        } else {
            holder = (OrderGoodsHolder) convertView.getTag();
        }
        // A null entry skips all binding and returns the row as inflated or recycled.
        if (getList().get(position) != null) {
            ShoppingGoodModel good = getList().get(position);
            GlideLoader.getInstance().load(good.getWholeImgLink()).with(getContext())
                .placeholder(PlaceHolderFactory.create(getContext()))
                .into(holder.goodsImage);
            holder.goodsName.setText(good.getGoodsName());
            String goodTypeLabel = ShoppingBagHelper.getGoodTypeLabel(getContext(), good);
            // The type label is shown only when ShoppingBagHelper returns non-empty text; an empty
            // label collapses the view.
            holder.checkGoodType.setVisibility(TextUtils.isEmpty(goodTypeLabel) ? View.GONE : View.VISIBLE);
            holder.checkGoodType.setText(goodTypeLabel);
            getShoppingBagHelper().setRedText(getContext(), holder.checkGoodType);
            SkuViewUtils.setSemicolonJoinedText(good.getBriefSkuList(), holder.skuView);

            //Set goods quantity including the symbol
            String qtyStr;
            // For right-to-left languages the number goes before the marker, e.g. a quantity of 3
            // gives "3 X " instead of " X 3".
            if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                qtyStr = good.getGoodsNumber() + " X ";
            } else {
                qtyStr = " X " + good.getGoodsNumber();
            }
            holder.qtyView.setText(qtyStr);

            //show price
            double promotePrice = good.getPromotePrice();
            String currency = good.getCurrency();
            // The promote price wins only when strictly less than the shop price. For promote 8
            // and shop 10 the row shows 8; when both are 10 it shows the shop price.
            if (DoubleUtil.isLess(promotePrice, good.getShopPrice())) {
                holder.priceView.setText(PriceManager.getInstance().getShowPriceWithSymbol(currency, promotePrice));
            } else {
                holder.priceView.setText(PriceManager.getInstance().getShowPriceWithSymbol(currency, good.getShopPrice()));
            }

            //show delivery message
            ViewUtils.setVisibility(StringUtils.isNotEmpty(good.getGoodsDeliveryMsg()) ? View.VISIBLE : View.GONE, holder.labelView);
            holder.labelView.setText(good.getGoodsDeliveryMsg());

            String noticeInfo = good.getNoticeInfo();
            holder.noticeView.setText(noticeInfo);
            // The notice collapses when empty, so a recycled row does not keep an earlier item's
            // notice.
            ViewUtils.setVisibility(!TextUtils.isEmpty(noticeInfo) ? View.VISIBLE : View.GONE, holder.noticeView);
        }
        return convertView;
    }

    /**
     * Caches the child views of one row so findViewById runs only when the row is first inflated.
     */
    class OrderGoodsHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView skuView;
        TextView priceView;
        TextView qtyView;
        TextView checkGoodType;
        TextView noticeView;
        TextView labelView;
    }

}
