/*
 * Supplies the goods rows of an order detail screen to a list adapter, reusing each row through a
 * ViewHolder kept in the row's tag. getView fills the image, name, SKU labels, quantity and price
 * for the entity at the given position. processReturnBtn decides whether the return button is
 * shown and sets the id by which its click is told apart. The listener passed to the constructor
 * is attached to shown return buttons and gets the row entity back from the button's tag.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.util.List;

/**
 * 订单详情商品列表 adapter
 */
public class AdapterOrderDetailGoods extends AdapterBase<OrderGoodsListEntity> {
    /**
     * Text size and top margin passed to BusinessSku.showSkuTvs for each SKU label.
     */
    private static final float TEXT_SIZE = 14f;
    private static final int MARGIN_TOP = 0;

    private SettingsManager mSettingsManager;
    private View.OnClickListener mOnClickListener;

    public AdapterOrderDetailGoods(Context context, List<OrderGoodsListEntity> list
            , View.OnClickListener onClickListener) {
        super(context, list);
        mSettingsManager = SettingsManager.getSettingsManager(context);
        mOnClickListener = onClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // On first use the row is inflated and its holder stored as the tag; a recycled row gets
        // its holder back from the tag instead of looking up the views again.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_list_order_detail_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderGoodsListEntity entity = getList().get(position);
        // A null entity returns the row without updating any of its views.
        if (entity == null) return convertView;
        // fixImageUrl joins the configured image host and size setting with the entity's image
        // path; the resulting URL is also stored as the image view's tag.
        String imgUrl = BusinessCommon.fixImageUrl(mSettingsManager.getCfgImgHostNew(), entity.getImgUrl()
                , mSettingsManager.getCfgImgSX3());
        ToolView.setNetworkImage(holder.nivGoodsImg, imgUrl);
        holder.nivGoodsImg.setTag(imgUrl);
        holder.tvGoodsName.setText(entity.getGoodsName());
        //由于item布局复用问题，每次都先清空sku视图再重新添加
        holder.llSku.removeAllViews();
        BusinessSku.showSkuTvs(getContext(), entity.getBriefSkuList(), holder.llSku, TEXT_SIZE
                , R.color.grey_font3, MARGIN_TOP);

        processReturnBtn(entity, holder.btnReturn);//申请退货

        //商品数量
        String qty = (BusinessLanguage.isLanguageNeedRTL() ? entity.getGoodsNumber() + " X "
                : " X " + entity.getGoodsNumber());
        // For right-to-left languages the count comes first, so 3 gives "3 X"; otherwise it gives
        // " X 3".
        holder.tvQty.setText(qty);

        //商品价格
        String money = ExchangeRateManager.getInstance().getUSDSymbol();
        // The price is always shown with the USD symbol from ExchangeRateManager, formatted by
        // getPriceStrForResString.
        double numMoney = entity.getGoodsPrice();
        holder.tvNumMoney.setText(BusinessLanguage.getPriceStrForResString(money, numMoney));
        return convertView;
    }

    /**
     * 设置退货按钮文本
     * */
    private void processReturnBtn(OrderGoodsListEntity entity, Button btnReturn) {
        // The button is hidden when the entity is null, the refund status is 0 or the refund name
        // is empty. This early return leaves the listener, id and tag of the hidden button
        // unchanged.
        if (entity == null || entity.getRefundStatus() == 0
                || TextUtils.isEmpty(entity.getRefundName())) {
            ToolView.showOrHideView(View.GONE, btnReturn);
            return;
        }

        ToolView.showOrHideView(View.VISIBLE, btnReturn);//显示申请退货按钮
        btnReturn.setText(entity.getRefundName());
        btnReturn.setOnClickListener(mOnClickListener);

        // 可申请退货与退货处理中使用不同的id,由点击监听区分
        btnReturn.setId(entity.canApplyForRefund() ? 210 : 211);

        // The click listener reads the row's entity back from this tag.
        btnReturn.setTag(entity);
    }


    /**
     * Static, so it holds no reference to the adapter; ButterKnife.bind fills all six views in the
     * constructor.
     */
    static class ViewHolder {
        /** 图片*/
        @BindView(R.id.niv_item_order_detail_goods) NetworkImageView nivGoodsImg;
        /** 商品名字*/
        @BindView(R.id.tv_item_order_detail_goods_name) TextView tvGoodsName;
        /** sku*/
        @BindView(R.id.ll_item_order_detail_goods_sku) LinearLayout llSku;
        /** 数量*/
        @BindView(R.id.tv_item_order_detail_goods_qty) TextView tvQty;
        /** 总金额*/
        @BindView(R.id.tv_item_order_detail_goods_price) TextView tvNumMoney;
        /** 退货按钮*/
        @BindView(R.id.btn_item_order_detail_return) Button btnReturn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
