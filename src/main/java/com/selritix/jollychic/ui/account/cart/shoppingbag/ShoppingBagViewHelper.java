/*
 * Small view adjustments for the shopping bag: clearing a bottom margin, turning info text red,
 * and building a goods grid holder with a set image ratio. The class has no fields, so any
 * instance behaves the same.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;

/**
 * <p>@desc:  购物车内的视图处理 </p>
 */
public class ShoppingBagViewHelper {


    public void removeBottomMargin(LinearLayout.LayoutParams layoutParams) {
        // Only the params object changes; the caller must apply it to a view for the margin to
        // take effect.
        layoutParams.bottomMargin = 0;
    }

    public void setRedText(Context context, TextView tvInfo) {
        tvInfo.setTextColor(ContextCompat.getColor(context, R.color.c_ccff0000));
    }

    /**
     * The adapter argument is used only as the holder's image ratio, and the factory is always
     * called with false as its last argument.
     */
    public GoodsGridListViewHolder createGoodsGridHolder(ViewGroup container, View.OnClickListener clickListener, int adapter) {
        GoodsGridListViewHolder gridViewHolder = GoodsListViewHolderFactory.createGridViewHolder(container, clickListener, false);
        gridViewHolder.setImageRatio(adapter);
        return gridViewHolder;
    }
}
