/*
 * Collects a new pay code twice and sends it to be set. The first entry is checked with
 * isValidCardNumber, and only a valid entry is kept in firstPassword and swaps the input row for
 * the confirmation row. The done button follows whether the confirmation equals firstPassword, and
 * tapping it sends the code to verifyCardNumber. refresh shows a toast and, after three seconds,
 * pops two fragments. It also posts 3 on "LV_Route" unless the session state read at start was
 * already 3. hideSoftInput offers to leave, with a message chosen by scene.
 */
package com.velsavik.pay.wallet.binding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.widget.card.PayPsdInputView;
import com.velsavik.pay.cashier.flow.EventBus;
import com.velsavik.pay.cashier.flow.KeyboardUtils;
import com.velsavik.pay.cashier.flow.SimpleTextWatcher;

public class PasswordSetFragment extends BackNavigationFragment
        implements View.OnClickListener, Refreshable {
    private LinearLayout inputLayout, confirmLayout;
    private PayPsdInputView passwordInput, confirmInput;
    private TextView whatPwdText, whatPwdHintText;
    private Button doneButton;
    private CardNumberContract passwordChecker;
    private String firstPassword;
    /**
     * Read from the arguments in onCreateView after the views are set up. hideSoftInput and the
     * leave dialog depend on it.
     */
    private SmsScene scene;
    /**
     * The session state is captured once when the views are created, so the handler does not see
     * later changes in the session.
     */
    private int userLevel;
    /**
     * Runs for the message sent three seconds after refresh.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            popFragments(2, false);
            if (userLevel != 3) {
                EventBus.getInstance().channel("LV_Route", Integer.class).postValue(3);
            }
        }
    };
    private final Runnable delayedExitTask = new Runnable() {
        @Override
        public void run() {
            onSetTimeout();
        }
    };
    /**
     * One dialog helper is kept for the fragment and reconfigured on each hideSoftInput call.
     */
    private DialogHelper payCodeDialog = new DialogHelper();

    private void onSetTimeout() {
        handler.sendEmptyMessage(1);
    }

    public static PasswordSetFragment newInstance(SmsScene scene) {
        PasswordSetFragment fragment = new PasswordSetFragment();
        Bundle bundle = new Bundle();
        // The scene is passed as the "data" serializable argument, which onCreateView reads back.
        bundle.putSerializable("data", scene);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_pwd_set, container, false);
        rootView.setOnTouchListener(this);
        initViews(rootView);
        scene = (SmsScene) getArguments().getSerializable("data");
        return rootView;
    }

    private void initViews(View rootView) {
        navigateTo("");
        userLevel = WalletSession.getInstance().getState();
        passwordInput = (PayPsdInputView) rootView.findViewById(R.id.et_pwd);
        whatPwdText = (TextView) rootView.findViewById(R.id.tv_what_pwd);
        inputLayout = (LinearLayout) rootView.findViewById(R.id.ll_input);
        confirmInput = (PayPsdInputView) rootView.findViewById(R.id.et_pwd_confirm);
        whatPwdHintText = (TextView) rootView.findViewById(R.id.tv_what_pwd_1);
        doneButton = (Button) rootView.findViewById(R.id.btn_done);
        doneButton.setOnClickListener(this);
        whatPwdHintText.setOnClickListener(this);
        whatPwdText.setOnClickListener(this);
        confirmLayout = (LinearLayout) rootView.findViewById(R.id.ll_confirm);
        passwordInput.setComparePassword(password -> onFirstPassword(password));
        confirmInput.setComparePassword(password -> onConfirmPassword(password));
        confirmInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Checked on every edit, so changing the confirmation after a match disables the
                // button again. Before a valid first entry, firstPassword is null and equals
                // returns false.
                doneButton.setEnabled(s.toString().equals(firstPassword));
            }
        });
        //密码输入规范检查
        passwordChecker = new CardNumberPresenter(getActivity(), this);
        KeyboardUtils.showKeyboard(passwordInput, getContext());
    }

    private void onFirstPassword(String password) {
        if (passwordChecker.isValidCardNumber(password)) {
            firstPassword = password;
            confirmLayout.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.GONE);
            confirmInput.requestFocus();
        } else {
            // After an invalid first entry, the stored code is emptied and the field cleared, so
            // the user stays on the first step.
            firstPassword = "";
            passwordInput.clearText();
            MessageHelper.showToast(getContext(), R.string.jpw_d_62);
        }

    }

    private void onConfirmPassword(String password) {
        // A mismatch clears only the confirmation field. The first code is kept and the user stays
        // on the confirmation step.
        if (password.equals(firstPassword)) {
            KeyboardUtils.hideKeyboard(confirmInput, getContext());
            doneButton.setEnabled(true);
        } else {
            MessageHelper.showToast(getContext(), R.string.ew_b_4);
            confirmInput.clearText();
            doneButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (v == whatPwdText || v == whatPwdHintText) {
            passwordInput.clearFocus();
            KeyboardUtils.hideKeyboard(passwordInput, getContext());
            ClosePasswordDialog closePasswordDialog = new ClosePasswordDialog();
            closePasswordDialog.showDialog(getFragmentManager());
        } else if (v == doneButton) {
            // The button is enabled only after a match, so the confirmation sent here equals the
            // first entry.
            passwordChecker.verifyCardNumber(confirmInput.getPasswordString());
        }
    }

    @Override
    public void refresh() {
        // This is the success path: the toast comes first, then the delayed exit, and
        // onDestroyView removes the exit task if the view is destroyed first.
        MessageHelper.showToast(getContext(), R.string.jpw_b_23);
        //延时返回
        handler.postDelayed(delayedExitTask, 3000L);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(delayedExitTask);
        super.onDestroyView();
    }

    @Override
    public void hideSoftInput() {
        KeyboardUtils.hideKeyboard(passwordInput, getContext());
        KeyboardUtils.hideKeyboard(confirmInput, getContext());
        payCodeDialog.setListener((dialog, which) -> onDialogClick(dialog, which));
        // Scenes other than FORGETPAYCODE and CHANGE, BinPhone included, keep the default message.
        int sceneId = R.string.ew_1671;
        if (scene == SmsScene.FORGETPAYCODE) {
            sceneId = R.string.ew_169;
        } else if (scene == SmsScene.CHANGE) {
            sceneId = R.string.ew_c_7;
        }
        payCodeDialog.showWithResIds(getContext(),
                new int[]{sceneId, R.string.ew_c_14, R.string.ew_c_16});
        payCodeDialog.show();
    }

    private void onDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // Only the negative button acts. It pops three fragments in the BinPhone scene and two
            // in every other scene.
            popFragments(scene == SmsScene.BinPhone ? 3 : 2, true);
        }
    }
}
