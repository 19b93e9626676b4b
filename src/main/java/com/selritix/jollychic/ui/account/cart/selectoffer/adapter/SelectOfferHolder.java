/*
 * Shows one gift good in the select offer list and decides whether it can be checked. bindGood
 * sets, in turn, the enabled look, click wiring, checked flag, step header, image, name, SKU row,
 * price with quantity and stock tip. Checked and enabled state come from the shared
 * SelectOfferState, so setState must be called before bindGood. Rows are recycled, so each bind
 * step overwrites its views' visibility, text or children rather than relying on earlier values.
 */
package com.selritix.jollychic.ui.account.cart.selectoffer.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.ImageLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.ui.account.cart.selectoffer.SelectOfferState;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;
import java.util.Map;

/**
 * select offer list holder.
 **/
public class SelectOfferHolder extends BaseViewHolder {

    @BindView(R.id.cb_offer) AppCompatCheckBox checkBox;
    @BindView(R.id.iv_offer_good) ImageView ivGood;
    @BindView(R.id.iv_sku_row) ImageView ivSkuRow;
    @BindView(R.id.tv_offer_good_name) TextView tvGoodName;
    @BindView(R.id.cv_select_offer_sku) CardView cdSku;
    @BindView(R.id.ll_item_recycler_cart_goods_sku) LinearLayout llSku;
    @BindView(R.id.tv_offer_price) TextView tvPrice;
    @BindView(R.id.tv_offer_num) TextView tvQty;
    @BindView(R.id.tv_offer_stock_num) TextView tvStockTip;
    @BindView(R.id.tv_step_name) TextView tvStepName;

    /**
     * Shared with the adapter; isInSelection and isItemEnabled dereference it.
     */
    private SelectOfferState state;
    private Context context;
    private View.OnClickListener clickListener;

    public SelectOfferHolder(View itemView, Context context, View.OnClickListener listener) {
        // ButterKnife.bind fills the view fields from the item layout; context is kept for colors,
        // strings and image loading.
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.clickListener = listener;
    }

    public void setState(SelectOfferState state) {
        this.state = state;
    }

    public void bindGood(PromoteGiftGoodModel model, int position) {
        bindCheckBoxState(model);
        bindSelection(model, position);
        ShoppingGoodModel good = model.getGoodModel();
        bindChecked(good);
        bindStepName(model);
        bindImage(good);
        bindName(good);
        bindSkuList(model, good);
        bindPrice(good);
        bindStockTip(good);
    }

    private void bindCheckBoxState(PromoteGiftGoodModel model) {
        // An enabled row gets the normal expand icon and grey_font3 name color; a disabled row
        // gets the grey icon and grey_font1.
        checkBox.setEnabled(isItemEnabled(model, model.getGoodModel()));
        ivSkuRow.setBackgroundResource(isItemEnabled(model, model.getGoodModel()) ?
                R.drawable.ic_expand_down : R.drawable.ic_expand_down_grey);
        tvGoodName.setTextColor(isItemEnabled(model, model.getGoodModel()) ?
                ContextCompat.getColor(context, R.color.grey_font3) :
                ContextCompat.getColor(context, R.color.grey_font1));
    }

    private void bindSelection(PromoteGiftGoodModel model, int position) {
        checkBox.setTag(position);
        cdSku.setTag(position);
        // Goods that are not selectable get a null listener on both the SKU card and the checkbox,
        // so tapping them does nothing. The position tags let the shared listener find which row
        // was tapped.
        ViewUtils.bindClickListener(model.isSelected() ? clickListener : null, cdSku, checkBox);
    }

    private void bindChecked(ShoppingGoodModel good) {
        checkBox.setChecked(isInSelection(good));
    }

    private void bindStepName(PromoteGiftGoodModel model) {
        tvStepName.setVisibility(model.isStepFirstOne() ? View.VISIBLE : View.GONE);
        // The header shows only on a step's first good, and its text is cleared when there is no
        // message, so a recycled row shows no stale text.
        tvStepName.setText(model.isStepFirstOne() && !TextUtils.isEmpty(model.getMsg()) ?
                model.getMsg() : "");
    }

    private void bindImage(ShoppingGoodModel good) {
        ImageLoader.getInstance().load(good.getWholeImgLink())
                .with(context)
                .placeholder(PlaceHolderFactory.create(context))
                .into(ivGood);
    }

