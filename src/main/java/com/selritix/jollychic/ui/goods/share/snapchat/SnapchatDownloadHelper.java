/*
 * Runs up to two DownloadHelper downloads, a main file and an optional sticker, and calls one
 * callback after both have settled. Each leg sets its done flag, stores its file on success and
 * then calls notifyIfReady. notifyIfReady fires only once both flags are set. An empty URL marks
 * its leg done at once without downloading, and a failed or skipped leg leaves its file null. The
 * flags and files are never cleared on an instance.
 */
package com.selritix.jollychic.ui.goods.share.snapchat;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Description Snapchat同时下载图片和贴纸
 */

public class SnapchatDownloadHelper {

    /**
     * A no-op default through a method reference, so callback is not null before download runs.
     */
    private Callback callback = SnapchatDownloadHelper::ignoreResult;

    private File firstFile;

    private File secondFile;

    private boolean firstDone;

    private boolean secondDone;

    public void download(String mainUrl, Callback callback) {
        this.callback = callback;

        downloadMain(mainUrl);
        // A null sticker URL marks the second leg done immediately, so completion depends only on
        // the main download.
        downloadSticker(null);
    }

    public void downloadWithSticker(String mainUrl, String stickerUrl, Callback callback) {
        this.callback = callback;

        downloadMain(mainUrl);
        downloadSticker(stickerUrl);
    }

    private static void ignoreResult(File file1, File file2) {
        //do nothing
    }

    private void notifyIfReady() {
        // Example: if the main file arrives first, firstDone is true and secondDone is false, so
        // nothing fires; when the sticker settles, both are true and onComplete gets both files.
        // If both URLs are empty, onComplete runs synchronously inside download.
        if (firstDone && secondDone) {
            callback.onComplete(firstFile, secondFile);
        }
    }

    private void downloadMain(String mainUrl) {
        if (TextUtils.isEmpty(mainUrl)) {
            firstDone = true;
            notifyIfReady();
            return;
        }

        new DownloadHelper().download(mainUrl, new DownloadHelper.Callback() {
            @Override
            public void onSuccess(File file) {
                firstDone = true;
                firstFile = file;
                notifyIfReady();
            }

            @Override
            public void onFailed() {
                // On failure firstFile stays null, and onComplete receives null for it.
                firstDone = true;
                notifyIfReady();
            }
        });
    }

    private void downloadSticker(String stickerUrl) {
        if (TextUtils.isEmpty(stickerUrl)) {
            secondDone = true;
            notifyIfReady();
            return;
        }

        new DownloadHelper().download(stickerUrl, new DownloadHelper.Callback() {
            @Override
            public void onSuccess(File file) {
                secondDone = true;
                secondFile = file;
                notifyIfReady();
            }

            @Override
            public void onFailed() {
                secondDone = true;
                notifyIfReady();
            }
        });
    }

    public interface Callback {
        /**
         * An argument is null when its download failed, its URL was empty, or the file did not
         * exist.
         */
        void onComplete(@Nullable File file1, @Nullable File file2);
    }
}
