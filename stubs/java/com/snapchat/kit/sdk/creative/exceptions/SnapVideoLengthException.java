// Stand-in for Snapchat Creative Kit's SnapVideoLengthException (com.snapchat.kit.sdk:creative): thrown when
// a video file cannot be read as a video.
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapVideoLengthException extends Exception {
    public SnapVideoLengthException(String message) {
        super(message);
    }
}
