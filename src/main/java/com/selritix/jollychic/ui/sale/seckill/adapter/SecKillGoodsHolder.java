/*
 * Fills one super-deals goods row from a SecKillGoodsModel. bindGoods computes soldOut once, as
 * remaining stock at or below zero, and passes it to the image, stock and button steps. It then
 * tags the container and the button with the goods and row position and attaches the shared click
 * listener, which can tell the two button modes apart by the id showButton assigns. spmItemValue
 * is set from outside and must be set before bindGoods to reach the views.
 */
package com.selritix.jollychic.ui.sale.seckill.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selritix.android.libs.common.glide.ImageLoader;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsModel;
import com.selritix.jollychic.ui.sale.seckill.model.SecKillTabModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import butterknife.ButterKnife;

/**
 * One super-deals goods row: picture, name, prices, stock left and one button. Before the group
 * starts the button sets or cancels a reminder (id tv_remind), while it runs it opens the goods
 * (id tv_shop_now); sold-out or ended goods have no button.
 */
public class SecKillGoodsHolder extends BaseViewHolder {

    ImageView ivGoods;
    TextView tvGoodsName;
    TextView tvGoodsStock;
    TextView tvOnlyLeft;
    TextView tvShopPrice;
    TextView tvPromotePrice;
    ConstraintLayout clContainer;
    TextView tvButton;
    ImageView ivSoldOut;

    /**
     * Used for string resources and image loading.
     */
    protected final Context context;
    private final View.OnClickListener clickListener;
    private String rootSpm;
    private String spmItemValue;

    public SecKillGoodsHolder(View itemView, Context context, View.OnClickListener clickListener) {
        super(itemView);
        // ButterKnife.bind fills the view fields above from itemView before the constructor stores
        // anything else.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setRootSpm(String rootSpm) {
        this.rootSpm = rootSpm;
    }

    public void setSpmItemValue(String spmItemValue) {
        this.spmItemValue = spmItemValue;
    }

    public String getRootSpm() {
        return rootSpm;
    }

    /**
     * Rows are recycled, so the steps below set visibility both ways rather than only showing
     * views.
     */
    public void bindGoods(@NonNull SecKillGoodsModel goods, int position) {
        ViewUtils.setText(tvGoodsName, goods.getGoodsName());
        showPrice(goods);
        // Negative stock also counts as sold out: a remainNum of -2 gives soldOut true, the same
        // as 0.
        boolean soldOut = goods.getRemainNum() <= 0;
        loadImage(goods, soldOut);
        showStock(goods, soldOut);
        showButton(goods, soldOut);

        // The click handlers read the goods from the view's tag and the row from key_item_position.
        ViewUtils.setTag(clContainer, goods);
        ViewUtils.setTag(tvButton, goods);
        ViewUtils.setTagWithKey(clContainer, R.id.key_item_position, position);
        ViewUtils.setTagWithKey(tvButton, R.id.key_item_position, position);
        BusinessSpm.setSpmItemValue2View(clContainer, spmItemValue);
        BusinessSpm.setSpmItemValue2View(tvButton, spmItemValue);
        // One listener serves both views. On the button it can check the view id, tv_remind or
        // tv_shop_now, to pick the action.
        ViewUtils.bindClickListener(clickListener, clContainer, tvButton);
    }

    private void showPrice(SecKillGoodsModel goods) {
        PriceManager priceManager = PriceManager.getInstance();
        ViewUtils.setText(tvPromotePrice, priceManager.getShowPriceWithSymbol(goods.getCurrency(), goods.getPromotePrice()));
        ViewUtils.setText(tvShopPrice, priceManager.getShowPriceWithSymbol(goods.getCurrency(), goods.getShopPrice()));
        // OR-ing keeps the view's other paint flags and does nothing extra when a recycled row
        // already has the strike-through flag.
        tvShopPrice.setPaintFlags(tvShopPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void showStock(SecKillGoodsModel goods, boolean soldOut) {
        // Clamps the count to zero so a negative number never shows: a remainNum of -3 displays 0.
        int remain = Math.max(goods.getRemainNum(), 0);
        ViewUtils.setText(tvGoodsStock, context.getString(R.string.sec_kill_stock, remain));
        // The "only n left" hint shows while stock is at or under the warning level.
        if (!soldOut && remain <= goods.getWarnStockNum()) {
            ViewUtils.setText(tvOnlyLeft, context.getString(R.string.sec_kill_only_left, remain));
            ViewUtils.show(tvOnlyLeft);
        } else {
            ViewUtils.hide(tvOnlyLeft);
        }
    }

    private void showButton(SecKillGoodsModel goods, boolean soldOut) {
        SecKillTabModel group = goods.getGroup();
        // A group that has not started wins over stock, so even sold-out goods show the remind
        // button before the start.
        if (group != null && group.isUnStart()) {
            ViewUtils.show(tvButton);
            ViewUtils.setText(tvButton, goods.isFollowed() ? R.string.cancel_remind : R.string.remind_me);
            // Changing the view id is how the shared click listener routes a tap to reminder
            // handling. Each of the two shown branches sets its own id on every bind.
            tvButton.setId(R.id.tv_remind);
        } else if (soldOut || (group != null && group.isEnded())) {
            ViewUtils.hide(tvButton);
        } else {
            ViewUtils.show(tvButton);
            ViewUtils.setText(tvButton, R.string.sec_kill_shop_now);
            tvButton.setId(R.id.tv_shop_now);
        }
    }

    private void loadImage(SecKillGoodsModel goods, boolean soldOut) {
        // Builds the picture URL from the goods image link plus the picture suffix from server
        // config.
        String imageUrl = BusinessUtils.buildImageUrl(goods.getWholeImgLink(), ServerConfigPrefs.getInstance().getPicSuffix3());
        ImageLoader.getInstance().load(imageUrl)
                .placeholder(PlaceHolderFactory.create(context))
                .withContext(context)
                .into(ivGoods);
        // The sold-out overlay follows the same soldOut flag as the stock text and the button.
        ivSoldOut.setVisibility(soldOut ? View.VISIBLE : View.GONE);
    }
}
