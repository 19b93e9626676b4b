/*
 * List adapter that shows each order item as an image and, when more than one unit was ordered, a
 * count label such as "× 3". getView reuses a recycled row when one is passed in. It stores the
 * row's GoodsViewHolder as a keyed tag, so findViewById runs only when a row is first inflated.
 * The image loads through GlideLoader with a placeholder from PlaceHolderFactory.
 */
package com.selritix.jollychic.ui.pay.method;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

/**
 * Description： GV paying-提交订单首页-商品adapter
 */
public class PaymentGoodsAdapter extends BaseListAdapter<OrderGoodsModel>{

    public PaymentGoodsAdapter(Context context, List<OrderGoodsModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsViewHolder holder;

        if (convertView == null) {

            holder = new GoodsViewHolder();
            // Inflated without a parent, so the layout's root layout params are not applied from a
            // parent.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.lvitem_payment_goods, null);
            holder.goodsImage = convertView.findViewById(R.id.iv_checkout_goods);
            holder.goodsCount = convertView.findViewById(R.id.tv_pay_goods_count);

            // Stored under view_checkout_goods_id; the else branch reads it back with the same
            // key.
            convertView.setTag(R.id.view_checkout_goods_id, holder);

        } else {

            holder = (GoodsViewHolder) convertView.getTag(R.id.view_checkout_goods_id);
        }

        // For a null entry the row is returned as inflated or as last bound, because image and
        // count are only set inside this block.
        if (getList().get(position) != null) {

            OrderGoodsModel model = getList().get(position);

            GlideLoader.getInstance().load(model.getWholeImgLink()).with(getContext()).placeholder(PlaceHolderFactory.create(getContext())).into(holder.goodsImage);

            // A count of 1 or less hides the label; GONE also frees its space.
            if (model.getGoodsNumber() > 1) {

                holder.goodsCount.setText("\u00d7 " + model.getGoodsNumber());

                holder.goodsCount.setVisibility(View.VISIBLE);

            } else {

                holder.goodsCount.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class GoodsViewHolder {

        ImageView goodsImage;

        TextView goodsCount;
    }

}
