/*
 * Holds a user's profile as the server returns it: id and names, balance, country and birth,
 * gender, picture, membership flag, coins, contact fields, and the password and refund-account
 * fields. It is carried through an Android Parcel with the base fields first and then sixteen own
 * fields. The parcel constructor must read them in exactly the order writeToParcel writes them,
 * each with the matching type.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The user info as the server answers it.
 */
public class UserInfoBean extends BaseRemoteBean {

    private int userId;
    private String userName;
    /**
     * A double, so it is parcelled with writeDouble and readDouble. Using an int method on either
     * side would misalign every field after it.
     */
    private double balance;
    private String country;
    private String birth;
    /**
     * Stored as the server's int code; no names for its values are given here.
     */
    private int gender;
    private String userPic;
    private String alias;
    /**
     * The int flags isMembership, isSetPassword and showRefundAccount stay raw. There is no
     * boolean helper, so callers compare the value.
     */
    private int isMembership;
    private int chicCoins;
    private String email;
    /**
     * Stored as one string. countryNumber is a separate field, and nothing here joins or splits
     * the two.
     */
    private String wholeMobilePhone;
    private String countryNumber;
    private int isSetPassword;
    private String refundAccount;
    private int showRefundAccount;

    public UserInfoBean() {
    }

    protected UserInfoBean(Parcel in) {
        // Base fields come first, then the sixteen own fields in write order: int, string, double,
        // then strings and ints as listed.
        super(in);
        this.userId = in.readInt();
        this.userName = in.readString();
        // The order of the mixed int, string and double reads is what keeps the later fields
        // aligned with what was written.
        this.balance = in.readDouble();
        this.country = in.readString();
        this.birth = in.readString();
        this.gender = in.readInt();
        this.userPic = in.readString();
        this.alias = in.readString();
        this.isMembership = in.readInt();
        this.chicCoins = in.readInt();
        this.email = in.readString();
        this.wholeMobilePhone = in.readString();
        this.countryNumber = in.readString();
        this.isSetPassword = in.readInt();
        this.refundAccount = in.readString();
        this.showRefundAccount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base layout is written before the own fields so the parcel constructor can read it
        // back with super(in).
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeDouble(this.balance);
        dest.writeString(this.country);
        dest.writeString(this.birth);
        dest.writeInt(this.gender);
        dest.writeString(this.userPic);
        dest.writeString(this.alias);
        dest.writeInt(this.isMembership);
        dest.writeInt(this.chicCoins);
        dest.writeString(this.email);
        dest.writeString(this.wholeMobilePhone);
        dest.writeString(this.countryNumber);
        dest.writeInt(this.isSetPassword);
        dest.writeString(this.refundAccount);
        // This is the last value in the parcel, so a new field must be added at the same position
        // on both sides.
        dest.writeInt(this.showRefundAccount);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getIsMembership() {
        return isMembership;
    }

    public void setIsMembership(int isMembership) {
        this.isMembership = isMembership;
    }

    public int getChicCoins() {
        return chicCoins;
    }

    public void setChicCoins(int chicCoins) {
        this.chicCoins = chicCoins;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWholeMobilePhone() {
        return wholeMobilePhone;
    }

    public void setWholeMobilePhone(String wholeMobilePhone) {
        this.wholeMobilePhone = wholeMobilePhone;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public int getIsSetPassword() {
        return isSetPassword;
    }

    public void setIsSetPassword(int isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public void setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
    }

    public int getShowRefundAccount() {
        return showRefundAccount;
    }

    public void setShowRefundAccount(int showRefundAccount) {
        this.showRefundAccount = showRefundAccount;
    }

    /**
     * Android calls createFromParcel with the Parcel to rebuild the bean through the protected
     * constructor.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
