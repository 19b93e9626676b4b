/*
 * Sends a share to a social channel and records it in analytics. dispatchShare reads the first
 * channel code of the ShareModel: 1 is Facebook, 2 Twitter, 3 WhatsApp, 5 copy link and 6
 * Snapchat, while Instagram goes through the public shareOnInstagram. Each channel method opens
 * the target app or dialog through the public helpers, then sends a share_channel_click event
 * through the view's analytics. A missing app leads to a toast plus a share_result "failed" event.
 * External activities start with request code 103 from the context cast to Activity, so that
 * context must be an Activity.
 */
package com.selritix.jollychic.ui.other.func.business;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.goods.share.model.ShareModel;
import com.selritix.jollychic.ui.goods.share.model.ShareOperateModel;
import com.selritix.jollychic.ui.goods.share.snapchat.SnapchatShareController;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

/**
 * Description：统一处理分享逻辑
 */

public class ShareChannelHelper {

    /**
     * Get the url of share.
     *
     * @param shareModel the model of share.
     */
    public static String shareUrlOf(ShareModel shareModel){
        // Returns the same value as getShareLink; both read the model's share url.
        return shareModel.getShareUrl();
    }

    /**
     * Get the link of share.
     *
     * @param shareModel the model of share.
     * @return the share link.
     */
    public static String getShareLink(ShareModel shareModel) {
        return shareModel.getShareUrl();
    }

    /**
     * Share types 0, 1 and 12 share the url only, others share the description and the url.
     */
    public static String getShareText(ShareModel shareModel, int shareType){
        String shareText = "";
        switch (shareType) {
            case 0:
            case 1:
            case 12:
            	shareText = shareModel.getShareUrl();
                break;
            default:
                // TextUtils.isEmpty treats null as empty, so a missing description gives the url
                // alone; description "Hi" with url "u" gives "Hi\nu".
                shareText = TextUtils.isEmpty(shareModel.getShareDesc()) ?
                		shareModel.getShareUrl() : shareModel.getShareDesc() + "\n" + shareModel.getShareUrl();
                break;
        }
        return shareText;
    }

