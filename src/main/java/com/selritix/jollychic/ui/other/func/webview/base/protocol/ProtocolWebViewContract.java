/*
 * Pairs the sub-presenter and sub-view interfaces for the protocol web view.
 * ActivityProtocolWebView implements SubView and drives SubPresent: it calls initVariable once
 * with the shared helper, processJavascriptBridge for each bridge JSON, webViewPause and
 * webViewResume on lifecycle events, and doDownloadImg after a permission grant.
 */
package com.selritix.jollychic.ui.other.func.webview.base.protocol;

import com.selritix.jollychic.base.base.webview.BaseWebViewContract;

public class ProtocolWebViewContract {
    public interface SubPresent extends BaseWebViewContract.SubPresenter {

        /**
         * 初始化页面变量
         */
        void initVariable(ProtocolWebViewHelper pageHelper);

        /**
         * 处理H5发送过来的调用原生的Json数据（带回调js方法）
         * @param stateJson Json数据
         */
        void processJavascriptBridge(String stateJson);

        String getJSBridgeWithCallBack();

        String getProtocolCallBack();

        /**
         * 页面返回执行该方法
         */
        void webViewResume();

        /**
         * 页面不可见执行该方法
         */
        void webViewPause();

        void sendUserInfo();

        void doDownloadImg();
    }

    public interface SubView extends BaseWebViewContract.SubView {

        /**
         * The presenter calls this to rename the analytics screen from page data.
         */
        void changeScreenName(String screenName);
    }
}
