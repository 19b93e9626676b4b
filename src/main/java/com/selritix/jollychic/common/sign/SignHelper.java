/*
 * Public entry point that lets only one signing call at a time run on a helper and passes each to
 * a single lazily created SignFilter.
 */
package com.selritix.jollychic.common.sign;

import java.util.Map;

/**
 * description：签名辅助类
 */
public class SignHelper {

    private SignFilter signFilter;

    public synchronized void sign(Map<String, Object> paramsMap, String signValue) {
        getSignFilter().sign(paramsMap, signValue);
    }

    private SignFilter getSignFilter() {
        if (signFilter == null) {
            signFilter = new SignFilter();
        }
        return signFilter;
    }

}
