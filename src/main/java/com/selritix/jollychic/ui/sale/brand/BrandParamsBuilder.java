/*
 * Builds a one-entry request parameter map holding the brand id as decimal text under "brid".
 */
package com.selritix.jollychic.ui.sale.brand;

import java.util.HashMap;

public class BrandParamsBuilder {

    public HashMap<String, String> buildBrandParams(int brandId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("brid", String.valueOf(brandId));
        return params;
    }

}
