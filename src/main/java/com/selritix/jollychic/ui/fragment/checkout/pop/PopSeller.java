/*
 * Shows the seller row of a checkout item. initData caches the pop name, initView finds the text
 * view, clearDirtyViewData wipes text, drawables and background from a reused view, and
 * setViewData sets the icon and name. Pop ids that pass the BusinessCheckout seller check get the
 * built-in logo drawable and logo name string; others get the generic seller icon and the cached
 * pop name.
 */
package com.selritix.jollychic.ui.fragment.checkout.pop;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.business.BusinessCheckout;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordDefaultModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;

/**
 * 描述：卖家视图项
 */

public class PopSeller extends PopBase<PopRecordDefaultModel> {

    private TextView tvSeller;
    private String mPopName;

    @Override
    public void initData(PopModel<PopRecordModel> popMode) {
        super.initData(popMode);
        mPopName = getPopData().getPopName();
    }

    @Override
    public void initView(LinearLayout llCheckoutPopItem) {
        super.initView(llCheckoutPopItem);
        tvSeller = (TextView) llCheckoutPopItem.findViewById(R.id.tv_seller);
    }

    /**
     * Clears leftovers so a reused view does not keep the previous item's name, icon or
     * background.
     */
    @Override
    public void clearDirtyViewData() {
        clearDirtyView(tvSeller);
    }

    @Override
    public void setViewData() {
        showOtherSeller(tvSeller, mPopName);
    }

    @Override
    public void display() {

    }

    @Override
    public byte getType() {
        return 1;
    }

    private void clearDirtyView(TextView tvSeller){
        tvSeller.setText("");
        tvSeller.setCompoundDrawables(null, null, null, null);
        tvSeller.setBackground(null);
    }

    private void showOtherSeller(TextView tvSeller, String popName){
        Drawable drawable = getContext().getResources().getDrawable(
                BusinessCheckout.isJollyChicSeller(getPopId()) ? R.drawable.iv_pop_logo_jollychic :
                        R.drawable.seller_icon);

        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum
            // size is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            // For right-to-left languages the icon goes on the right edge so it still leads the
            // text.
            if (BusinessLanguage.isLanguageNeedRTL()) {
                tvSeller.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvSeller.setCompoundDrawables(drawable, null, null, null);
            }
        }

        tvSeller.setText(BusinessCheckout.isJollyChicSeller(getPopId()) ?
                getContext().getResources().getString(R.string.jollychic_logo_name) : popName);
        // The gap between the icon and the name is 15 pixels.
        tvSeller.setCompoundDrawablePadding(15);
    }
}
