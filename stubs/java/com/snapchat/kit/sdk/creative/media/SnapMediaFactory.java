// Stand-in for Snapchat Creative Kit's media factory (com.snapchat.kit.sdk:creative): wraps local
// files as snap media, refusing files that are missing or empty.
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;
import com.snapchat.kit.sdk.creative.exceptions.SnapVideoLengthException;

import java.io.File;

public class SnapMediaFactory {

    public SnapPhotoFile getSnapPhotoFromFile(File file) throws SnapMediaSizeException {
        if (isEmpty(file)) throw new SnapMediaSizeException("Photo file is empty: " + file);
        return new SnapPhotoFile(file);
    }

    public SnapVideoFile getSnapVideoFromFile(File file) throws SnapMediaSizeException, SnapVideoLengthException {
        // Unlike Creative Kit, this stub never throws SnapVideoLengthException and checks no video
        // length, only a missing or empty file.
        if (isEmpty(file)) throw new SnapMediaSizeException("Video file is empty: " + file);
        return new SnapVideoFile(file);
    }

    public SnapSticker getSnapStickerFromFile(File file) throws SnapStickerSizeException {
        if (isEmpty(file)) throw new SnapStickerSizeException("Sticker file is empty: " + file);
        return new SnapSticker(file);
    }

    private static boolean isEmpty(File file) {
        return file == null || !file.isFile() || file.length() == 0;
    }
}
