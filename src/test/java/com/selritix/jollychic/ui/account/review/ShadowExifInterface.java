package com.selritix.jollychic.ui.account.review;

import android.media.ExifInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;

/**
 * Robolectric cannot open a file descriptor's stream for ExifInterface, so the photos the tests
 * give have no EXIF data: every attribute reads as its default (no rotation).
 */
@Implements(ExifInterface.class)
public class ShadowExifInterface {

    @Implementation
    protected void __constructor__(FileDescriptor fileDescriptor) {
    }

    @Implementation
    protected int getAttributeInt(String tag, int defaultValue) {
        return defaultValue;
    }
}
