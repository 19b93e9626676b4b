/*
 * Holds the live list response as three lists of broadcasts: those live now, those announced, and
 * those already over. It can pass through a Parcel. The base class fields are written first, then
 * the three lists, and the Parcel constructor reads them back in that same order. Any field added
 * here must be written and read at the same position in both methods, or later values will be read
 * into the wrong fields.
 */
package com.selritix.jollychic.ui.account.live.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel;

import java.util.List;

public class LiveListRemoteBean extends BaseRemoteBean {

    /**
     * Android uses this creator to rebuild the bean from a Parcel, for example when it travels in
     * an Intent or a Bundle.
     */
    public static final Parcelable.Creator<LiveListRemoteBean> CREATOR = new Parcelable.Creator<LiveListRemoteBean>() {
        @Override
        public LiveListRemoteBean createFromParcel(Parcel in) {
            return new LiveListRemoteBean(in);
        }

        @Override
        public LiveListRemoteBean[] newArray(int size) {
            return new LiveListRemoteBean[size];
        }
    };

    /**
     * Each list stays null until it is set. writeTypedList writes a null list as a marker, and
     * createTypedArrayList turns that marker back into null, so a missing list stays null instead
     * of becoming empty.
     */
    private List<BroadcastInfoModel> livingBroadcastList, preBroadcastList, historyBroadcastList;

    public List<BroadcastInfoModel> getLivingBroadcastList() {
        return livingBroadcastList;
    }

    public void setLivingBroadcastList(List<BroadcastInfoModel> livingBroadcastList) {
        this.livingBroadcastList = livingBroadcastList;
    }

    public List<BroadcastInfoModel> getPreBroadcastList() {
        return preBroadcastList;
    }

    public void setPreBroadcastList(List<BroadcastInfoModel> preBroadcastList) {
        this.preBroadcastList = preBroadcastList;
    }

    public List<BroadcastInfoModel> getHistoryBroadcastList() {
        return historyBroadcastList;
    }

    public void setHistoryBroadcastList(List<BroadcastInfoModel> historyBroadcastList) {
        this.historyBroadcastList = historyBroadcastList;
    }

    public LiveListRemoteBean() {

    }

    /**
     * Reads in the order of writeToParcel: base fields, then the living, announced and history
     * lists.
     */
    protected LiveListRemoteBean(Parcel in) {
        super(in);
        this.livingBroadcastList = in.createTypedArrayList(BroadcastInfoModel.CREATOR);
        this.preBroadcastList = in.createTypedArrayList(BroadcastInfoModel.CREATOR);
        this.historyBroadcastList = in.createTypedArrayList(BroadcastInfoModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its own fields first; the Parcel constructor calls super(in) first
        // to match.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.livingBroadcastList);
        dest.writeTypedList(this.preBroadcastList);
        dest.writeTypedList(this.historyBroadcastList);
    }
}
