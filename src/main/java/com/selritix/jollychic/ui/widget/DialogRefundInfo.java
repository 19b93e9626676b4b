/*
 * A dialog that asks for a return's shipping method and tracking number, with a title, a message
 * and up to two buttons. An empty title or button text hides that element. The positive button
 * only reports the click, so the owner checks the inputs with checkReturnInfo, shows errors with
 * showReturnInfoError, reads them with getShippingName and getTrackNum, and dismisses the dialog.
 * The negative button reports its click and then always dismisses. A focus change on the
 * tracking-number field flags the shipping method if it is still empty.
 */
package com.selritix.jollychic.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;

import java.lang.reflect.Field;

public class DialogRefundInfo extends Dialog{

    private Context context;
    protected View mFragmentView;
    private TextView tvTitle, tvMessage;
    private TextView tvPositiveBtn, tvNegativeBtn;
    private DialogInterface.OnClickListener mPositiveBtnClickListener, mNegativeBtnClickListener;
    private CustomEditInputBox eitShippingMethod, eitTrackingNumber;

    public DialogRefundInfo(Context context, int themeResId, String title, String message, String positiveBtnTxt, String negativeBtnTxt) {
        super(context, themeResId);
        this.context = context;
        // Inflated with no parent and set as the whole content view, so the other views are found
        // through mFragmentView.
        mFragmentView = getLayoutInflater().inflate(R.layout.fragment_dialog_return_information, null);
        setContentView(mFragmentView);
        initViews(title, message, positiveBtnTxt, negativeBtnTxt);
        initListener();
    }

    private void initViews(String title, String message, String positiveBtnTxt, String negativeBtnTxt) {
        tvTitle = (TextView) mFragmentView.findViewById(R.id.tv_dialog_title);
        tvMessage = (TextView) mFragmentView.findViewById(R.id.tv_dialog_message);
        tvPositiveBtn = (TextView) mFragmentView.findViewById(R.id.tv_dialog_positive);
        tvNegativeBtn = (TextView) mFragmentView.findViewById(R.id.tv_dialog_negative);
        eitShippingMethod = (CustomEditInputBox) mFragmentView.findViewById(R.id.eit_return_shipping_method);
        eitTrackingNumber = (CustomEditInputBox) mFragmentView.findViewById(R.id.eit_return_tracking_number);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the title; the message
        // is set even when empty.
        if (TextUtils.isEmpty(title)) {
            ToolView.showOrHideView(View.GONE, tvTitle);
        } else {
            tvTitle.setText(title);
        }
        tvMessage.setText(message);
        if (TextUtils.isEmpty(positiveBtnTxt)) {
            ToolView.showOrHideView(View.GONE, tvPositiveBtn);
        } else {
            tvPositiveBtn.setText(positiveBtnTxt);
        }
        if (TextUtils.isEmpty(negativeBtnTxt)) {
            ToolView.showOrHideView(View.GONE, tvNegativeBtn);
        } else {
            tvNegativeBtn.setText(negativeBtnTxt);
        }

        // Registered during construction, so the shipping-method check applies from the field's
        // first focus change.
        eitTrackingNumber.setFocusChangeListener(mTrackingNumFocusListener);

        /*修改光标颜色*/
        try {
            // Sets a private TextView field by reflection to change the cursor drawable of both
            // inputs. If the field is absent or cannot be set, the exception is swallowed and the
            // default cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(eitTrackingNumber.getEditText(), R.drawable.cursor_style);
            f.set(eitShippingMethod.getEditText(), R.drawable.cursor_style);
        } catch(Exception ignored) {
        }
    }

    private void initListener() {
        tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners may be set after construction; these checks read them at click time,
                // so a null listener just means no callback.
                if (mPositiveBtnClickListener!= null) {
                    mPositiveBtnClickListener.onClick(DialogRefundInfo.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeBtnClickListener!= null) {
                    mNegativeBtnClickListener.onClick(DialogRefundInfo.this, DialogInterface.BUTTON_NEGATIVE);
                }
                // Dismisses only after the callback has run, whether or not a callback is set.
                DialogRefundInfo.this.dismiss();
            }
        });
    }
    CustomEditInputBox.OnFocusChangeListenerForInputBox mTrackingNumFocusListener = new CustomEditInputBox.OnFocusChangeListenerForInputBox() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs on both gaining and losing focus, and checks only the other field.
            if (TextUtils.isEmpty(eitShippingMethod.getText())) {
                showShippingMethodError();
            }
        }
    };
    public boolean checkReturnInfo(){
        // Checks the tracking number first and stops there if it is empty; it shows no errors
        // itself.
        return checkTrackingNum() && checkShippingMethod();
    }
    private boolean checkTrackingNum(){
        return !TextUtils.isEmpty(eitTrackingNumber.getText());
    }

    private boolean checkShippingMethod(){
        return !TextUtils.isEmpty(eitShippingMethod.getText());
    }
    public void showReturnInfoError(){
        // Each empty field gets its own error, so both errors can show at once.
        if(!checkShippingMethod()){
            showShippingMethodError();
        }
        if(!checkTrackingNum()){
            showTrackingNumError();
        }
    }

    public String getTrackNum(){
        return eitTrackingNumber.getText();
    }

    public String getShippingName(){
        return eitShippingMethod.getText();
    }
    private void showShippingMethodError(){
        eitShippingMethod.setError(context.getString(R.string.refund_detail_return_shipping_method_error));
        eitShippingMethod.setErrorEnabled(true);
    }

    private void showTrackingNumError(){
        eitTrackingNumber.setError(context.getString(R.string.refund_detail_return_tracing_number_error));
        eitTrackingNumber.setErrorEnabled(true);
    }
    public void setOnPositiveBtnClickListener(DialogInterface.OnClickListener onPositiveBtnClickListener) {
        this.mPositiveBtnClickListener = onPositiveBtnClickListener;
    }

    public void setOnNegativeBtnClickListener(DialogInterface.OnClickListener onNegativeBtnClickListener) {
        this.mNegativeBtnClickListener = onNegativeBtnClickListener;
    }

}
