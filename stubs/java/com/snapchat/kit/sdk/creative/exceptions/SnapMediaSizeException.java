// Stand-in for Snapchat Creative Kit's SnapMediaSizeException (com.snapchat.kit.sdk:creative): thrown when
// a photo or video file is empty or missing.
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapMediaSizeException extends Exception {
    public SnapMediaSizeException(String message) {
        super(message);
    }
}
