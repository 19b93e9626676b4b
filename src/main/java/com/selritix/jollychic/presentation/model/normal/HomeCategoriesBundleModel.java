/*
 * Bundles a flag saying whether the server must be asked again with a NavMenuContainerEntity. Both
 * are given to the constructor and can be replaced through setters.
 */
package com.selritix.jollychic.presentation.model.normal;

import com.selritix.jollychic.data.entity.server.NavMenuContainerEntity;

/**
 * Home categories model
 */
public class HomeCategoriesBundleModel {

    private boolean needRequestServer;
    private NavMenuContainerEntity navMenuContainerEntity;

    public HomeCategoriesBundleModel(boolean needRequestServer, NavMenuContainerEntity navMenuContainerEntity) {
        this.needRequestServer = needRequestServer;
        this.navMenuContainerEntity = navMenuContainerEntity;
    }

    public boolean isNeedRequestServer() {
        return needRequestServer;
    }

    public void setNeedRequestServer(boolean needRequestServer) {
        this.needRequestServer = needRequestServer;
    }

    /**
     * The getter name differs from its setter, setNavMenuContainerEntity, but both use the same
     * navMenuContainerEntity field.
     */
    public NavMenuContainerEntity getHomeCategoriesEntity() {
        return navMenuContainerEntity;
    }

    public void setNavMenuContainerEntity(NavMenuContainerEntity navMenuContainerEntity) {
        this.navMenuContainerEntity = navMenuContainerEntity;
    }
}
