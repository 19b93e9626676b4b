/*
 * Pairs the request parameters for adding or editing a cart entry with a view trace model, so both
 * can be passed around as one value. The constructor and setters store references as given, with
 * no copying or null checks, so either part may be null.
 */
package com.selritix.jollychic.ui.sale.other.entity;

import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

/**
 * Cart add param
 */
public class AddOrEditCartBundleParams {

    private AddOrEditCartRequestParams requestParams;
    private ViewTraceModel viewTraceModel;

    public AddOrEditCartBundleParams(AddOrEditCartRequestParams requestParams, ViewTraceModel viewTraceModel) {
        this.requestParams = requestParams;
        this.viewTraceModel = viewTraceModel;
    }

    public AddOrEditCartRequestParams getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(AddOrEditCartRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    public void setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }
}