    private void bindName(ShoppingGoodModel good) {
        tvGoodName.setText(good.getGoodsName());
    }

    private void bindSkuList(PromoteGiftGoodModel model, ShoppingGoodModel good) {
        List<Map<String, Object>> skuList = good.getBriefSkuList();
        // Cleared first, since a recycled row still holds the previous good's SKU views.
        llSku.removeAllViews();
        // Chosen properties are listed only when the good has SKU data and isAlreadyStock is
        // false. Otherwise a please select prompt appears, greyed out when the row is disabled.
        if (!CollectionUtil.isEmpty(skuList) && !good.isAlreadyStock()) {
            SkuViewUtils.addPropertyViews(context, skuList, llSku, 14.0F, R.color.grey_font3, 0);
        } else {
            SkuViewUtils.addStringView(context, R.string.please_select, llSku, 14.0F, isItemEnabled(model, good) ?
                    R.color.grey_font3 : R.color.grey_font1);
        }
    }

    private void bindPrice(ShoppingGoodModel good) {
        double promotePrice = good.getPromotePrice();
        double price = good.getShopPrice();
        String currency = good.getCurrency();
        // When the promote price is below the shop price, both appear in one span: the promote
        // price in c_eb5148 at size 14 and the shop price in grey_font1 at 12. Otherwise only the
        // shop price is shown, with its currency symbol.
        if (DoubleUtil.isLessThan(promotePrice, price)) {
            SpannableString sp = PriceManager.getInstance().getSSPromotePrice(currency, promotePrice,
                    price, ContextCompat.getColor(context, R.color.c_eb5148), ContextCompat.getColor(context,
                            R.color.grey_font1), 14, 12, true);
            tvPrice.setText(sp);
        } else {
            tvPrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(currency, price));
        }

        // A quantity of zero or less is shown as 1.
        int qty = DoubleUtil.isGreaterThan(good.getGoodsNumber(), 0.0) ? good.getGoodsNumber() : 1;

        // The number goes before the multiplier in right-to-left languages, so a quantity of 2
        // shows as "2 X " there and " X 2" otherwise.
        String qtyStr = LanguageManager.getInstance().isLanguageNeedRTL() ?
                qty + " X " : " X " + qty;
        tvQty.setText(qtyStr);
    }

    private void bindStockTip(ShoppingGoodModel good) {
        String tip = buildStockTip(good);
        tvStockTip.setVisibility(!TextUtils.isEmpty(tip) ? View.VISIBLE : View.GONE);
        tvStockTip.setText(tip);
    }

    /**
     * With stock above zero, asking for more than is in stock gives the edit tip (stock 5,
     * quantity 7). Otherwise, stock of 10 or less gives the low-stock tip (stock 5, quantity 2).
     * Stock 20, or stock of zero, gives an empty tip, which hides the view.
     */
    private String buildStockTip(ShoppingGoodModel good) {
        String tip = "";
        if (DoubleUtil.isGreaterThan(good.getStockNum(), 0.0) && good.getGoodsNumber() > good.getStockNum()) {
            tip = String.format(context.getResources().getString(R.string.shopbag_in_stock_edit_tip), good.getStockNum() + "");
        } else if (DoubleUtil.isGreaterThan(good.getStockNum(), 0.0) && good.getStockNum() <= 10) {
            tip = String.format(context.getResources().getString(R.string.shopbag_in_stock_tip), good.getStockNum() + "");
        }
        return tip;
    }

    /**
     * Matches by goods id against the shared selection and scans the whole list; an empty list
     * means nothing is checked.
     */
    private boolean isInSelection(ShoppingGoodModel goodModel) {
        boolean isIn = false;
        for (int i = 0; i < CollectionUtil.size(state.getGoodList()); i++) {
            ShoppingGoodModel good = state.getGoodList().get(i);
            if (goodModel.getGoodsId() == good.getGoodsId()) {
                isIn = true;
            }
        }
        return isIn;
    }

    /**
     * A row is usable only if its model is selectable and either allSelected is false or this good
     * is already in the selection. Once allSelected is set, only the goods already chosen stay
     * enabled.
     */
    private boolean isItemEnabled(PromoteGiftGoodModel model, ShoppingGoodModel good) {
        return model.isSelected() && (!state.isAllSelected() || isInSelection(good));
    }

}
