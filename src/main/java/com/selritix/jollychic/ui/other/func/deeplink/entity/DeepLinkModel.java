/*
 * Groups a view, a deep link Uri and the isAppInnerParser flag into one object passed as a whole;
 * fields are set only in the constructor and have no setters.
 */
package com.selritix.jollychic.ui.other.func.deeplink.entity;

import android.net.Uri;

import com.selritix.jollychic.base.base.presenter.IBaseView;

public class DeepLinkModel {
    private IBaseView baseView;
    private Uri deepLinkUri;
    private boolean isAppInnerParser;

    public DeepLinkModel(IBaseView baseView, Uri deepLinkUri, boolean isAppInnerParser) {
        this.baseView = baseView;
        this.deepLinkUri = deepLinkUri;
        this.isAppInnerParser = isAppInnerParser;
    }

    public IBaseView getBaseView() {
        return baseView;
    }

    public Uri getDeepLinkUri() {
        return deepLinkUri;
    }

    public boolean isAppInnerParser() {
        return isAppInnerParser;
    }

}
