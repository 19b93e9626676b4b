/*
 * Turns presenter callbacks into UI. It swaps fragments into R.id.contents, opens a QuickPayDialog
 * for password entry, and shows message dialogs through one shared AlertDialogHelper.
 * onActivityCreated first builds the presenter through initPresenter, then subscribes to the
 * BankcardUpdate and PwdPay bus events. The dialog field starts null and is replaced on each
 * hideProgress call, so methods that touch it check for null and act on the latest dialog. In a
 * CashierDirect host the toolbar is hidden while the quick-pay dialog opens and is shown again
 * when a full fragment replaces the content.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.a.CashierDirect;
import com.velsavik.pay.cashier.w.edit.PayPsdInputView;

/**
 * 基类
 */
public class CashierBaseFragment extends BaseFragment implements PayBaseView {

    /**
     * Created in initPresenter. A subclass that overrides initPresenter must assign this field
     * itself, because the bus handlers and dialog listeners below call it directly.
     */
    protected CashierPresenter presenter;

    /**
     * One helper serves every message, hint and progress dialog, so each show path sets its button
     * listener first.
     */
    protected AlertDialogHelper loadingHelper = new AlertDialogHelper();

    protected QuickPayDialog dialog;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
        // Observed with the activity as lifecycle owner, so the subscription follows the activity
        // rather than this fragment's view.
        EventBus.getInstance().get("BankcardUpdate", ModifyBankcardRequest.class)
                .observe(getActivity(), it -> onBankcardUpdated(it));
        if (getActivity() instanceof CashierDirect) {
            View toolBar = getActivity().findViewById(R.id.tool_bar);
            if(toolBar!= null){
                toolBar.setVisibility(View.GONE);
            }
        }
        EventBus.getInstance().get("PwdPay", Integer.class)
                .observe(getActivity(), it -> onPwdPayResult(it));
    }

    /**
     * Hands the modified card to the presenter, then opens a new quick-pay dialog through
     * hideProgress.
     */
    private void onBankcardUpdated(ModifyBankcardRequest event) {
        presenter.onBankcardModified(event);
        hideProgress();
    }

    private void onPwdPayResult(Integer state) {
        // A value of 1 reopens the quick-pay dialog; any other value goes to presenter.onCancel().
        if (state == 1) {
            hideProgress();
        } else {
            presenter.onCancel();
        }
    }

    protected void initPresenter() {
        presenter = new PaymentPresenter(getActivity(), this);
        // onCancel runs right after construction, before the card id argument and the selected
        // index are applied.
        presenter.onCancel();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String bid = bundle.getString("directSetBankCardId");
            presenter.setPasswordText(bid);
        }
        // QUICK maps to index 1 and BALANCE to 2; any other method leaves the presenter's index as
        // it was.
        String methodName = CashierSession.getInstance().orderInfo.getPayMethod();
        if ("QUICK".equals(methodName) ||
                "BALANCE".equals(methodName)) {
            presenter.setSelectedIndex("QUICK".equals(methodName) ? 1 : 2);
        }
    }

    @Override
    public void showFailure(@Nullable PhoneInfo info) {
        // Marks the session result as received, then opens SMS verification with business type 3;
        // showSuccess does the same with type 2.
        CashierSession.getInstance().setResultReceived(true);
        Fragment smsFragment = new SmsVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("businessType", 3);
        bundle.putSerializable("data", info);
        smsFragment.setArguments(bundle);
        showFragment(R.id.contents, smsFragment);
        restoreToolbar();
    }

    @Override
    public void showSuccess(PhoneInfo info) {
        CashierSession.getInstance().setResultReceived(true);
        Fragment smsFragment = new SmsVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("businessType", 2);
        bundle.putSerializable("data", info);
        smsFragment.setArguments(bundle);
        showFragment(R.id.contents, smsFragment);
        restoreToolbar();
    }

    @Override
    public void showLoading() {
        Fragment currentFragment;
        currentFragment = new BindMobileFragment();
        showFragment(R.id.contents, currentFragment);
        restoreToolbar();
    }

    /**
     * 更换银行卡
     */
    @Override
    public void selectBankCard(BankcardItem data) {
        Fragment currentFragment = new CardUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        currentFragment.setArguments(bundle);
        // Uses the three-argument showFragment overload with null as the third argument, unlike
        // the other fragment swaps here.
        showFragment(R.id.contents, currentFragment, null);
        restoreToolbar();
    }

    /**
     * Acts only in a CashierDirect host. It shows the toolbar, adds 20 dp of top padding converted
     * by dpToPx, and clears the translucent status bar flag.
     */
    private void restoreToolbar() {
        if (getActivity() instanceof CashierDirect) {
            View toolbar = getActivity().findViewById(R.id.tool_bar);
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setPadding(0, AppUtils.dpToPx(getContext(), 20), 0, 0);
                int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                getActivity().getWindow().clearFlags(bits);
            }
        }
    }

    /**
     * 显示提示并重置密码输入
     */
    @Override
    public void showHint(String message) {
        // The buttons use ew_138 and ew_c_4 with the presenter's tag-1 listener. hideLoading then
        // clears the password field and re-enables it.
        loadingHelper.setButtonListener(presenter.createClickListener(1));
        int[] resources = {R.string.ew_138, R.string.ew_c_4};
        loadingHelper.showMessageWithButtons(getContext(), message, resources);
        loadingHelper.show();
        hideLoading();
    }

    @Override
    public void setBackEnabled(boolean isBackEnabled) {
        if (dialog != null) {
            // The dialog receives isBackEnabled as its loading flag; when the flag is false, its
            // typed input is also cleared.
            dialog.setLoading(isBackEnabled);
            if (!isBackEnabled) {
                dialog.clearInput();
            }
        }

    }

    @Override
    public void showErrorDialog(int tag, String message) {
        // Tag 3 shows no dialog. It only disables the activity's pay button, if that button is
        // found.
        if (tag == 3) {
            Button payButton = getActivity().findViewById(R.id.f_main_pay);
            if (payButton != null) {
                payButton.setEnabled(false);
            }
            return;
        }
        loadingHelper.setButtonListener((it1, it2) -> onErrorDialogClick(tag, it1, it2));
        loadingHelper.showMessage(getActivity(), message);
        loadingHelper.show();
    }

    private void onErrorDialogClick(int tag, DialogInterface dialog, int which) {
        // Tag 1 refreshes data when the order has no pay method, otherwise posts RP_ERROR_RESULT,
        // and dismisses the quick-pay dialog in both cases. Tag 0 resets the password field, and
        // other tags do nothing.
        if (tag == 1) {
            if (TextUtils.isEmpty(CashierSession.getInstance().orderInfo.getPayMethod())) {
                presenter.refreshData();
            } else {
                new PayResultHandler().postResult(PayResultHandler.RP_ERROR_RESULT);
            }
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        } else if (tag == 0) {
            hideLoading();
        }

    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            PayPsdInputView passwordInput = dialog.getPasswordInput();
            // Empties the entered digits and makes the field focusable and clickable again so the
            // user can retype.
            passwordInput.clear();
            passwordInput.setFocusable(true);
            passwordInput.setFocusableInTouchMode(true);
            passwordInput.setClickable(true);
        }
    }

    @Override
    public void showProgress(int tag) {
        int title, negative, positive;
        // Tag 0 uses title jp_c_23 with positive button jp_c_24; any other tag uses jp_d_07 with
        // ew_c_4. The negative button is ew_138 either way.
        title = (tag == 0) ? R.string.jp_c_23 : R.string.jp_d_07;
        negative = R.string.ew_138;
        positive = (tag == 0) ? R.string.jp_c_24 : R.string.ew_c_4;
        loadingHelper.setButtonListener(presenter.createClickListener(tag));
        int[] resources = {title, negative, positive};
        loadingHelper.showMessageRes(getContext(), resources);
        loadingHelper.show();
    }

    @Override
    public void hideProgress() {
        // Opens a new quick-pay dialog wired to the presenter's dialog helper, replacing the
        // earlier reference in the field.
        dialog = new QuickPayDialog();
        dialog.setOnQuickPayListener(presenter.getDialogHelper());
        dialog.showDialog(getChildFragmentManager());
        if (getActivity() instanceof CashierDirect) {
            View toolbar = getActivity().findViewById(R.id.tool_bar);
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showEmpty() {
        if (dialog != null) {
            dialog.hideKeyboard();
            dialog.dismiss();
        }
    }

    @Override
    public void showRetry() {
        // The activity is finished before the back-click event is reported.
        getActivity().finish();
        reportEvent("payment_back_click");
    }

    @Override
    public void showWarning(int orderType) {
        Fragment resultFragment = new PayResultFragment();
        Bundle bundle = new Bundle();
        // The order type reaches PayResultFragment under the key data.
        bundle.putInt("data", orderType);
        resultFragment.setArguments(bundle);
        showFragment(R.id.contents, resultFragment);
    }

    @Override
    public void showComplete() {
        if (dialog != null) {
            KeyboardUtils.hideKeyboard(dialog.getPasswordInput(), getContext());
        }
    }

    private void reportEvent(String title) {
        EventReporter.create().reportSuccess("Payment", title, "Payment_home");
    }
}
