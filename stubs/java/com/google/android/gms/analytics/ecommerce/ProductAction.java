// Stand-in for Google Analytics' ecommerce ProductAction (play-services-analytics): what was done
// with the products of a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";

    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        fields.put("&pa", action);
    }

    public ProductAction setProductActionList(String listName) {
        if (listName != null) fields.put("&pal", listName);
        return this;
    }

    /** The hit parameters of this action. */
    public Map<String, String> fields() {
        return new HashMap<>(fields);
    }
}
