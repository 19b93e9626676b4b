/*
 * A card-binding screen where the user enters a card, must tick the agreement box, and then
 * confirms with a pay code. The submit button is enabled only while inputValid, set from
 * setButtonsEnabled, and the checkbox are both true, and both listeners recompute that rule. A tap
 * on submit asks the presenter to loadCardInfo, and hideSoftInput opens the pay-code dialog whose
 * code is sent as a BankcardAddRequest. After onReset the fragment waits three seconds and then
 * leaves according to the route id. When its view is destroyed it posts cardBound on the
 * "Card_bar" channel that CardListFragment observes.
 */
package com.velsavik.pay.wallet.binding;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velsavik.pay.layout.BankInputView;
import com.velsavik.pay.wallet.R;
import com.velsavik.pay.cashier.flow.EventBus;

public class AddCardFragment extends BaseWalletFragment
        implements View.OnClickListener, WalletActionListener {
    protected TextView agreementView;
    protected BankInputView bankInputView;
    protected BankCardInputContract addCardPresenter;
    private CheckBox agreementCheckBox;
    private Button submitButton;
    private PasswordInputDialog payCodeDialog;
    /**
     * Set to true only in onReset. onDestroyView posts its value, so false means no card was bound
     * while this screen was open.
     */
    private boolean cardBound;
    /**
     * Holds the last card validity given to setButtonsEnabled. It starts false, so ticking the box
     * before a valid card is reported leaves the button disabled.
     */
    private boolean inputValid;
    /**
     * Handles any message, though only notifyTimeout sends one. Route id -1 finishes the activity
     * with RESULT_OK, -2 finishes it without setting a result, and any other id pops back to
     * CardListFragment.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int routeId = WalletSession.getInstance().getInitParam().getRouteId();
            if (routeId == -1) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else if (routeId == -2) {
                getActivity().finish();
            } else {
                popUntil(CardListFragment.class);
            }
        }
    };
    /**
     * onReset posts this with a 3000 ms delay, and onDestroyView removes it, so a pending exit is
     * dropped once the view is destroyed.
     */
    private final Runnable delayedExitTask = new Runnable() {
        @Override
        public void run() {
            notifyTimeout();
        }
    };

    private void notifyTimeout() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.f_card_add, container, false);
        rootView.setOnTouchListener(this);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        navigateTo(getString(R.string.jpw_d_24));
        // Created before the input view is wired, because the input listener comes from this
        // presenter.
        addCardPresenter = new BankCardInputPresenter(this, getActivity());
        agreementView = (TextView) rootView.findViewById(R.id.tv_agreement);
        bankInputView = (BankInputView) rootView.findViewById(R.id.bank_view);
        bankInputView.setLogoRes(R.mipmap.mastercardvisa, R.color.colorWhite);
        agreementCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox);
        // The link text is wrapped in a font tag before it is placed into the agreement format
        // string, so Html.fromHtml colours only that part.
        String agreement = String.format("<font color='#1C64CC'>%s</font>",
                getString(R.string.jp_c_25_1));
        String agreementPrivate = String.format(getString(R.string.jpw_as_20),
                agreement);
        agreementView.setText(Html.fromHtml(agreementPrivate));
        agreementView.setOnClickListener(this);
        submitButton = (Button) rootView.findViewById(R.id.btn_save);
        submitButton.setOnClickListener(this);
        bankInputView.setListener(addCardPresenter.getInputListener());
        agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChanged(buttonView, isChecked));
    }

    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        submitButton.setEnabled(isChecked && inputValid);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        // The agreement text opens the agreement web page. The only other view with this listener
        // is the submit button, so every other click submits.
        if (v == agreementView) {
            WebViewFragment fragment = WebViewFragment.newInstance("api/client/page/agreement",
                    getString(R.string.jpw_as_28), getString(R.string.jpw_d_24));
            addFragment(R.id.fr_content, fragment, "default");
        } else {
            submit();
        }

    }

    private void submitCard(String password) {
        BankcardAddRequest request = new BankcardAddRequest();
        request.setMCode(password);
        addCardPresenter.submitCard(request);
    }

    @Override
    public void hideSoftInput() {
        // Each call replaces payCodeDialog with a new dialog. Result 1 resets the dialog to state
        // 0 and opens SMS verification in the FORGETPAYCODE scene, result 2 locks the buttons and
        // submits the code, and any other result is ignored.
        payCodeDialog = new PasswordInputDialog().newInstance("");
        payCodeDialog.setCallback(new PasswordInputDialog.OnPasswordResultListener() {
            @Override
            public void onResult(int result, String
                    password) {
                if (result == 1) {
                    // 忘记密码
                    payCodeDialog.updateState(0);
                    addFragment(R.id.fr_content,
                            SmsVerifyFragment.newInstance(WalletSession.getInstance().getPhoneInfo(),
                                    SmsScene.FORGETPAYCODE, getString(R.string.jpw_d_24)), "default");
                } else if (result == 2) {
                    // The buttons stay locked so the same code cannot be sent twice;
                    // setLoading(false) unlocks them.
                    payCodeDialog.setButtonsClickable(false);
                    submitCard(password);
                }
            }
        });
        payCodeDialog.showDialog(getFragmentManager());
    }

    @Override
    public void onReset() {
        // Expects payCodeDialog to have been created by hideSoftInput, since it is dismissed with
        // no null check. The submit button is made unclickable so no second binding can start
        // during the three-second wait.
        cardBound = true;
        payCodeDialog.dismiss();
        submitButton.setClickable(false);
        MessageHelper.showToast(getContext(), getString(R.string.jpw_d_29));
        handler.postDelayed(delayedExitTask, 3000);
    }

    @Override
    public void setLoading(boolean showLoading) {
        // While loading, the dialog buttons and the card input are disabled. When loading ends,
        // the buttons are unlocked and the dialog moves to state 4.
        if (payCodeDialog != null) {
            payCodeDialog.setButtonsClickable(!showLoading);

            if (!showLoading) {
                payCodeDialog.updateState(4);
            }

        }
        bankInputView.setEnabled(!showLoading);

    }

    @Override
    public void onStatusChanged(int state, BaseResponse response) {
        if (payCodeDialog != null) {
            // State 0 dismisses the dialog and state 1 moves it to state 1. State 3 shows the
            // lock-times message only when a response is given, and any other state changes
            // nothing.
            if (state == 0) {
                payCodeDialog.dismiss();
            } else if (state == 1) {
                payCodeDialog.updateState(1);
            }
        }
        BaseResponse baseResponse = response;
        if (state == 3 && baseResponse != null) {
            String message = String.format(getString(R.string.jpw_a_58), baseResponse.getLockTimes());
            MessageHelper.showDialog(getContext(), message);
        }
    }

    @Override
    public void onStop() {
        if (payCodeDialog != null) {
            payCodeDialog.updateState(3);
        }
        super.onStop();
    }

    @Override
    public void setButtonsEnabled(boolean verifyCard, boolean verifyCvv) {
        // A valid card also closes the keyboard. The button is enabled only if the agreement box
        // is already ticked.
        inputValid = verifyCard;
        if (verifyCard) {
            bankInputView.hideKeyboard();
        }
        submitButton.setEnabled(verifyCard && agreementCheckBox.isChecked());

    }

    /**
     * 提交输入的卡片信息
     */
    protected void submit() {
        addCardPresenter.loadCardInfo();
    }

    @Override
    public void onDestroyView() {
        // Posting this value tells CardListFragment whether to reload: it reloads its cards only
        // when cardBound is true.
        EventBus.getInstance().channel("Card_bar").postValue(cardBound);
        handler.removeCallbacks(delayedExitTask);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu and inflating nothing leaves this screen without any option items.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }


}
