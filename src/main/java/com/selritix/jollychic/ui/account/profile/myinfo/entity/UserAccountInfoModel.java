/*
 * Holds the account data shown on the profile pages. GetUserInfoMapper fills it from the server
 * bean, and it travels between screens as a Parcelable, for example inside MyInfoViewParam.
 * writeToParcel and the Parcel constructor handle the fields in one fixed sequence after the base
 * class's data, and that sequence must stay identical in both.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * <p>描述：页面使用的实体类</p>
 */
public class UserAccountInfoModel extends BaseRemoteModel {

    //user id
    private int userId;
    //user name
    private String userName;
    //user Balance
    private double balance;
    //user country
    private String country;
    //user birth data
    private String birth;
    //user gender
    private int gender;
    //user pic
    private String userPic;
    //user alias
    private String alias;
    //user membership or not
    private int isMembership;
    //user chic coins
    private int chicCoins;
    //user countryNumber
    private String countryNumber;
    //user email
    private String email;
    //user wholeMobilePhone
    private String wholeMobilePhone;
    //user phone
    private String phone;
    //user is show set password
    private boolean isShowSetPassword;
    /**
     * Taken from the server bean unchanged; null when the server sent none.
     */
    private String refundAccount;
    /**
     * Kept as the raw int from the bean, unlike isShowSetPassword, which is reduced to a boolean,
     * so readers must interpret the value themselves.
     */
    private int showRefundAccount;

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

    public int getChicCoins() {
        return chicCoins;
    }

    public void setChicCoins(int chicCoins) {
        this.chicCoins = chicCoins;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The full number as received from the server, still carrying its country prefix.
     */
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

    /**
     * The mapper sets this to true only when the server's isSetPassword equals 1.
     */
    public boolean isShowSetPassword() {
        return isShowSetPassword;
    }

    public void setShowSetPassword(boolean showSetPassword) {
        isShowSetPassword = showSetPassword;
    }

    /**
     * Set by the mapper to the whole number minus its country prefix, or to null when either part
     * was empty.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
     * Numeric fields start at 0 and strings at null until the setters run.
     */
    public UserAccountInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data is written first, matching super(in) in the Parcel constructor.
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
        dest.writeString(this.countryNumber);
        // The boolean is stored as one byte (1 or 0) between countryNumber and email, which is not
        // its declaration position; the reader mirrors this exact slot.
        dest.writeByte(this.isShowSetPassword ? (byte) 1 : (byte) 0);
        dest.writeString(this.email);
        dest.writeString(this.wholeMobilePhone);
        dest.writeString(this.phone);
        // The refund fields sit last, so a new field must be appended at the same position in both
        // writeToParcel and the Parcel constructor.
        dest.writeString(refundAccount);
        dest.writeInt(showRefundAccount);
    }

    /**
     * Reads in exactly the write order; a mismatch would shift every later value into the wrong
     * field.
     */
    protected UserAccountInfoModel(Parcel in) {
        super(in);
        this.userId = in.readInt();
        this.userName = in.readString();
        this.balance = in.readDouble();
        this.country = in.readString();
        this.birth = in.readString();
        this.gender = in.readInt();
        this.userPic = in.readString();
        this.alias = in.readString();
        this.isMembership = in.readInt();
        this.chicCoins = in.readInt();
        this.countryNumber = in.readString();
        // Any nonzero byte reads back as true.
        this.isShowSetPassword = in.readByte() != 0;
        this.email = in.readString();
        this.wholeMobilePhone = in.readString();
        this.phone = in.readString();
        this.refundAccount = in.readString();
        this.showRefundAccount = in.readInt();
    }

    /**
     * Both methods delegate to the protected Parcel constructor or allocate an empty array;
     * newArray's slots start as null.
     */
    public static final Parcelable.Creator<UserAccountInfoModel> CREATOR = new Parcelable.Creator<UserAccountInfoModel>() {
        @Override
        public UserAccountInfoModel createFromParcel(Parcel source) {
            return new UserAccountInfoModel(source);
        }

        @Override
        public UserAccountInfoModel[] newArray(int size) {
            return new UserAccountInfoModel[size];
        }
    };

}
