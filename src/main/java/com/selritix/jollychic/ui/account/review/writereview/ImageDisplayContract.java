/*
 * Declares the view and presenter pair for the photo picker. The presenter gathers image Uris from
 * the device or the intent, tracks the selection within a maximum count and adds a camera photo to
 * the selection. The view updates the count, tips, button state and loading indicator, and finally
 * receives the uploaded images with their returned paths.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.net.Uri;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayViewParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * class name：ImageDisplayContract<BR>
 * Class Description: Image display contract.<BR>
 */
public interface ImageDisplayContract {

    interface SubView extends IBaseView.ISubView{

        void setPhotoNum(int photoNum);

        void showSelectImageTips();

        void changeButtonAvailability();

        void notifyAdapterDataChange();

        void hideCustomLoading();

        void showCustomLoading();

        /**
         * Receives the uploaded Uris together with the picture strings produced for them, as two
         * parallel lists.
         */
        void do4UpLoadSuccess(ArrayList<Uri> uploadImgs,ArrayList<String> uploadPics);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void initVariable(ImageDisplayViewParams params);

        void getIntentPathByMode();

        List<Uri> initIntentPathList();

        List<Uri> getAllImagePathsBySdCard();

        SparseArray<Uri> getSelectedImage();

        int getMaxNum();

        String getTitle();

        /**
         * Receives the adapter's checked array, so the presenter can update selection state for
         * the tapped position.
         */
        void do4ItemClick(int position, SparseBooleanArray checkedStates);

        File getPhotoFile();

        /**
         * Expected to follow getPhotoFile, adding the captured photo's path to the selection.
         */
        void addPhotographPath2SelectedImage();

        void prepare4UpLoadPic();

        ArrayList<Uri> getSelectedPathList();
    }
}
