/*
 * Bottom dialog that lists the coupons from its arguments in a ListView and returns the user's
 * choice through OnCouponSelectedListener. A tapped row is marked default and passed to the
 * listener with its position, and the dialog closes. The "none" view reports a null coupon with
 * position -1 instead. Each of the three actions, back included, sends a success event through
 * EventReporter after dismissing.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velsavik.pay.cashier.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon selection dialog.
 */
public class CouponListDialog extends BaseDialogFragment {
    private OnCouponSelectedListener listener;
    private List<Coupon> coupons;

    public static CouponListDialog newInstance(ArrayList<Coupon> coupons) {
        CouponListDialog fragment = new CouponListDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", coupons);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnCouponSelectedListener(OnCouponSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        View back = contentView.findViewById(R.id.d_b_l_close);
        View none = contentView.findViewById(R.id.tv_unuse);
        back.setOnClickListener(this::onBackClick);
        none.setOnClickListener(this::onNoneClick);
        ListView bankList = contentView.findViewById(R.id.dialog_b_c_list);
        final CouponAdapter bankListAdapter = new CouponAdapter(getContext());
        Bundle bundle = getArguments();
        if(bundle != null) {
            // The positions handed to onItemClick index into this same list, which the adapter
            // also displays.
            coupons = (List<Coupon>) bundle.getSerializable("data");
            bankListAdapter.setCoupons(coupons);
        }
        bankList.setAdapter(bankListAdapter);
        bankList.setOnItemClickListener(this::onItemClick);
    }


    private void onBackClick(View v) {
        dismiss();
        trackEvent("payment_discount_list_back");
    }

    private void onNoneClick(View v) {
        if(listener != null) {
            listener.setBankCardInfo(null, -1);
        }
        dismiss();
        trackEvent("payment_discount_list_none");
    }

    private void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // setDefault changes the Coupon object held in the argument list; the flags of the other
        // coupons are not cleared here.
        coupons.get(position).setDefault(true);
        if(listener != null) {
            listener.setBankCardInfo(coupons.get(position), position);
        }
        dismiss();
        trackEvent("payment_discount_click");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupon_list;
    }


    public interface OnCouponSelectedListener {
        void setBankCardInfo(Coupon coupon, int position);// coupon is null and position -1 when none is used
    }

    private void trackEvent(String content) {
        EventReporter.create().reportSuccess("Payment",
                content, "Payment_home");
    }
}
