/*
 * Recycler adapter that shows a row of goods, each item an image loaded from the configured image
 * host plus a price label. Views come from the item layout inflated in onCreateViewHolder and are
 * bound to holder fields by Butter Knife; onBindViewHolder then fills them from the list entry at
 * that position. Every image shares the click listener passed to the constructor and carries its
 * position as tag, so the listener can find the tapped entry.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Profile item recommend holder adapter
 */
public class AdapterAccountGoodsRecycler extends AdapterRecyclerBase<AdapterAccountGoodsRecycler.AccountGoodsViewHolder, GoodsGeneralEntity> {

    private SettingsManager mSettings;

    private View.OnClickListener mOnClickListener;

    public AdapterAccountGoodsRecycler(Context context, List<GoodsGeneralEntity> resultList, View.OnClickListener onClickListener) {
        super(context, resultList);
        // Settings supply the image host and the size suffix used when building each image URL.
        mSettings = SettingsManager.getSettingsManager(context);
        mOnClickListener = onClickListener;

    }

    @Override
    public AccountGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountGoodsViewHolder(getLayoutInflater().inflate(R.layout.listitem_profile_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountGoodsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        GoodsGeneralEntity goodsGeneralEntity = getList().get(position);

        //Item Image
        ToolView.setNetworkImage(holder.nivRecommend,
                BusinessCommon.fixImageUrl(mSettings.getCfgImgHostNew(), goodsGeneralEntity.getImgUrl(), mSettings.getCfgImgSX4()));
        holder.nivRecommend.setOnClickListener(mOnClickListener);
        // The position tag is how the shared listener tells items apart; it is reset on each bind
        // because holders are reused for other positions.
        holder.nivRecommend.setTag(position);

        //Item price
        double shopPrice = goodsGeneralEntity.getShopPrice();
        double promotePrice = goodsGeneralEntity.getPromotePrice();

        // The promotional price wins only when it is positive and below the shop price, and is
        // then shown in red: shop 20 with promote 15 shows 15 in red, while promote 0 or 25 falls
        // back to 20 in grey.
        if(promotePrice<shopPrice && promotePrice>0) {
            holder.tvValue.setTextColor(getContext().getResources().getColor(R.color.red_ff0000));
            holder.tvValue.setText(PriceManager.getInstance().getPriceUpWithSymbol(promotePrice));
        }else{
            holder.tvValue.setTextColor(getContext().getResources().getColor(R.color.grey_font3));
            holder.tvValue.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

    class AccountGoodsViewHolder extends BaseViewHolder {

        @BindView(R.id.nivAccountGVItem)
        NetworkImageView nivRecommend;
        @BindView(R.id.tvAccountGVItemValue)
        TextView         tvValue;

        public AccountGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
