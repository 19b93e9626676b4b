/*
 * Base class for the Snapchat share strategies. It holds the view and the model set by the
 * controller and sends built SnapContent through Snap Creative Kit. Subclasses implement
 * shareInternal to download media and createMediaContent to wrap a file. createContent then adds
 * the model's attachment URL and caption. runResult hides loading and runs a send step, dropping
 * any exception it throws. A successful send posts a share-result event.
 */
package com.selritix.jollychic.ui.goods.share.snapchat.type;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.event.EventParams;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.ui.goods.share.model.ShareResultModel;
import com.selritix.jollychic.ui.goods.share.snapchat.model.SnapchatModel;
import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError;
import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapSticker;
import com.snapchat.kit.sdk.creative.models.SnapContent;

import java.io.File;

public abstract class SnapChatShare {

    /**
     * Must be set before share; getContext, isViewActive and runResult use it without a null
     * check.
     */
    protected IBaseView view;

    SnapchatModel model;

    /**
     * Created on first use and then cached for this instance.
     */
    private SnapMediaFactory mediaFactory;

    public void share() {
        if (view != null && view.isActive()) {
            shareInternal();
        }
    }

    public void setView(IBaseView view) {
        this.view = view;
    }

    public void setModel(SnapchatModel model) {
        this.model = model;
    }

    public abstract void shareInternal();

    void sendContent(SnapContent content) {
        // Checked again because downloads finish asynchronously and the view may have become
        // inactive in the meantime.
        if (!isViewActive()) return;
        SnapCreative.getApi(view.getActivityCtx())
                .sendWithCompletionHandler(content, new SnapCreativeKitCompletionCallback() {
                    @Override
                    public void onSendSuccess() {
                        // The failure handler below is empty, so only a successful send raises
                        // this event.
                        GlobalEventManager.getInstance().notice(new EventParams(
                                "action_h5_share_result", new ShareResultModel(1)));
                    }

                    @Override
                    public void onSendFailed(SnapCreativeKitSendError error) {
                    }
                });
    }

    protected Context getContext() {
        return view.getActivityCtx();
    }

    SnapMediaFactory getMediaFactory() {
        if (mediaFactory == null) {
            mediaFactory = SnapCreative.getMediaFactory(getContext());
        }
        return mediaFactory;
    }

    SnapSticker createSticker(@NonNull File file) throws SnapStickerSizeException {
        return getMediaFactory().getSnapStickerFromFile(file);
    }

    @NonNull
    SnapContent createContent(@NonNull File file) throws Exception {
        // The subclass decides between photo and video content; the attachment URL and caption are
        // then set on whichever it returns.
        SnapContent content = createMediaContent(file);
        content.setAttachmentUrl(model.getUrl());
        content.setCaptionText(model.getContent());
        return content;
    }

    protected boolean isViewActive() {
        return view.isActive();
    }

    boolean fileExists(File file) {
        return file != null && file.exists();
    }

    void runResult(ISnapchatResult result) {
        // Loading is hidden only while the view is active; the send step runs either way.
        if (view.isActive()) {
            view.getMsgBox().hideLoading();
        }
        try {
            // Any exception, such as a media or sticker size exception, is dropped here, so the
            // user sees no error.
            result.handle();
        } catch (Exception e) {
            //ignore
        }
    }

    abstract SnapContent createMediaContent(@NonNull File file) throws Exception;

    public interface ISnapchatResult {
        /**
         * Lets the lambdas passed to runResult throw checked exceptions.
         */
        void handle() throws Exception;
    }
}
