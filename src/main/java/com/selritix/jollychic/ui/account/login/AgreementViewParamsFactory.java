/*
 * Builds the web-view parameters for one of the agreement pages. An integer agreement type picks
 * both the URL and the title, and the URL is passed through BusinessWeb.setLoadURL with the
 * caller's context. The result is a WebViewParams with screen name "Agreement" and view code 1013.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;

public class AgreementViewParamsFactory {

    public WebViewParams createAgreementParams(Context context, int agreementType) {
        return new WebViewParams.Builder(getAgreementUrl(context, agreementType))
                .setTitle(getAgreementTitle(context, agreementType))
                .setScreenName("Agreement")
                .setViewCode(1013)
                .build();
    }

    @NonNull
    private String getAgreementUrl(Context context, int agreementType) {
        String urlHttps;
        // Type 1 is the user agreement, 2 the pay agreement and 3 the privacy policy. Any other
        // value, including 0 or a negative number, falls back to the general agreement URL, so
        // every input yields a URL.
        switch (agreementType) {
            case 1:
                urlHttps = NetUrls.URL_USER_AGREEMENT;
                urlHttps = BusinessWeb.setLoadURL(context, urlHttps);
                break;
            case 2:
                urlHttps = NetUrls.URL_PAY_AGREEMENT;
                urlHttps = BusinessWeb.setLoadURL(context, urlHttps);
                break;
            case 3:
                urlHttps = NetUrls.URL_PRIVACY_POLICY;
                urlHttps = BusinessWeb.setLoadURL(context, urlHttps);
                break;
            default:
                urlHttps = NetUrls.URL_AGREEMENT;
                urlHttps = BusinessWeb.setLoadURL(context, urlHttps);
                break;
        }
        return urlHttps;
    }

    @NonNull
    private String getAgreementTitle(Context context, int agreementType) {
        // Only type 3 gets the privacy-policy title; types 1, 2 and any unknown type all share the
        // agreement title.
        String title = agreementType == 3 ?
                context.getString(R.string.privacy_policy) : context.getString(R.string.agreement_title);
        return title;
    }
}
