/*
 * Fills a RecyclerView of flash-sale goods and switches every row between two layouts according to
 * one adapter-wide status value. onBindViewHolder reads the entity at the row's position and shows
 * either a follow/remind card or a sales progress bar with a shop-now or sold-out button. It then
 * sets the name and image and hands price display to showPrice. All clickable areas share one
 * listener and carry the row position as their tag, so the listener reads that tag to find the
 * entity. setStatusTag must be called before rows are bound for a new mode to reach them.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsFlashSaleEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessFlashSale;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterNewFlashSaleGoods extends AdapterRecyclerBase<AdapterNewFlashSaleGoods.FlashHolder, GoodsFlashSaleEntity>{

    /**
     * Shared by the item area, the add-to-bag card and the remind card of every row.
     */
    private View.OnClickListener mClickListener;
    /**
     * Starts at 0; 0 selects the remind layout and any other value the on-sale layout, for all
     * rows at once.
     */
    private int mStatusTag;

    public AdapterNewFlashSaleGoods(Context context, List<GoodsFlashSaleEntity> goodsList, View.OnClickListener listener) {
        super(context, goodsList);
        this.mClickListener = listener;
    }

    @Override
    public FlashHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the item the parent's layout params without attaching
        // it; the RecyclerView attaches it itself.
        return new FlashHolder(getLayoutInflater().inflate(R.layout.listitem_flash_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(FlashHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.llLayout.setOnClickListener(mClickListener);
        holder.cvAddToBag.setOnClickListener(mClickListener);
        holder.cvRemind.setOnClickListener(mClickListener);

        GoodsFlashSaleEntity goodsEntity = getList().get(position);
        // The position tag lets the single listener tell rows apart; it is reset on every bind
        // because holders are reused for other positions.
        holder.cvAddToBag.setTag(position);
        holder.cvRemind.setTag(position);
        holder.llLayout.setTag(position);
        if(mStatusTag ==0 ){
            // Both branches set the visibility of the same five views, so a recycled holder never
            // keeps views from the other mode.
            ToolView.showOrHideView(View.GONE, holder.pbFlash, holder.tvFlashGoodsSoldNum, holder.cvAddToBag);
            ToolView.showOrHideView(View.VISIBLE, holder.cvRemind, holder.tvFlashFollowing);

            //温馨提示：文本要动态设置，否则会显示成之前的缓存数据
            holder.tvFlashFollowing.setText(String.format(getContext().getResources().getString(R.string.flash_sale_following), goodsEntity.getFollowNum() + ""));
            // Only the value 1 counts as followed and greys the remind button; any other value
            // shows the normal remind button.
            if(goodsEntity.getIsFollow() == 1){
                holder.tvFlashRemind.setText(R.string.goodsFetail_no_remind);
                BusinessFlashSale.setButtonGrey(getContext(), holder.tvFlashRemind, holder.cvRemind, true);
            }else{
                holder.tvFlashRemind.setText(R.string.goodsDetail_remind);
                BusinessFlashSale.setButtonNormal(getContext(), holder.tvFlashRemind, holder.cvRemind);
            }
        }else{
            ToolView.showOrHideView(View.VISIBLE, holder.pbFlash, holder.tvFlashGoodsSoldNum, holder.cvAddToBag);
            ToolView.showOrHideView(View.GONE, holder.cvRemind, holder.tvFlashFollowing);

            int maxNum = goodsEntity.getMaxSaleNum();
            int salNum = goodsEntity.getSaleNum();
            // Both counts are cast to double so the ratio keeps its fraction; for example 37 sold
            // of 200 gives 0.185, and 100 times that truncates to 18.
            double per = (double)salNum/(double) maxNum;
            int perInt = new Double(100*per ).intValue();
            long countdown = goodsEntity.getCountdown();
            // A row looks on sale only while stock remains and the countdown is positive; failing
            // either falls to the sold-out styling. With a non-negative salNum this test needs
            // maxNum of at least 1, so a zero maximum never reaches the progress bar.
            if(salNum < maxNum && countdown > 0){
                holder.tvGoodsName.setTextColor(getContext().getResources().getColor(R.color.grey_font2));
                // A ratio that truncates to 0, such as 1 sold of 500, still draws a progress of 1
                // so the bar is not empty.
                holder.pbFlash.setProgress((perInt<=0)?1:perInt);
                holder.pbFlash.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.bg_pb_flash));
                holder.tvFlashGoodsSoldNum.setText(String.format(getContext().getResources().getString(R.string.flash_sale_total), salNum+""));
                holder.tvGoodsPriceOff.setTextColor(getContext().getResources().getColor(R.color.red));
                holder.tvGoodsPriceOff.setTextColor(getContext().getResources().getColor(R.color.red));
                holder.tvGoodsPrice.setTextColor(getContext().getResources().getColor(R.color.grey_font3));
                holder.tvOff.setBackground(getContext().getResources().getDrawable(R.color.red));

                //show shop now button
                holder.tvAddToBag.setText(getContext().getResources().getString(R.string.flash_sale_shopnow));
                BusinessFlashSale.setButtonNormal(getContext(), holder.tvAddToBag, holder.cvAddToBag);
            }else{
                holder.tvGoodsName.setTextColor(getContext().getResources().getColor(R.color.grey_font1));
                // This overrides the VISIBLE set just above, so the sold count is hidden for
                // sold-out rows.
                holder.tvFlashGoodsSoldNum.setVisibility(View.GONE);
                // Sold-out rows show a full bar with the over drawable, whatever the real ratio.
                holder.pbFlash.setProgress(100);
                holder.pbFlash.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.bg_pb_flash_over));
                holder.tvGoodsPriceOff.setTextColor(getContext().getResources().getColor(R.color.grey_font1));
                holder.tvGoodsPrice.setTextColor(getContext().getResources().getColor(R.color.grey_font1));
                holder.tvOff.setBackground(getContext().getResources().getDrawable(R.color.grey_font1));

                holder.tvAddToBag.setText(getContext().getResources().getString(R.string.flash_sale_soldout));
                BusinessFlashSale.setButtonGrey(getContext(), holder.tvAddToBag, holder.cvAddToBag, false);
            }
        }

        //set goods name
        holder.tvGoodsName.setText(goodsEntity.getGoodsName());

        //set goods image
        String thumbUrl = goodsEntity.getImgUrl();
        // With an empty or null path no image call is made, so the view is left as it was.
        if(!TextUtils.isEmpty(thumbUrl)){
            // The stored path is combined with the configured image host and a second setting read
            // from SettingsManager.
            String imageUrl = BusinessCommon.fixImageUrl(
                    SettingsManager.getSettingsManager(getContext()).getCfgImgHostNew(),
                    thumbUrl, SettingsManager.getSettingsManager(getContext()).getCfgImgSX4());
            ToolView.setNetworkImage(holder.nivGoods, imageUrl);
        }

        // Price is set last and in both modes.
        showPrice(holder, goodsEntity);
    }


    /**
     * Shows a discount layout only when the flash price is positive and below the shop price: with
     * shop 30 and flash 20, tvGoodsPriceOff shows 20 with a currency symbol, tvGoodsPrice shows 30
     * struck through, and tvOff shows the entity's discount text. Otherwise both discount views
     * are hidden and tvGoodsPrice shows the shop price with its symbol.
     */
    private void showPrice(FlashHolder flashHolder, GoodsFlashSaleEntity goodsEntity) {
        //price
        double shopPrice = goodsEntity.getGoodsPrice();
        double flashPrice = goodsEntity.getFlashSalePrice();
        StringBuffer sb = new StringBuffer();
        if(shopPrice > flashPrice && flashPrice >0){
            flashHolder.tvGoodsPriceOff.setVisibility(View.VISIBLE);
            flashHolder.tvOff.setVisibility(View.VISIBLE);
            flashHolder.tvGoodsPriceOff.setText(PriceManager.getInstance().getPriceUpWithSymbol(flashPrice));
            sb.append(PriceManager.getInstance().getPriceUp(shopPrice));
            SpannableString mspPrice = new SpannableString(sb.toString());
            // The span runs from 0 to the full length, so the whole original price is struck
            // through.
            mspPrice.setSpan(new StrikethroughSpan(), 0, sb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            flashHolder.tvGoodsPrice.setText(mspPrice);

            flashHolder.tvOff.setText(BusinessCommon.formatText(goodsEntity.getDiscountShow()));
        }else  {
            // Hiding both views is needed because a reused holder may still show them from an
            // earlier discounted row.
            flashHolder.tvGoodsPriceOff.setVisibility(View.GONE);
            flashHolder.tvOff.setVisibility(View.GONE);

            flashHolder.tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

    public int getStatusTag() {
        return mStatusTag;
    }

    /**
     * Only stores the value; rows already on screen keep their layout until they are bound again.
     */
    public void setStatusTag(int statusTag) {
        this.mStatusTag = statusTag;
    }

    /**
     * ViewHolder class
     */
    class FlashHolder extends BaseViewHolder{
        @BindView(R.id.llLayout)RelativeLayout llLayout;
        @BindView(R.id.nivGoods)NetworkImageView nivGoods;
        @BindView(R.id.tvGoodsName)TextView tvGoodsName;
        @BindView(R.id.tvFlashFollowing)TextView tvFlashFollowing;
        @BindView(R.id.tvGoodsPriceOff) TextView tvGoodsPriceOff;
        @BindView(R.id.tvGoodsPrice) TextView tvGoodsPrice;
        @BindView(R.id.tvFlashGoodsSoldNum)TextView tvFlashGoodsSoldNum;
        @BindView(R.id.pbFlash)ProgressBar pbFlash;
        @BindView(R.id.tvFlashRemind)TextView tvFlashRemind;
        @BindView(R.id.tvAddToBag)TextView tvAddToBag;
        @BindView(R.id.tvOff)TextView tvOff;
        @BindView(R.id.cvAddToBag)CardView cvAddToBag;
        @BindView(R.id.cvFlashRemind)CardView cvRemind;

        public FlashHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from this item view, and it must run
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
