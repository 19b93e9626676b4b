/*
 * Carries a live chat link, a showAccess number and an orderDetail text, and moves them through a
 * Parcel behind the base answer fields; writeToParcel and the Parcel constructor walk the fields
 * in the same order: string, int, string.
 */
package com.selritix.jollychic.data.entity.other;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The live chat link as the server answers it.
 */
public class LiveChatLinkBean extends BaseRemoteBean {

    private String link;
    /**
     * A plain int; this class checks none of its values and gives them no meaning.
     */
    private int showAccess;
    private String orderDetail;

    public LiveChatLinkBean() {
    }

    protected LiveChatLinkBean(Parcel in) {
        super(in);
        this.link = in.readString();
        this.showAccess = in.readInt();
        // The last field read must be the last field written; a new field has to be appended at
        // the same place in both methods.
        this.orderDetail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.link);
        dest.writeInt(this.showAccess);
        dest.writeString(this.orderDetail);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getShowAccess() {
        return showAccess;
    }

    public void setShowAccess(int showAccess) {
        this.showAccess = showAccess;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public static final Creator<LiveChatLinkBean> CREATOR = new Creator<LiveChatLinkBean>() {
        @Override
        public LiveChatLinkBean createFromParcel(Parcel source) {
            return new LiveChatLinkBean(source);
        }

        @Override
        public LiveChatLinkBean[] newArray(int size) {
            return new LiveChatLinkBean[size];
        }
    };
}
