/*
 * Butter Knife binding for AdapterWishList.WishListViewHolder. The constructor looks up the
 * holder's eight row views in the inflated item and stores them in its fields, and unbind releases
 * them again. ButterKnife.bind in the holder's constructor is what creates it.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewForLeftBitmap;

public class AdapterWishList$WishListViewHolder_ViewBinding implements Unbinder {

    private AdapterWishList.WishListViewHolder target;

    /**
     * Each lookup throws when its id is absent from source or the view found is not of the
     * requested class, and the quoted field name appears in the message. A layout missing any of
     * these ids therefore breaks holder creation.
     */
    @UiThread
    public AdapterWishList$WishListViewHolder_ViewBinding(AdapterWishList.WishListViewHolder target, View source) {
        this.target = target;

        target.cbDelCheck = Utils.findRequiredViewAsType(source, R.id.cb_wish_list_check_item, "field 'cbDelCheck'", AppCompatCheckBox.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.btnAddToBag = Utils.findRequiredViewAsType(source, R.id.btn_wish_add_to_bag, "field 'btnAddToBag'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewForLeftBitmap.class);
        target.tvWarnStock = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_warn_stock, "field 'tvWarnStock'", TextView.class);
        target.tvSimilar = Utils.findRequiredViewAsType(source, R.id.tv_wish_more_like_this, "field 'tvSimilar'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_discount, "field 'tvDiscount'", TextView.class);
    }

    /**
     * Clears target before nulling the fields, so a second call fails with the exception above
     * instead of running again. Afterwards the holder keeps no references to its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdapterWishList.WishListViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cbDelCheck = null;
        target.ivGoods = null;
        target.tvGoodsPrice = null;
        target.btnAddToBag = null;
        target.tvTitle = null;
        target.tvWarnStock = null;
        target.tvSimilar = null;
        target.tvDiscount = null;
    }

}
