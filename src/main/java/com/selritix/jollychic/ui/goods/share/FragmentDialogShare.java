/*
 * Presents a bottom-anchored share panel whose title, text and channel list come from the
 * ShareDialogParamsModel in the view params. initVariable copies the feature code, type, Facebook
 * callback, callback manager and activity from that model, then lets the sub-presenter initialize;
 * bindData renders the ShareModel. Tapping a channel reports its ID to the presenter and reads the
 * presenter's ShareOperateModel. It then shares through ShareChannelHelper or a platform dialog,
 * logs a click event and closes with a result code chosen per channel. shouldTrackCancel makes
 * onDestroy log a cancel event only when the dialog was not closed through dismissWithResult.
 */
package com.selritix.jollychic.ui.goods.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.goods.share.model.ShareChannelModel;
import com.selritix.jollychic.ui.goods.share.model.ShareDialogParamsModel;
import com.selritix.jollychic.ui.goods.share.model.ShareModel;
import com.selritix.jollychic.ui.goods.share.model.ShareOperateModel;
import com.selritix.jollychic.ui.goods.share.snapchat.SnapchatShareController;
import com.selritix.jollychic.ui.other.func.business.ShareChannelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 分享弹窗
 */
@SuppressWarnings("Convert2Diamond")
@Route(path = "/app/ui/goods/share/FragmentDialogShare")
public class FragmentDialogShare extends FragmentDialogAnalyticsBase
        implements ShareContract.SubView {

    public FragmentDialogShare() {
    }

    public static final String TAG = "Jollychic:" + FragmentDialogShare.class.getSimpleName();

    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;

    @BindView(R.id.tv_share_content)
    TextView tvShareContent;

    @BindView(R.id.rv_share_channel)
    RecyclerView rvShareChannel;

    @BindView(R.id.tv_share_cancel)
    TextView tvShareCancel;

    private Activity activity;
    /**
     * featureCode is returned by getTraceCode. shareType is read only for the copied-text toast;
     * the share text itself uses the operate model's own type.
     */
    private String featureCode;
    private int shareType;
    /**
     * Both may arrive null from the params. In that case shareToFacebook creates a manager and
     * falls back to defaultFacebookCallback.
     */
    private CallbackManager callbackManager;
    private FacebookCallback<Sharer.Result> facebookCallback;
    /**
     * Starts true and is cleared by dismissWithResult, so onDestroy sends share_cancel_click only
     * when the dialog closes some other way.
     */
    private boolean shouldTrackCancel = true;

    @Override
    public IBaseView.ISubView getSub() {
        return initPresenter();
    }

    @Override
    public IBasePresenter<ShareDialogParamsModel, ShareContract.SubPresent, ShareContract.SubView> createPresenter() {
        // The presenter receives this dialog as its SubView, which gives it access to
        // showShareView, do4InsShare and getTraceCode.
        return new ShareSubPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    public ShareContract.SubView initPresenter() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, android.R.style.Theme_Dialog);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {

        // getViewParams is cast to ShareDialogParamsModel on every read, so params of another type
        // fail here with a ClassCastException.
        featureCode = ((ShareDialogParamsModel) getViewParams()).getFeatureCode();
        shareType = ((ShareDialogParamsModel) getViewParams()).getType();
        facebookCallback = ((ShareDialogParamsModel) getViewParams()).getFacebookCallback();
        callbackManager = ((ShareDialogParamsModel) getViewParams()).getCallbackManager();
        // activity is needed later by shareToFacebook and shareToSnapchat. The presenter's
        // initVariable is called last, after all these fields are set.
        activity = ((ShareDialogParamsModel) getViewParams()).getActivity();
        ((ShareContract.SubPresent) getPre().getSub()).initVariable();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the cancel button is bound here. Channel items get this dialog as their listener
        // from showChannelList.
        ViewUtils.bindClickListener(this, new View[]{tvShareCancel});
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ShareModel shareModel = ((ShareDialogParamsModel) getViewParams()).getShareModel();
        // Without a ShareModel, the title, text and channel list stay unpopulated.
        if (shareModel != null) {
            showShareView(shareModel);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is styled in onStart, once the dialog exists. It uses the
        // dialog_open_and_exit animation, sits at the bottom, spans the full width at content
        // height, dims what lies behind it by 0.8 and has a transparent window background.
        Window window = getDialog().getWindow();
        if (window != null) {
            // This writes straight into the attributes object; setAttributes below applies it
            // together with the dim amount and gravity.
            window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.8f;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_cancel:
                // The cancel event is sent here explicitly because dismissWithResult clears
                // shouldTrackCancel, which stops onDestroy from sending it.
                dismissWithResult(2013);
                ShareChannelHelper.sendShareClickEvent(FragmentDialogShare.this
                        , "share_cancel_click"
                        , ((ShareContract.SubPresent) getPre().getSub()).getShareOperateModel()
                        , "");
                break;
            // Channel items carry this ID from their row layout. Their taps arrive here because
            // the adapter was given this dialog as its listener.
            case R.id.cl_share_channel:
                onChannelClick(v);
                break;
        }
    }

    private void onChannelClick(View v) {
        // The tag comes from AdapterShareChannel.bindItem. The ID is reported to the presenter
        // before the switch, so the presenter has it before its operate model is read.
        int channelId = (int) v.getTag(R.id.key_item_tag);
        ((ShareContract.SubPresent) getPre().getSub()).setShareChannel(channelId);
        switch (channelId) {
            case 1:
                shareToFacebook(((ShareContract.SubPresent) getPre().getSub()).getShareOperateModel());
                break;

            case 2:
                shareToTwitter(((ShareContract.SubPresent) getPre().getSub()).getShareOperateModel());
                break;

            case 3:
                shareToWhatsApp(((ShareContract.SubPresent) getPre().getSub()).getShareOperateModel());
                break;

            case 4:
                shareToInstagram(((ShareContract.SubPresent) getPre().getSub()).getShareOperateModel());
                break;

            // Copy needs no installed app and no external dialog. Once a model is present, it
            // always ends by closing the panel.
            case 5:
                copyShareContent(((ShareContract.SubPresent) getPre().getSub()).getShareOperateModel());
                break;
            case 6:
                shareToSnapchat(((ShareContract.SubPresent) getPre().getSub()).getShareOperateModel());
                break;

            // IDs outside 1 to 6 do nothing and leave the dialog open.
            default:
                break;
        }
    }

    @Override
    public void do4InsShare(ShareOperateModel shareOperateModel) {
        // Called directly when the operate model already has a watermark image URI. It is also
        // part of SubView, so the presenter can call it. Without Instagram installed, a toast and
        // a failed event replace the share and the dialog stays open.
        if (AppUtils.isPackageInstalled(getActivityCtx(), "com.instagram.android")) {
            ShareChannelHelper.shareImageToInstagram(getActivity(), shareOperateModel.getWatermarkImageUri());
            dismissWithResult(2011);
        } else {
            CustomToast.showToast(R.string.no_instagrm);
            ShareChannelHelper.sendShareFailedEvent(FragmentDialogShare.this
                    , shareOperateModel
                    , "instagram");
        }
    }

    @Override
    public String getTraceCode() {
        return featureCode;
    }

    @Override
    public void showShareView(final ShareModel shareModel) {
        // An empty or null title or text hides its view instead of leaving a blank line.
        tvShareTitle.setVisibility(!TextUtils.isEmpty(shareModel.getPanelTitle()) ? View.VISIBLE : View.GONE);
        tvShareContent.setVisibility(!TextUtils.isEmpty(shareModel.getPanelText()) ? View.VISIBLE : View.GONE);
        ViewUtils.setText(tvShareTitle, shareModel.getPanelTitle());
        ViewUtils.setText(tvShareContent, shareModel.getPanelText());
        showChannelList(shareModel);
    }

    private void shareToFacebook(ShareOperateModel model) {
        // Without an operate model and its ShareModel, nothing is logged and the panel stays open.
        if (model == null || model.getShareModel() == null) {
            return;
        }

        // With no activity nothing happens: no event is sent, no dialog is shown, and this panel
        // stays open.
        if (activity != null) {
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
            }

            if (facebookCallback == null) {
                facebookCallback = defaultFacebookCallback;
            }
            ShareChannelHelper.sendShareClickEvent(FragmentDialogShare.this
                    , "share_channel_click"
                    , model
                    , "facebook");
            ShareDialog shareDialog = new ShareDialog(activity);
            // In the Facebook SDK, share results reach facebookCallback through callbackManager.
            shareDialog.registerCallback(callbackManager, facebookCallback);
            ShareChannelHelper.showFacebookShare(shareDialog, model.getShareModel());
            // The panel closes right after the Facebook dialog is shown, before any callback
            // result arrives.
            dismissWithResult(2008);
        }
    }

    private void shareToWhatsApp(ShareOperateModel model) {
        if (model == null || model.getShareModel() == null) {
            return;
        }

        // The text shared to WhatsApp is the URL that shareUrlOf builds from the ShareModel.
        if (AppUtils.isPackageInstalled(getActivity(), "com.whatsapp")) {
            ShareChannelHelper.shareToWhatsapp(getActivity()
                    , ShareChannelHelper.shareUrlOf(model.getShareModel()));
            dismissWithResult(2009);
        } else {
            CustomToast.showToast(R.string.no_whatapp);
            ShareChannelHelper.sendShareFailedEvent(FragmentDialogShare.this
                    , model
                    , "whatsapp");
        }
        // This click event is sent whether or not WhatsApp is installed. When it is missing, the
        // event follows the failed event.
        ShareChannelHelper.sendShareClickEvent(FragmentDialogShare.this
                , "share_channel_click"
                , model
                , "whatsapp");
    }

    private void copyShareContent(ShareOperateModel model) {
        if (model == null || model.getShareModel() == null) {
            return;
        }

        // The clipboard text uses the operate model's share type, while the toast below uses the
        // type from the dialog params.
        int shareTypeId = model.getShareType();
        ShareChannelHelper.copyToClipboard(getActivityCtx()
                , ShareChannelHelper.getShareText(model.getShareModel(), shareTypeId));
        ShareChannelHelper.showCopiedToast(getActivityCtx(), shareType);
        ShareChannelHelper.sendShareClickEvent(FragmentDialogShare.this
                , "share_channel_click"
                , model
                , "copy");
        dismissWithResult(2010);
    }

    private void shareToInstagram(ShareOperateModel model) {
        if (model == null || model.getShareModel() == null) {
            return;
        }

        // The click event is logged before either branch runs.
        ShareChannelHelper.sendShareClickEvent(FragmentDialogShare.this
                , "share_channel_click"
                , model
                , "instagram");
        if (model.getWatermarkImageUri() != null) {
            do4InsShare(model);
        } else {
            // Without a watermark URI, the panel shows a loading state and stays open while the
            // presenter downloads the ShareModel's image.
            getMsgBox().showLoading();
            ((ShareContract.SubPresent) getPre().getSub()).downLoadImage(model.getShareModel().getShareImgUrl());
        }
    }

    private void shareToTwitter(ShareOperateModel model) {
        if (model == null || model.getShareModel() == null) {
            return;
        }
        ShareChannelHelper.sendShareClickEvent(FragmentDialogShare.this
                , "share_channel_click"
                , model
                , "twitter");
        // Twitter gets its link from getShareLink, not from the shareUrlOf URL used for WhatsApp.
        ShareChannelHelper.openTweetComposer(getActivity()
                , ShareChannelHelper.getShareLink(model.getShareModel()));
        dismissWithResult(2012);
    }

    private void shareToSnapchat(ShareOperateModel model) {
        // Snapchat sharing needs the hosting activity to be an IBaseView; otherwise the tap does
        // nothing and the panel stays open.
        if (activity instanceof IBaseView) {
            SnapchatShareController controller = new SnapchatShareController(((IBaseView) activity)
                    , model.getShareModel().getSnapchatShare());
            controller.share();
            dismissWithResult(2032);
            ShareChannelHelper.sendShareClickEvent(FragmentDialogShare.this
                    , "share_channel_click"
                    , model
                    , "spapchat");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // True here means dismissWithResult was never called, so the close counts as a cancel.
        if (shouldTrackCancel) {
            ShareChannelHelper.sendShareClickEvent(FragmentDialogShare.this
                    , "share_cancel_click"
                    , ((ShareContract.SubPresent) getPre().getSub()).getShareOperateModel()
                    , "");
        }
    }

    /**
     * Used only when the params supplied no Facebook callback. Successful results go to
     * handleResult.
     */
    private FacebookCallback<Sharer.Result> defaultFacebookCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            handleResult(result);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException error) {

        }

        private void handleResult(Sharer.Result result) {
        }
    };

    private void dismissWithResult(int result) {
        // finishWithResult passes the code with no data. Clearing the flag keeps onDestroy from
        // also logging a cancel.
        super.finishWithResult(result, null);
        this.shouldTrackCancel = false;
    }

    private void showChannelList(ShareModel shareModel) {
        List<String> channels = shareModel.getChannels();
        // A null or empty channel list leaves the RecyclerView without an adapter.
        if (CollectionUtil.isNotEmpty(channels)) {
            // The channel models keep the order of the channel strings.
            List<ShareChannelModel> channelList = new ArrayList<>(channels.size());
            for (String channel : channels) {
                channelList.add(createChannelModel(channel));
            }
            rvShareChannel.setLayoutManager(new LinearLayoutManager(getActivityCtx(), LinearLayoutManager.HORIZONTAL, false));
            // Passing this dialog as the listener is how item taps reach the cl_share_channel case
            // in onViewClick.
            AdapterShareChannel adapter = new AdapterShareChannel(getActivityCtx(), channelList, this);
            rvShareChannel.setAdapter(adapter);
        }
    }

    @NonNull
    private ShareChannelModel createChannelModel(String channel) {
        // The channel string is converted to an int ID. For example, "4" gives ID 4 with the
        // Instagram name and ic_share_ins, while an unlisted value keeps its ID but gets no name
        // or icon.
        ShareChannelModel shareChannelModel = new ShareChannelModel(ConvertUtils.toInt(channel));
        switch (ConvertUtils.toInt(channel)) {
            case 1:
                shareChannelModel.setChannelName(getResources().getString(R.string.text_btn_facebook));
                shareChannelModel.setChannelDrawable(R.drawable.ic_share_facebook);
                break;
            case 2:
                shareChannelModel.setChannelName(getResources().getString(R.string.goods_detail_share_twitter));
                shareChannelModel.setChannelDrawable(R.drawable.ic_share_tw);
                break;
            case 3:
                shareChannelModel.setChannelName(getResources().getString(R.string.goods_detail_share_whatapp));
                shareChannelModel.setChannelDrawable(R.drawable.ic_share_whatsapp);
                break;
            case 4:
                shareChannelModel.setChannelName(getResources().getString(R.string.goods_detail_share_instagram));
                shareChannelModel.setChannelDrawable(R.drawable.ic_share_ins);
                break;
            case 5:
                shareChannelModel.setChannelName(getResources().getString(R.string.copy));
                shareChannelModel.setChannelDrawable(R.drawable.ic_share_copy);
                break;
            case 6:
                shareChannelModel.setChannelName(getResources().getString(R.string.snapchat));
                shareChannelModel.setChannelDrawable(R.drawable.ic_share_snapchat);
                break;
            default:
                break;
        }
        return shareChannelModel;
    }
}
