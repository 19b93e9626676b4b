/*
 * Shows the coupons from a CouponDialogParamsModel in a dialog fixed to the bottom of the screen.
 * The container's titles go into a tip line, its coupon list goes into a RecyclerView, and a close
 * icon dismisses the dialog. It uses the default sub presenter and view contract, so nothing is
 * loaded here and all data comes from the view params.
 */
package com.selritix.jollychic.ui.pay.result;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.pay.result.adapter.AdapterPayResultCoupon;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;
import com.selritix.jollychic.ui.pay.result.model.popup.CouponDialogParamsModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

/**
 * 支付结果页优惠券弹窗
 */

@Route(path = "/app/ui/pay/result/FragmentDialogPayResultDiscount")
public class FragmentDialogPayResultDiscount
        extends FragmentDialogAnalyticsBase<CouponDialogParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView>
        implements IDefaultContract.SubView{

    /**
     * Serves as the analytics tag name returned by getTagClassName.
     */
    public static final String TAG = "ShopApp:" + FragmentDialogPayResultDiscount.class.getSimpleName();

    /**
     * The close icon id comes from the base module's R imported here, while other ids and
     * resources use the app module's fully qualified R; onViewClick must compare against this same
     * base id.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.selritix.jollychic.R.id.tv_pay_result_discount_dialog_tip)
    TextView tvTip;
    @BindView(com.selritix.jollychic.R.id.rv_pay_result_discount_dialog_coupon)
    RecyclerView rvCoupon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, so the layout and the window settings in onStart define the dialog's look.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is configured on each start with a fixed 482dp height; when it is null, none
        // of these settings are applied.
        Window window = getDialog().getWindow();
        if (window != null) {
            //设置弹出和退出动画
            window.getAttributes().windowAnimations = com.selritix.jollychic.R.style.dialog_open_and_exit;
            //靠底部显示
            WindowManager.LayoutParams wlParams = window.getAttributes();
            wlParams.gravity = Gravity.BOTTOM;
            window.setAttributes(wlParams);
            //设置窗口宽度铺满、高度固定
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 482));
            //设置dialog背景透明
            window.setBackgroundDrawableResource(com.selritix.jollychic.R.color.transparent);
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Requires view params with a non-null coupon container.
        PayResultCouponContainerModel couponModel = getViewParams().getCouponContainerModel();
        tvTip.setText(couponModel.getTitles());

        rvCoupon.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagClassName()));
        AdapterPayResultCoupon adapterCoupon = new AdapterPayResultCoupon(getContext(), couponModel.getCouponInfos());
        rvCoupon.setAdapter(adapterCoupon);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, ivClose);
    }

    @Override
    public void onViewClick(View v) {
        // Only the close icon is bound for clicks in initListener, so other views never reach this
        // check.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public int getContentViewResId() {
        return com.selritix.jollychic.R.layout.fragment_dialog_pay_result_discount;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }
}
