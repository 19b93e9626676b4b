/*
 * Shares a video with an optional sticker. Both files are downloaded in parallel, and video
 * content is built with caption and attachment URL. A downloaded sticker is attached before
 * sending. Unlike image sharing, the model's stickerSize is not applied here.
 */
package com.selritix.jollychic.ui.goods.share.snapchat.type;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.goods.share.snapchat.SnapchatDownloadHelper;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.exceptions.SnapVideoLengthException;
import com.snapchat.kit.sdk.creative.media.SnapVideoFile;
import com.snapchat.kit.sdk.creative.models.SnapContent;
import com.snapchat.kit.sdk.creative.models.SnapVideoContent;

import java.io.File;

public class SnapchatVideoShare extends SnapChatShare {

    @Override
    public void shareInternal() {
        String videoUrl = model.getVideo();
        String stickerUrl = model.getSticker();

        new SnapchatDownloadHelper().downloadWithSticker(videoUrl, stickerUrl,
                (file1, file2) -> onDownloaded(file1, file2));
    }

    private void onDownloaded(File file1, File file2) {
        runResult(() -> sendVideo(file1, file2));
    }

    private void sendVideo(File videoFile, File stickerFile) throws Exception {
        // Without a video file nothing is sent.
        if (!fileExists(videoFile)) return;
        SnapContent content = createContent(videoFile);
        if (fileExists(stickerFile)) {
            // A size exception thrown for the sticker aborts the whole send in runResult, not just
            // the sticker.
            content.setSnapSticker(createSticker(stickerFile));
        }
        sendContent(content);
    }

    @NonNull
    @Override
    SnapContent createMediaContent(@NonNull File file)
            throws SnapVideoLengthException, SnapMediaSizeException {
        // Length or size exceptions from the factory propagate to runResult and are ignored there.
        SnapVideoFile snapVideoFile = getMediaFactory().getSnapVideoFromFile(file);
        return new SnapVideoContent(snapVideoFile);
    }
}
