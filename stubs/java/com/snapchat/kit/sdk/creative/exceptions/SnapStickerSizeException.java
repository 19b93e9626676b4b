// Stand-in for Snapchat Creative Kit's SnapStickerSizeException (com.snapchat.kit.sdk:creative): thrown when
// a sticker file is empty or missing.
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapStickerSizeException extends Exception {
    public SnapStickerSizeException(String message) {
        super(message);
    }
}
