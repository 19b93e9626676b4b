// Stand-in for Snapchat's Creative Kit (com.snapchat.kit.sdk:creative), which no registry serves:
// the entry point to the send API and the media factory.
package com.snapchat.kit.sdk;

import android.content.Context;

import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;

public final class SnapCreative {
    private static final SnapCreativeKitApi api = new SnapCreativeKitApi();

    private SnapCreative() {
    }

    public static SnapCreativeKitApi getApi(Context context) {
        return api;
    }

    public static SnapMediaFactory getMediaFactory(Context context) {
        return new SnapMediaFactory();
    }
}
