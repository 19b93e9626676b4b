/*
 * Declares the view and presenter pair for the write review screen. The presenter reads its
 * arguments, loads the review options and tags, manages attached photos from the camera or the
 * album and submits the review. The view shows the options, tags, errors and loading state, and
 * leaves the screen with the submit response. Two methods build parameter maps for analytics, one
 * with a star count and tag and one without.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionsRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSubmitRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewTagModel;
import com.selritix.jollychic.ui.account.review.writereview.model.SubmitReviewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * class name：WriteReviewContract<BR>
 * Class Description: Write Review Contract.<BR>
 */
public interface WriteReviewContract {

    interface SubView extends IBaseView.ISubView{

        void notifyDataSetChanged4Adapter();

        void showCustomLoading();

        void hideCustomLoading();

        void showNetworkErrorMsg();

        void showErrorTip(String msg);

        void showWriteReviewInfo(ReviewOptionsRemoteModel response);

        void showTagList(List<ReviewTagModel> tagList);

        /**
         * Called with the non-null submit response so the view can go back to the goods list.
         */
        void returnToReviewGoodsList(@NonNull ReviewSubmitRemoteModel response);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void initVariable(Bundle args);

        int getGoodsId();

        void do4PhotographReturn();

        void do4AlbumReturn(Intent data);

        ArrayList<Uri> getFilesList();

        /**
         * Keys and values are strings, and the map carries no star or tag label, unlike
         * getCountlyParams4Lbl below.
         */
        HashMap<String, String> getCountlyParams4NoLbl();

        void deleteImage(int position);

        /**
         * Takes the adapter because whether a position is the add-photo slot depends on how many
         * photos it currently holds.
         */
        boolean isAddPicButton(int position,BaseListAdapter adapter);

        void getReviewOption();

        boolean setTagChecked(Integer tagId);

        void doSubmit(SubmitReviewModel submitReviewModel);

        HashMap<String, String> getCountlyParams4Lbl(int starNum, String tag);

        /**
         * Clears temporary image data kept by the presenter.
         */
        void clearImageTemp();

        File getPhotographFile();
    }
}