    /**
     * show facebook dialog.
     */
    public static void showFacebookShare(ShareDialog shareDialog,ShareModel shareModel) {
        // If the dialog cannot show link content, nothing happens and no error is raised.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // An empty share url leaves the content url null instead of parsing an empty string.
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(TextUtils.isEmpty(shareModel.getShareUrl()) ? null : Uri.parse(shareModel.getShareUrl()))
                    .build();
            shareDialog.show(linkContent);
        }
    }

    public static void shareToWhatsapp(Context context, String shareString) {
        // A null context returns quietly, with no toast and no intent.
        if (context == null) return;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        // Setting the package limits the intent to WhatsApp; resolveActivity then returns null
        // when it is not installed, so nothing starts.
        sendIntent.setPackage("com.whatsapp");
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            ((Activity) context).startActivityForResult(sendIntent, 103);
        }
    }

    /**
     * 分享图片到instagram
     *
     * @param imgUri uri
     */
    public static void shareImageToInstagram(Context context, Uri imgUri) {
        if (context == null || imgUri == null) return;
        Intent sendIntent = new Intent();
        // The read and write grants let Instagram open the content Uri passed as the stream.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        sendIntent.setPackage("com.instagram.android");
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            ((Activity) context).startActivityForResult(sendIntent, 103);
        }
    }

    /**
     * The context must be a non-null Activity, because it is used and cast with no check.
     */
    public static void openTweetComposer(Context context, String shareString) {
        Intent intent = new TweetComposer.Builder(context).text(shareString).createIntent();
        ((Activity) context).startActivityForResult(intent, 103);
    }

    /**
     * 复制分享内容到剪贴板
     *
     * @param shareString 要分享的文本
     */
    public static void copyToClipboard(Context context, String shareString) {
        if (context == null) return;
        // "share url" is only the clip's description label; the copied text is shareString.
        ClipData clipData = ClipData.newPlainText("share url", shareString);
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null, and then nothing is copied.
        if (clipboardManager != null) clipboardManager.setPrimaryClip(clipData);
    }

    public static void showCopiedToast(Context context, int shareType) {
        if (context == null) return;
        String toastString;
        // Share type 2 gets the invite copy message; every other type gets the generic one.
        if (shareType == 2) {
            toastString = context.getResources().getString(R.string.my_account_invite_copy);
        } else {
            toastString = context.getResources().getString(R.string.have_copied_to_clipboard);
        }
        CustomToast.showToast(toastString);
    }

    /**
     * 分发用户分享
     *
     * @param view 上下文
     * @param shareOperateModel 分享相关数据
     */
    public static void dispatchShare(IBaseView view, ShareOperateModel shareOperateModel) {
        ShareModel shareModel = shareOperateModel.getShareModel();
        // Only the first channel is used, and an empty channel list makes get(0) throw.
        String shareChannel = shareModel.getChannels().get(0);
        // Codes with no case here, such as 4, fall to default and do nothing, sending no event.
        switch (ConvertUtils.toInt((Object) shareChannel)) {
            case 1:
                shareOnFacebook(view, shareOperateModel);
                break;
            case 2:
                shareOnTwitter(view, shareOperateModel);
                break;
            case 3:
                shareOnWhatsapp(view, shareOperateModel);
                break;
            case 5:
                copyShareLink(view, shareOperateModel);
                break;
            case 6:
                shareOnSnapchat(view, shareOperateModel);
                break;
            default:
                break;
        }
    }

    /**
     * snapchat分享
     *
     * @param shareOperateModel 分享数据
     * @param view              上下文
     */
    private static void shareOnSnapchat(IBaseView view, ShareOperateModel shareOperateModel) {
        // Without Snapchat data, neither the controller nor the click event is created.
        if (shareOperateModel.getShareModel().getSnapchatShare() != null) {
            new SnapchatShareController(view, shareOperateModel.getShareModel().getSnapchatShare());
            sendShareClickEvent(view, "share_channel_click", shareOperateModel, "snapchat");
        }
    }

    private static void shareOnTwitter(IBaseView view, ShareOperateModel shareOperateModel) {
        ShareModel shareModel = shareOperateModel.getShareModel();
        // Twitter always gets the bare url, even when a description exists.
        openTweetComposer(view.getActivityCtx(), getShareLink(shareModel));
        sendShareClickEvent(view, "share_channel_click", shareOperateModel, "twitter");
    }

    private static void shareOnWhatsapp(IBaseView view, ShareOperateModel shareOperateModel) {
        // Installation is checked first so the toast and failed event can fire; shareToWhatsapp
        // also checks resolveActivity.
        if (AppUtils.isPackageInstalled(view.getActivityCtx(), "com.whatsapp")) {
            ShareModel shareModel = shareOperateModel.getShareModel();
            shareToWhatsapp(view.getActivityCtx(), shareUrlOf(shareModel));
        } else {
            CustomToast.showToast(R.string.no_whatapp);
            sendShareFailedEvent(view, shareOperateModel, "whatsapp");
        }
        // The click event is sent in both branches, so a missing app records both a failed and a
        // click event.
        sendShareClickEvent(view, "share_channel_click", shareOperateModel, "whatsapp");
    }

    private static void copyShareLink(IBaseView view, ShareOperateModel shareOperateModel) {
        ShareModel shareModel = shareOperateModel.getShareModel();
        int shareType = shareOperateModel.getShareType();
        // getShareText adds the description for share types other than 0, 1 and 12.
        copyToClipboard(view.getActivityCtx(), getShareText(shareModel, shareType));
        showCopiedToast(view.getActivityCtx(), shareType);
        sendShareClickEvent(view, "share_channel_click", shareOperateModel, "copy");
    }

    private static void shareOnFacebook(IBaseView view, ShareOperateModel shareOperateModel) {
        ShareModel shareModel = shareOperateModel.getShareModel();
        // The callback is registered before show, so the dialog's result reaches the model's
        // Facebook callback through its callback manager.
        final ShareDialog shareDialog = new ShareDialog((Activity) view.getActivityCtx());
        shareDialog.registerCallback(shareOperateModel.getCallbackManager(), shareOperateModel.getFacebookCallback());
        showFacebookShare(shareDialog, shareModel);
        sendShareClickEvent(view, "share_channel_click", shareOperateModel, "facebook");
    }

    public static void shareOnInstagram(IBaseView view, ShareOperateModel shareOperateModel) {
        Uri uri = shareOperateModel.getWatermarkImageUri();
        // A missing watermark Uri and a missing app both lead to the same "no Instagram" toast and
        // failed event.
        if (uri != null && AppUtils.isPackageInstalled(view.getActivityCtx(), "com.instagram.android")) {
            shareImageToInstagram(view.getActivityCtx(), uri);
        } else {
            CustomToast.showToast(R.string.no_instagrm);
            sendShareFailedEvent(view, shareOperateModel, "instagram");
        }
        sendShareClickEvent(view, "share_channel_click", shareOperateModel, "instagram");
    }

    /**
     * 发送分享失败事件(跳转到其它应用失败)
     *
     * @param channel 渠道
     */
    public static void sendShareFailedEvent(@NonNull IBaseView jcBaseView,
                                            @NonNull ShareOperateModel shareOperateModel, @NonNull String channel) {
        // Keys and values pair by position: lbl is the channel, res is "failed", lcm is the trace
        // code, tab is the share type and shid is the share id. Unlike the click event, an empty
        // share id is still sent.
        jcBaseView.getAnaly().sendEvent("share_result",
                new String[]{
                        "lbl",
                        "res",
                        "lcm",
                        "tab",
                        "shid"},
                new String[]{
                        channel,
                        "failed",
                        shareOperateModel.getTranceCode(),
                        String.valueOf(shareOperateModel.getShareType()),
                        shareOperateModel.getShareId()});
    }

    /**
     * 发送分享点击事件
     *
     * @param eventName 事件名
     * @param channel   渠道
     */
    public static void sendShareClickEvent(@NonNull IBaseView jcBaseView,
                                            String eventName, @NonNull ShareOperateModel shareOperateModel, String channel) {
        // An empty event name skips the event entirely.
        if (TextUtils.isEmpty(eventName)) return;
        int shareType = shareOperateModel.getShareType();
        String shareId = shareOperateModel.getShareId();
        // An empty share id also skips the event, so click events always carry an id.
        if (TextUtils.isEmpty(shareId)) return;
        // share type 7 reports only the part after the last '@'
        if (7 == shareType) {
            // "abc@123" reports "123"; with no '@', lastIndexOf gives -1, so the substring starts
            // at 0 and the whole id is kept.
            shareId = shareId.substring(shareId.lastIndexOf("@") + 1);
        }
        // Keys and values pair by position: lcm is the trace code, shid is the possibly trimmed
        // share id, tab is the share type and lbl is the channel.
        jcBaseView.getAnaly().sendEvent(eventName,
                new String[]{
                        "lcm",
                        "shid",
                        "tab",
                        "lbl"},
                new String[]{
                        shareOperateModel.getTranceCode(),
                        shareId,
                        String.valueOf(shareType),
                        channel});
    }

}
