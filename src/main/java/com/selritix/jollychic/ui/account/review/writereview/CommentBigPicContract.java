/*
 * Declares the presenter for the large picture viewer. The presenter holds the list of selected
 * image Uris, supplies a title for each pager position and returns the list. The view adds no
 * methods of its own.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.net.Uri;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

import java.util.ArrayList;

/**
 * class name：CommentBigPicContract<BR>
 * Class Description: comment big pic contract.<BR>
 */
public interface CommentBigPicContract {

    interface SubView extends IBaseView.ISubView {

    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void initVariable(ArrayList<Uri> selectedImgList);

        String getTitleString(int position);

        ArrayList<Uri> getSelectedImgList();
    }
}
