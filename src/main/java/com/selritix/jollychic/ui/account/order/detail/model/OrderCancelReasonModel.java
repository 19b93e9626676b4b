/*
 * Describes one cancel reason: its id and display name, whether a typed reason is entered, the
 * message shown after it is tapped, and whether Live Chat is entered. The five fields are written
 * by writeToParcel and read by the Parcel constructor in the same order.
 * OrderCancelReasonListModel parcels this class as the element type of its typed list, so the two
 * classes' formats depend on each other.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 交易取消原因实体类
 * Cancel Reason Entity Model
 */
public class OrderCancelReasonModel extends BaseParcelableModel implements Parcelable {

    /**
     * OrderCancelReasonListModel passes this CREATOR to createTypedArrayList, so each list element
     * is rebuilt through createFromParcel and the protected constructor.
     */
    public static final Creator<OrderCancelReasonModel> CREATOR = new Creator<OrderCancelReasonModel>() {
        @Override
        public OrderCancelReasonModel createFromParcel(Parcel source) {
            return new OrderCancelReasonModel(source);
        }

        @Override
        public OrderCancelReasonModel[] newArray(int size) {
            return new OrderCancelReasonModel[size];
        }
    };

    /**取消原因ID|The reason for ID**/
    private int reasonId;
    /**取消原因描述|Cause a description**/
    private String reasonName;
    /**是否输入登记原因For data records|Whether the input register reasons**/
    private int isEnterReason;
    /**点击之后弹框提示内容**/
    private String confirmMessage;
    /**是否进入 Live Chat 服务（0 否 1 是）**/
    private int isEnterLiveChat;

    public OrderCancelReasonModel() {
    }

    /**
     * Only these five fields are read, matching writeToParcel, which writes only the same five.
     * The flags come back as plain ints, and any value, not just 0 or 1, is kept as is.
     */
    protected OrderCancelReasonModel(Parcel in) {
        reasonId = in.readInt();
        reasonName = in.readString();
        isEnterReason = in.readInt();
        confirmMessage = in.readString();
        isEnterLiveChat = in.readInt();
    }

    /**
     * Getter
     */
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a reason with id 3 and a null name, this writes 3 and then a null string marker
        // before the flag ints. readString returns null for that marker, so a missing name stays
        // null after the round trip.
        dest.writeInt(this.reasonId);
        dest.writeString(this.reasonName);
        dest.writeInt(this.isEnterReason);
        dest.writeString(this.confirmMessage);
        dest.writeInt(isEnterLiveChat);
    }

}
