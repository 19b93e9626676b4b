/*
 * Declares the two halves of the scan screen's presenter-view pair: the view asks the presenter to
 * resolve scanned text, and the presenter answers with a login flag, a link and an SDK type.
 */
package com.selritix.jollychic.ui.sale.zxing;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public interface CaptureContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * Receives the raw decoded text from ActivityCapture.
         */
        void requestScanResult(@NonNull String requestUrl);
    }

    interface SubView extends IBaseView.ISubView {

        /**
         * 扫描请求返回
         *
         * @param isGoLogin   是否去登录
         * @param data        链接
         * @param goSDKType   SDK类型
         */
        void doScanRequestReturn(boolean isGoLogin, String data, int goSDKType);
    }
}
