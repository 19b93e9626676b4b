/*
 * Describes one reason a user can pick when cancelling an order. It holds an id, a display name, a
 * flag for allowing free-text entry, a confirm message and a flag for live-chat support. Its five
 * fields go into the parcel in declaration order with no parent data before them.
 * OrderCancelReasonListBean rebuilds lists of this type through its CREATOR.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 描述    ：取消订单原因
 */

public class OrderCancelReasonBean extends BaseParcelableBean {

    /** reason_id */
    private int reasonId;
    /** reason_name */
    private String reasonName;
    /**
     * user_enter_reason
     * 1-->show EditText
     * 0-->no
     */
    private int isEnterReason;
    /** confirm_message */
    private String confirmMessage;
    /**
     * user_enter_livechat
     * 1-->support
     * 0-->not support
     */
    private int isEnterLiveChat;

    public OrderCancelReasonBean() {
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public int getIsEnterReason() {
        return isEnterReason;
    }

    public void setIsEnterReason(int isEnterReason) {
        this.isEnterReason = isEnterReason;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public void setConfirmMessage(String confirmMessage) {
        this.confirmMessage = confirmMessage;
    }

    public int getIsEnterLiveChat() {
        return isEnterLiveChat;
    }

    public void setIsEnterLiveChat(int isEnterLiveChat) {
        this.isEnterLiveChat = isEnterLiveChat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int, String, int, String, int order must match the Parcel constructor. A mismatch
        // would read a string where an int belongs and shift every field that follows.
        dest.writeInt(this.reasonId);
        dest.writeString(this.reasonName);
        dest.writeInt(this.isEnterReason);
        dest.writeString(this.confirmMessage);
        dest.writeInt(this.isEnterLiveChat);
    }

    /**
     * Reads no parent data, which matches writeToParcel writing only this class's fields.
     */
    protected OrderCancelReasonBean(Parcel in) {
        this.reasonId = in.readInt();
        this.reasonName = in.readString();
        this.isEnterReason = in.readInt();
        this.confirmMessage = in.readString();
        this.isEnterLiveChat = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is what createTypedArrayList in the list bean calls to rebuild each reason.
     */
    public static final Parcelable.Creator<OrderCancelReasonBean> CREATOR = new Parcelable.Creator<OrderCancelReasonBean>() {
        @Override
        public OrderCancelReasonBean createFromParcel(Parcel source) {
            return new OrderCancelReasonBean(source);
        }

        @Override
        public OrderCancelReasonBean[] newArray(int size) {
            return new OrderCancelReasonBean[size];
        }
    };
}
