/*
 * A phone-number entry block for login screens: it inflates its own layout, binds the child views
 * into fields, reads title, tip and button text from XML attributes, and wires click, focus and
 * keyboard listeners. User actions go to an InputMobileCallback, and the host pushes state in
 * through refreshAreaCodeUI, setLimitLength and showMobileError. Only the two-argument constructor
 * inflates and binds. setCallBack has to be called before the user can tap or leave the field,
 * because every listener calls mCallback without a null check.
 */
package com.selritix.jollychic.ui.widget.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class LayoutInputMobile extends LinearLayout {

    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_title_tip)
    TextView tvTip;
    @BindView(R.id.rl_login_region)
    RelativeLayout rlRegion;
    @BindView(R.id.tv_login_region_name)
    TextView tvRegionName;
    @BindView(R.id.tv_login_country_code)
    TextView tvRegionCode;
    @BindView(R.id.cib_phone_number)
    CustomEditInputBox cbMobile;
    @BindView(R.id.iv_login_mobile_clear)
    ImageView ivClear;
    @BindView(R.id.btn_login_comm_btn)
    Button btn;

    /**
     * The last non-null country passed to refreshAreaCodeUI, or null until then, in which case
     * getCountryCode returns an empty string.
     */
    private AreaCodeModel mAreaCodeModel;
    private InputMobileCallback mCallback;

    View.OnClickListener mOnViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Picking a country is left to the callback, and the choice only shows here once
                // refreshAreaCodeUI is called.
                case R.id.rl_login_region://选择国家

                    mCallback.goToSelectCountry();

                    break;

                case R.id.iv_login_mobile_clear://清除输入框
                    if (cbMobile != null) {
                        cbMobile.setText("");
                    }
                    break;

                // Submit sends the trimmed number and the code without a plus sign, e.g. "
                // 512345678 " with phone code 966 gives ("512345678", "966").
                case R.id.btn_login_comm_btn:

                    mCallback.doCommitClick(getPhoneNumber(), getCountryCode());

                    break;
            }
        }
    };

    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                // Only the keyboard Done action submits. Returning true consumes it, while other
                // actions return false so default handling still applies.
                case EditorInfo.IME_ACTION_DONE:

                    mCallback.doCommitClick(getPhoneNumber(), getCountryCode());
                    return true;
            }

            return false;
        }
    };

    CustomEditInputBox.OnFocusChangeListenerForInputBox mOnFocusChangeListener
            = new CustomEditInputBox.OnFocusChangeListenerForInputBox() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Visibility follows the field's own focus state rather than the hasFocus argument.
            if (ivClear != null) {
                ivClear.setVisibility(cbMobile.hasFocus() ? View.VISIBLE : View.GONE);
            }

            // Validation runs on focus loss and passes the untrimmed text, unlike the commit path,
            // which trims.
            if (!hasFocus && (cbMobile != null)) {
                //验证手机号
                mCallback.verifyPhoneNum(cbMobile.getText());
            }
        }
    };

    public LayoutInputMobile(Context context) {
        super(context);
    }

    public LayoutInputMobile(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(attrs);
        initListener();
    }

    public void setCallBack(InputMobileCallback mCallback) {
        this.mCallback = mCallback;
    }

    public void refreshAreaCodeUI(AreaCodeModel countryModel) {
        // Null keeps the previous country. Otherwise the label gets a leading plus: code 44 shows
        // "+44", while getCountryCode returns "44".
        if (countryModel == null) {
            return;
        }

        this.mAreaCodeModel = countryModel;
        tvRegionName.setText(countryModel.getCountryName());
        tvRegionCode.setText("+" + countryModel.getCountryPhoneCode());
    }

    public void setLimitLength(int maxMobileLength) {
        cbMobile.setLimitEditView(maxMobileLength);
    }

    public void showMobileError(String msg) {
        cbMobile.setError(msg);
    }

    public String getCountryCode() {
        return mAreaCodeModel == null ? "" : String.valueOf(mAreaCodeModel.getCountryPhoneCode());
    }

    public String getPhoneNumber() {
        return cbMobile.getText().trim();
    }

    private void initView(@Nullable AttributeSet attrs) {
        // The view is inflated without a parent, so the root's XML layout params are dropped, and
        // fields are bound from this view before it is added.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_input_mobile, null, false);
        ButterKnife.bind(this, contentView);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InputMobileView);

        setTipTitle(typedArray);

        // Index 0 of the styleable is the button label, and the array is recycled only after every
        // read.
        btn.setText(typedArray.getString(0));

        addView(contentView);

        typedArray.recycle();
    }

    private void setTipTitle(TypedArray typedArray) {
        final int defaultTipVisibility = View.GONE;
        // Index 2 is the title and index 1 the tip. Each stays GONE when its attribute is missing
        // or empty, so no blank line is shown.
        String title = typedArray.getString(2);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(defaultTipVisibility);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        String tip = typedArray.getString(1);
        if (TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(defaultTipVisibility);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        }
    }

    private void initListener() {
        // This must run after initView, since the fields are null until binding.
        ViewUtils.bindClickListener(mOnViewClickListener,
                rlRegion, btn, ivClear);

        cbMobile.setFocusChangeListener(mOnFocusChangeListener);
        cbMobile.getEditText().setOnEditorActionListener(mOnEditorActionListener);
    }

    public interface InputMobileCallback {
        void goToSelectCountry();

        void doCommitClick(String phoneNumber, String countryCode);

        void verifyPhoneNum(String phoneNumber);
    }
}
