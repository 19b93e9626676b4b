/*
 * Lets the user edit their display name and sends the trimmed text to the presenter when Save is
 * pressed. initVariable reads the UserInfoEntity from the arguments. bindData then either
 * pre-fills the alias or shows an empty-name error, and only after that attaches the text watcher.
 * The presenter answers through setErrorText, changeSeparator, progressExistName or fallBack. Two
 * flags shared by bindData, progressExistName, the watcher and resettingUI decide what the first
 * edit does: one marks the untouched state with the thin separator, the other marks that the field
 * holds a name suggested by the presenter.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.server.UserInfoEntity;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.contact.ChangeDisPlayNameContract;
import com.selritix.jollychic.presentation.presenter.ChangeDisPlayNamePresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChangeDisplayName extends BaseFragment<ChangeDisPlayNameContract.SubPresenter, ChangeDisPlayNameContract.SubView>
        implements ChangeDisPlayNameContract.SubView {
    private static final String TAG = "Jollychic:" + FragmentChangeDisplayName.class.getSimpleName();
    @BindView(R.id.et_display_name)
    EditText etDisplayName;
    @BindView(R.id.til_change_display_name)
    TextInputLayout tilDisplayName;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.v_separator_fine)
    View vSeparatorFine;
    @BindView(R.id.v_separator_rough)
    View vSeparatorRough;
    @BindView(R.id.tvSave)
    Button tvSave;
    /**
     * bindData calls getAlias on this entity, so it must be non-null by then.
     */
    private UserInfoEntity mUserInfoEntity;
    /**
     * Set to true by progressExistName when the field holds a suggested name; cleared only by
     * resettingUI when the field becomes empty.
     */
    private boolean mIsRecommendAlias;
    /**
     * True while the field shows its untouched look with the thin separator; the first non-empty
     * text change sets it back to false.
     */
    private boolean mIsShowBlackLine;

    /**
     * Returns true only for IME_ACTION_GO, which consumes that keyboard action; other actions
     * return false and keep their default handling.
     */
    TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return actionId == EditorInfo.IME_ACTION_GO;
        }
    };

    public static FragmentChangeDisplayName getInstance(UserInfoEntity userInfoEntity) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_profile_user_info", userInfoEntity);

        FragmentChangeDisplayName fragmentChangeDisplayName = new FragmentChangeDisplayName();
        fragmentChangeDisplayName.setArguments(bundle);
        return fragmentChangeDisplayName;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle arguments) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.text_myinfo_change_display_name, null);
    }

    @Override
    public short getPageCode() {
        return 67;
    }

    @Override
    public String getTagGAScreenName() {
        return "Change_Display_Name";
    }

    @Override
    public void initVariable(@NonNull Bundle arguments) {
        mUserInfoEntity = (UserInfoEntity) arguments.get("key_profile_user_info");
    }

    @Override
    public void initView(@NonNull Bundle arguments) {
        // The clear icon stays hidden and disabled until the watcher sees the first edit.
        ivClear.setVisibility(View.GONE);
        ivClear.setEnabled(false);
        BusinessLanguage.changeGravity4RTL(etDisplayName);
    }

    @Override
    public void initListener(@NonNull Bundle arguments) {
        setViewsOnClickListener(etDisplayName, ivClear, tvSave);
        etDisplayName.setOnEditorActionListener(mEditorActionListener);
    }

    @Override
    public ChangeDisPlayNameContract.SubView getSubView() {
        return this;
    }

    @Override
    public IBasePresenter<ChangeDisPlayNameContract.SubPresenter, ChangeDisPlayNameContract.SubView> createPresenter() {
        return new ChangeDisPlayNamePresenter(this);
    }

    @Override
    public void bindData(@NonNull Bundle arguments) {
        // With no alias, the field starts with an error, a red thick separator and an enabled Save
        // button. mIsShowBlackLine stays false, so the watcher's first-edit branch does not run
        // until the field is emptied. With an alias, the field is pre-filled, shows the thin
        // separator and starts with Save disabled.
        if (mUserInfoEntity.getAlias() == null) {
            tilDisplayName.setHint(getResources().getString(R.string.my_inform_display_name));
            setErrorText(R.string.display_name_empty);
            changeSeparator(false, R.color.red_countdown);
            setSaveButtonColor(true);
        } else {
            mIsShowBlackLine = true;
            tilDisplayName.setHint(getResources().getString(R.string.my_inform_display_name));
            // Concatenating with "" turns the alias into a String before it is set on the field.
            etDisplayName.setText("" + mUserInfoEntity.getAlias());
            changeSeparator(true, 0);
            setSaveButtonColor(false);
        }
        // The watcher is attached after the pre-fill, so that setText does not run onTextChanged.
        etDisplayName.addTextChangedListener(mTextChangeListener);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_change_display_name;
    }

    @Override
    public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String errMsg, @NonNull VolleyError error, String url, int seqNum) {
        return true;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ivClear:
                // Clearing the text makes the watcher see empty input and run resettingUI.
                etDisplayName.setText(null);
                break;
            case R.id.rlTitleLeft:
                ToolDisplay.closeKeyboard(mainActivity);
                processBack();
                break;
            case R.id.tvSave:
                ToolDisplay.closeKeyboard(mainActivity);
                // Surrounding spaces are removed before sending, so "  Ann " is sent as "Ann".
                String disPlayName = etDisplayName.getText().toString().trim();
                getPresenter().getSubPresenter().processDisPlayName(disPlayName);
                break;
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void setErrorText(int msgRes) {
        tilDisplayName.setErrorEnabled(true);
        tilDisplayName.setError(getResources().getText(msgRes));
    }

    @Override
    public void changeSeparator(boolean isShowFine, int colorRes) {
        // isShowFine picks which of the two separators is visible, and the other one is hidden. A
        // colorRes of 0 keeps the thick separator's current background; for example,
        // changeSeparator(true, 0) only shows the thin line.
        vSeparatorFine.setVisibility(isShowFine ? View.VISIBLE : View.GONE);
        vSeparatorRough.setVisibility(!isShowFine ? View.VISIBLE : View.GONE);
        if (colorRes != 0) {
            vSeparatorRough.setBackground(getResources().getDrawable(colorRes));
        }
    }

    @Override
    public void fallBack() {
        // Going back is skipped when mainActivity is null.
        if (mainActivity != null) {
            mainActivity.processBack();
        }
    }

    @Override
    public void progressExistName(String specificName) {
        // mIsRecommendAlias is set before setText on purpose. If the watcher's first-edit branch
        // runs because of that setText, it then keeps the red separator instead of clearing the
        // error. The cursor is placed after the last character of the suggestion.
        tilDisplayName.setError(getString(R.string.display_name_exists, specificName));
        mIsRecommendAlias = true;
        changeSeparator(false, R.color.red_countdown);
        etDisplayName.setText(specificName);
        etDisplayName.setSelection(specificName.length());
    }

    private void setSaveButtonColor(boolean isEnable) {
        // Enabled shows white text; disabled uses the disabled payment color and ignores clicks.
        if (isEnable) {
            tvSave.setTextColor(getResources().getColor(R.color.white));
            tvSave.setEnabled(true);
        } else {
            tvSave.setTextColor(getResources().getColor(R.color.payment_btn_cod_un_enable));
            tvSave.setEnabled(false);
        }
    }

    private TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any empty text, whether typed, cleared with the icon or present at start, resets the
            // screen to its untouched state.
            if (TextUtils.isEmpty(s)) {
                resettingUI();
            } else {
                // Only the first non-empty change after a reset or pre-fill does anything; later
                // keystrokes leave the UI as it is. With a suggested name, only the red thick
                // separator is kept. Otherwise the error is cleared, the clear icon is shown, the
                // separator turns grey and Save is enabled.
                if (mIsShowBlackLine) {
                    mIsShowBlackLine = false;
                    if (mIsRecommendAlias) {
                        changeSeparator(false, R.color.red_countdown);
                    } else {
                        tilDisplayName.setErrorEnabled(false);
                        ivClear.setVisibility(View.VISIBLE);
                        ivClear.setEnabled(true);
                        changeSeparator(false, R.color.grey_font3);
                        setSaveButtonColor(true);
                        etDisplayName.requestFocus();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void resettingUI() {
        // All flags and views go back to the untouched state, and mIsShowBlackLine is set last so
        // the next typed character goes through the first-edit branch again.
        mIsRecommendAlias = false;
        setSaveButtonColor(false);
        ivClear.setVisibility(View.GONE);
        ivClear.setEnabled(false);
        tilDisplayName.setErrorEnabled(false);
        changeSeparator(true, 0);
        mIsShowBlackLine = true;
    }
}
