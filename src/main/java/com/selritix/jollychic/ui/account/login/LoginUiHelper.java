/*
 * Static helpers for the login and registration screens. Validators return a localized error tip,
 * or an empty string when the input passes. Tip builders color or link parts of localized strings
 * by locating each part inside the formatted text. Other helpers save and read the last login
 * input as JSON in UserConfig, and navigate to the login, web-view and account-appeal pages. The
 * span builders share createClickableSpan, the password tip relies on isValidPasswordChars, and
 * several checks read the country code and login type stored in ServerConfigPrefs.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Context;
import android.text.BidiFormatter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.facebook.login.LoginManager;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.RegexUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.LoginViewParam;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.net.http.AppHost;
import com.selritix.jollychic.base.tool.ToolTextExt;
import com.selritix.jollychic.base.tool.other.SpannableStringTool;
import com.selritix.jollychic.domain.cart.wishlist.WishlistToCartUseCase;
import com.selritix.jollychic.ui.account.address.country.model.CountryInfoModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginActionModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AccountAppealModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.regex.Pattern;

public class LoginUiHelper {

    //Checks that every character of the password is a letter, a digit or an allowed symbol.
    static boolean isValidPasswordChars(String password) {
        // Each character is tested on its own as a one-character string against the three
        // patterns. An empty password therefore returns true, because the loop never runs.
        char[] chars = password.toCharArray();
        Pattern p1 = Pattern.compile("[a-zA-Z]");
        Pattern p2 = Pattern.compile("\\d");
        Pattern p3 = Pattern.compile("[~!@#$%^&*()+=_|{}'-:;,\\[\\].<>/?\u20ac\u00a3\u00a5\u00b7\"\\\\]");

        for (char tmp : chars) {
            String str = String.valueOf(tmp);
            boolean isLetter = p1.matcher(str).find();  //字母
            boolean isDigit = p2.matcher(str).find();  //数字
            boolean isMark = p3.matcher(str).find();  //符号
            // The first character that is neither a letter, a digit nor a listed symbol ends the
            // scan with false.
            if (!isLetter && !isMark && !isDigit) {
                return false;
            }
        }
        return true;
    }

    public static void updateClearIconVisibility(CustomEditInputBox etUserName, CustomEditInputBox etPwd, ImageView ivClearUserName,
                                              ImageView ivClearPwd, TextView tvForgotPwd) {
        // The clear icon of each field shows only while that field has focus, and the
        // forgot-password link shows only while the password field has focus.
        ivClearUserName.setVisibility(etUserName.hasFocus() ?
                View.VISIBLE : View.GONE);

        ivClearPwd.setVisibility(etPwd.hasFocus() ?
                View.VISIBLE : View.GONE);

        tvForgotPwd.setVisibility(!etPwd.hasFocus() ?
                View.GONE : View.VISIBLE);
    }

    public static void trimEditTextSpaces(EditText editText) {
        // Only the focused field is cleaned, so text set on an unfocused field keeps its spaces.
        if (editText.hasFocus()) {
            String editTextValue = editText.getText().toString();
            if (editTextValue.contains(" ")) {
                editText.setText(editTextValue.replaceAll(" ", ""));
                // After the shortened text is set, the cursor is put back at its end so typing
                // continues after the last character.
                editText.setSelection(editText.getText().toString().length());
            }
        }
    }

    /**
     * Applies the same space removal to each box in turn; only boxes that have focus and contain a
     * space are rewritten.
     */
    public static void trimSpaces(CustomEditInputBox ... arrEditText) {
        for (CustomEditInputBox customEditInputBox : arrEditText) {
            String editTextValue = customEditInputBox.getEditText().getText().toString();
            if (customEditInputBox.hasFocus() && editTextValue.contains(" ")) {
                customEditInputBox.setText(editTextValue.replaceAll(" ", ""));
                customEditInputBox.getEditText().setSelection(customEditInputBox.getText().length());
            }
        }
    }

    /**
     * The match is exact and case-sensitive: "female" gives 2, "male" gives 1, and anything else,
     * such as "Male" or "", gives 0. The argument must not be null, because equals is called on
     * it.
     */
    public static int genderToCode(String gender) {
        int genderId;
        if (gender.equals("female")) {
            genderId = 2;
        } else if (gender.equals("male")) {
            genderId = 1;
        } else {
            genderId = 0;
        }
        return genderId;
    }

    @NonNull
    public static String getPasswordErrorTip(Context mContext,String password){
        String errorTip = "";
        if (TextUtils.isEmpty(password)) {
            errorTip = mContext.getResources().getString(R.string
                    .text_tip_error_empty_pwd_new);
        } else if (password.length() < 6 || password.length() > 20) {
            errorTip = mContext.getResources().getString(R.string
                    .psd_length_error_tip_new);
        } else if (!isValidPasswordChars(password)) {
            errorTip = mContext.getResources().getString(R.string
                    .text_tip_error_register_psw);
        }
        return errorTip;
    }

    @NonNull
    static String getPasswordRegexErrorTip(Context mContext, String password) {
        String errorTip = "";
        if (TextUtils.isEmpty(password)) {
            errorTip = mContext.getResources().getString(R.string.text_tip_error_empty_pwd_new);
        } else if (!RegexUtil.matches(password,
                // 6-20 chars with at least one letter and one digit
                "^(?=.*?[a-zA-Z])(?=.*?[0-9])[a-zA-Z0-9~!@#$%^&*()+=_|{}'-:;,\\[\\].<>/?\u20ac\u00a3\u00a5\u00b7\"\\\\]{6,20}+$")) {
            errorTip = mContext.getResources().getString(R.string.password_error_tip);
        }
        return errorTip;
    }

    @NonNull
    static String getEmailErrorTip(Context mContext, String email) {
        String errorTip = "";
        if (TextUtils.isEmpty(email)) {//email 为空
            errorTip = mContext.getResources().getString(R.string.email_empty_tip);
        } else if (email.length() < 6 || email.length() > 50) {//长度错误
            errorTip = mContext.getResources().getString(R.string.text_tip_error_length_email);
        } else if (!RegexUtil.isEmail(email)) {
            errorTip = mContext.getResources().getString(R.string.text_error_email);
        }
        return errorTip;
    }

    public static void setPhoneRegisterTip(Context mContext, TextView tvTipUsePhone) {
        // The three pieces are joined with single spaces, and only the middle piece is colored
        // grey_font3.
        String str1 = mContext.getResources().getString(R.string.chang_mobile_register_tip_use_your) + " ";
        String str2 = mContext.getResources().getString(R.string.phone_register_hint_tip);
        String str3 = " " + mContext.getResources().getString(R.string.chang_mobile_register_tip_to_register);

        String wholeString = str1 + str2 + str3;
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_font3));

        SpannableStringBuilder spBuilder = new SpannableStringBuilder(wholeString);
        // The span covers exactly str2. For example, if str1 is 9 characters long and str2 is 5,
        // the span runs from 9 to 14.
        spBuilder.setSpan(blackSpan, str1.length(), str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTipUsePhone.setText(spBuilder);
    }

    public static void setAgreementText(final Context mContext, TextView tvAgreement,
                                        final OnSpannableStringClickListener listener, int resId) {
        String strUser = mContext.getResources().getString(R.string.register_agreement_user);
        String strPayAgreement = mContext.getResources().getString(R.string.register_agreement_brivanor);
        String strPrivacy = mContext.getResources().getString(R.string.privacy_policy);

        // resId must be a format string that takes the user-agreement, pay-agreement and privacy
        // texts as its three arguments.
        String wholeString = mContext.getResources().getString(resId, strUser, strPayAgreement, strPrivacy);

        // Positions 1, 2 and 3 are reported to the listener on click; they are the same numbers
        // AgreementViewParamsFactory maps to the user agreement, pay agreement and privacy URLs.
        ClickableSpan userSpan = createClickableSpan(ContextCompat.getColor(mContext, R.color.grey_font3), listener,
                1);
        ClickableSpan paySpan = createClickableSpan(ContextCompat.getColor(mContext, R.color.grey_font3), listener,
                2);
        ClickableSpan privacySpan = createClickableSpan(ContextCompat.getColor(mContext, R.color.grey_font3), listener,
                3);

        SpannableStringBuilder spBuilder = new SpannableStringBuilder(wholeString);
        int[] userStrIndex = ToolTextExt.getStartAndEndIndex(wholeString, strUser);
        // A span is set only when its text is found in the formatted string, so a translation that
        // leaves a piece out simply gets no link there.
        if (userStrIndex.length == 2) {
            spBuilder.setSpan(userSpan, userStrIndex[0], userStrIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int[] payStrIndex = ToolTextExt.getStartAndEndIndex(wholeString, strPayAgreement);
        if (payStrIndex.length == 2) {
            spBuilder.setSpan(paySpan, payStrIndex[0], payStrIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int[] privacyStrIndex = ToolTextExt.getStartAndEndIndex(wholeString, strPrivacy);
        if (privacyStrIndex.length == 2) {
            spBuilder.setSpan(privacySpan, privacyStrIndex[0], privacyStrIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvAgreement.setText(spBuilder);
        // LinkMovementMethod is what sends taps on the text view to the ClickableSpans; without it
        // the links render but never fire.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Same layout as setPhoneRegisterTip, with the email label as the highlighted middle piece.
     */
    public static void setEmailRegisterTip(Context mContext, TextView tvUseEmailTip) {
        String strTip3 = mContext.getResources().getString(R.string.chang_mobile_register_tip_use_your) + " ";
        String str1 = mContext.getResources().getString(R.string.email);
        String str2 = " " + mContext.getResources().getString(R.string.chang_mobile_register_tip_to_register);

        String wholeText = strTip3 + str1 + str2;

        ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_font3));
        SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder(wholeText);
        // The span starts after the prefix and its trailing space and covers only the email label,
        // not the closing text.
        spannableStringBuilder4.setSpan(blackSpan, strTip3.length(), strTip3.length() + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUseEmailTip.setText(spannableStringBuilder4);
    }

    public static void setEmailRegistrationTroubleTip(Context mContext, TextView tvRegistrationTrouble) {
        String strTip1 = mContext.getResources().getString(R.string.having_trouble_try) + " ";
        String str1 = mContext.getResources().getString(R.string.email_registration);

        String wholeText = strTip1 + str1;

        ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_font3));
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(wholeText);
        // The span runs from the end of the prefix to the end of the text, so the whole
        // email-registration label is colored.
        spannableStringBuilder2.setSpan(blackSpan, strTip1.length(), wholeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegistrationTrouble.setText(spannableStringBuilder2);
    }

    public static void setHereLinkText(Context mContext, int resId, TextView tvAgreement) {
        String strHere = mContext.getResources().getString(R.string.here);

        String wholeString = mContext.getResources().getString(resId, strHere);

        // This only colors the "here" text; it is not clickable, unlike the spans from
        // createClickableSpan.
        ForegroundColorSpan linkSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_font3));

        SpannableStringBuilder spBuilder = new SpannableStringBuilder(wholeString);
        int[] hereStrIndex = ToolTextExt.getStartAndEndIndex(wholeString, strHere);
        if (hereStrIndex.length == 2) {
            spBuilder.setSpan(linkSpan, hereStrIndex[0], hereStrIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvAgreement.setText(spBuilder);
    }

    public static void setLoginViaText(Context mContext, int loginType, TextView tvLoginTips) {
        String strTip1 = mContext.getResources().getString(R.string.login_via) + " ";

        String strLoginType = getLoginTypeName(mContext, loginType);

        String wholeText = strTip1 + strLoginType;

        ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_font3));
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(wholeText);
        // An unknown login type gives an empty name, so the span from strTip1.length() to the end
        // has zero length and colors nothing.
        spannableStringBuilder2.setSpan(blackSpan, strTip1.length(), wholeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginTips.setText(spannableStringBuilder2);
    }

    /**
     * 1 is email, 2 phone, 3 password and 4 SMS; any other value yields an empty string instead of
     * failing.
     */
    private static String getLoginTypeName(Context mContext, int loginType) {
        String loginTypeName;
        switch (loginType) {
            case 1:
                loginTypeName = mContext.getResources().getString(R.string.email);
                break;

            case 2:
                loginTypeName = mContext.getResources().getString(R.string.phone);
                break;

            case 3:
                loginTypeName = mContext.getResources().getString(R.string.password);
                break;
            case 4:
                loginTypeName = mContext.getResources().getString(R.string.sms);
                break;

            default:
                loginTypeName = "";
                break;
        }
        return loginTypeName;
    }

    /**
     * A new use case is built on each call, given the wishlist params, and handed to the shared
     * UseCaseExecutor, which decides when it runs.
     */
    static void executeLoginTask(WishlistToCartUseCase.WishlistItemsParams wishlistItemsParams) {
        WishlistToCartUseCase wishlistToCartUseCase = new WishlistToCartUseCase();
        wishlistToCartUseCase.setRequestValues(wishlistItemsParams);
        UseCaseExecutor.getInstance().execute(wishlistToCartUseCase);
    }

    /**
     * The model is serialized with fastjson and committed to UserConfig. On any exception the
     * stored value is reset to an empty string and the error is logged, and the built model is
     * returned in both cases.
     */
    @NonNull
    public static UserLoginActionModel saveUserLoginAction(String userName, String areaCode, String phoneNum) {
        UserLoginActionModel userLoginActionModel = new UserLoginActionModel();
        userLoginActionModel.setEmail(userName);
        userLoginActionModel.setCountryCode(areaCode);
        userLoginActionModel.setPhoneNumber(phoneNum);

        String userStr = JSON.toJSONString(userLoginActionModel);
        try {
            UserConfig.getInstance().setUserLoginInfo(userStr).commit();
        }catch (Exception e) {
            UserConfig.getInstance().setUserLoginInfo("").commit();
            LogUtil.logError(LoginUiHelper.class, "saveUserLoginAction : " + userStr, e);
        }
        return userLoginActionModel;
    }

    /**
     * Returns null when nothing is stored. If parsing fails, the stored value is cleared so later
     * calls also return null instead of failing again.
     */
    public static UserLoginActionModel getUserLoginAction() {
        String userStr = UserConfig.getInstance().getUserLoginInfo();
        try {
            if (!TextUtils.isEmpty(userStr)) {
                return JSON.parseObject(userStr, UserLoginActionModel.class);
            }
        } catch (Exception e) {
            UserConfig.getInstance().setUserLoginInfo("").commit();
            LogUtil.logError(LoginUiHelper.class, "getUserLoginAction : ", e);
        }
        return null;
    }

    /**
     * Logs out of Facebook and resets the saved Facebook login state when the server login type is 2
     * and the saved state is 1.
     */
    public static void logOutFacebookIfNeeded() {

        if (ServerConfigPrefs.getInstance().getLoginType() == 2
                && UserConfig.getInstance().getUserFacebookLoginState() == 1) {
            LoginManager.getInstance().logOut();
            int type = 0;
            UserConfig.getInstance().setUserFacebookLoginState(type).commit();
        }
    }

    /**
     * Builds a link span that reports the given position to the listener and draws its text in the
     * given color without an underline.
     */
    public static ClickableSpan createClickableSpan(@ColorInt final int color,
                                                     final OnSpannableStringClickListener listener,
                                                     final int position) {

        return new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Taps that FastClickEventVManager treats as a fast repeat are dropped, and a null
                // listener makes the span do nothing on click.
                if(!FastClickEventVManager.getInstance().isFastClick(v) && listener != null) {
                    listener.onSpanClick(position);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
    }

    public static void openAccountAppealPage(ActivityAnalyticsBase activityAnalyticsBase, AccountAppealModel accountAppealModel, int accountType) {

        // Account type 2 selects the phone event key and phone URL; every other value selects the
        // email ones.
        String countlyKey = accountType == 2 ?
                "rpvphone_accountrecovery_click" : "rpvemail_accountrecovery_click";
        activityAnalyticsBase.getAnaly().sendEvent(countlyKey);

        String url = accountType == 2 ?
                accountAppealModel.getPhoneUrl() : accountAppealModel.getEmailUrl();
        // The appeal model's URL is appended to the H5 host, so it is expected to be a path rather
        // than a full address.
        WebViewParams webViewParams = new WebViewParams.Builder(AppHost.mHostH5Server + url)
                .setViewCode(activityAnalyticsBase.getViewCode())
                .build();
        activityAnalyticsBase.getNavi().go("/app/ui/other/func/webview/ActivityWebView", webViewParams);
    }

    public static void setPhoneCodeText(TextView tvAreaCode, int countryCode) {
        boolean isServerCountryRightToLeft = LanguageManager.getInstance().isLanguageNeedRTL();
        BidiFormatter bidiFormatter = BidiFormatter.getInstance();
        String phoneCode;
        // For country code 86 the text is "86+" in right-to-left languages and "+86" otherwise.
        if (isServerCountryRightToLeft) {
            phoneCode = countryCode+"+";
        } else {
            phoneCode = "+" + countryCode;
        }
        // Wrapping the text with a left-to-right heuristic keeps the digits and the plus in the
        // order chosen above inside right-to-left layouts.
        tvAreaCode.setText(bidiFormatter.unicodeWrap(phoneCode, TextDirectionHeuristics.LTR));
    }

    public static boolean isCountryDifferentFromServer(UserLoginInfoModel userLoginInfoModel) {
        CountryInfoModel countryInfoModel = userLoginInfoModel.getCountryInfo();
        //服务器当前国家
        String serverCountryCode = ServerConfigPrefs.getInstance().getCountryCode();
        // A response with no country info counts as not different and returns false.
        return countryInfoModel != null && !countryInfoModel.getCountryCode().equals(serverCountryCode);
    }

    public static boolean isNotCurrentServerCountry(String countryCode) {
        String serverCountryCode = ServerConfigPrefs.getInstance().getCountryCode();
        // countryCode must be non-null because equals is called on it; an exact string mismatch
        // with the server country returns true.
        return !countryCode.equals(serverCountryCode);
    }

    public static void navigateToLoginForResult(@NonNull INavigator inavi, int resultCode) {
        // The result code goes in the params so the login page can report back to its caller;
        // navigateToLogin sends empty params instead.
        LoginViewParam loginViewParam = new LoginViewParam();
        loginViewParam.setResultCode(resultCode);
        inavi.go("/app/account/login/ActivityLogin", loginViewParam);
    }

    public static void navigateToLogin(@NonNull INavigator inavi) {
        inavi.go("/app/account/login/ActivityLogin", new LoginViewParam());
    }

    public static void setServerInfoText(LinearLayout layoutServerInfo, TextView tvServerInfo) {
        String registerBonusInfo = ServerConfigPrefs.getInstance().getRegisterBonusInfo();
        // The layout is hidden when the server sends no bonus text, but the text view is still
        // updated with the empty value.
        int visibility = StringUtils.isNotEmpty(registerBonusInfo) ? View.VISIBLE : View.GONE;
        layoutServerInfo.setVisibility(visibility);
        tvServerInfo.setText(registerBonusInfo);
    }

    public static void setResendEmailText(Context mContext, TextView tvTip, final OnSpannableStringClickListener listener) {
        String strLink1 = mContext.getString(R.string.resend);
        String strTip = mContext.getString(R.string.forgot_password_email_resent_tip);
        String wholeString = strTip + " " + strLink1;

        int color = ContextCompat.getColor(mContext, R.color.grey_font3);
        ClickableSpan link1Span = createClickableSpan(color, listener, 1);
        SpannableStringBuilder spBuilder = new SpannableStringBuilder(wholeString);
        // The span starts right after the tip, so it covers the separating space as well as the
        // resend text.
        spBuilder.setSpan(link1Span, strTip.length(), wholeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(spBuilder);
    }

    public static SpannableString getPhoneVerifyCodeTip(Context mContext, String phoneNumber) {
        // wrap the number in LEFT-TO-RIGHT OVERRIDE ... POP DIRECTIONAL FORMATTING
        String phoneNumberSpan = "\n" + "\u202d" + phoneNumber + "\u202c";
        // The phone number is placed on a new line inside the localized tip.
        String emailTipStr = mContext.getString(R.string.phone_register_send_verify_cod_tip, phoneNumberSpan);
        int[] phoneNumberIndex = ToolTextExt.getStartAndEndIndex(emailTipStr, phoneNumberSpan);
        SpannableStringTool spannableStringTool = new SpannableStringTool(emailTipStr);
        // Only the text before the number is colored grey_font1; the number and any text after it
        // keep the default color.
        spannableStringTool.setColor(ContextCompat.getColor(mContext, R.color.grey_font1), 0, phoneNumberIndex[0]);
        return spannableStringTool;
    }
}
