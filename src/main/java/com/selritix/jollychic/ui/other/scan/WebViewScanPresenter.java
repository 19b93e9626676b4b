/*
 * Checks bridge messages from the scan page and starts payment when one asks for it. A message
 * must parse to JSON with module "webView" and action "invokeJPSDKByThirdParty". Its "initData" is
 * base64-decoded, checked as JSON and mapped to BrivaNorModel. The model and the "callback" name
 * then go to the view's invokeJPSDK. Loading is shown first and hidden by the view after the SDK
 * starts, or here on any exception.
 */
package com.selritix.jollychic.ui.other.scan;

import androidx.annotation.NonNull;

import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.UrlBase64Utils;
import com.selritix.jollychic.base.base.entity.bean.DefaultJsonParser;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolWebView;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 展示Html
 * </pre>
 */
public class WebViewScanPresenter extends BasePresenter
        implements WebViewScanContract.SubPresenter {

    WebViewScanPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Returns false for any network result.
        return false;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        return false;
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    @Override
    public void processJavascriptBridge(String message) {
        // A string that does not parse to JSON gives null, which the check below drops.
        JSONObject jsonObject = ToolWebView.transformString2Json(message);
        if (jsonObject == null || !"webView".equals(jsonObject.optString("module")) ||
                !"invokeJPSDKByThirdParty".equals(jsonObject.optString("action"))) {
            return;
        }
        //调用支付
        invokePaySdk(jsonObject);
    }

    private void invokePaySdk(JSONObject jsonObject) {
        // Loading is shown before decoding; the view hides it after starting the SDK, or the catch
        // below does.
        getView().getMsgBox().showLoading(false);
        // Missing fields become empty strings, so decoding or parsing then fails into the catch.
        String initData = jsonObject.optString("initData");
        String callback = jsonObject.optString("callback");

        try {
            // initData is URL-safe base64 of the SDK's JSON payload.
            String initDataDecoderStr = UrlBase64Utils.base64Decode(initData);

            //校验解码后的数据是否为合法JSON
            new JSONObject(initDataDecoderStr);

            // The new JSONObject above throws on invalid JSON, so this mapping only sees
            // well-formed text.
            BrivaNorModel brivaNorDataModel = DefaultJsonParser.transform2Object(initDataDecoderStr, BrivaNorModel.class);

            if (brivaNorDataModel != null) {
                //调用SDK
                ((WebViewScanContract.SubView) getView().getSub()).invokeJPSDK(brivaNorDataModel, callback);
            }
        } catch (Exception ex) {
            // Any decoding, validation or mapping error ends here: loading is hidden, the error is
            // logged, and the page gets no callback.
            getView().getMsgBox().hideLoading();
            LogUtil.e(getClass().getSimpleName(), "BrivaNorModel JSON转化异常" + ex.getMessage());
        }
    }

    public WebViewScanContract.SubPresenter getSubPresenter() {
        return this;
    }
}
