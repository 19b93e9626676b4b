/*
 * Pairs the feedback screen's view and presenter. The presenter reports success and each newly
 * saved picture to the view. It also exposes the picked pictures, the feedback id and the handling
 * of picker results.
 */
package com.selritix.jollychic.ui.account.support;

import android.content.Intent;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

import java.io.File;
import java.util.ArrayList;

public interface GeneralFeedBackContract {


    interface SubView extends IBaseView.ISubView {
        void showSuccessDialog();

        void addOnePicItem(File thumbnailFile);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter{
        void upLoadFeedBackInfo(int feedType, String content, String email, String phone);
        ArrayList<String> getPicNameList();
        ArrayList<File> getFileList();
        void setFeedBackId(int feedBackId);
        /**
         * Accepts a null intent; the implementation then does nothing.
         */
        void processActivityResult(Intent data);
    }
}
