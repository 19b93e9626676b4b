/*
 * Presenter for the default web view screen that adds two behaviours to the protocol web view
 * presenter: it returns itself as the sub-presenter, and it hides the loading indicator on every
 * processLoading call without reading the JSON argument.
 */
package com.selritix.jollychic.ui.other.func.webview.simple

import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.ui.other.func.webview.base.protocol.ProtocolWebViewContract
import com.selritix.jollychic.ui.other.func.webview.base.protocol.ProtocolWebViewPresent

import org.json.JSONObject

class ActivityWebViewDefaultPresenter(view: IBaseView<WebViewParams, ProtocolWebViewContract.SubPresent,
        ProtocolWebViewContract.SubView>): ProtocolWebViewPresent<WebViewParams, ProtocolWebViewContract.SubPresent,
        ProtocolWebViewContract.SubView>(view), ProtocolWebViewContract.SubPresent {

    override fun getSub(): ActivityWebViewDefaultPresenter {
        return this
    }

    override fun processLoading(jsonObject: JSONObject) {
        view.msgBox.hideGLoading()
    }

}
