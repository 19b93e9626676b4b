/*
 * Binds a seller's promotion row in the cart. It shows the promotion name, hides the whole row
 * when there is no name, and sets a trailing action label chosen from the promotion state. In edit
 * mode the label is blanked and hidden, and the row ignores taps. Otherwise taps reach the
 * adapter's listener with the seller index as the view tag.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;

/**
 * <pre>
 *     desc   : 购物车-促销
 * </pre>
 */


public class SellerPromotionHolder extends BaseShoppingBagViewHolder {

    @BindView(R.id.rl_promotion_root)
    RelativeLayout rlRootLayout;
    @BindView(R.id.tv_promote_info)
    TextView tvPromoteInfo;
    @BindView(R.id.tv_arrow_add)
    TextView tvArrow;
    @BindView(R.id.rl_shop_bag_promote_info)
    RelativeLayout rlPromote;

    private View.OnClickListener clickListener;

    public SellerPromotionHolder(Context context, View itemView, View.OnClickListener clickListener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    @Override
    public void bindData(int sellerIndex, BaseSellerModel baseSellerObj) {
        if (!(baseSellerObj instanceof SellerPromotionModel)) {
            return;
        }

        SellerPromotionModel promotionModel = (SellerPromotionModel) baseSellerObj;
        SellerRecordModel recordModel = getRecordModel();
        bindPromotion(promotionModel, recordModel);
        bindPromoteClick(sellerIndex, recordModel);
    }

    private void bindPromotion(SellerPromotionModel promotionModel, SellerRecordModel recordModel) {
        // An empty or null name hides the root layout, but the views below are still bound.
        rlRootLayout.setVisibility(TextUtils.isEmpty(promotionModel.getPromoteName()) ? View.GONE : View.VISIBLE);
        ToolViewExt.changeGravity4RTL(tvPromoteInfo);

        // Label choice: a qualified promotion shows select, and an unqualified one with a deep
        // link shows add. For example, qualified false with link "" takes the last branch.
        if (recordModel.isEdit()) {
            tvArrow.setText("");
        } else {
            tvArrow.setVisibility(View.VISIBLE);
            if (promotionModel.isQualified()) {
                tvArrow.setText(R.string.select);
            } else if (!TextUtils.isEmpty(promotionModel.getPromoteDeepLink())) {
                tvArrow.setText(R.string.add);
            } else {
                tvArrow.setVisibility(View.GONE);
            }
        }

        tvPromoteInfo.setText(promotionModel.getPromoteName());
        // This runs after the branch above and sets the arrow's final visibility from edit mode
        // alone.
        ViewUtils.setVisibility(recordModel.isEdit() ? View.GONE : View.VISIBLE, tvArrow);
    }

    private void bindPromoteClick(int sellerIndex, SellerRecordModel recordModel) {
        rlPromote.setTag(sellerIndex);
        // Passing null in edit mode removes any listener left by an earlier bind outside edit
        // mode.
        rlPromote.setOnClickListener(recordModel.isEdit() ? null : clickListener);
    }

}
