/*
 * Holds the result of a card payment: a status, a transaction number, error messages and a
 * redirect target, all parceled after the superclass data. writeToParcel and the protected Parcel
 * constructor process the five fields in one shared order. CREATOR builds instances through that
 * constructor.
 */
package com.selritix.jollychic.data.entity.pay.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class CreditCardPayResultBean extends BaseRemoteBean{

    /**
     * 支付状态
     */
    private int payStatus;

    /**
     * 交易号
     */
    private String transNumber;

    /**
     * 错误列表
     */
    private List<String> errorList;

    /**
     * 重定向url
     */
    private String redirectUrl;

    /**
     * 重定向标题
     */
    private String redirectTitle;

    public CreditCardPayResultBean() {
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getTransNumber() {
        return transNumber;
    }

    public void setTransNumber(String transNumber) {
        this.transNumber = transNumber;
    }

    public List<String> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<String> errorList) {
        this.errorList = errorList;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectTitle() {
        return redirectTitle;
    }

    public void setRedirectTitle(String redirectTitle) {
        this.redirectTitle = redirectTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payStatus);
        dest.writeString(this.transNumber);
        // writeStringList writes the count and then each string, or -1 when the list is null.
        dest.writeStringList(this.errorList);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.redirectTitle);
    }

    /**
     * super(in) runs first because writeToParcel wrote the superclass data ahead of payStatus.
     */
    protected CreditCardPayResultBean(Parcel in) {
        super(in);
        this.payStatus = in.readInt();
        this.transNumber = in.readString();
        // createStringArrayList returns a new ArrayList, so the list that is read back is not the
        // instance that was written.
        this.errorList = in.createStringArrayList();
        this.redirectUrl = in.readString();
        this.redirectTitle = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<CreditCardPayResultBean> CREATOR = new Parcelable.Creator<CreditCardPayResultBean>() {
        @Override
        public CreditCardPayResultBean createFromParcel(Parcel source) {
            return new CreditCardPayResultBean(source);
        }

        @Override
        public CreditCardPayResultBean[] newArray(int size) {
            return new CreditCardPayResultBean[size];
        }
    };
}
