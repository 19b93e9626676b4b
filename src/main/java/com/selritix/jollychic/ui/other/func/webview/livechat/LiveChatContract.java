/*
 * Contract between the live chat screen and its presenter. The presenter takes the route params,
 * loads the start URL on bind, and fetches the chat link on request. The view loads URLs,
 * including javascript: calls, and shows toasts.
 */
package com.selritix.jollychic.ui.other.func.webview.livechat;

import android.os.Bundle;
import android.webkit.WebView;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;

/**
 * 单一网页，用网页方式展示单个网页
 */


public interface LiveChatContract {

    interface SubPresent extends IBasePresenter.ISubPresenter {

        void initVariable(WebViewParams viewParams);

        void bindData(Bundle savedInstanceState);

        void requestLiveChatUrl();
    }

    interface SubView extends IBaseView.ISubView {

        void loadUrl(String url);
        void showToast(String text);
        WebView getWebView();
    }
}
