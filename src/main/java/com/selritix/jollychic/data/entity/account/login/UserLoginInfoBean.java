/*
 * Holds a signed-in user's data as a Parcelable: a numeric id, several token strings, a timestamp,
 * profile strings, a reset flag, a nested country model and two dialog booleans. The Parcel
 * constructor and writeToParcel walk all seventeen fields in the same order after the parent's
 * part. Booleans travel as one byte each and the country model as a nested Parcelable, so any new
 * field must sit at the same position in both methods.
 */
package com.selritix.jollychic.data.entity.account.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.address.country.model.CountryInfoModel;

/**
 * 描述    ：登录用户信息
 */

public class UserLoginInfoBean extends BaseRemoteBean {

    /** user_id */
    private int userId;
    /** user_token */
    private String userToken;
    /** login_type */
    private int loginType = -1;
    /** token */
    private String token;
    /** token_new */
    private String tokenNew;
    /** timestamp */
    private long timestamp;
    /** alias */
    private String alias;
    /** avatar */
    private String avatar;
    /** to_restnewpwd */
    private int toResetNewPwd;
    /** valid_code */
    private String validCode;
    /** email */
    private String email;
    /** user_name */
    private String userName;
    /** whole_mobile_phone */
    private String wholeMobilePhone;
    /** gender */
    private String gender;
    /** bindpopup */
    private boolean showDialog;

    /**
     * A nested Parcelable that may be null; writeParcelable stores its class name with the data,
     * and a null value reads back as null.
     */
    private CountryInfoModel countryInfo;

    /**
     * This flag is the last value in the parcel, written as a byte right after countryInfo.
     */
    private boolean showBindPhoneDialog;

    /**
     * A bean made here keeps loginType at -1 until it is set. Every other number starts at 0, the
     * strings and countryInfo start at null, and both booleans start at false.
     */
    public UserLoginInfoBean() {
    }

    /**
     * Reads the parent's data through super(in) first, then each field in exactly the order
     * writeToParcel writes it. Because loginType is overwritten from the parcel, its -1 default
     * only applies to beans built with the no-arg constructor.
     */
    protected UserLoginInfoBean(Parcel in) {
        super(in);
        this.userId = in.readInt();
        this.userToken = in.readString();
        this.loginType = in.readInt();
        this.token = in.readString();
        this.tokenNew = in.readString();
        this.timestamp = in.readLong();
        this.alias = in.readString();
        this.avatar = in.readString();
        this.toResetNewPwd = in.readInt();
        this.validCode = in.readString();
        this.email = in.readString();
        this.userName = in.readString();
        this.wholeMobilePhone = in.readString();
        this.gender = in.readString();
        // The boolean is rebuilt from a byte: true was written as 1, and any non-zero byte reads
        // as true.
        this.showDialog = in.readByte() != 0;
        // Passing CountryInfoModel's class loader lets the parcel find the nested type's CREATOR
        // from the stored class name.
        this.countryInfo = in.readParcelable(CountryInfoModel.class.getClassLoader());
        this.showBindPhoneDialog = in.readByte() != 0;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenNew() {
        return tokenNew;
    }

    public void setTokenNew(String tokenNew) {
        this.tokenNew = tokenNew;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getToResetNewPwd() {
        return toResetNewPwd;
    }

    public void setToResetNewPwd(int toResetNewPwd) {
        this.toResetNewPwd = toResetNewPwd;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWholeMobilePhone() {
        return wholeMobilePhone;
    }

    public void setWholeMobilePhone(String wholeMobilePhone) {
        this.wholeMobilePhone = wholeMobilePhone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public CountryInfoModel getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(CountryInfoModel countryInfo) {
        this.countryInfo = countryInfo;
    }

    public boolean isShowBindPhoneDialog() {
        return showBindPhoneDialog;
    }

    public void setShowBindPhoneDialog(boolean showBindPhoneDialog) {
        this.showBindPhoneDialog = showBindPhoneDialog;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userId);
        dest.writeString(this.userToken);
        dest.writeInt(this.loginType);
        dest.writeString(this.token);
        dest.writeString(this.tokenNew);
        dest.writeLong(this.timestamp);
        dest.writeString(this.alias);
        dest.writeString(this.avatar);
        dest.writeInt(this.toResetNewPwd);
        dest.writeString(this.validCode);
        dest.writeString(this.email);
        dest.writeString(this.userName);
        dest.writeString(this.wholeMobilePhone);
        dest.writeString(this.gender);
        // Each boolean is packed into one byte, 1 for true and 0 for false, to match the != 0 test
        // in the constructor.
        dest.writeByte(this.showDialog ? (byte) 1 : (byte) 0);
        // The same flags are passed on so the nested model is written in the same write context as
        // this bean.
        dest.writeParcelable(this.countryInfo, flags);
        dest.writeByte(this.showBindPhoneDialog ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<UserLoginInfoBean> CREATOR = new Parcelable.Creator<UserLoginInfoBean>() {
        @Override
        public UserLoginInfoBean createFromParcel(Parcel source) {
            return new UserLoginInfoBean(source);
        }

        @Override
        public UserLoginInfoBean[] newArray(int size) {
            return new UserLoginInfoBean[size];
        }
    };
}
