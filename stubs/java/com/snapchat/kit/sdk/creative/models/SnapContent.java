// Stand-in for Snapchat Creative Kit's SnapContent (com.snapchat.kit.sdk:creative): what a send
// carries besides the media: a sticker, a link and a caption.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapSticker;

public abstract class SnapContent {
    private SnapSticker snapSticker;
    private String attachmentUrl;
    private String captionText;

    public void setSnapSticker(SnapSticker snapSticker) {
        this.snapSticker = snapSticker;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }
}
