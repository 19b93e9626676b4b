/*
 * Shares an image with an optional sticker. Both files are downloaded in parallel through
 * SnapchatDownloadHelper, and photo content is built from the image with caption and attachment
 * URL. A downloaded sticker, sized from the model's stickerSize, is attached before sending. A
 * missing image means nothing is sent, and a missing sticker means the image is sent alone.
 */
package com.selritix.jollychic.ui.goods.share.snapchat.type;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.ui.goods.share.snapchat.SnapchatDownloadHelper;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;
import com.snapchat.kit.sdk.creative.media.SnapSticker;
import com.snapchat.kit.sdk.creative.models.SnapContent;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;

import java.io.File;

public class SnapchatImgShare extends SnapChatShare {

    @Override
    public void shareInternal() {
        String imgUrl = model.getImg();
        String stickerUrl = model.getSticker();

        // An empty sticker URL marks the sticker leg done at once, so only the image download is
        // awaited.
        new SnapchatDownloadHelper().downloadWithSticker(imgUrl, stickerUrl,
                (file1, file2) -> onDownloaded(file1, file2));
    }

    private void onDownloaded(File file1, File file2) {
        runResult(() -> sendImage(file1, file2));
    }

    private void sendImage(File imgFile, File stickerFile) throws Exception {
        // Without an image nothing is sent, though runResult has already hidden loading.
        if (!fileExists(imgFile)) return;
        SnapContent content = createContent(imgFile);
        if (fileExists(stickerFile)) {
            SnapSticker sticker = createSticker(stickerFile);
            // Example: "200x100" sets width 200 and height 100; "200" splits into one part and is
            // ignored; "0x100" fails the positive check and leaves the sticker's size unchanged.
            applyStickerSize(sticker);
            content.setSnapSticker(sticker);
        }
        sendContent(content);
    }

    private void applyStickerSize(SnapSticker sticker) {
        String size = model.getStickerSize();

        if (!TextUtils.isEmpty(size)) {
            // size is given as "<width>x<height>"
            String[] numbers = size.split("x");
            if (numbers.length >= 2) {
                int width = ConvertUtils.toInt((Object) numbers[0]);
                int height = ConvertUtils.toInt((Object) numbers[1]);

                if (width > 0 && height > 0) {
                    sticker.setWidth(width);
                    sticker.setHeight(height);
                }
            }
        }
    }

    @Override
    SnapContent createMediaContent(@NonNull File file) throws SnapMediaSizeException {
        SnapPhotoFile snapPhotoFile = getMediaFactory().getSnapPhotoFromFile(file);
        return new SnapPhotoContent(snapPhotoFile);
    }
}
