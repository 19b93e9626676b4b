/*
 * Declares the actions that a login and registration screen hands to its implementer. These cover
 * a click listener, the agreement, social and email sign-in, password reset, phone flows, country
 * selection, analytics and an email existence check, and none of them has a default body.
 */
package com.selritix.jollychic.ui.account.login;

import android.view.View;

import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * Encapsulate some methods that needs to be implemented in the subclass.
 */
public interface LoginCallback {

    View.OnClickListener getClickListener();

    void jumpToAgreement(int comeFrom);

    void processFaceBook();

    void processGoogle();

    void processTwitter();

    void changeRegisterView(boolean showPwd);

    void changeLoginView(boolean showPwd);

    /**
     * Takes the input box widgets rather than strings, so the implementer reads their contents
     * itself.
     */
    void processLogin4Email(CustomEditInputBox edtEmail, CustomEditInputBox edtPwd);

    void processRegister4Email(CustomEditInputBox edtEmail, CustomEditInputBox edtPwd);

    void processForgetPassword();

    void clickPhoneLoginOrRegister(String verifyType, String switchType, boolean isRegister);

    void goToSelectCountry(boolean isRegister, String countryCode);

    void sendCountly(String verifyType, String switchType);

    void requestEmailExist(String email, boolean isLogin);
}
