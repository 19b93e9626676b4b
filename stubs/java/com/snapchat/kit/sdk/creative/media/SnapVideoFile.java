// Stand-in for Snapchat Creative Kit's SnapVideoFile (com.snapchat.kit.sdk:creative): a video file
// to send.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapVideoFile {
    private final File file;

    SnapVideoFile(File file) {
        this.file = file;
    }
}
