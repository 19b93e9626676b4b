/*
 * Splits editing a display name between a presenter that takes the entered string and a view. The
 * view can show an error by number, recolor a separator, go on with a given name, or fall back.
 */
package com.selritix.jollychic.presentation.contact;

import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

/**
 * Function：修改昵称接口
 * <p>
 */
public interface ChangeDisPlayNameContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void processDisPlayName(String displayName);

    }


    interface SubView extends IBaseView.ISubView {

        void setErrorText(int errorNo);

        /**
         * Takes the validity flag together with an int color resource, so the caller picks the
         * color rather than the view.
         */
        void changeSeparator(boolean isValid, int colorRes);

        void progressExistName(String displayName);

        void fallBack();
    }

}
