/*
 * Shares the sticker image itself as a photo. Only the sticker URL is downloaded, through the main
 * leg of SnapchatDownloadHelper. The sticker is then sent with the model's caption and attachment
 * URL.
 */
package com.selritix.jollychic.ui.goods.share.snapchat.type;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.goods.share.snapchat.SnapchatDownloadHelper;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;
import com.snapchat.kit.sdk.creative.models.SnapContent;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;

import java.io.File;

public class SnapchatStickerShare extends SnapChatShare {


    @Override
    public void shareInternal() {
        String stickerUrl = model.getSticker();

        // The sticker URL is passed as the main URL, so file1 is the sticker and file2 is always
        // null.
        new SnapchatDownloadHelper().download(stickerUrl,
                (file1, file2) -> onDownloaded(file1, file2));
    }

    private void onDownloaded(File file1, File file2) {
        runResult(() -> sendSticker(file1));
    }

    private void sendSticker(File stickerFile) throws Exception {
        // Nothing is sent if the download failed or the sticker URL was empty.
        if (!fileExists(stickerFile)) return;
        sendContent(createContent(stickerFile));
    }

    @Override
    SnapContent createMediaContent(@NonNull File file) throws SnapMediaSizeException {
        SnapPhotoFile snapPhotoFile = getMediaFactory().getSnapPhotoFromFile(file);
        return new SnapPhotoContent(snapPhotoFile);
    }
}
