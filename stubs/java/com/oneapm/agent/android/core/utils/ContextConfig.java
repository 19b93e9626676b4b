// Stand-in for the OneAPM agent's ContextConfig, which no registry serves: the user details sent
// with the agent's reports.
package com.oneapm.agent.android.core.utils;

import java.util.HashMap;
import java.util.Map;

public class ContextConfig {
    private String searchValue;
    private Map<String, String> extra = new HashMap<>();

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }
}
