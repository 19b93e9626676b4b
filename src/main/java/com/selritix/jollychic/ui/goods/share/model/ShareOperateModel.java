/*
 * Mutable bundle of everything a share action needs. The ShareModel and share type are given at
 * construction; the Facebook callback objects, share id, trace code and an optional watermarked
 * image URI are set afterwards. ShareResultHandler and ShareSubPresenter both fill one in before
 * passing it on, and any field that is not set stays null.
 */
package com.selritix.jollychic.ui.goods.share.model;

import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public class ShareOperateModel {
    private ShareModel shareModel;
    private FacebookCallback<Sharer.Result> facebookCallback;
    /**
     * Exposed as getCallbackManager and setCallbackManager despite the field name.
     */
    private CallbackManager fbCallbackManager;
    /**
     * ShareResultHandler and ShareSubPresenter set this from a watermarked file's URI; it is null
     * until then.
     */
    private Uri watermarkImageUri;
    private int shareType;
    private String shareId, tranceCode;

    public ShareOperateModel(ShareModel shareModel, int shareType) {
        this.shareModel = shareModel;
        this.shareType = shareType;
    }

    public ShareModel getShareModel() {
        return shareModel;
    }

    public void setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
    }

    public FacebookCallback<Sharer.Result> getFacebookCallback() {
        return facebookCallback;
    }

    public void setFacebookCallback(FacebookCallback<Sharer.Result> facebookCallback) {
        this.facebookCallback = facebookCallback;
    }

    public CallbackManager getCallbackManager() {
        return fbCallbackManager;
    }

    public void setCallbackManager(CallbackManager callbackManager) {
        this.fbCallbackManager = callbackManager;
    }

    public Uri getWatermarkImageUri() {
        return watermarkImageUri;
    }

    public void setWatermarkImageUri(Uri watermarkImageUri) {
        this.watermarkImageUri = watermarkImageUri;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getTranceCode() {
        return tranceCode;
    }

    public void setTranceCode(String tranceCode) {
        this.tranceCode = tranceCode;
    }
}
