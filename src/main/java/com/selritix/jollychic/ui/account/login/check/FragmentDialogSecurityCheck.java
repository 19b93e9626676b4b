/*
 * Shows a dialog that can't be cancelled, displays a security code and asks the user to type it
 * back. The expected code comes from the view params at first. It is replaced whenever the
 * presenter delivers a refreshed code, and the first code's length caps the input box. A refresh
 * click sends the user name from the same params to the presenter. Confirm compares the typed text
 * with the code, ignoring letter case, and either dismisses the dialog or shows an error; cancel
 * dismisses it. The message box is replaced so that its loading indicator is the progress bar
 * inside this dialog.
 */
package com.selritix.jollychic.ui.account.login.check;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.ui.account.login.check.entity.SecurityCodeBean;
import com.selritix.jollychic.ui.account.login.model.SecurityViewParams;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * 功能：安全码验证
 */
@Route(path = "/app/ui/account/login/check/FragmentDialogSecurityCheck", extras = 1)
public class FragmentDialogSecurityCheck extends FragmentDialogAnalyticsBase
        implements DialogSecurityCheckContract.SubView {

    private static final String TAG = "Jollychic:" + FragmentDialogSecurityCheck.class.getSimpleName();

    @BindView(R.id.iv_refresh_security)
    ImageView ivRefresh;

    @BindView(R.id.tv_security_code)
    TextView tvSecurityCode;

    @BindView(R.id.eib_security)
    CustomEditInputBox etSecurity;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.progress_bar)
    View pbLoading;

    /**
     * Code the input must match; set in initVariable and overwritten by refreshSecurityCode.
     */
    private String validCode;

    @Override
    public IBaseView.ISubView getSub() {
        return asSubView();
    }

    @Override
    public IBasePresenter<SecurityViewParams, DialogSecurityCheckContract.SubPresenter,
                DialogSecurityCheckContract.SubView> createPresenter() {
        return new SecurityCheckPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_security_check;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.popup_dialog_theme);
        // Back presses and outside touches can't close the dialog, so only cancel or a correct
        // code dismisses it.
        setCancelable(false);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        validCode = ((SecurityViewParams) getViewParams()).getValidCode();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tvSecurityCode.setText(validCode);
        // Limits typing to the current code's length; for example, a 6-character code allows at
        // most 6 typed characters.
        etSecurity.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(StringUtils.length(validCode))});
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Registers this fragment for clicks on refresh, cancel and confirm; onViewClick tells
        // them apart by view id.
        ViewUtils.bindClickListener(this, new View[]{ivRefresh, tvCancel, tvConfirm});
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh_security:
                ((DialogSecurityCheckContract.SubPresenter) getPre().getSub())
                        .requestRefreshSecurityCode(((SecurityViewParams) getViewParams()).getUserName());
                break;
            case R.id.tv_confirm:
                verifyInput();
                break;
            case R.id.tv_cancel:
                // Allowing state loss lets cancel close the dialog even after the host has saved
                // its state.
                this.dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray eventNames) {
        // Only confirm and cancel map to analytics event names; refresh has no entry.
        eventNames.put(R.id.tv_confirm,    "login_security_confirm_click");
        eventNames.put(R.id.tv_cancel,     "login_security_cancel_click");
    }

    @Override
    public void refreshSecurityCode(SecurityCodeBean securityCodeBean) {
        // Updating validCode as well as the text keeps confirm checking against the code now on
        // screen.
        validCode = securityCodeBean.getVerifyCode();
        tvSecurityCode.setText(securityCodeBean.getVerifyCode());
    }

    @NonNull
    @Override
    public IMsgBox getMsgBox() {
        // Created on first use and reused afterwards; the overrides show and hide pbLoading
        // instead of the default loading UI.
        if (msgBox == null) {
            msgBox = new DefaultMsgBox(getActivity()) {

                @Override
                public void showProcessLoading() {
                    ViewUtils.show(new View[]{pbLoading});
                }

                @Override
                public void hideProcessLoading() {
                    ViewUtils.hide(pbLoading);
                }
            };
        }
        return msgBox;
    }

    private void verifyInput() {
        // The comparison ignores case, so code "aB3x" accepts typed "AB3X", while input of any
        // other length never matches.
        if (validCode.equalsIgnoreCase(etSecurity.getText())) {
            dismiss();
        } else {
            etSecurity.setError(getContext().getResources().getString(R.string.verify_code_error));
        }
    }

    /**
     * Returns this fragment typed as the contract view, which getSub hands to the base class.
     */
    public DialogSecurityCheckContract.SubView asSubView() {
        return this;
    }
}
