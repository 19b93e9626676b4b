/*
 * Shows one promotion line of a seller's group in the shopping bag and makes it clickable when
 * there is a deep link. refreshHolderView casts the model to SellerPromotionModel and adjusts text
 * gravity for right-to-left languages. It then sets the click state, and finally the text and
 * visibility. The root layout's tag holds the row position next to the listener passed in by the
 * caller.
 */
package com.selritix.jollychic.ui.adapter.shoppingbag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerPromotionModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.SellerRecordModel;
import com.selritix.jollychic.ui.adapter.base.BaseShoppingBagViewHolder;

/**
 * SellerPromotion holder's content view.
 */
public class SellerPromotionHolder extends BaseShoppingBagViewHolder {

    private View.OnClickListener mOnClickListener;

    @BindView(R.id.tvPromoteInfo)
    TextView tvPromoteInfo;
    @BindView(R.id.iv_shop_bag_promote_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.rl_shopping_bag_promote_info)
    RelativeLayout rlRootLayout;

    public SellerPromotionHolder(Context context, View view, View.OnClickListener onClickListener) {
        super(context, view);
        ButterKnife.bind(this, view);
        mOnClickListener = onClickListener;
    }

    @Override
    public void refreshHolderView(int position, BaseSellerModel baseSellerModel) {
        SellerPromotionModel promotionModel = (SellerPromotionModel) baseSellerModel;
        SellerRecordModel sellerRecordModel = promotionModel.getSellerRecordModel();
        BusinessLanguage.changeGravity4RTL(tvPromoteInfo);
        setListener(position, promotionModel, sellerRecordModel);
        setData(promotionModel);
    }

    private void setListener(int position, SellerPromotionModel promotionModel, SellerRecordModel sellerRecordModel) {
        // The tag is refreshed on every bind, so a reused row carries its current position.
        rlRootLayout.setTag(position);
        // The row cannot be clicked while the seller group is in edit mode or when there is no
        // deep link. The arrow is hidden in exactly these cases, so arrow and click always agree.
        boolean isNotClick = sellerRecordModel.isEdit() || TextUtils.isEmpty(promotionModel.getPromoteDeepLink());
        rlRootLayout.setOnClickListener(isNotClick ? null : mOnClickListener);
        ivRightArrow.setVisibility(isNotClick ? View.GONE : View.VISIBLE);
    }

    private void setData(SellerPromotionModel promotionModel) {
        String promoteName = promotionModel.getPromoteName();
        String freeGiftStr = getContext().getResources().getString(R.string.text_free_gift_title_name);
        // The row is hidden when the name is empty or equals the localized free-gift title string.
        // For example, a promotion named exactly like that title gets no line.
        boolean isGone = TextUtils.isEmpty(promoteName) || promoteName.equals(freeGiftStr);

        // Visibility is set on every bind because holders are reused across rows.
        rlRootLayout.setVisibility(isGone ? View.GONE : View.VISIBLE);
        tvPromoteInfo.setText(promoteName);
    }

}
