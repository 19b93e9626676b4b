/*
 * Runs the feedback submission. Each picture the user picks is downscaled, saved as a local JPEG
 * and recorded in two parallel lists. The text form is then sent, and its result (tag 220) carries
 * the feedback id. If pictures were picked, a second request (tag 221) uploads them under that id;
 * otherwise, or once the upload succeeds, the view shows a success dialog. A failed server
 * response shows the message it returns, and every result hides the loading indicator.
 */
package com.selritix.jollychic.ui.account.support;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.HelpRepository;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.usecase.support.FeedBackUseCase;
import com.selritix.jollychic.domain.usecase.support.UploadFeedbackPicUseCase;
import com.selritix.jollychic.ui.account.support.model.FeedBackModel;

import java.io.File;
import java.util.ArrayList;

public class FeedBackPresenter extends BasePresenter implements GeneralFeedBackContract.SubPresenter {

    /**
     * Stays 0 until setFeedBackId is called or a tag 220 result arrives, and upLoadFeedBackInfo
     * sends whatever it holds. picNames and pickedFiles are appended together in one callback, so
     * entry i of each refers to the same file.
     */
    private int feedbackId;
    //本地图片的文件名
    private ArrayList<String> picNames = new ArrayList<>();
    //本地压缩的图片
    private ArrayList<File> pickedFiles = new ArrayList<>();

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    FeedBackPresenter(IBaseView view){
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        // Hidden before the tag is checked, so results from use cases this presenter does not
        // handle also clear the loading indicator.
        getView().getMsgBox().hideLoading();

        boolean isDisSupport = true;
        switch (result.getUseCaseTag()) {
            //生成FeedBackId
            case 220:
                FeedBackModel modelSend = (FeedBackModel) result.getResult();
                if (modelSend.isServerDataOk()) {
                    feedbackId = modelSend.getFeedbackId();
                    // With no pictures the flow ends here; with pictures, the success dialog waits
                    // for the upload result.
                    if (picNames.size() > 0) {
                        submitFeedBack(picNames, pickedFiles, feedbackId);
                    } else {
                        ((GeneralFeedBackContract.SubView) getView().getSub()).showSuccessDialog();
                    }
                } else {
                    getView().getMsgBox().showErrorMsg(modelSend.getMessage());
                }
                isDisSupport = false;
                break;
            //上传图片
            case 221:
                DefaultRemoteModel remoteModel = (DefaultRemoteModel) result.getResult();
                if (remoteModel.isServerDataOk()) {
                    ((GeneralFeedBackContract.SubView) getView().getSub()).showSuccessDialog();
                } else {
                    getView().getMsgBox().showErrorMsg(remoteModel.getMessage());
                }
                isDisSupport = false;
                break;
        }
        // Returns true only for tags 220 and 221, reporting those results as handled; any other
        // tag returns false.
        return !isDisSupport;
    }

    /**
     * Passes the presenter's own name and file lists, paired by index, together with the id from
     * the feedback request.
     */
    private void submitFeedBack(ArrayList<String> picNameList, ArrayList<File> fileList, int feedBackId) {
        OtherRepository otherRepository = RepositoryProvider.getOtherRepository();
        UploadFeedbackPicUseCase.UploadPicParams params =
                new UploadFeedbackPicUseCase.UploadPicParams(feedBackId, picNameList, fileList);
        executeUseCase(new UploadFeedbackPicUseCase(createUseCaseBundle(), otherRepository), params);
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        getView().getMsgBox().hideLoading();
        // Reports every error as handled, after hiding the loading indicator.
        return true;
    }


    @Override
    public void upLoadFeedBackInfo(int feedType, String contactName, String userEmail, String message) {
        HelpRepository helpRepository = RepositoryProvider.getHelpRepository();
        FeedBackUseCase.FeedBackParams params =
                new FeedBackUseCase.FeedBackParams(String.valueOf(feedType), contactName, userEmail, message, feedbackId);
        executeUseCase(new FeedBackUseCase(createUseCaseBundle(), helpRepository), params);
    }

    @Override
    public ArrayList<String> getPicNameList() {
        // Returns the field itself rather than a copy, so a caller's changes also change what is
        // uploaded.
        return picNames;
    }

    @Override
    public ArrayList<File> getFileList() {
        return pickedFiles;
    }

    @Override
    public void setFeedBackId(int feedBackId) {
        this.feedbackId = feedBackId;
    }

    @Override
    public void processActivityResult(Intent data) {
        // A cancelled pick, or an intent with no data URI, does nothing.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return;
        }
        // Glide loads the picked URI into a square target 90dp wide in pixels, so the saved JPEG
        // is that downscaled bitmap.
        int size = DensityUtil.dp2px(getActivityCtx(), 90f);
        GlideLoader.getInstance()
                .load(data.getData())
                .with(getActivityCtx())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(size, size) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // Named from the current time in milliseconds. If saving returns null,
                        // nothing is recorded and the view is not told.
                        File file = ToolSdCardFile.saveBitmap(resource, "image", System.currentTimeMillis() + ".jpg");
                        if (file != null) {
                            picNames.add(file.getName());
                            pickedFiles.add(file);
                            ((GeneralFeedBackContract.SubView) getView().getSub()).addOnePicItem(file);
                        }
                    }
                });
    }

    /**
     * Returns this presenter as its own sub-presenter, which is also what getSub hands out.
     */
    public GeneralFeedBackContract.SubPresenter getSubPresenter() {
        return this;
    }

}
