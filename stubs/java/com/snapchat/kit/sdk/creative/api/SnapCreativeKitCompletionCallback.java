// Stand-in for Snapchat Creative Kit's completion callback (com.snapchat.kit.sdk:creative).
package com.snapchat.kit.sdk.creative.api;

public interface SnapCreativeKitCompletionCallback {
    void onSendSuccess();

    void onSendFailed(SnapCreativeKitSendError error);
}
