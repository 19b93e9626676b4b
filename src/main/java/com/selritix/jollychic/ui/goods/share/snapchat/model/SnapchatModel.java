/*
 * A Parcelable holder for what to share: a type that selects image, video or sticker sharing, the
 * media URLs, caption text, an attachment URL and a sticker size. writeToParcel and the Parcel
 * constructor handle the fields in the same order. A new field must be added at the same position
 * in both, or every later field is read into the wrong slot.
 */
package com.selritix.jollychic.ui.goods.share.snapchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Description 对象要能够跨进程传递
 */
public class SnapchatModel extends BaseParcelableModel {
    /**
     * Read by SnapchatShareController.createShare; any other value, including the default 0 of a
     * new model, selects the no-op share.
     */
    public static final int TYPE_IMG = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_STICKER = 3;

    private int type;

    private String img;

    private String video;

    private String sticker;

    /**
     * Used as the caption text by SnapChatShare.createContent.
     */
    private String content;

    /**
     * Set as the attachment URL of the sent content.
     */
    private String url;

    /**
     * Expected as "<width>x<height>"; only image sharing applies it.
     */
    private String stickerSize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getSticker() {
        return sticker;
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStickerSize() {
        return stickerSize;
    }

    public void setStickerSize(String stickerSize) {
        this.stickerSize = stickerSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeInt(this.type);
        dest.writeString(this.img);
        dest.writeString(this.video);
        dest.writeString(this.sticker);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.stickerSize);
    }

    public SnapchatModel() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected SnapchatModel(Parcel in) {
        this.type = in.readInt();
        this.img = in.readString();
        this.video = in.readString();
        this.sticker = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.stickerSize = in.readString();
    }

    @Override
    public int describeContents() {
        // The model holds no file descriptors, so there are no special contents to report.
        return 0;
    }

    public static final Parcelable.Creator<SnapchatModel> CREATOR = new Parcelable.Creator<SnapchatModel>() {
        @Override
        public SnapchatModel createFromParcel(Parcel source) {
            return new SnapchatModel(source);
        }

        @Override
        public SnapchatModel[] newArray(int size) {
            return new SnapchatModel[size];
        }
    };
}
