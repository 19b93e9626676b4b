package com.selritix.jollychic.base.base.webview;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

/**
 * MVP contract of webview.
 *
 */
public interface BaseWebViewContract {

    /**
     * Presenter side of the web page: it turns a raw URL into the URL actually loaded.
     */
    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * process load url.
         * @param url url
         */
        void processLoadUrl(String url);

        /**
         * @return target url
         */
        String getTargetUrl();
    }

    /**
     * View side: it only performs the load the presenter asks for.
     */
    interface SubView extends IBaseView.ISubView {

        /**
         * WebView load url
         * @param url url
         */
        void doWebViewLoad(String url);
    }
}
