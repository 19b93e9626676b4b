// Stand-in for Snapchat Creative Kit's send API (com.snapchat.kit.sdk:creative): there is no
// Snapchat app to hand the content to, so the content is kept in memory and the send reported done.
package com.snapchat.kit.sdk.creative.api;

import com.snapchat.kit.sdk.creative.models.SnapContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SnapCreativeKitApi {
    private final List<SnapContent> sent = new ArrayList<>();

    public void sendWithCompletionHandler(SnapContent content, SnapCreativeKitCompletionCallback callback) {
        synchronized (sent) {
            sent.add(content);
        }
        if (callback != null) callback.onSendSuccess();
    }

    /** The contents sent so far. */
    public List<SnapContent> getSentContents() {
        synchronized (sent) {
            return Collections.unmodifiableList(new ArrayList<>(sent));
        }
    }
}
