/*
 * List adapter for checkout goods. Each row shows the product image, a quantity badge when more
 * than one unit is bought, and a special-offer icon decided by BusinessCheckout. The holder is
 * stored under the keyed tag view_checkout_goods_id. This leaves the view's plain tag free for the
 * pop id set through setPopId, which getView writes onto each row.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessCheckout;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.util.List;

/**
 * Adapter:PaymentGoods
 */
public class AdapterPaymentGoods extends AdapterBase<ShoppingBag> {

    /**
     * Copied into the plain tag of each row as it is bound, so a change through setPopId reaches
     * rows only on their next getView.
     */
    private int mPopId;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param dataList 列表数据
     */
    public AdapterPaymentGoods(Context context, List<ShoppingBag> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The three child views are looked up once per inflated row and cached in the holder;
            // recycled rows skip the lookups.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.lvitem_payment_goods,
                    null);
            viewHolder.nivCheckoutGoods = (NetworkImageView) convertView.findViewById(R.id.nivCheckoutGoods);
            viewHolder.tvPayGoodsCount = (TextView) convertView.findViewById(R.id.tvPayGoodsCount);
            viewHolder.tvSpecialOfferIcon = (TextView) convertView.findViewById(R.id.tv_special_offer_goods_icon);
            // A keyed tag is used because the plain tag is overwritten with the pop id just below.
            convertView.setTag(R.id.view_checkout_goods_id, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.view_checkout_goods_id);
        }

        // Written on every call, so recycled rows also carry the current pop id.
        convertView.setTag(mPopId);
        ShoppingBag sbEntity;
        if (getList().get(position) != null) {
            sbEntity = getList().get(position);
            // The whole image URL is preferred; the thumbnail is used when it is null or empty.
            ToolView.setNetworkImageUrl(viewHolder.nivCheckoutGoods
                    ,TextUtils.isEmpty(sbEntity.getWholeImgUrl()) ? sbEntity.getGoodsThumb() : sbEntity.getWholeImgUrl());

            // 商品个数
            if (sbEntity.getGoodsNumber() > 1) {
                viewHolder.tvPayGoodsCount.setText("\u00D7 " + sbEntity.getGoodsNumber());
                viewHolder.tvPayGoodsCount.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvPayGoodsCount.setVisibility(View.GONE);
            }

            BusinessCheckout.showSpecialOfferIcon(viewHolder.tvSpecialOfferIcon, sbEntity);
        }

        return convertView;
    }

    public void setPopId(int mPopId) {
        this.mPopId = mPopId;
    }

    /**
     * Plain holder filled by findViewById in getView, with no ButterKnife binding.
     */
    class ViewHolder {
        NetworkImageView nivCheckoutGoods;
        TextView tvPayGoodsCount; //物品个数
        TextView tvSpecialOfferIcon;//SpecialOfferIcon
    }
}
