/*
 * Returns the user's balance as a double with its own success flag. isResponseSuccess returns that
 * flag, which is false until set, instead of testing result == 0.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the user balance call.
 */
public class UserBalanceEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private double balance;
    private boolean responseSuccess;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isResponseSuccess() {
        return responseSuccess;
    }

    public void setResponseSuccess(boolean responseSuccess) {
        this.responseSuccess = responseSuccess;
    }
}
