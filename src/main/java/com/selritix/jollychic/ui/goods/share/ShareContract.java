/*
 * Defines how the share dialog and its sub-presenter talk to each other.
 */
package com.selritix.jollychic.ui.goods.share;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.goods.share.model.ShareModel;
import com.selritix.jollychic.ui.goods.share.model.ShareOperateModel;

public interface ShareContract {

    /**
     * The view shows the panel, completes Instagram shares and supplies the trace code.
     */
    interface SubView extends IBaseView.ISubView {

        void showShareView(ShareModel shareModel);

        void do4InsShare(ShareOperateModel shareOperateModel);

        String getTraceCode();

    }

    /**
     * The presenter records the chosen channel, downloads images and provides the
     * ShareOperateModel used for sharing and events.
     */
    interface SubPresent extends IBasePresenter.ISubPresenter {

        void initVariable();

        void setShareChannel(int channelType);

        void downLoadImage(String url);

        ShareOperateModel getShareOperateModel();
    }
}
