/*
 * Fills the header row of one seller area in the shopping bag with the area name, a check box and
 * a coupon entrance. bindData acts only on SellerTitleNameModel and runs three steps in order. In
 * edit mode the check box state comes from the area-check helper, which compares the area against
 * the record model's checked area ids. Otherwise it comes from the model's own selected flag. Both
 * clickable views carry the model as their tag and share the listener from the constructor, so
 * that listener can read from the tapped view's tag which area the user chose.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper2;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerTitleNameModel;

public class SellerTitleHolder extends BaseShoppingBagViewHolder {

    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;

    @BindView(R.id.cb_area_check_box)
    AppCompatCheckBox checkBox;

    @BindView(R.id.tv_coupon_entrance)
    TextView tvEntrance;

    /**
     * Created the first time getAreaCheckHelper runs, which only happens in edit mode, and then
     * reused for later binds.
     */
    private ShoppingBagHelper2 areaCheckHelper;

    /**
     * Shared by the check box and the coupon entrance. It is set once at construction and never
     * replaced.
     */
    private View.OnClickListener clickListener;


    public SellerTitleHolder(Context context, View itemView, View.OnClickListener listener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = listener;
    }

    @Override
    public void bindData(int position, BaseSellerModel data) {
        if (data instanceof SellerTitleNameModel) {
            SellerTitleNameModel model = (SellerTitleNameModel) data;
            // The record model comes from the base class. bindCheckBox calls isEdit on it right
            // away, so a null record model would throw here.
            bindCheckBox(model, getRecordModel());
            bindEntrance(model);
            bindSellerName(model);
        }
    }

    private void bindCheckBox(SellerTitleNameModel data, SellerRecordModel recordModel) {
        ToolViewExt.changeGravity4RTL(tvSellerName);
        boolean isEdit = recordModel.isEdit();
        if (isEdit) {
            checkBox.setChecked(getAreaCheckHelper().isAreaChecked(data, recordModel.getCheckedAreasIdsList()));
        } else {
            checkBox.setChecked(data.isSelected());
        }
        // The entrance is visible only when the model asks for it and the bag is not in edit mode.
        // For example, isShowCouponEntrance true with isEdit true gives GONE.
        ViewUtils.setVisibility((data.isShowCouponEntrance() && !isEdit) ? View.VISIBLE : View.GONE, tvEntrance);
    }

    private void bindEntrance(SellerTitleNameModel data) {
        // The tags are reset on every bind so that a click reads the model currently shown by this
        // holder, not one from an earlier bind.
        checkBox.setTag(data);
        ViewUtils.bindClickListener(clickListener, checkBox, tvEntrance);
        tvEntrance.setTag(data);
    }


    private void bindSellerName(SellerTitleNameModel sellerTitleNameModel) {
        // The name is blanked only when all three hold: the config's isNiminiApp is true, popId is
        // 0 and areaId is 1. In every other case getAreaName is shown.
        if (ToolAppExt.getConfig().isNiminiApp() && sellerTitleNameModel.isJollychicPop() && sellerTitleNameModel.isChinaArea()) {
            tvSellerName.setText("");
        } else {
            tvSellerName.setText(sellerTitleNameModel.getAreaName());
        }
    }


    private ShoppingBagHelper2 getAreaCheckHelper() {
        if (areaCheckHelper == null) {
            areaCheckHelper = new ShoppingBagHelper2();
        }
        return areaCheckHelper;
    }
}
