/*
 * Pairs the presenter that reads scan-page bridge messages with the view that starts the pay SDK.
 */
package com.selritix.jollychic.ui.other.scan;

import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

/**
 * <pre>
 *     desc   : scan
 * </pre>
 */
public interface WebViewScanContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * Receives the raw bridge string posted by the page.
         */
        void processJavascriptBridge(String msg);
    }

    interface SubView extends IBaseView.ISubView {

        /**
         * callbackName is the page's JS function that later receives the pay result.
         */
        void invokeJPSDK(BrivaNorModel dataModel, String callbackName);

    }
}
