/*
 * Lists the session's pay methods and acts on the user's choice. onCreateView finds the views,
 * makes a PayMethodPresenter serve as both presenter fields, fills a RecyclerView and wires the
 * pay button. The first method starts selected. A tap either opens a method-specific fragment or
 * asks the presenter to update. The pay button calls onCancel for QUICK or BALANCE and showCoupon
 * otherwise. Bus events bindList, couponList, QuickUpdate and PayList_Update are tied to this
 * fragment's lifecycle. chosenMethod and quickSelected hold the current choice, and
 * updateMethodState keeps them and the presenter index in step after each change.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsavik.pay.cashier.R;

import java.util.ArrayList;
import java.util.List;

public class PayListFragment extends CashierBaseFragment implements View.OnClickListener, PayDetailView {

    private RecyclerView methodList;
    private Button payButton;

    private PayMethodAdapter methodAdapter;
    /**
     * Read from the session once, in the constructor. onPayListUpdate reads the session's
     * paymentInfo again instead of using this field.
     */
    private CashierInfo payInfo;
    private CashierView paymentPresenter;
    /**
     * The selected method, which stays null when the list is empty. Its card fields are
     * overwritten when the user picks another card.
     */
    private PayMethod chosenMethod;

    private TextView quickChargeText;

    /**
     * True for both QUICK and BALANCE; decides which presenter call the pay button makes.
     */
    private boolean quickSelected;


    public PayListFragment() {
        super();
        payInfo = CashierSession.getInstance().paymentInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View messageFragment = inflater.inflate(R.layout.f_paylist, container, false);
        initViews(messageFragment);
        initPayMethods();
        bindEvents();
        return messageFragment;
    }

    private void initViews(View view) {
        methodList = view.findViewById(R.id.lv_pay_methods);
        // The pay button and the charge text belong to the host activity's layout, not this
        // fragment's, so they are found through getActivity().
        payButton = getActivity().findViewById(R.id.f_main_pay);
        quickChargeText = getActivity().findViewById(R.id.tv_quick_charge);
    }


    private void initPayMethods() {
        paymentPresenter = new PayMethodPresenter(getActivity(), this);
        // Also stored in the base presenter field. This class overrides initPresenter with an
        // empty body, so the base onActivityCreated does not set presenter itself.
        this.presenter = paymentPresenter;
        // This local list shadows the RecyclerView field, which is why the view is reached through
        // this.methodList below.
        List<PayMethod> methodList = payInfo.getPayMethodList();
        if (null != methodList && methodList.size() > 0) {
            chosenMethod = methodList.get(0);
            // The first entry is marked chosen before the adapter is built, so it is drawn as
            // selected.
            chosenMethod.setChosed(1);
            updateMethodState();
            this.methodList.setHasFixedSize(true);
            this.methodList.setLayoutManager(new LinearLayoutManager(getContext()));
            methodAdapter = new PayMethodAdapter(methodList, new PayMethodFactory(getContext()));
            methodAdapter.setClickListener((view, item) -> onMethodSelected(view, item));
            this.methodList.setAdapter(methodAdapter);
        }
        // These observers use the fragment as lifecycle owner, unlike the activity-scoped ones in
        // the base class.
        EventBus.getInstance().get("bindList").observe(this, (it) -> onRefreshList(it));
        EventBus.getInstance().get("couponList", PayMethod.class).observe(this, (it) -> showCardDetail(it));
        EventBus.getInstance().get("QuickUpdate").observe(this, (it) -> onQuickUpdate(it));
        if (methodList != null && methodList.size() > 0) {
            PayMethod method = methodList.get(0);
            String methodName = method.getPayMethod();
            boolean isQuick = "QUICK".equals(methodName);
            // For a QUICK or BALANCE first entry, a BankcardItem is built from the method's card
            // id, code and number. It is passed to showBankCards with false, while
            // onBankCardChosen passes true.
            if (isQuick || "BALANCE".equals(methodName)) {
                paymentPresenter.setSelectedIndex(isQuick ? 1 : 2);
                BankcardItem item = new BankcardItem();
                item.setBankcardId(method.getBankCardId());
                item.setBankCode(method.getBankCode());
                item.setBankcardNo(method.getBankNo());
                paymentPresenter.showBankCards(item, false);
            }
            paymentPresenter.showToast(methodName);
            // When BALANCE is the only method, the pay button is enabled only if PaymentHelper
            // reports a sufficient balance.
            if (methodList.size() == 1 && "BALANCE".equals(chosenMethod.getPayMethod())) {
                boolean isSufficient = PaymentHelper.isBalanceSufficient();
                payButton.setEnabled(isSufficient);
            }
        }

    }

    private void onMethodSelected(View view, PayMethod method) {
        // Taps are dropped while isBackIntercepted() is true, and methods with chosed status -1
        // cannot be selected.
        if (isBackIntercepted()) return;
        if (method.getChosedStatus() != -1) {
            chosenMethod = method;
            method.setChosed(1);
            methodAdapter.selectItem(method);
            updateMethodState();
            String clickMethod = method.getPayMethod();
            // Checks run in order and the first match wins. BANKCARD, MADA and SADAD open screens
            // 1 to 3, and any other local-pay method opens screen 4. QUICK passes its card id to
            // showMessage, and BALANCE only calls showToast.
            if (method.equals(new PayMethod("BANKCARD"))) {
                showCodeMessage(1, clickMethod);
                paymentPresenter.showToast(clickMethod);
            } else if (method.equals(new PayMethod("MADA"))) {
                showCodeMessage(2, clickMethod);
                paymentPresenter.showToast(clickMethod);
            } else if (method.equals(new PayMethod("SADAD"))) {
                showCodeMessage(3, clickMethod);
                paymentPresenter.showToast(clickMethod);
            } else if (method.isLocalPay()) {
                showCodeMessage(4, clickMethod);
                paymentPresenter.showToast(clickMethod);
            } else if (method.equals(new PayMethod("QUICK"))) {
                paymentPresenter.showMessage(method.getBankCardId());
            } else if (method.equals(new PayMethod("BALANCE"))) {
                paymentPresenter.showToast(clickMethod);
            }
        }
    }

    private void onRefreshList(Object payload) {
        // Clears every selection in the adapter before the presenter reloads.
        methodAdapter.clearChoice();
        paymentPresenter.onRefresh();
    }

    private void showCardDetail(PayMethod method) {

        paymentPresenter.hideCoupon(method);
    }

    private void onQuickUpdate(Object update) {
        paymentPresenter.refreshData();
    }

    private void updateMethodState() {
        // Index 0 means neither QUICK nor BALANCE is chosen; QUICK gives 1 and BALANCE 2. For
        // example, BALANCE first sets 1, then the non-QUICK check raises it to 2.
        int index = 0;
        if (chosenMethod != null) {
            String method = chosenMethod.getPayMethod();
            if ("QUICK".equals(method) || "BALANCE".equals(method)) {
                index = 1;
                quickSelected = true;
                if (!"QUICK".equals(method)) {
                    index = 2;
                }
            } else {
                quickSelected = false;
            }
        } else {
            quickSelected = false;
        }
        paymentPresenter.setSelectedIndex(index);
    }

    private void bindEvents() {
        payButton.setOnClickListener(this);
        EventBus.getInstance().get("PayList_Update").observe(this, it -> onPayListUpdate(it));
    }

    private void onPayListUpdate(Object obj) {
        // Reloads the items from the session, then re-selects the default method that
        // PaymentHelper reports, if there is one.
        methodAdapter.setItems(CashierSession.getInstance().paymentInfo.getPayMethodList());
        PayMethod defaultMethod = PaymentHelper.getDefaultPayMethod();
        if (defaultMethod != null) {
            chosenMethod = defaultMethod;
            updateMethodState();
            String methodName = defaultMethod.getPayMethod();
            if ("QUICK".equals(methodName)) {
                paymentPresenter.showMessage(defaultMethod.getBankCardId());
            } else {
                paymentPresenter.showToast(methodName);
            }
        }
    }

    /**
     * The base onActivityCreated calls this after onCreateView, so the empty body keeps the
     * PayMethodPresenter set in initPayMethods.
     */
    @Override
    protected void initPresenter() {
    }


    @Override
    public void onClick(View v) {
        if (isBackIntercepted()) return;
        if (chosenMethod != null) {
            // QUICK or BALANCE calls presenter.onCancel, and other methods go to showCoupon.
            // trackPayClick reports only QUICK and BALANCE clicks.
            if (quickSelected) {
                paymentPresenter.onCancel();
            } else {
                paymentPresenter.showCoupon(chosenMethod);
            }
            trackPayClick(chosenMethod);
        }
    }

    private void trackPayClick(PayMethod method) {
        String methodName = method.getPayMethod();
        if ("QUICK".equals(methodName)) {
            trackEvent("payment_quick_pay_click");
        } else if ("BALANCE".equals(methodName)) {
            trackEvent("payment_balance_pay_click");
        }
    }

    @Override
    public void showTitle(String msg) {
        String prestr = getString(R.string.jp_c_32);
        String content;
        if (TextUtils.isEmpty(msg)) {
            content = "";
            quickChargeText.setText(content);
        } else {
            String repString = "<font color='%s'>%s</font>";
            // A 9-character colour such as #ff1a2b3c loses its ff alpha and becomes #1a2b3c for
            // the font tag; other alpha values are left as they are.
            String colorStr = getString(R.color.colorMain);
            if (!TextUtils.isEmpty(colorStr) && colorStr.length() == 9) {
                colorStr = colorStr.replace("#ff", "#");
                colorStr = colorStr.replace("#FF", "#");
            }
            repString = String.format(repString, colorStr, msg);
            // jp_c_32 takes the coloured span through its format placeholder, and the result is
            // rendered with Html.fromHtml.
            prestr = String.format(prestr, repString);
            quickChargeText.setText(Html.fromHtml(prestr));
        }
    }

    @Override
    public void showFooter(String msg) {
        payButton.setEnabled(true);
        // Enables the button and labels it with ew_c_5, a space, then msg.
        payButton.setText(getString(R.string.ew_c_5) + " " + msg);
    }

    @Override
    public void showCodeMessage(int methodIndex, String methodName) {
        // Values 1, 2 and 5 each open a new BankCardFragment, and 3 opens SadadFragment. Every
        // other value, 4 included, opens LocalPaymentFragment for the method name with an empty
        // second argument.
        if (methodIndex == 1) {
            BankCardFragment bankcardFragment = BankCardFragment.newInstance();
            showFragment(R.id.contents, bankcardFragment);
        } else if (methodIndex == 2) {
            BankCardFragment mdFragment = BankCardFragment.newInstance();
            showFragment(R.id.contents, mdFragment);
        } else if (methodIndex == 3) {
            SadadFragment sdFragment = new SadadFragment();
            showFragment(R.id.contents, sdFragment);
        } else if (methodIndex == 5) {
            BankCardFragment bankcardFragment = BankCardFragment.newInstance();
            showFragment(R.id.contents, bankcardFragment);
        } else {
            LocalPaymentFragment bankcardFragment = LocalPaymentFragment.newInstance(methodName, "");
            showFragment(R.id.contents, bankcardFragment);
        }
    }

    @Override
    public void showBankCards(ArrayList<BankcardItem> bankCards) {
        trackEvent("payment_quick_pay_change");
        BankCardListDialog bankCardListDialog = BankCardListDialog.newInstance(bankCards);
        bankCardListDialog.setOnBankCardSelectedListener((it) -> onBankCardChosen(it));
        bankCardListDialog.showDialog(getFragmentManager());
    }

    private void onBankCardChosen(BankcardItem item) {
        if (chosenMethod != null) {
            String methodName = chosenMethod.getPayMethod();
            // Picking a card switches the choice to QUICK. If another method was chosen, the first
            // QUICK entry in payInfo's list takes its place; if there is none, the current method
            // receives the card fields.
            if (!"QUICK".equals(methodName)) {
                for (PayMethod method : payInfo.getPayMethodList()) {
                    String cmd = method.getPayMethod();
                    if ("QUICK".equals(cmd)) {
                        chosenMethod = method;
                        break;
                    }
                }
            }
            // The card id, code, number and icon are written onto the PayMethod object itself, the
            // same instance held in payInfo's list when it was found there.
            chosenMethod.setBankCardId(item.getBankcardId());
            chosenMethod.setBankCode(item.getBankCode());
            chosenMethod.setBankNo(item.getBankcardNo());
            chosenMethod.setIconUrl(item.getIconUrl());
            methodAdapter.selectItem(chosenMethod);
            updateMethodState();
        }
        // Runs even when no method is chosen, passing true as the flag.
        paymentPresenter.showBankCards(item, true);
    }

    @Override
    public void showMethodDetail(PayMethod method, ArrayList<Coupon> coupons) {
        CouponListDialog couponListDialog = CouponListDialog.newInstance(coupons);
        couponListDialog.setOnCouponSelectedListener((it1, it2) -> onCouponChosen(method, it1, it2));
        couponListDialog.showDialog(getFragmentManager());
    }

    private void onCouponChosen(PayMethod method, Coupon couponInfo, int index) {
        // The coupon's data is copied onto the method before it becomes the chosen one.
        method.copyCouponFrom(couponInfo);
        chosenMethod = method;
        updateMethodState();
        String methodName = method.getPayMethod();
        if ("QUICK".equals(methodName)) {
            paymentPresenter.showMessage(method.getBankCardId());
        } else {
            paymentPresenter.showToast(methodName);
        }
        methodAdapter.selectItem(method);
    }

    private void trackEvent(String className) {
        EventReporter.create().reportSuccess("Payment", className, "Payment_home");
    }

    @Override
    public void hideProgress() {
        // Same as the base version, but wired to paymentPresenter's dialog helper and without
        // hiding the toolbar.
        dialog = new QuickPayDialog();
        dialog.setOnQuickPayListener(paymentPresenter.getDialogHelper());
        dialog.showDialog(getChildFragmentManager());
    }
}
