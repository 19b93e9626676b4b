/*
 * Lets the user type a reload card code and submit it through the presenter built by
 * createPresenter. Typing shows the clear icon and restyles the apply button, while emptying the
 * box hides the icon and may remove the error. Pressing Enter or the apply button checks that the
 * trimmed code has at least 15 characters, shows a blocking loading dialog and calls requestReload
 * on the sub-presenter. The fragment is also the contract's SubView, so the presenter can set an
 * error tip, restyle the button and dismiss the loading dialog through it.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.contact.ReloadCardContract;
import com.selritix.jollychic.presentation.presenter.ReloadCardPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentReloadCard extends BaseFragment<ReloadCardContract.SubPresenter, ReloadCardContract.SubView>
        implements ReloadCardContract.SubView {

    /**************************************************************************************
     *
     * ////////////////////////////////////// 常量 //////////////////////////////////////
     *
     *************************************************************************************/
    private static final String TAG = "Jollychic:" + FragmentReloadCard.class.getSimpleName();

    /**************************************************************************************
     *
     * ////////////////////////////////////// View //////////////////////////////////////
     *
     *************************************************************************************/
    @BindView(R.id.btn_reload_card_apply)
    Button btnApply;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.cet_reload_card)
    CustomEditInputBox eitReloadCard;

    /**************************************************************************************
     *
     * ////////////////////////////////////// 回调抽取 //////////////////////////////////////
     *
     *************************************************************************************/
   CustomEditInputBox.TextWatcherForInputBox mTextWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text re-checks the button, which may now be enabled. An emptied box
            // goes through doClear.
            if (s.length() > 0) {
                changeApplyBtnStyle();
                ToolView.showOrHideView(View.VISIBLE, ivClear);
            } else {
                doClear();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    View.OnKeyListener mOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacts only to the Enter key-down, so one press submits once. The key-up falls
            // through and returns false.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // With no attached activity, nothing is submitted and the key is left unhandled.
                if (getActivity() == null) {
                    return false;
                }
                if (!TextUtils.isEmpty(eitReloadCard.getText()) && checkIfCodeOk()) {
                    ToolProgressDialog.showCustomLoading(getContext(), false);
                    // The raw text is sent; only the length check trims it.
                    getPresenter().getSubPresenter().requestReload(eitReloadCard.getText());
                }
                // Enter is consumed even when the code is empty or too short. In the too-short
                // case an error tip has already been set.
                return true;
            }
            return false;
        }
    };

    /**************************************************************************************
     *
     * ////////////////////////////////////// 静态方法 //////////////////////////////////////
     *
     *************************************************************************************/
    public static FragmentReloadCard getInstance() {
        return new FragmentReloadCard();
    }

    /**************************************************************************************
     *
     * ////////////////////////////////////// 抽取的方法 //////////////////////////////////////
     *
     *************************************************************************************/
    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.redeem_reload_card, null);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Runs before any text is typed, so the button starts disabled whenever the box starts
        // empty or the presenter reports risk.
        changeApplyBtnStyle();
        eitReloadCard.setLimitEditView(15);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        setViewsOnClickListener(eitReloadCard, ivClear, btnApply);
        eitReloadCard.setTextWatcherForInputBox(mTextWatcher);
        eitReloadCard.setOnKeyListener(mOnKeyListener);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                eitReloadCard.setText("");
                doClear();

                break;
            case R.id.rlTitleLeft:
                doBack();

                break;
            case R.id.btn_reload_card_apply:
                // Same check and request as the Enter key, but only this path also reports the
                // apply event to Countly.
                if (!TextUtils.isEmpty(eitReloadCard.getText()) && checkIfCodeOk()) {
                    ToolProgressDialog.showCustomLoading(getContext(), false);
                    getPresenter().getSubPresenter().requestReload(eitReloadCard.getText());

                    //上报统计事件
                    CountlyManager.getInstance().sendEvent("myaccount_redeem_applytobalance_apply", getTagGAScreenName());
                }
                break;
        }
    }

    @Override
    public int getContainerViewResId(){
        return R.layout.fragment_reload_card;
    }

    @Override
    public IBasePresenter<ReloadCardContract.SubPresenter, ReloadCardContract.SubView> createPresenter() {
        return new ReloadCardPresenter(this);
    }

    /**
     * 检测是否符合要求卡号
     *
     * @return false:不符合要求
     */
    private boolean checkIfCodeOk() {
        boolean isOk = true;
        // The trimmed length is turned into a string and parsed back, so this compares that length
        // with 15. A code of 12 characters after trimming sets the length error and returns false;
        // 15 or more passes.
        if (Integer.parseInt(eitReloadCard.getText().trim().length() + "") < 15) {
            setErrorTip(getResources().getString(R.string.reload_card_enter_code_length_error));
            isOk = false;
        }
        return isOk;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public short getPageCode() {
        return 68;
    }

    @Override
    public String getTagGAScreenName() {
        return "ReloadCard";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public ReloadCardContract.SubView getSubView() {
        return this;
    }

    @Override
    public void onKeyBack() {
        // Runs the base back handling first, then closes the keyboard and leaves through doBack.
        super.onKeyBack();
        doBack();
    }

    @Override
    public void doBack() {
        ToolDisplay.closeKeyboard(getContext());
        processBack();
    }

    @Override
    public void setErrorTip(String tip) {
        eitReloadCard.setError(tip);
        // Shows the tip under the input box. It stays until doClear turns the error display off.
        eitReloadCard.setErrorEnabled(true);
    }

    @Override
    public void changeApplyBtnStyle() {
        // The button is disabled while the presenter reports risk or the box is empty, and enabled
        // only when neither holds. The text color follows the same state.
        if (getPresenter().getSubPresenter().isRisk() || TextUtils.isEmpty(eitReloadCard.getText())) {
            btnApply.setTextColor(getResources().getColor(R.color.payment_btn_cod_un_enable));
            btnApply.setEnabled(false);
        } else {
            btnApply.setTextColor(getResources().getColor(R.color.white));
            btnApply.setEnabled(true);
        }
    }

    @Override
    public void dismissLoading() {
        ToolProgressDialog.dismissLoading();
    }

    private void doClear() {
        // INVISIBLE keeps the icon's layout space, so the input box does not shift.
        ToolView.showOrHideView(View.INVISIBLE, ivClear);
        changeApplyBtnStyle();
        // Under risk the error tip stays visible even after the box is cleared.
        if(!getPresenter().getSubPresenter().isRisk()){
            eitReloadCard.setErrorEnabled(false);
        }
    }
}
