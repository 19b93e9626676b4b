/*
 * Shows the balance payment panel: a fee list built from the payment model's amount details, and a
 * pay button. The base constructor calls createController, which builds the BalancePayController
 * and stores it in controller2 before this class's constructor body runs. initView inflates the
 * layout and binds the button through ButterKnife. A tap either starts BrivaNor SDK preparation or
 * asks the controller to charge the balance for the cashier's order id. dispose must follow
 * initView, since it releases the binding created there.
 */
package com.selritix.jollychic.ui.pay.cashier.method.balance;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.base.AbstractPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.AdapterPaymentBalanceRecycler;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.widget.FullyLinearLayoutManager;

import java.util.List;

public class BalanceView extends AbstractPayMethodView {

    private Unbinder unbinder;
    /**
     * Set during the base constructor by createController; it has no initializer, so it keeps that
     * value after super returns.
     */
    private BalancePayController controller2;

    @NonNull
    @Override
    public IPayMethodController getController() {
        return getBalanceController();
    }

    public BalanceView(PayMethodViewParams methodParams, PaymentModel paymentModel) {
        super(methodParams, paymentModel);
    }

    @Override
    public void initView(@NonNull ViewGroup rootView) {
        //初始化
        Context context = vCallback.getContext();
        // Inflating with rootView as parent attaches the layout and returns rootView, so the
        // lookup below searches the whole root.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_payment_native_balance, rootView);
        RecyclerView rvBalanceFee = view.findViewById(R.id.rv_payment_balance_fee);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context);
        rvBalanceFee.setLayoutManager(manager);
        // A null payment model gives the adapter a null detail list, through getAmountDetails.
        AdapterPaymentBalanceRecycler adapter = new AdapterPaymentBalanceRecycler(context,
                getAmountDetails(model), model.getLocalCurrency());
        rvBalanceFee.setAdapter(adapter);
        // Connects onViewClicked to the pay button through BalanceView_ViewBinding; the Unbinder
        // is kept for dispose.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @NonNull
    public BalancePayController getBalanceController() {
        return controller2;
    }

    @Override
    public void gotoPayResult(int type, boolean isAnim) {
        // Always passes false for the animation flag, whatever isAnim is.
        vCallback.gotoPayResult(type, false);
    }

    @Override
    public void showErrorMsg(String msg) {
        vCallback.showErrorMsg(msg);
    }

    @Override
    public void showMsg(String msg) {
        vCallback.showMsg(msg);
    }

    @Override
    @NonNull
    public IPayMethodController createController(@NonNull ICashierPCallback callback) {
        controller2 = new BalancePayController(callback, this, model, index);
        return controller2;
    }

    @Override
    public void dispose() {
        // The binding is released before super.dispose disposes and drops the controller; this
        // method expects a single call after initView.
        unbinder.unbind();
        unbinder = null;
        super.dispose();
    }

    @Nullable
    private List<OrderAmountDetailModel> getAmountDetails(PaymentModel paymentModel) {
        return (paymentModel != null) ? paymentModel.getAmountDetailList() : null;
    }

    void sendPayClickEvent() {
        // Sent by the controller only after a payment request has been issued on a connected
        // network.
        vCallback.sendCountlyEventWithOrderId("payment_balance_paymyorder_click");
    }

    @OnClick(R.id.tv_payment_pay_order_use_balance)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payment_pay_order_use_balance:

                // A BrivaNor code sends the payment through the SDK, whose result arrives under
                // tag 165. Without one, the balance is charged directly.
                if (!TextUtils.isEmpty(model.getBrivaNorCode())) {
                    showLoading(false);
                    getBalanceController().prepareBrivaNorSdk();
                } else {
                    getBalanceController().submitPayment(vCallback.getOrderId());
                }

                break;
        }
    }
}
