/*
 * A fallback strategy for unknown types: it only hides the loading indicator and never builds or
 * sends content.
 */
package com.selritix.jollychic.ui.goods.share.snapchat.type;

import androidx.annotation.NonNull;

import com.snapchat.kit.sdk.creative.models.SnapContent;

import java.io.File;

public class SnapchatNoopShare extends SnapChatShare {

    @Override
    public void shareInternal() {
        view.getMsgBox().hideLoading();
    }

    @Override
    SnapContent createMediaContent(@NonNull File file) {
        return null;
    }
}
