/*
 * Shows the COD option in its free-validate form: an amount line, the addition fee tip and the
 * order's COD validate tip, with a verify button. initView inflates the layout into the container,
 * fills in the texts, binds click handling with ButterKnife and registers this view as the
 * cashier's current fragment callback. Tapping verify shows loading and asks the paired
 * CodValidateMethod controller to request validation. The amount and help views open dialogs whose
 * references are kept for dismissDialogs. dispose releases the binding, so it expects initView to
 * have run.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.ActivityCashier;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.base.AbstractPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

import java.util.List;

/**
 * Cod Free Validate
 */
public class FrontFreeValidateCodView extends AbstractPayMethodView implements ActivityCashier.IFragmentCallback {

    /**
     * Set by initView and released by dispose.
     */
    private Unbinder unbinder;
    private FragmentDialogForPopUpBase amountDialog;
    private FragmentDialogForPopUpBase helpDialog;

    public FrontFreeValidateCodView(PayMethodViewParams params, PaymentModel model) {
        super(params, model);
    }

    @Override
    public void initView(@NonNull ViewGroup container) {
        View v = LayoutInflater.from(vCallback.getContext()).inflate(R.layout.layout_payment_native_front_cod_free_validate, container);
        TextView tvCodFreeValidateText = v.findViewById(R.id.tv_front_cod_free_validate_tip);
        TextView tvPayCodConfirmAmount = v.findViewById(R.id.tv_front_cod_free_validate_amount);
        TextView tvMethodTip = v.findViewById(R.id.tv_method_tip);

        // The amount uses the real currency and real payment amount, not the local currency used
        // by CodMethodView.
        tvPayCodConfirmAmount.setText(PriceManager.getInstance().getShowPriceWithSymbol(model.getRealCurrency(), model.getRealPaymentAmount()));
        PaymentHelper.setAdditionFeeView(vCallback.getContext(), tvMethodTip, model, false, model.getRealCurrency());
        // There is no null fallback here, unlike CodMethodController.getValidateTip, so order pay
        // info must already be loaded.
        tvCodFreeValidateText.setText(vCallback.getOrderPayInfo().getCodValidateTip());

        //butterKnife bind
        unbinder = ButterKnife.bind(this, container);
        vCallback.registerCurFragmentCallback(this);
    }

    @OnClick({R.id.tv_front_cod_free_validate_amount,
            R.id.cv_front_cod_free_validate_verify,
            R.id.iv_pay_cod_confirm_help})
    public void onViewClicked(View view) {
        // The generated binding sends all three views to this method, so it dispatches by id.
        switch (view.getId()) {
            case R.id.tv_front_cod_free_validate_amount:
                showOrderInfoDialog();
                break;
            case R.id.cv_front_cod_free_validate_verify:
                showLoading(false);
                // The request is built from this view's model.
                getValidateController().requestValidateCode(model);
                vCallback.sendCountlyEventWithOrderId("payment_codconfirm_confirm_click");
                break;
            case R.id.iv_pay_cod_confirm_help:
                showHelpDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBack() {
        vCallback.sendCountlyEventWithOrderId("payment_codconfirm_back_click");
        // The back tap is only logged here before returning true.
        return true;
    }

    private void showHelpDialog(){
        // Needs a COD config. The list is copied into an array of the same size because the dialog
        // takes a String array.
        List<String> codText1List = model.getCodConfig().getCodText1();
        String[] codText1Array = new String[codText1List.size()];
        codText1List.toArray(codText1Array);
        helpDialog = vCallback.getDialogHelper().showScrollDialogCancelable(R.string.about_cod, R.string.ok,null,
                codText1Array, null, null, null, false);
    }

    /**
     * 显示订单金额信息模态框
     */
    private void showOrderInfoDialog() {
        DialogHelper dialogHelper = vCallback.getDialogHelper();
        String messageText = PaymentHelper.buildAmountDetailText(model, model.getRealCurrency(), false);
        // The dialog shows the amount breakdown in the real currency and has only an OK button
        // with no callbacks.
        amountDialog = dialogHelper.showCustomHint(R.string.payment_order_info, messageText,
                R.string.ok, null, null, null);
    }


    @NonNull
    @Override
    public IPayMethodController createController(@NonNull ICashierPCallback callback) {
        // Pairs this view with CodValidateMethod; CodMethodView uses CodMethodController instead.
        return new CodValidateMethod(callback, this, model, index);
    }

    @NonNull
    @Override
    public IPayMethodController getController() {
        return getValidateController();
    }

    @NonNull
    public CodValidateMethod getValidateController() {
        // The cast assumes the stored controller came from createController above.
        return (CodValidateMethod) controller;
    }

    void switchPayMethod() {
        vCallback.switchPayMethod(vCallback.getOrderPayInfo());
    }

    @Override
    public void dispose() {
        super.dispose();
        // unbind throws on a second call, so dispose must run at most once per initView.
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void dismissDialogs() {
        // The base class's dialogs are dismissed first, then the two opened from this view.
        super.dismissDialogs();
        if (amountDialog != null) {
            amountDialog.dismissAllowingStateLoss();
        }
        if (helpDialog != null) {
            helpDialog.dismissAllowingStateLoss();
        }
    }
}
