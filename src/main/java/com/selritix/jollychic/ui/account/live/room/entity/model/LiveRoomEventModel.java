/*
 * Describes one live room chat event and moves it across an Android Parcel. It holds an event
 * code, online and like counts, a goods id with promotion number, type, discount and currency, a
 * name, a message, a notice, the room status and an announcement. writeToParcel emits the thirteen
 * fields in declaration order, and the protected Parcel constructor, reached via CREATOR, reads
 * them back in the same order. The int constants number the live states with history as 0, ongoing
 * as 1 and stopped as 2.
 */
package com.selritix.jollychic.ui.account.live.room.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Description：聊天室信息bean
 */

public class LiveRoomEventModel extends BaseParcelableModel {

    /**
     * 正在直播
     */
    public static final int LIVE_STATE_ON_GOING = 1;
    /**
     * 直播结束
     */
    public static final int LIVE_STATE_STOP = 2;
    /**
     * 历史视频直播
     */
    public static final int LIVE_STATE_HISTORY = 0;

    /**
     * 事件,1 用户进行 2 用户离开 3 关注 4 取消关注 5 点赞 6送礼物 7送奖券
     */
    private String event;
    /**
     * 在线人数
     */
    private int viewCount;
    /**
     * 点赞数
     */
    private int likeCount;
    /**
     * 商品id
     */
    private String showGoodsId;
    /**
     * 促销号码
     */
    private String promoteSn;
    /**
     * 促销类型
     */
    private int promoteType;
    /**
     * 折扣值
     */
    private double discountValue;
    /**
     * 币种
     */
    private String currency;
    /**
     * 主播名称
     */
    private String name;
    /**
     * 普通消息内容
     */
    private String message;
    /**
     * 老师公告
     */
    private String notice;
    /**
     * 直播间状态
     */
    private String roomStatus;
    /**
     * 主播公告
     */
    private String announce;

    /**
     * The event code is a String, so checks against the numeric codes listed on the field must
     * compare text, for example "5" for a like rather than the int 5.
     */
    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getShowGoodsId() {
        return showGoodsId;
    }

    public void setShowGoodsId(String showGoodsId) {
        this.showGoodsId = showGoodsId;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public int getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getAnnounce() {
        return announce;
    }

    public void setAnnounce(String announce) {
        this.announce = announce;
    }

    public LiveRoomEventModel() {
    }

    /**
     * Writes the thirteen fields with no superclass call. The sequence String, two ints, two
     * Strings, int, double, then six Strings is the layout the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.event);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.likeCount);
        dest.writeString(this.showGoodsId);
        dest.writeString(this.promoteSn);
        dest.writeInt(this.promoteType);
        // The discount is the only double. Reading it with anything but readDouble would misalign
        // currency and every String after it.
        dest.writeDouble(this.discountValue);
        dest.writeString(this.currency);
        dest.writeString(this.name);
        dest.writeString(this.message);
        dest.writeString(this.notice);
        dest.writeString(this.roomStatus);
        dest.writeString(this.announce);
    }

    /**
     * Mirrors writeToParcel read for read; Strings written as null come back null, and numbers
     * never set come back as 0. Swapping the viewCount and likeCount reads would not fail, because
     * both are ints, but the two counts would be silently exchanged.
     */
    protected LiveRoomEventModel(Parcel in) {
        this.event = in.readString();
        this.viewCount = in.readInt();
        this.likeCount = in.readInt();
        this.showGoodsId = in.readString();
        this.promoteSn = in.readString();
        this.promoteType = in.readInt();
        this.discountValue = in.readDouble();
        this.currency = in.readString();
        this.name = in.readString();
        this.message = in.readString();
        this.notice = in.readString();
        this.roomStatus = in.readString();
        this.announce = in.readString();
    }

    /**
     * No field holds a file descriptor, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name. createFromParcel routes to the protected Parcel
     * constructor, and newArray serves array reads.
     */
    public static final Parcelable.Creator<LiveRoomEventModel> CREATOR = new Parcelable.Creator<LiveRoomEventModel>() {
        @Override
        public LiveRoomEventModel createFromParcel(Parcel source) {
            return new LiveRoomEventModel(source);
        }

        @Override
        public LiveRoomEventModel[] newArray(int size) {
            return new LiveRoomEventModel[size];
        }
    };
}
