/*
 * Declares the view and presenter pair for the photo album list. The presenter loads albums
 * through a ContentResolver and returns them to the view as PhotoAlbumModel items through
 * processAlbumList.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.ContentResolver;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.review.model.PhotoAlbumModel;

import java.util.List;

/**
 * class name：AlbumContract<BR>
 * Class Description: album Contract.<BR>
 */
public interface AlbumContract {

    interface SubView extends IBaseView.ISubView{

        void processAlbumList(List<PhotoAlbumModel> models);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestAlbumModelByContentProvider(ContentResolver resolver);
    }
}
