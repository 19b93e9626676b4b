/*
 * Share content returned by the server: a link, an image URL, texts, a panel title and text, a
 * description, a channel list, a share mode and an optional Snapchat payload. ShareResultHandler
 * branches on shareMode (1 against any other value) and on the first entry of channels, converted
 * to an int. The class is Parcelable so it can travel inside ShareDialogParamsModel. The
 * superclass state is written first, then the class's own fields in a fixed order that the Parcel
 * constructor reads back.
 */
package com.selritix.jollychic.ui.goods.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.goods.share.snapchat.model.SnapchatModel;

import java.util.List;

public class ShareModel extends BaseRemoteModel {
    private String shareUrl, shareImgUrl, shareText, panelTitle, panelText, shareDesc;
    /**
     * Channel ids are held as strings; ShareResultHandler uses only the first, and a null or empty
     * list means no direct share.
     */
    private List<String> channels;
    /**
     * Defaults to 0 when absent, which takes the dialog path in ShareResultHandler, since only 1
     * shares directly.
     */
    private int shareMode;
    private SnapchatModel snapchatShare;

    /**
     * The no-argument constructor leaves every field null or 0.
     */
    public ShareModel() {
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getPanelTitle() {
        return panelTitle;
    }

    public void setPanelTitle(String panelTitle) {
        this.panelTitle = panelTitle;
    }

    public String getPanelText() {
        return panelText;
    }

    public void setPanelText(String panelText) {
        this.panelText = panelText;
    }

    public List<String> getChannels() {
        return channels;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public int getShareMode() {
        return shareMode;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public SnapchatModel getSnapchatShare() {
        return snapchatShare;
    }

    public void setSnapchatShare(SnapchatModel snapchatShare) {
        this.snapchatShare = snapchatShare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareImgUrl);
        dest.writeString(this.shareText);
        dest.writeString(this.panelTitle);
        dest.writeString(this.panelText);
        // writeStringList pairs with createStringArrayList below, and a null list is read back as
        // null.
        dest.writeStringList(this.channels);
        // shareDesc comes after channels and before shareMode both here and in the constructor;
        // reordering only one side would misread every later field.
        dest.writeString(this.shareDesc);
        dest.writeInt(this.shareMode);
        dest.writeParcelable(this.snapchatShare, flags);
    }

    protected ShareModel(Parcel in) {
        super(in);
        this.shareUrl = in.readString();
        this.shareImgUrl = in.readString();
        this.shareText = in.readString();
        this.panelTitle = in.readString();
        this.panelText = in.readString();
        this.channels = in.createStringArrayList();
        this.shareDesc = in.readString();
        this.shareMode = in.readInt();
        // SnapchatModel's class loader lets the nested parcelable be rebuilt.
        this.snapchatShare = in.readParcelable(SnapchatModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareModel> CREATOR = new Parcelable.Creator<ShareModel>() {
        @Override
        public ShareModel createFromParcel(Parcel source) {
            return new ShareModel(source);
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };
}
