/*
 * Carries one server-supplied display name string, recommendAlias, on top of the inherited
 * response fields. serialVersionUID is pinned to 1.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

public class UserDisplayNameEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;
    
    private String recommendAlias;

    public String getRecommendAlias() {
        return recommendAlias;
    }

    public void setRecommendAlias(String recommendAlias) {
        this.recommendAlias = recommendAlias;
    }
}
