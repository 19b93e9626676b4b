/*
 * Binds one unavailable product row in the cart. It casts the seller model to
 * SellerInvalidItemModel, then fills, in this order, the section chrome, the click wiring, the
 * button text, the product details and an analytics tag. The first row of the invalid group shows
 * the section title and gets the clear action, and the last row shows the bottom spacer. One click
 * listener from the adapter serves both the clear text and the repurchase button, and the button
 * carries the seller index as its tag. Product views are filled only when the embedded product
 * model is non-null.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerInvalidItemModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;

/**
 * <pre>
 *     desc   : 购物车-失效产品 item
 * </pre>
 */


public class SellerInvalidGoodHolder extends BaseShoppingBagViewHolder {

    @BindView(R.id.rl_invalid_goods)
    RelativeLayout rlgoods;
    @BindView(R.id.v_invalid_bottom)
    View vBottom;
    @BindView(R.id.iv_shopping_bag_goods)
    ImageView ivGoodsIco;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_invalid_type)
    TextView tvInvalidType;
    @BindView(R.id.btn_cart_repurchase)
    Button btnRepurchaseLike;
    @BindView(R.id.tv_invalid_good_type)
    TextView tvGoodType;
    @BindView(R.id.rl_shopping_bag_invalid_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_shopping_bag_invalid_title)
    TextView tvInvalidTitle;
    @BindView(R.id.tv_shopping_bag_invalid_clear)
    TextView tvClear;

    /**
     * Shared listener given at construction. Binding assigns it to both the clear text and the
     * repurchase button, so the handler receives either view and must tell them apart by the view
     * passed in.
     */
    private View.OnClickListener clickListener;

    public SellerInvalidGoodHolder(Context context, View itemView, View.OnClickListener clickListener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    @Override
    public void bindData(int sellerIndex, BaseSellerModel baseSellerObj) {
        // A model of another type leaves the views as they are instead of failing on the cast.
        if (!(baseSellerObj instanceof SellerInvalidItemModel)) {
            return;
        }

        SellerInvalidItemModel invalidItemModel = (SellerInvalidItemModel) baseSellerObj;
        ShoppingGoodModel shoppingGoodModel = invalidItemModel.getShoppingBag();

        // Visibility and click wiring depend only on the row's first and last flags. The later
        // steps read the embedded product model.
        bindLayoutVisibility(invalidItemModel);
        bindClickActions(sellerIndex, invalidItemModel);
        bindRepurchaseText(shoppingGoodModel);
        bindGoodsInfo(shoppingGoodModel);
        reportSpm(shoppingGoodModel);
    }

    private void bindLayoutVisibility(SellerInvalidItemModel invalidItemModel){
        // Both visibility calls run on every bind. A recycled holder that was once first or last
        // is therefore reset when it is reused for a middle row.
        ViewUtils.setVisibility(invalidItemModel.isLastOne() ? View.VISIBLE : View.GONE, vBottom);
        ViewUtils.setVisibility(invalidItemModel.isFirstOne() ? View.VISIBLE : View.GONE, rlTitle);
        ToolViewExt.changeGravity4RTL(tvInvalidTitle);
    }

    private void bindClickActions(int sellerIndex, SellerInvalidItemModel invalidItemModel){
        // Passing null for rows that are not first removes a listener left over from an earlier
        // bind. On those rows the title block is GONE anyway.
        tvClear.setOnClickListener(invalidItemModel.isFirstOne() ? clickListener : null);
        // The tag is the sellerIndex passed to bindData, so the shared listener can read it back
        // from the clicked button.
        btnRepurchaseLike.setTag(sellerIndex);
        btnRepurchaseLike.setOnClickListener(clickListener);
    }

    private void bindRepurchaseText(ShoppingGoodModel shoppingGoodModel){
        // TextUtils.isEmpty treats null and "" alike. For example, url "" gives the more_like_this
        // label, and any non-empty url gives repurchase.
        String content = !TextUtils.isEmpty(shoppingGoodModel.getUrl())
                ? getContext().getResources().getString(R.string.repurchase)
                : getContext().getResources().getString(R.string.more_like_this);
        btnRepurchaseLike.setText(content);
    }

    private void bindGoodsInfo(ShoppingGoodModel shoppingGoodModel){
        // With a null product, the name, type, image, SKU and reason views keep whatever an
        // earlier bind left in them.
        if (shoppingGoodModel == null) {
            return;
        }

        tvGoodsName.setText(shoppingGoodModel.getGoodsName());
        bindGoodType(shoppingGoodModel);
        bindGoodsImage(shoppingGoodModel);
        bindSku(shoppingGoodModel);
        bindInvalidType(shoppingGoodModel);
    }

    private void bindGoodType(ShoppingGoodModel shoppingGoodModel){
        // Visibility and label are set separately, so the label text is written even when the view
        // is hidden.
        tvGoodType.setVisibility(ShoppingBagHelper.isPromotionGood(shoppingGoodModel) ? View.VISIBLE : View.GONE);
        tvGoodType.setText(ShoppingBagHelper.getGoodTypeLabel(getContext(), shoppingGoodModel));
    }

    private void bindGoodsImage(ShoppingGoodModel shoppingGoodModel){
        ShoppingBagHelper.loadGoodsImage(getFragment(), ivGoodsIco, shoppingGoodModel.getWholeImgLink());
        ShoppingBagHelper.setGrayscale(ivGoodsIco);
    }

    private void bindSku(ShoppingGoodModel shoppingModel){
        SkuViewUtils.setSemicolonJoinedText(shoppingModel.getBriefSkuList(), tvSku);
    }

    private void bindInvalidType(ShoppingGoodModel shoppingGoodModel){
        // Only two reasons are distinguished. The overdue flag reads as expired, and every other
        // product in this list is labelled out of stock.
        String invalidType = shoppingGoodModel.isOverdueGood()
                ? getContext().getResources().getString(R.string.expired)
                : getContext().getResources().getString(R.string.out_of_stock);
        tvInvalidType.setText(invalidType);
    }

    private void reportSpm(ShoppingGoodModel shoppingGoodModel){
        // Normal gift goods get no SPM value on the repurchase button. Every other product is
        // tagged with the "CART.INVALID" key.
        if (!shoppingGoodModel.isNormalGiftGood()){
            BusinessSpm.setSpmItemValue2View(btnRepurchaseLike, "CART.INVALID");
        }
    }

}
