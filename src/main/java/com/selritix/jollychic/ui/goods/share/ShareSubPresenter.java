/*
 * Presenter behind the share dialog. initVariable reads the ShareDialogParamsModel passed as view
 * params and builds one ShareOperateModel from it, which the sub view later fetches. downLoadImage
 * starts a cached image use case. A file result tagged 150 is passed to a watermark use case. A
 * file result tagged 131 is stored as the watermark image URI, after which loading is hidden and,
 * if the channel from setShareChannel is 4, the sub view's do4InsShare runs. initVariable must run
 * before getShareOperateModel or any result; if it has not, the model is still null.
 */
package com.selritix.jollychic.ui.goods.share;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.domain.cache.CachedImageUseCase;
import com.selritix.jollychic.domain.cache.WatermarkUseCase;
import com.selritix.jollychic.ui.goods.share.model.ShareDialogParamsModel;
import com.selritix.jollychic.ui.goods.share.model.ShareOperateModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.io.File;

public class ShareSubPresenter extends BasePresenter implements ShareContract.SubPresent {
    /**
     * Copied from the dialog params in initVariable.
     */
    private int shareType;
    /**
     * Stays 0 until setShareChannel is called; hideLoadingAndShare acts only on the value 4.
     */
    private int shareChannel;
    private ShareOperateModel shareOperateModel;

    ShareSubPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresent();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        // Returning true marks the result as handled by this presenter; other tags return false.
        switch (okModel.getUseCaseTag()) {
            //加水印
            case 150:
                addWatermarkIfExists((File) okModel.getResult());
                return true;
            case 131:
                // Returns true even when the file is null or missing; applyWatermark then does
                // nothing.
                applyWatermark((File) okModel.getResult());
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Every error hides loading but returns false, so it is not reported as handled here.
        getView().getMsgBox().hideLoading();
        return false;
    }

    @Override
    public void initVariable() {
        // The cast requires the view params to be a ShareDialogParamsModel; any other type throws
        // ClassCastException.
        ShareDialogParamsModel dialogParamsModel = (ShareDialogParamsModel) getView().getViewParams();
        shareType = dialogParamsModel.getType();
        initShareOperate(dialogParamsModel);
    }

    @Override
    public ShareOperateModel getShareOperateModel() {
        return shareOperateModel;
    }

    @Override
    public void setShareChannel(int shareChannel) {
        this.shareChannel = shareChannel;
    }

    //下载图片
    @Override
    public void downLoadImage(String imgUrl) {
        // A null or empty URL starts nothing, so no result callback follows.
        if (TextUtils.isEmpty(imgUrl)) return;

        CachedImageUseCase cachedImageUseCase = new CachedImageUseCase(createUseCaseBundle());
        CachedImageUseCase.CachedImageRequest imageRequest =
                new CachedImageUseCase.CachedImageRequest(imgUrl);
        executeUseCase(cachedImageUseCase, imageRequest);
    }

    private void initShareOperate(ShareDialogParamsModel dialogParamsModel) {
        shareOperateModel = new ShareOperateModel(dialogParamsModel.getShareModel(), shareType);
        shareOperateModel.setFacebookCallback(dialogParamsModel.getFacebookCallback());
        shareOperateModel.setCallbackManager(dialogParamsModel.getCallbackManager());
        // The id and feature code are read from the view params again rather than from the
        // dialogParamsModel argument.
        shareOperateModel.setShareId(((ShareDialogParamsModel) getView().getViewParams()).getId());
        shareOperateModel.setTranceCode(((ShareDialogParamsModel) getView().getViewParams()).getFeatureCode());
    }

    //发起加载水印请求(如果文件存在)
    private void addWatermarkIfExists(File filePhoto) {
        // A null or nonexistent file ends the chain without starting a watermark request.
        if (filePhoto != null && filePhoto.exists()) {
            addWatermark(filePhoto);
        }
    }

    //发起加载水印请求
    private void addWatermark(File filePhoto) {
        WatermarkUseCase watermarkUseCase = new WatermarkUseCase(createUseCaseBundle());
        WatermarkUseCase.WatermarkRequestValues requestValues = new WatermarkUseCase
                .WatermarkRequestValues(filePhoto, BitmapFactory.decodeResource(
                ToolAppExt.getAppContext().getResources(), R.drawable.ic_share_watermark));
        executeUseCase(watermarkUseCase, requestValues);
    }

    //水印处理完成
    private void applyWatermark(File filePhoto) {
        if (filePhoto == null || !filePhoto.exists()) {
            return;
        }

        // The file is turned into a URI using the presenter's activity context.
        shareOperateModel.setWatermarkImageUri(BusinessUtils.getFileUri(getActivityCtx(), filePhoto));
        hideLoadingAndShare();
    }

    //隐藏进度条并开始分享
    private void hideLoadingAndShare() {
        // If the view is no longer active, loading stays shown and no share is started.
        if (!getView().isActive()) {
            return;
        }

        getView().getMsgBox().hideLoading();
        // Only channel 4 starts a share here; any other channel just has loading hidden.
        if (shareChannel == 4) {
            ((ShareContract.SubView) getView().getSub()).do4InsShare(shareOperateModel);
        }
    }

    public ShareContract.SubPresent getSubPresent() {
        // Returns this presenter as its contract type; getSub delegates here.
        return this;
    }
}
