package com.velsavik.pay.cashier.flow;

/**
 * Presenter of the password page: checks the first entry, compares the confirmation and submits
 * the new payment password.
 */
public interface PasswordContract {
    void setPasswordMode(int mode, int source);

    void savePassword(String password);

    void confirmPassword(String password, String confirmed);

    void submitNewPassword(String newPassword);
}
