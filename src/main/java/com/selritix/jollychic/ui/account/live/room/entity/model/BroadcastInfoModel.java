/*
 * Holds one live broadcast's display and playback data and flattens it to an Android Parcel: image
 * and head-image URLs, chat room id, start and end times and countdown in milliseconds, pull and
 * last-history URLs, view count, name, follow and live status. writeToParcel emits the fifteen
 * fields as a fixed sequence of int, String and long values. The protected Parcel constructor,
 * reached through CREATOR, reads them back in the identical sequence. LastBroadcastRemoteBean
 * nests this model and rebuilds it through readParcelable.
 */
package com.selritix.jollychic.ui.account.live.room.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Description: 直播间信息
 */

public class BroadcastInfoModel extends BaseParcelableModel {

    private int broadcastId;
    /**
     * 直播图片地址
     */
    private String imgUrl;
    /**
     * 主播头像地址
     */
    private String headImgUrl;
    /**
     * 聊天室房间id
     */
    private int roomId;
    /**
     * 开播毫秒数
     */
    private long startTimestamp;
    /**
     * 结束毫秒数
     */
    private long endTimestamp;
    /**
     * 倒计时毫秒数
     */
    private long countdown;
    /**
     * 直播拉流地址
     */
    private String pullLiveUrl;
    /**
     * 最后历史直播地址
     */
    private String lastHistoryUrl;
    /**
     * 历史用户数
     */
    private int viewCount;
    /**
     * 主播名称
     */
    private String name;
    /**
     * 关注状态，1已关注，0未关注
     */
    private int followStatus;
    /**
     * 个性宣言
     */
    private String motto;
    private int sort;
    /**
     * 上课状态 1 未上课 2 上课中 3 下课了
     */
    private int liveStatus;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getPullLiveUrl() {
        return pullLiveUrl;
    }

    public void setPullLiveUrl(String pullLiveUrl) {
        this.pullLiveUrl = pullLiveUrl;
    }

    public String getLastHistoryUrl() {
        return lastHistoryUrl;
    }

    public void setLastHistoryUrl(String lastHistoryUrl) {
        this.lastHistoryUrl = lastHistoryUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(int broadcastId) {
        this.broadcastId = broadcastId;
    }

    public BroadcastInfoModel() {
    }

    /**
     * Only this class's own fields are written, with no superclass call, so the parcel holds
     * exactly these fifteen values. The order and type of each write define the layout that the
     * Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.broadcastId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.headImgUrl);
        dest.writeInt(this.roomId);
        // The three millisecond values use writeLong. Reading any of them with readInt would
        // consume too few bytes and shift every later field out of place.
        dest.writeLong(this.startTimestamp);
        dest.writeLong(this.endTimestamp);
        dest.writeLong(this.countdown);
        // Unset URLs and names may be null: writeString records the null and readString returns
        // null, so they survive the round trip.
        dest.writeString(this.pullLiveUrl);
        dest.writeString(this.lastHistoryUrl);
        dest.writeInt(this.viewCount);
        dest.writeString(this.name);
        dest.writeInt(this.followStatus);
        dest.writeString(this.motto);
        dest.writeInt(this.sort);
        dest.writeInt(this.liveStatus);
    }

    /**
     * Must read in exactly the order and types that writeToParcel writes: int, two Strings, int,
     * three longs, two Strings, int, String, int, String, two ints. A field added to one method
     * has to be added at the same position in the other.
     */
    protected BroadcastInfoModel(Parcel in) {
        this.broadcastId = in.readInt();
        this.imgUrl = in.readString();
        this.headImgUrl = in.readString();
        this.roomId = in.readInt();
        this.startTimestamp = in.readLong();
        this.endTimestamp = in.readLong();
        this.countdown = in.readLong();
        this.pullLiveUrl = in.readString();
        this.lastHistoryUrl = in.readString();
        this.viewCount = in.readInt();
        this.name = in.readString();
        this.followStatus = in.readInt();
        this.motto = in.readString();
        this.sort = in.readInt();
        this.liveStatus = in.readInt();
    }

    /**
     * Returns 0 because no field is a file descriptor, which is what the CONTENTS_FILE_DESCRIPTOR
     * bit would signal.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when unparcelling. createFromParcel delegates
     * to the Parcel constructor, and newArray sizes arrays for typed-array reads.
     */
    public static final Parcelable.Creator<BroadcastInfoModel> CREATOR = new Parcelable.Creator<BroadcastInfoModel>() {
        @Override
        public BroadcastInfoModel createFromParcel(Parcel source) {
            return new BroadcastInfoModel(source);
        }

        @Override
        public BroadcastInfoModel[] newArray(int size) {
            return new BroadcastInfoModel[size];
        }
    };
}
