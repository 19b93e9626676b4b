// Stand-in for Snapchat Creative Kit's SnapSticker (com.snapchat.kit.sdk:creative): a sticker
// image with the size it is shown at.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapSticker {
    private final File file;
    private float width;
    private float height;

    SnapSticker(File file) {
        this.file = file;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
