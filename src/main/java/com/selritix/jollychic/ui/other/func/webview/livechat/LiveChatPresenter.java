/*
 * Presenter that keeps the screen's route params and loads their URL when the view binds data. A
 * URL carrying loading=1 also shows the loading indicator. On a request from the page, it posts
 * for the chat group info and sends the returned link back into the page as a JavaScript call. A
 * missing or empty link is sent as an empty string.
 */
package com.selritix.jollychic.ui.other.func.webview.livechat;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.base.tool.ToolWebView;
import com.selritix.jollychic.data.entity.other.LiveChatLinkBean;
import com.selritix.jollychic.ui.other.api.OtherApi;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;

public class LiveChatPresenter extends BasePresenter<WebViewParams, LiveChatContract.SubPresent, LiveChatContract.SubView>
        implements LiveChatContract.SubPresent {

    private WebViewParams mWebViewParams;

    LiveChatPresenter(IBaseView<WebViewParams, LiveChatContract.SubPresent, LiveChatContract.SubView> view) {
        super(view);
    }

    @Override
    public void initVariable(WebViewParams viewParams) {
        mWebViewParams = viewParams;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // initVariable must run first; otherwise mWebViewParams is still null here.
        setAndLoadTargetUrl(mWebViewParams.getUrl());
    }

    @Override
    public void requestLiveChatUrl() {
        NetObserver<LiveChatLinkBean> observable = new NetObserver<LiveChatLinkBean>() {
            @Override
            protected void onSuccess(@NonNull LiveChatLinkBean linkBean) {
                // The link is placed inside a single-quoted JavaScript string literal in the
                // javascript: URL handed to the view.
                getView().getSub().loadUrl("javascript:window.jolly_livechat.getLivechatUrl('" + getLiveChatUrl(linkBean) + "')");
            }
        };
        api().postBody(OtherApi.getLiveChatGroupInfo(""))
                .subscribe(observable);
    }

    private String getLiveChatUrl(LiveChatLinkBean linkBean) {
        // A null bean or an empty link both give "", so the page still receives a call with an
        // empty argument.
        return linkBean != null && StringUtils.isNotEmpty(linkBean.getLink())
                ? linkBean.getLink()
                : "";
    }


    private void setAndLoadTargetUrl(String url) {
        String targetUrl = ToolWebView.processUrlFormat(getActivityCtx(), url);
        // An empty formatted URL stops here. Nothing loads and no loading indicator is shown.
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }

        String isShowLoading = BusinessDeepLinkUri.getQueryByKey(targetUrl, "loading");
        // Only the exact query value "1" shows the indicator. For example, "...?loading=1" shows
        // it, while "loading=true" or no parameter does not.
        if(String.valueOf(1).equals(isShowLoading)) {
            getView().getMsgBox().showLoading();
        }
        getView().getSub().loadUrl(targetUrl);
    }

    @Override
    public LiveChatContract.SubPresent getSub() {
        return this;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultData) {
        // Returns true from onResultError and false from onResultOk to the base presenter.
        return true;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultData) {
        return false;
    }

}
