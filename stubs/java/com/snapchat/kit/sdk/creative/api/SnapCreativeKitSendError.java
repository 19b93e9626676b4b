// Stand-in for Snapchat Creative Kit's send error (com.snapchat.kit.sdk:creative).
package com.snapchat.kit.sdk.creative.api;

public enum SnapCreativeKitSendError {
    SNAPCHAT_NOT_INSTALLED
}
