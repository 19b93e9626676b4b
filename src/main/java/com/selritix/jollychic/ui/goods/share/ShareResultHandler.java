/*
 * Drives a goods share from the request through to the share action. shareGoods records the type
 * and id and runs a goods share use case. Every use case this class starts reports back through
 * onResultOkFacade, which dispatches on the result tag: a ShareModel under 178 is shared, a file
 * under 150 is sent to a watermark use case, and a file under 131 is shared to Instagram. All UI
 * work is posted through UseCaseExecutor, and each posted task checks again that the view is still
 * active. The Facebook callbacks and trace code set through the fluent setters are read only when
 * the share result is handled.
 */
package com.selritix.jollychic.ui.goods.share;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityMvpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.cache.CachedImageUseCase;
import com.selritix.jollychic.domain.cache.WatermarkUseCase;
import com.selritix.jollychic.domain.goodsshare.GoodsShareUseCase;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.ui.goods.share.model.ShareDialogParamsModel;
import com.selritix.jollychic.ui.goods.share.model.ShareModel;
import com.selritix.jollychic.ui.goods.share.model.ShareOperateModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.business.ShareChannelHelper;

import java.io.File;
import java.util.List;

public class ShareResultHandler implements IUseCaseCallback {
    private IBaseView view;
    private int shareType;
    /**
     * Set by shareGoods and setTranceCode, then copied into every ShareOperateModel and dialog
     * params built later; a value never set passes through as null.
     */
    private String shareId, tranceCode;
    private FacebookCallback<Sharer.Result> facebookCallback;
    private CallbackManager callbackManager;

