/*
 * Wraps a list of card entries and an int limit in a bean that extends the remote base type. Each
 * card is parcelled through CreditCardBean.CREATOR. The base type's parcel data always comes
 * before this class's own fields.
 */
package com.selritix.jollychic.data.entity.pay.onekey;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * 信用卡信息，用户查询信用卡列表时调用此实体类
 *
 */

public class CreditCardContainerBean extends BaseRemoteBean {

    private ArrayList<CreditCardBean> creditCardList;
    /** 限定信用卡数量 */
    private int cardLimit;

    public CreditCardContainerBean() {}

    public ArrayList<CreditCardBean> getCreditCardList() {
        return creditCardList;
    }

    public void setCreditCardList(ArrayList<CreditCardBean> creditCardList) {
        this.creditCardList = creditCardList;
    }

    public int getCardLimit() {
        return cardLimit;
    }

    public void setCardLimit(int cardLimit) {
        this.cardLimit = cardLimit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base portion is written first and super(in) reads it first, which keeps both sides
        // aligned.
        super.writeToParcel(dest, flags);
        // A null list is written as a length marker that createTypedArrayList turns back into
        // null, so the list may be null after unparceling.
        dest.writeTypedList(this.creditCardList);
        dest.writeInt(this.cardLimit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CreditCardContainerBean(Parcel in) {
        super(in);
        this.creditCardList = in.createTypedArrayList(CreditCardBean.CREATOR);
        this.cardLimit = in.readInt();
    }

    public static final Parcelable.Creator<CreditCardContainerBean> CREATOR = new Parcelable.Creator<CreditCardContainerBean>() {
        @Override
        public CreditCardContainerBean createFromParcel(Parcel source) {
            return new CreditCardContainerBean(source);
        }

        @Override
        public CreditCardContainerBean[] newArray(int size) {
            return new CreditCardContainerBean[size];
        }
    };
}
