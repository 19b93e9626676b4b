/*
 * Screen where the user types a reload card code and submits it to add the card's value to their
 * balance. The text watcher keeps the clear icon and the apply button in step with the input. The
 * apply button and the keyboard's Done key both check the code (not empty, at least 15 characters
 * after trimming), show a loading box and pass the text to the presenter's requestReload. The
 * presenter answers through the SubView methods: doBack on success, and setErrorTip and
 * changeApplyBtnStyle on failure. The button's enabled state depends on both the input and the
 * presenter's risk flag, so once that flag is set the button stays disabled whatever is typed.
 */
package com.selritix.jollychic.ui.account.other.reload;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * <pre>
 *     desc   : 充值卡充值页面
 * </pre>
 */
@Route(extras = 2, path = "/app/ui/account/other/reload/ActivityReloadCard")
public class ActivityReloadCard extends ActivityAnalyticsBase implements ReloadCardContract.SubView {

    private static final String logTag = "Jollychic:" + ActivityReloadCard.class.getSimpleName();
    @BindView(R.id.btn_reload_card_apply)
    Button btnApply;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.cet_reload_card)
    CustomEditInputBox eitReloadCard;

    /**
     * Registered in initListener. Any non-empty text re-checks the button and shows the clear
     * icon. Text that becomes empty goes through resetInputState, which hides the icon, disables
     * the button and hides the error unless the risk flag is set.
     */
    final CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length() > 0){
                changeApplyBtnStyle();
                ViewUtils.show(new View[]{ivClear});
                return;
            }
            resetInputState();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };
    /**
     * Handles only the Done key. Other actions return false so the default editor handling still
     * runs. After Done it returns true, which consumes the event even when validation fails or the
     * screen is inactive.
     */
    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
           if(actionId != EditorInfo.IME_ACTION_DONE){
               return false;
           }
            if (!isActive()) {
                return false;
            }
            // An empty field does nothing. A short code is rejected by isCodeLengthValid, which
            // also shows the length error tip. For example, "ABC" trims to 3 characters, 3 is less
            // than 15, so the tip is shown and no request is sent.
            if((!TextUtils.isEmpty(eitReloadCard.getText())) && isCodeLengthValid()){
                getMsgBox().showLoading(false);
                ((ReloadCardContract.SubPresenter) getPre().getSub()).requestReload(eitReloadCard.getText());
            }
            return true;
        }
    };

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    public ReloadCardContract.SubView getSubView() {
        return this;
    }

    /**
     * Runs before the listeners are attached, so the button starts disabled for an empty field.
     * The 15 passed here is the same minimum that isCodeLengthValid enforces.
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        changeApplyBtnStyle();
        eitReloadCard.setLimitEditView(15);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_reload_card;
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.redeem_reload_card);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // All three views route their clicks to onViewClick.
        setOnClickListener(eitReloadCard, ivClear, btnApply);
        eitReloadCard.setTextWatcherForInputBox(textWatcher);
        eitReloadCard.getEditText().setOnEditorActionListener(editorActionListener);
    }

    @Override
    public void onDestroyBefore() {
        // Detaches the watcher that initListener attached.
        eitReloadCard.removeTextChangedListener();
    }

    @Override
    public String getTagGAScreenName() {
        return "ReloadCard";
    }

    /**
     * Besides the three views registered in initListener, this also handles the title bar's left
     * control, which showHeader sets up.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.iv_clear:
                eitReloadCard.setText("");
                resetInputState();
                break;
            case R.id.m_base_rl_title_left:
                KeyboardUtils.hideSoftInput(this);
                processBack();
                break;
            case R.id.btn_reload_card_apply:
                if((!TextUtils.isEmpty(eitReloadCard.getText())) && (isCodeLengthValid())){
                    getMsgBox().showLoading(false);
                    ((ReloadCardContract.SubPresenter) getPre().getSub()).requestReload(eitReloadCard.getText());
                    // The analytics event is sent only on the button path, not on the Done key
                    // path.
                    getAnaly().sendEvent("myaccount_redeem_applytobalance_apply");
                }
                break;
        }
    }

    @Override
    public void onKeyBack() {
        KeyboardUtils.hideSoftInput(this);
        processBack();
    }

    @NonNull
    @Override
    public IBasePresenter<BaseViewParamsModel, ReloadCardContract.SubPresenter, ReloadCardContract.SubView> createPresenter() {
        return new ReloadCardPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20047;
    }

    @Override
    public void doBack() {
        KeyboardUtils.hideSoftInput(this);
        Intent intent = new Intent();
        intent.putExtra("result", 1);
        getNavi().goBackWithResult(this.getViewCode(), intent);
    }

    @Override
    public void setErrorTip(String tip) {
        eitReloadCard.setError(tip);
        eitReloadCard.setErrorEnabled(true);
    }

    @Override
    public void changeApplyBtnStyle() {
        // Checks only for empty text, not length. A 5-character code therefore enables the button
        // and is rejected when the button is tapped.
        if(((ReloadCardContract.SubPresenter) getPre().getSub()).isRisk() || TextUtils.isEmpty(eitReloadCard.getText())){
            btnApply.setEnabled(false);
            return;
        }
        btnApply.setEnabled(true);
    }

    private boolean isCodeLengthValid(){
        // Counts characters after trimming, so "12345678901234 " (14 characters and a space) fails
        // the check.
        if(eitReloadCard.getText().trim().length() < 15){
            setErrorTip(getResources().getString(R.string.reload_card_enter_code_length_error));
            return false;
        }
        return true;
    }

    private void resetInputState(){
        ViewUtils.setVisibility(View.INVISIBLE, new View[]{ivClear});
        changeApplyBtnStyle();
        // When the risk flag is set, the error stays visible so the risk message is not hidden by
        // clearing the field.
        if(!((ReloadCardContract.SubPresenter) getPre().getSub()).isRisk()){
            eitReloadCard.setErrorEnabled(false);
        }
    }

}
