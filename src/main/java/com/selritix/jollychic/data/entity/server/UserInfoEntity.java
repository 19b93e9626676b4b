/*
 * Holds one user's profile (alias, user name, picture, birth, country, gender, integral and
 * balance) with its own success flag. Every accessor stores or returns its value as is.
 * isResponseSuccess is overridden to return responseSuccess, so the base result code does not
 * decide success here, and the inherited isResponseError follows the flag.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the user info call.
 */
public class UserInfoEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private String alias;
    private double balance;
    /**
     * birth is kept as a string and is not parsed into a date here.
     */
    private String birth;
    private String country;
    /**
     * An int code with no constants defined here; it reads 0 when never set.
     */
    private int gender;
    /**
     * integral is a string while balance is a double, so convert integral before any arithmetic.
     */
    private String integral;
    private boolean responseSuccess;
    private String userName;
    private String userPic;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public boolean isResponseSuccess() {
        return responseSuccess;
    }

    public void setResponseSuccess(boolean responseSuccess) {
        this.responseSuccess = responseSuccess;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
