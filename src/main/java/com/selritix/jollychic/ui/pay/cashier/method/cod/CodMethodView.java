/*
 * Renders the COD payment row in the cashier and routes taps on it. When the model's enabled flag
 * is 0, the logo is tinted grey, the arrow is hidden and a "not available" tip with a help icon is
 * shown; tapping the row then shows the configured reject message. When enabled, validate type 10
 * starts a mode 1 check through the paired CodMethodController, and any other type opens the
 * confirm page directly. The controller calls back into showConfirmDialog, gotoConfirmPage and its
 * own result methods, and pressing OK in the confirm dialog sends the mode 2 request. The dialog
 * references are kept so dismissDialogs can close them.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.cashier.method.base.NotePayMethodView;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.cod.model.CodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

/**
 * COD 支付方式
 */
public class CodMethodView extends NotePayMethodView {

    /**
     * Each show overwrites the previous reference; dismissDialogs closes and clears both.
     */
    private FragmentDialogForPopUpBase confirmDialog;
    private FragmentDialogForPopUpBase noticeDialog;

    public CodMethodView(PayMethodViewParams params, PaymentModel model) {
        super(params, model);
    }

    @NonNull
    @Override
    public IPayMethodController createController(@NonNull ICashierPCallback callback) {
        return createCodController(callback);
    }

    @NonNull
    public CodMethodController createCodController(@NonNull ICashierPCallback callback) {
        return new CodMethodController(callback, this, model, index);
    }

    @NonNull
    @Override
    public IPayMethodController getController() {
        return getCodController();
    }

    @NonNull
    public CodMethodController getCodController() {
        // The cast assumes the base stored the controller built by createController, which returns
        // a CodMethodController.
        return (CodMethodController) controller;
    }

    @Override
    protected boolean shouldShowTip() {
        // Any nonzero enabled value counts as available. Both the row's look and what a tap does
        // depend on this.
        return model.getEnabled() != 0;
    }

    @Override
    public void setLogoImage(View rootView) {
        ImageView ivImage = rootView.findViewById(R.id.iv_payment_method_img);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_pay_cod);
        if (!shouldShowTip()) {
            showUnavailableState(rootView, ivImage, drawable);
        } else {
            TextView tvTip = rootView.findViewById(R.id.tv_method_tip);
            // When available, the tip shows the addition fee in the local currency and the logo
            // keeps its own colours.
            PaymentHelper.setAdditionFeeViewDefault(vCallback.getContext(), tvTip, model, model.getLocalCurrency());
            ivImage.setImageDrawable(drawable);
        }
    }

    @Override
    public void onPayMethodSelected() {
        handleCodSelection(model);
    }

    /**
     * 去验证cod
     */
    void gotoConfirmPage() {
        vCallback.getNavigator().go("/app/ui/pay/cod/ActivityPayCodConfirmNew",
                new CodViewParams(vCallback.getViewTraceModel(), vCallback.getOrderId(),
                        vCallback.getOrderPayInfo(), vCallback.getPayPrePageCode()));
    }

    private void showUnavailableState(View rootView, ImageView ivImage, Drawable drawable) {
        // mutate keeps the grey tint from spreading to other users of the same drawable resource,
        // because drawables loaded from one resource share state.
        Drawable grayDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(grayDrawable, ContextCompat.getColor(context, R.color.grey_separator));
        ivImage.setImageDrawable(grayDrawable);
        TextView tvTip = rootView.findViewById(R.id.tv_method_tip);
        ImageView ivArrow = rootView.findViewById(R.id.iv_payment_mode_arrow);
        ivArrow.setVisibility(View.GONE);
        tvTip.setVisibility(View.VISIBLE);
        String unavailableTip = context.getString(R.string.not_available);
        // An empty string resource leaves the tip text as it was instead of setting an empty span.
        if (!TextUtils.isEmpty(unavailableTip)) {
            SpannableString spanText = new SpannableString(unavailableTip);
            // AbsoluteSizeSpan with an int takes pixels, so 12sp is converted for the current
            // screen first.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(vCallback.getContext(), 12.0F));
            spanText.setSpan(new TypefaceSpan("sans-serif-medium"), 0, unavailableTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(absoluteSizeSpan, 0, unavailableTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(spanText);
        }
        tvTip.setCompoundDrawablePadding(DensityUtil.dip2px(vCallback.getContext(), 4.0F));
        // Puts the help icon at the end side of the tip, next to the unavailable text.
        tvTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_payment_select_help, 0);
    }

    /**
     * 点击cod
     */
    private void handleCodSelection(final PaymentModel paymentModel) {
        if (!shouldShowTip()) {
            // With no COD config there is no reject message, so the tap does nothing and no event
            // is sent.
            if (paymentModel.getCodConfig() == null) {
                return;
            }
            vCallback.sendCountlyEvent("codnotavailable_info_click");
            showRejectDialog(paymentModel.getCodConfig().getRejectMsg());
        } else if (paymentModel.getValidateType() == 10) {
            // The controller dismisses this loading when the result or error tagged 162 arrives.
            showLoading(false);
            // 1: 验证请求
            getCodController().requestCodValidate(1, model);
        } else {
            // Validate types other than 10 skip the server check.
            gotoConfirmPage();
        }
    }

    /**
     * 显示cod确认弹窗
     */
    public void showConfirmDialog() {
        String tip = getCodController().getValidateTip();
        // The title is empty, and the tip may be empty when order info is missing.
        confirmDialog = vCallback.getDialogHelper().showCustomHint("", tip,
                R.string.ok, R.string.cancel, this::onConfirmYes, this::onConfirmCancel);
        vCallback.sendCountlyEventWithOrderId("codmethodconfirm_popup_result");
    }

    private void onConfirmYes(FragmentDialogForPopUpBase dialog, int which) {
        // With no model, no request is sent, but the yes event is still logged.
        if (model != null) {
            showLoading(false);
            // 2: 确认请求
            getCodController().requestCodValidate(2, model);
        }
        vCallback.sendCountlyEventWithOrderId("codmethodconfirm_yes");
    }

    private void onConfirmCancel(FragmentDialogForPopUpBase dialog, int which) {
        vCallback.sendCountlyEventWithOrderId("codmethodconfirm_cancel");
    }

    /**
     * 显示cod不可选择弹窗
     */
    private void showRejectDialog(String rejectMsg) {
        noticeDialog = vCallback.getDialogHelper().showCustomHintSimple("", rejectMsg, R.string.ok,  null);
    }

    @Override
    public void dismissDialogs() {
        if (confirmDialog != null) {
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            confirmDialog.dismissAllowingStateLoss();
        }
        if (noticeDialog != null) {
            noticeDialog.dismissAllowingStateLoss();
        }
        // After clearing, a second call does nothing.
        confirmDialog = null;
        noticeDialog = null;
    }
}
