/*
 * List adapter that draws each goods line of an order as a row with image, name, SKU labels,
 * quantity and USD price. getView reuses a recycled row through the ViewHolder stored in its tag,
 * and builds a new holder only when convertView is null. It then fills that holder from the entity
 * at the position. The image host and size settings come from the SettingsManager fetched once in
 * the constructor. The order detail entity is only kept, and getOrderDetailListEntity hands it
 * back.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.OrderGoodsListEntity;
import com.selritix.jollychic.data.entity.server.OrderDetailListEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.util.List;

/**
 * 列表适配器：订单里面的商品
 */
public class AdapterOrderGoods extends AdapterBase<OrderGoodsListEntity> {

    /**
     * Text size and top margin handed to BusinessSku.showSkuTvs for every SKU label in a row.
     */
    private static final float TEXT_SIZE = 14;
    private static final int MARGIN_TOP = 0;

    private SettingsManager mSettingsManager;

    private OrderDetailListEntity mOrderDetailListEntity;

    AdapterOrderGoods(Context context, List<OrderGoodsListEntity> dataList,
                      OrderDetailListEntity orderDetailListEntity) {
        super(context, dataList);

        mSettingsManager = SettingsManager.getSettingsManager(context);
        mOrderDetailListEntity = orderDetailListEntity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. A new one is inflated without being
        // attached, because the list attaches it. Its holder goes into the tag so later calls can
        // reuse it.
        if (convertView == null) {
            convertView = getLayoutInflater()
                    .inflate(R.layout.item_list_my_order_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderGoodsListEntity orderGoodsListEntity = getList().get(position);
        // A null entry skips all binding, so a recycled row keeps whatever it showed before.
        if (orderGoodsListEntity != null) {
            // The full URL is built from the configured image host, the entity's image path and a
            // size setting, and it is also kept as the image view's tag.
            String imageUrl = BusinessCommon.fixImageUrl(mSettingsManager.getCfgImgHostNew(),
                    orderGoodsListEntity.getImgUrl(), mSettingsManager.getCfgImgSX3());
            ToolView.setNetworkImage(holder.nivGoodsImg, imageUrl);
            holder.nivGoodsImg.setTag(imageUrl);

            holder.tvGoodsName.setText(orderGoodsListEntity.getGoodsName());

            // Recycled rows still hold the previous item's SKU labels, so they are removed before
            // the new ones are added.
            holder.llSku.removeAllViews();
            BusinessSku.showSkuTvs(getContext(), orderGoodsListEntity.getBriefSkuList(), holder.llSku,
                    TEXT_SIZE, R.color.grey_font3, MARGIN_TOP);

            // The quantity text follows the reading direction: for 3 units an RTL language gets "3
            // X " and the others get " X 3".
            String goodsNumStr = BusinessLanguage.isLanguageNeedRTL()
                    ? orderGoodsListEntity.getGoodsNumber() + " X " : " X " + orderGoodsListEntity.getGoodsNumber();
            holder.tvNum.setText(goodsNumStr);

            // The price is always prefixed with the USD symbol from ExchangeRateManager, whatever
            // the user's currency.
            holder.tvNumMoney.setText(BusinessLanguage.getPriceStrForResString(ExchangeRateManager.getInstance()
                    .getUSDSymbol(), orderGoodsListEntity.getGoodsPrice()));
        }

        return convertView;
    }

    public OrderDetailListEntity getOrderDetailListEntity() {
        return mOrderDetailListEntity;
    }

    /**
     * Its fields are filled by the generated ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {

        @BindView(R.id.niv_item_my_order_goods)
        NetworkImageView nivGoodsImg;

        @BindView(R.id.tv_item_my_order_goods_name)
        TextView tvGoodsName; //商品名称

        @BindView(R.id.ll_item_my_order_goods_sku)
        LinearLayout llSku; //sku图标

        @BindView(R.id.tv_item_my_order_goods_num)
        TextView tvNum; //物品数量

        @BindView(R.id.tv_item_my_order_goods_price)
        TextView tvNumMoney; //商品价格

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

    }

}