    public ShareResultHandler(@NonNull IBaseView view) {
        this.view = view;
    }

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel result) {
        // Results that arrive after the view is detached or inactive are ignored.
        if (!isViewActive()) {
            return;
        }

        // Unknown tags fall through the switch and are ignored. Each known tag casts getResult()
        // to the type its branch expects: File for 131 and 150, ShareModel for 178.
        switch (result.getUseCaseTag()) {
            case 131:
                handleImageResult(result, view);
                return;
            case 178:
                handleShareResult(result);
                return;
            case 150:
                addWatermark(result);
                return;
        }
    }

    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel error) {
        // Any use case failure only hides the loading indicator and shows no message, unlike a
        // server-side failure in handleShareResult.
        hideLoadingAsync();
    }

    private boolean isViewActive() {
        return view != null && view.isActive();
    }

    //分享商品
    public void shareGoods(int shareType, String shareId) {
        // Stored before the use case runs so that later callbacks build operate models and dialog
        // params with this type and id; a second call before the first result arrives overwrites
        // them.
        this.shareType = shareType;
        this.shareId = shareId;
        GoodsDetailRepository goodsRepository = RepositoryProvider.getGoodsDetailRepository();
        GoodsShareUseCase.GoodsShareRequest shareRequest =
                new GoodsShareUseCase.GoodsShareRequest(shareId, String.valueOf(shareType));
        // The bundle from createUseCaseBundle makes this handler the callback for the result.
        UseCaseExecutor.getInstance().execute(new GoodsShareUseCase(createUseCaseBundle(),
                goodsRepository), shareRequest);
    }

    /**
     * Returns this so it can be chained with setTranceCode; both must be applied before the share
     * result is handled, since buildOperateModel and showShareDialog read the fields at that
     * point.
     */
    public ShareResultHandler setFacebookCallbacks(
            CallbackManager callbackManager, FacebookCallback<Sharer.Result> facebookCallback) {
        this.callbackManager = callbackManager;
        this.facebookCallback = facebookCallback;
        return this;
    }

    public ShareResultHandler setTranceCode(String tranceCode) {
        this.tranceCode = tranceCode;
        return this;
    }

    private void handleShareResult(@NonNull ResultOkModel result) {
        final ShareModel model = (ShareModel) result.getResult();
        // If the server data is not OK, loading is hidden and the model's message is shown. If it
        // is OK, mode 1 shares directly through the channel list and any other mode, including the
        // default 0, opens the share dialog.
        if (model.isServerDataOk()) {
            if (1 == model.getShareMode()) {
                shareWithChannels(model, view);
            } else {
                shareAsync(model, view);
            }
        } else {
            hideLoadingAsync();
            postErrorMessage(view, model.getMessage());
        }
    }

    private void postErrorMessage(@NonNull IBaseView view, String message) {
        // showErrorMessage checks activity again because the view can stop being active before the
        // posted task runs.
        UseCaseExecutor.getInstance().post(() -> showErrorMessage(view, message));
    }

    private void showErrorMessage(IBaseView view, String message) {
        if (!isViewActive()) {
            return;
        }
        view.getMsgBox().showErrorMsg(message);
    }

    private void addWatermark(@NonNull ResultOkModel result) {
        File filePhoto = (File) result.getResult();
        // A null or nonexistent file ends the chain here and starts no watermark use case.
        if (filePhoto == null || !filePhoto.exists()) {
            return;
        }

        WatermarkUseCase watermarkUseCase = new WatermarkUseCase(createUseCaseBundle());
        // The watermark bitmap is decoded from the app resources on each call, using the
        // application context rather than the view's.
        WatermarkUseCase.WatermarkRequestValues requestValues = new WatermarkUseCase
                .WatermarkRequestValues(filePhoto, BitmapFactory.decodeResource(
                ToolAppExt.getAppContext().getResources(), R.drawable.ic_share_watermark));
        UseCaseExecutor.getInstance().execute(watermarkUseCase, requestValues);
    }

    private void handleImageResult(@NonNull ResultOkModel result, @NonNull IBaseView view) {
        // Loading is hidden before the file check, so it is cleared even when the file turns out
        // to be missing.
        hideLoadingAsync();

        File filePhoto = (File) result.getResult();
        if (filePhoto == null || !filePhoto.exists()) {
            return;
        }

        // applyWatermark runs later as a posted task, so the view's activity is checked again
        // there.
        UseCaseExecutor.getInstance().post(() -> applyWatermark(view, filePhoto));
    }

    private void applyWatermark(IBaseView view, File filePhoto) {
        if (!isViewActive()) {
            return;
        }

        // This operate model wraps a new, empty ShareModel and carries only the share type and the
        // file's URI. It is not built through buildOperateModel, so no Facebook callbacks, id or
        // trace code are set on it.
        ShareModel shareModel = new ShareModel();
        ShareOperateModel shareOperateModel = new ShareOperateModel(shareModel, shareType);
        shareOperateModel.setWatermarkImageUri(BusinessUtils.getFileUri(view.getActivityCtx(), filePhoto));
        ShareChannelHelper.shareOnInstagram(view, shareOperateModel);
    }

    private void shareWithChannels(ShareModel model, @NonNull IBaseView view) {
        ShareOperateModel shareOperateModel = buildOperateModel(model);
        List<String> stringList = model.getChannels();
        // Only the first channel decides the path, and a null or empty list does nothing. For
        // example, ["4"] converts to 4 and downloads the share image, while ["2","4"] converts to
        // 2 and dispatches directly.
        if (CollectionUtil.isNotEmpty(stringList)) {
            int channelIndex = ConvertUtils.toInt((Object) stringList.get(0));
            if (4 == channelIndex) {
                downloadShareImage(model);
            } else {
                UseCaseExecutor.getInstance().post(() -> dispatchShareOperate(view, shareOperateModel));
            }
        }
    }

    private void dispatchShareOperate(IBaseView view, ShareOperateModel shareOperateModel) {
        if (!isViewActive()) {
            return;
        }
        // On the direct path, loading is hidden just before dispatch, inside the same activity
        // check.
        view.getMsgBox().hideLoading();
        ShareChannelHelper.dispatchShare(view, shareOperateModel);
    }

    /**
     * Copies the handler's current state into a new operate model, so values set after this call
     * do not reach it.
     */
    @NonNull
    private ShareOperateModel buildOperateModel(ShareModel model) {
        ShareOperateModel shareOperateModel = new ShareOperateModel(model, shareType);
        shareOperateModel.setCallbackManager(callbackManager);
        shareOperateModel.setFacebookCallback(facebookCallback);
        shareOperateModel.setShareId(shareId);
        shareOperateModel.setTranceCode(tranceCode);
        return shareOperateModel;
    }

    private void downloadShareImage(ShareModel model) {
        String imgUrl = model.getShareImgUrl();
        // A null or empty image URL stops the channel-4 path, and no use case result follows.
        if (TextUtils.isEmpty(imgUrl)) return;

        CachedImageUseCase cachedImageUseCase = new CachedImageUseCase(createUseCaseBundle());
        CachedImageUseCase.CachedImageRequest imageRequest =
                new CachedImageUseCase.CachedImageRequest(imgUrl);
        UseCaseExecutor.getInstance().execute(cachedImageUseCase, imageRequest);
    }

    private void hideLoadingAsync() {
        // Hiding is deferred as a posted task, and hideLoadingIfActive checks the view when it
        // runs.
        UseCaseExecutor.getInstance().post(this::hideLoadingIfActive);
    }

    private void hideLoadingIfActive() {
        if (!isViewActive()) {
            return;
        }
        view.getMsgBox().hideLoading();
    }

    private void shareAsync(ShareModel shareModel, IBaseView view) {
        UseCaseExecutor.getInstance().post(() -> showShareDialog(view, shareModel));
    }

    private void showShareDialog(IBaseView view, ShareModel shareModel) {
        if (!isViewActive()) {
            return;
        }

        view.getMsgBox().hideLoading();
        // The dialog receives tranceCode as its feature code and shareId as its id;
        // ShareSubPresenter reads both back from these params in initVariable.
        ShareDialogParamsModel dialogParams = new ShareDialogParamsModel.Builder(shareModel, view, shareType)
                .setFaceBookCallBack(facebookCallback, callbackManager)
                .setFeatureCode(tranceCode).setId(shareId).build();
        // The last argument is called with the created dialog, which attachDialogToActivity then
        // shows on the view's activity context.
        view.getNavi().showDialog("/app/ui/goods/share/FragmentDialogShare",
                dialogParams, base -> attachDialogToActivity(view, base));
    }

    private static void attachDialogToActivity(IBaseView view, FragmentDialogMvpBase dialog) {
        OptionalValue.of(view.getActivityCtx())
                .ifPresent(context -> showDialogInActivity(dialog, context));
    }

    private static void showDialogInActivity(FragmentDialogMvpBase dialog, Context context) {
        // A context that is not an ActivityMvpBase leaves the dialog unshown, because showDialog2
        // needs that activity's support fragment manager.
        if (!(context instanceof ActivityMvpBase))
            return;

        ActivityMvpBase activity = (ActivityMvpBase) context;
        dialog.showDialog2(activity.getSupportFragmentManager(), activity,
                (short) 1006);
    }

    private UseCaseBundle createUseCaseBundle() {
        // Every use case this class starts is created with such a bundle, which makes this handler
        // its callback and names the task after this class.
        return UseCaseFactory.createCallbackTask(UseCaseFactory.getTaskName(ShareResultHandler.class), this);
    }
}
