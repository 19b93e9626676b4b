/*
 * Carries the result of a login or social registration: ids, tokens, profile details and UI flags
 * that decide follow-up steps such as binding a phone or setting a password. It is Parcelable so
 * it can travel in Intents and Bundles. writeToParcel and the Parcel constructor form a pair that
 * must handle the fields in exactly the same order, after the BaseRemoteModel part. CREATOR
 * rebuilds instances through that constructor. The loginType constants are compared against the
 * int stored in loginType, as isSocialRegister does.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.address.country.model.CountryInfoModel;

/**
 * 登录结果实体类；
 * 社交登录、注册接口返回实体类；
 */
public class UserLoginInfoModel extends BaseRemoteModel {
    /**
     * Values for loginType. An unset loginType is 0, which equals SOCIAL_REGISTER, so a model
     * built with the no-arg constructor reports isSocialRegister() true until the type is set.
     */
    public static final int SOCIAL_REGISTER = 0;
    public static final int SOCIAL_LOGIN = 1;
    /**已绑定手机号*/
    public static final int HAVE_BIND_PHONE = 2;
    /**已绑定手机号和已填写email*/
    public static final int HAVE_BIND_PHONE_WITH_EMAIL = 3;

    private int userId;
    private String userToken;
    /**login type: 0-social register 1-social login 2-have bind phone 3-have bind phone with email*/
    private int loginType;
    /**
     * token and tokenNew are stored side by side and written to the parcel independently; neither
     * is derived from the other or from userToken in this class.
     */
    private String token;
    private String tokenNew;
    /**表示这个token 当前的时间戳*/
    private long timestamp;
    /**user alias*/
    private String alias;
    /**user avatar*/
    private String avatar;
    /**whether the user needs to set a password*/
    private boolean needSetPassword;
    /**是否存在账号冲突*/
    private boolean isConflictAccount;
    /**verification code*/
    private String validCode;
    /**user email*/
    private String email;
    /**user name*/
    private String userName;
    /**whole phone number*/
    private String wholeMobilePhone;
    /**user gender*/
    private String gender;
    /**whether to show a dialog*/
    private boolean showDialog;
    /**user country info*/
    private CountryInfoModel countryInfo;
    /**show bind phone number dialog*/
    private boolean showBindPhoneDialog;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * needed to create an empty model and fill it through setters.
     */
    public UserLoginInfoModel() {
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

    public boolean isNeedSetPassword() {
        return needSetPassword;
    }

    public void setNeedSetPassword(boolean needSetPassword) {
        this.needSetPassword = needSetPassword;
    }

    public boolean isConflictAccount() {
        return isConflictAccount;
    }

    public void setConflictAccount(boolean conflictAccount) {
        isConflictAccount = conflictAccount;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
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

    /**
     * True only when loginType is exactly 0; types 1, 2 and 3 all return false.
     */
    public boolean isSocialRegister() {
        return loginType == SOCIAL_REGISTER;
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

    @Override
    public int describeContents() {
        // 0 declares that this object's own flattened contents include no special objects such as
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading
        // anything. Any field added here must be read at the same position in the constructor, or
        // every later read shifts and returns wrong values.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userId);
        dest.writeString(this.userToken);
        dest.writeInt(this.loginType);
        dest.writeString(this.token);
        dest.writeString(this.tokenNew);
        dest.writeLong(this.timestamp);
        dest.writeString(this.alias);
        dest.writeString(this.avatar);
        // Each flag is stored as one byte, 1 for true and 0 for false, and decoded on read with !=
        // 0.
        dest.writeByte(this.needSetPassword ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isConflictAccount ? (byte) 1 : (byte) 0);
        dest.writeString(this.validCode);
        dest.writeString(this.email);
        dest.writeString(this.userName);
        dest.writeString(this.wholeMobilePhone);
        dest.writeString(this.gender);
        dest.writeByte(this.showDialog ? (byte) 1 : (byte) 0);
        // Writes the country together with its class name so it can be rebuilt on read; a null
        // countryInfo is allowed and reads back as null.
        dest.writeParcelable(this.countryInfo, flags);
        dest.writeByte(this.showBindPhoneDialog ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads mirror writeToParcel one to one: int, string, int, string, string, long, two strings,
     * two bytes, five strings, byte, parcelable, byte.
     */
    protected UserLoginInfoModel(Parcel in) {
        super(in);
        this.userId = in.readInt();
        this.userToken = in.readString();
        this.loginType = in.readInt();
        this.token = in.readString();
        this.tokenNew = in.readString();
        this.timestamp = in.readLong();
        this.alias = in.readString();
        this.avatar = in.readString();
        this.needSetPassword = in.readByte() != 0;
        this.isConflictAccount = in.readByte() != 0;
        this.validCode = in.readString();
        this.email = in.readString();
        this.userName = in.readString();
        this.wholeMobilePhone = in.readString();
        this.gender = in.readString();
        this.showDialog = in.readByte() != 0;
        // The CountryInfoModel class loader is passed so the Parcel can locate that class's
        // CREATOR when unmarshalling.
        this.countryInfo = in.readParcelable(CountryInfoModel.class.getClassLoader());
        this.showBindPhoneDialog = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name when unparcelling; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<UserLoginInfoModel> CREATOR = new Parcelable.Creator<UserLoginInfoModel>() {
        @Override
        public UserLoginInfoModel createFromParcel(Parcel source) {
            return new UserLoginInfoModel(source);
        }

        @Override
        public UserLoginInfoModel[] newArray(int size) {
            return new UserLoginInfoModel[size];
        }
    };

}
