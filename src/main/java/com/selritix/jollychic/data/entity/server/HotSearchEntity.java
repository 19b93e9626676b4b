/*
 * Carries the hot-search response as two plain strings, the search words and a default label.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

public class HotSearchEntity extends ServerResponseEntity {
    /**
     * hotSearchWords is one String rather than a list, so any splitting into separate words is
     * left to callers.
     */
    private String hotSearchWords;
    private String defaultLabel;

    public String getHotSearchWords() {
        return hotSearchWords;
    }

    public void setHotSearchWords(String hotSearchWords) {
        this.hotSearchWords = hotSearchWords;
    }

    public String getDefaultLabel() {
        return defaultLabel;
    }

    public void setDefaultLabel(String defaultLabel) {
        this.defaultLabel = defaultLabel;
    }
}
