// Stand-in for Snapchat Creative Kit's SnapPhotoFile (com.snapchat.kit.sdk:creative): a photo file
// to send.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapPhotoFile {
    private final File file;

    SnapPhotoFile(File file) {
        this.file = file;
    }
}
