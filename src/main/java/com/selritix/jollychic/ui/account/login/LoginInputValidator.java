/*
 * Checks login and registration fields and shows errors on CustomEditInputBox views. Email text
 * goes through LoginUiHelper's tip lookup, and passwords go through one of two password rules
 * depending on whether the flow comes from registration. Phone numbers get an empty check and a
 * digits check. The combined validators run both field checks before joining the results, so each
 * box shows its own error. Errors are set here but never cleared, and the file also makes the
 * login activity's status bar transparent and maps page origins to code strings.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selritix.android.libs.common.tool.RegexUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class LoginInputValidator {

    /**
     * Legal and registered gives the already-exists text, and neither gives the not-registered
     * text. Either mixed case returns an empty string.
     */
    public String getEmailErrorText(Context pContext, boolean pLegal, boolean pRegistered) {
        String errorInfo = "";
        if (pLegal && pRegistered) {
            errorInfo = pContext.getResources()
                    .getString(R.string.email_error_is_exist);
        } else if (!pLegal && !pRegistered) {
            errorInfo = pContext.getResources()
                    .getString(R.string.email_is_not_register_error);
        }
        return errorInfo;
    }
    /**
     * Passes only when LoginUiHelper gives no tip and the box is not already showing an error, so
     * an error left from an earlier check still makes it fail.
     */
    public boolean validateInput(Context pContext, CustomEditInputBox editInputBox) {
        String errorInfo = LoginUiHelper.getEmailErrorTip(pContext, editInputBox.getText());
        if (!TextUtils.isEmpty(errorInfo)) {
            editInputBox.setError(errorInfo);
        }
        return TextUtils.isEmpty(errorInfo) && !editInputBox.isErrorViewShowing();
    }

    /**
     * Sets an error for empty text, and otherwise for text that RegexUtils does not match against
     * [0-9]+. It returns nothing and never clears an error, so callers must read the outcome from
     * the box.
     */
    public void checkPhoneNumber(Context pContext, CustomEditInputBox pEditInputBox) {
        if (TextUtils.isEmpty(pEditInputBox.getText())) {
            pEditInputBox.setError(pContext.getResources()
                    .getString(R.string.phone_number_empty_tip));
            return;
        }
        boolean canSplit = RegexUtils.isMatch(pEditInputBox.getText(), "[0-9]+");
        if (!canSplit) {
            pEditInputBox.setError(pContext.getResources()
                    .getString(R.string.phone_error_tip));
        }
    }

    /**
     * isLoginFromRegister picks LoginUiHelper's regex tip for registration and the plain password
     * tip otherwise. On error, the red text style and bottom drawable are applied before the
     * message is set.
     */
    public boolean validateBox(Context pContext, CustomEditInputBox pPasswordBox, boolean isLoginFromRegister) {
        String errorInfo;
        if(isLoginFromRegister) {
            errorInfo = LoginUiHelper.getPasswordRegexErrorTip(pContext, pPasswordBox.getText());
        } else {
            errorInfo = LoginUiHelper.getPasswordErrorTip(pContext, pPasswordBox.getText());
        }

        if (!TextUtils.isEmpty(errorInfo)) {
            pPasswordBox.setErrorTextAppearance(R.style.style_text_input_layout_error_default);
            pPasswordBox.setErrorBottomDrawable(R.drawable.div_edit_rect_red_default);
            pPasswordBox.setError(errorInfo);
        }
        return TextUtils.isEmpty(errorInfo);
    }

    //---------------------------------------------------------------------------------------------------//

    boolean validateAccountFields(Context pCtx, CustomEditInputBox pEmail,
                                  CustomEditInputBox pPassword) {
        // Both fields are checked so that each shows its own error
        boolean emailValid = validateInput(pCtx, pEmail);
        // false selects the plain password tip, not the registration regex rule.
        boolean passwordValid = validateBox(pCtx, pPassword, false);
        return emailValid && passwordValid;
    }

    boolean validateWithHint(Context pCtx,
                             CustomEditInputBox pEmail,
                             CustomEditInputBox pPassword,
                             TextView pPasswordHint) {
        boolean emailValid = validateInput(pCtx, pEmail);
        boolean passwordValid = validateBox(pCtx, pPassword, true);
        // The hint is visible only when the password passed, and a failed password hides it while
        // its error shows.
        int errorVis = passwordValid ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(errorVis, pPasswordHint);
        return emailValid && passwordValid;
    }

    void applyTransparentStatusBar(ActivityLogin pActivity) {
        pActivity.getWindow()
                .setBackgroundDrawable(null);
        if (ToolAppExt.isLollipopOrLater()) {
            Window window = pActivity.getWindow();
            // On Lollipop and later, the translucent flag is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, because setStatusBarColor only takes
            // effect with that flag. The layout flags let content draw under the transparent bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * For example, 4 gives "2", 3 gives "1", and 2 or any other value gives "0".
     */
    String mapSocialCode(int pPageFrom) {
        String returnData;
        switch (pPageFrom) {

            case 4:
                returnData = "2";
                break;

            case 3:
                returnData = "1";
                break;

            case 2:
            default:
                returnData = "0";
                break;
        }

        return returnData;
    }
}
