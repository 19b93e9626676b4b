/*
 * Bottom dialog listing delay-compensation coupons for an order. bindData asks the presenter to
 * load the coupons, and the presenter answers through showCoupons, which creates or refreshes the
 * adapter. A tap on a receivable row's button reaches onViewClick, because the adapter registers
 * this dialog as that button's listener. It logs an event with the order id and asks the presenter
 * to receive the coupon stored in the button's tag. Loading progress is shown with the dialog's
 * own progress bar. onStart sizes and places the window each time the dialog starts.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.account.order.dialog.model.DialogDelayCouponViewParams;

import java.util.ArrayList;

@Route(path = "/app/ui/account/order/dialog/FragmentDialogDelayCoupon")
public class FragmentDialogDelayCoupon extends FragmentDialogAnalyticsBase
    implements CouponDialogContract.View {

    private static final String logTag = "Jollychic:" + FragmentDialogDelayCoupon.class.getSimpleName();

    @BindView(R.id.iv_dialog_coupon_close)
    ImageView ivClose;

    @BindView(R.id.rv_dialog_coupon)
    RecyclerView rvCoupon;

    @BindView(R.id.pb_dialog_coupon)
    ProgressBar pbLoading;

    private AdapterDelayCoupon adapter;

    public CouponDialogContract.View getDelayCouponView() {
        return this;
    }

    /**
     * Hands this dialog to the base class as its sub-view, the same object the presenter calls
     * back.
     */
    @Override
    public IBaseView.ISubView getSub() {
        return getDelayCouponView();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        bindClickListeners(ivClose);
    }

    /**
     * Runs the load through the presenter's sub-interface; results come back through showCoupons.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((CouponDialogContract.Presenter)getPre().getSub()).loadDelayCoupons();
    }

    @Override
    public IBasePresenter<DialogDelayCouponViewParams, CouponDialogContract.Presenter,
            CouponDialogContract.View> createPresenter() {
        // The presenter gets this dialog as its view, so its callbacks land in showCoupons and
        // getMsgBox.
        return new DelayCouponPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // DialogFragment.onStart shows the dialog, so the window exists and is styled after that
        // call.
        applyDialogWindowStyle();
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_delay_coupon;
    }

    @Override
    public void showCoupons(ArrayList<CartCouponModel> couponsList) {
        // Results that arrive after the view is inactive, or that are null or empty, are dropped;
        // an empty result leaves any earlier list on screen.
        if (!isActive() || CollectionUtil.isEmpty(couponsList)) {
            return;
        }

        // The first non-empty result creates and attaches the adapter; later results swap its list
        // and redraw every row.
        if (adapter == null) {
            adapter = new AdapterDelayCoupon(this, couponsList);
            rvCoupon.setAdapter(adapter);
        } else {
            adapter.setList(couponsList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_coupon_close:
                dismiss();
                break;

            // Only receivable rows carry this dialog as listener, so received coupons never arrive
            // here.
            case R.id.tv_coupon_receive:
                onCouponReceiveClick(v);
                break;

            default:
                break;
        }
    }

    @Override
    public @NonNull
    IMsgBox getMsgBox() {
        // Built once and kept in the inherited field; its overrides route loading to pbLoading
        // inside the dialog.
        if (msgBox == null) {
            msgBox = new DefaultMsgBox(getActivity()) {
                @Override
                public void showProcessLoading() {
                    ViewUtils.show(pbLoading);
                }

                @Override
                public void hideProcessLoading() {
                    ViewUtils.hide(pbLoading);
                }

            };
        }
        return msgBox;
    }

    private void onCouponReceiveClick(View v) {
        // The event is sent before the tag is checked, so it is logged even when no coupon is
        // attached; sou is always "4".
        getAnaly().sendEvent("orderdetails_coupon_click",
            new String[]{"oid", "sou"},
            new String[]{ ((DialogDelayCouponViewParams)getViewParams()).getOrderId(), "4" });

        // The tag is the coupon stored by AdapterDelayCoupon when the row was bound.
        CartCouponModel model = (CartCouponModel)v.getTag();
        if (model != null) {
            ((CouponDialogContract.Presenter)getPre().getSub()).receiveCoupon(model);
        }
    }

    private void applyDialogWindowStyle() {
        Window window = getDialog().getWindow();
        // Without a window nothing is styled and the dialog keeps its theme defaults.
        if (window == null) {
            return;
        }

        // getAttributes returns the window's own attribute object, so this animation is part of lp
        // when setAttributes applies it.
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // Full width and 75% of the screen height, truncated; a 1920 px screen gives 1440 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int)(ScreenUtil.getScreenHeight(getContext()) * 0.75f));
        // A transparent window background means the layout's own background is the only one shown.
        window.setBackgroundDrawableResource(R.color.transparent);
    }

}
