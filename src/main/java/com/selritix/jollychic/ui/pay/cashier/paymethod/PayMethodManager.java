/*
 * Owns the payment-method section of the cashier screen: it builds the section from order payment
 * info, tracks which method is selected, and passes lifecycle events on to the section. The
 * expected order is constructor, bindViews, then loadPayMethods; reloadPayMethods clears and
 * rebuilds, and release drops the section. When quick-pay params carrying a card id are supplied,
 * a load preselects the matching payment or shows a toast, and the params are then cleared so
 * later loads do not repeat it.
 */
package com.selritix.jollychic.ui.pay.cashier.paymethod;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.ICashierVCallback;
import com.selritix.jollychic.ui.pay.cashier.method.PayMethodViewFactory;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.section.PayMethodSection;
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

import java.util.List;

public class PayMethodManager {

    private PayMethodSection paySection;
    private View rootView;
    private LinearLayout payMethodsLayout;

    /**
     * -1 marks that no method is selected; onPayMethodSelected compares against the same value.
     */
    private final int initialIndex = -1;
    private int selectedIndex = initialIndex;

    private ICashierVCallback viewCallback;
    @Nullable
    private CashierViewParams cashierParams;

    public PayMethodManager(View rootView, ICashierVCallback viewCallback, CashierViewParams cashierParams) {
        this.rootView = rootView;
        this.viewCallback = viewCallback;
        this.cashierParams = cashierParams;
    }

    public PayMethodManager(View rootView, ICashierVCallback viewCallback) {
        this(rootView, viewCallback, null);
    }

    public void bindViews(){
        // Must run before loadPayMethods or clearPayMethods, which use this layout as the
        // section's container.
        payMethodsLayout = rootView.findViewById(R.id.ll_cashier_pay_methods);
    }

    public void loadPayMethods(OrderPaymentInfoModel orderPayInfo, ICashierPCallback pCallback){
        if(orderPayInfo == null){
            return;
        }

        PayMethodViewParams viewParams = new PayMethodViewParams
                .Builder(viewCallback, pCallback)
                .build();
        paySection = PayMethodViewFactory.createPayMethodView(viewParams, orderPayInfo, payMethodsLayout);
        // The factory may return null when the order offers no payment method, and then nothing is
        // initialised.
        Stream.ofNullable(paySection).withoutNulls().forEach((Consumer<PayMethodSection>) PayMethodSection::initViews);

        Optional.ofNullable(cashierParams)
                .ifPresent(cashierViewParams -> applyQuickPay(orderPayInfo, cashierViewParams));
    }

    private void applyQuickPay(OrderPaymentInfoModel orderPayInfo, CashierViewParams cashierViewParams) {
        // An auth card id of 0 means no saved card, so quick pay is skipped and cashierParams is
        // kept.
        if(!hasAuthCard(cashierViewParams)){
            return;
        }

        // Preselect the payment matching the quick-pay params, or report it as unavailable
        Stream.ofNullable(orderPayInfo.getPaymentList()).withoutNulls().indexed()
                .filter((Predicate<IntPair<PaymentModel>>) payItem -> matchesQuickPayItem(cashierViewParams, payItem))
                .findFirst()
                .executeIfAbsent(this::showQuickPayUnavailable)
                .executeIfPresent(this::selectQuickPayMethod);
    }

    private boolean matchesQuickPayItem(CashierViewParams cashierViewParams, IntPair<PaymentModel> payItem) {
        return matchesQuickPayModel(cashierViewParams, payItem.getSecond());
    }

    private void showQuickPayUnavailable() {
        CustomToast.showToast(R.string.quick_pay_not_available);
        cashierParams = null;
    }

    private void selectQuickPayMethod(IntPair<PaymentModel> payItem) {
        // The position counts only non-null payments, and a one-view balance or COD section has no
        // view beyond position 0, so a match may find no view; the params are still cleared.
        Optional.ofNullable(findPayMethodView(payItem.getFirst()))
                .ifPresent(this::onPayMethodSelected);
        cashierParams = null;
    }

    private boolean matchesQuickPayModel(CashierViewParams cashierViewParams, @NonNull PaymentModel model) {
        if(cashierViewParams == null){
            return false;
        }
        return model.getPayId() == cashierViewParams.getPayId()
                && model.getAuthCardId() == cashierViewParams.getAuthCardId();
    }

    private boolean hasAuthCard(CashierViewParams cashierViewParams) {
        return cashierViewParams.getAuthCardId() != 0;
    }

    public void onPayMethodSelected(@NonNull IPayMethodView view) {
        int oldIndex = selectedIndex;
        // The view decides whether it can be chosen: it returns its new position, or -1 to refuse,
        // and a refusal also leaves selectedIndex at -1.
        selectedIndex = view.checkPayMethod(oldIndex);
        if (selectedIndex == -1) {
            return;
        }

        // The previous view gives up its selection before the new one is marked selected.
        if (oldIndex != -1) {
            IPayMethodView oldView = findPayMethodView(oldIndex);
            if (oldView != null) {
                oldView.onGiveUpThisPayMethod();
            }
        }

        view.onSelectThisPayMethod();
    }

    @Nullable
    private IPayMethodView findPayMethodView(int oldIndex) {
        if (paySection == null) {
            return null;
        }

        List<IPayMethodView> payMethodViews = paySection.getViews();
        // Out-of-range positions, including the -1 initial index, yield null instead of throwing.
        return oldIndex >= 0 && oldIndex < payMethodViews.size()
                ? payMethodViews.get(oldIndex) : null;
    }

    @Nullable
    public IPayMethodController getPayMethodController(int payId) {
        // The argument is used as a position in the section's view list, not matched against
        // payment ids.
        IPayMethodView iPayMethodView = findPayMethodView(payId);
        return iPayMethodView != null ? iPayMethodView.getController() : null;
    }

    public void notifyStart(){
        Optional.ofNullable(paySection)
                .ifPresent(PayMethodSection::resumeViews);
    }

    public void notifyStop(){
        Optional.ofNullable(paySection)
                .ifPresent(PayMethodSection::dismissAllDialogs);
    }

    public void release() {
        Optional.ofNullable(paySection)
                .ifPresent(PayMethodSection::disposeViews);
        paySection = null;
    }

    public void clearPayMethods() {
        // Empties the container so a following load starts from no rows; release then disposes and
        // drops the section.
        payMethodsLayout.removeAllViews();
        release();
    }

    public void reloadPayMethods(OrderPaymentInfoModel orderPayInfo, ICashierPCallback pCallback) {
        clearPayMethods();
        loadPayMethods(orderPayInfo, pCallback);
    }
}
