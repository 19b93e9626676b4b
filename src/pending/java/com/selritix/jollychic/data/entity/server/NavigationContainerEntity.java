/*
 * Wraps a navigation menu response as one list of NavigationEntity objects. The JSON key
 * appNavMenuList is mapped to the field navMenuList by the annotated accessors; it is the same key
 * that HomeCategoriesEntity reads into AppNavMenuListEntity objects.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.serial.NavigationEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class NavigationContainerEntity extends ServerResponseEntity {


    /**
     * 序列化时使用，可保证修改代码后相同包路径模块名依旧可以反序列化成功
     */
    private static final long serialVersionUID = 1L;

    private ArrayList<NavigationEntity> navMenuList;


    /**
     * Renaming these accessors without keeping the annotation would change which JSON key fills
     * navMenuList.
     */
    @JSONField(name = "appNavMenuList")
    public ArrayList<NavigationEntity> getNavMenuList() {
        return navMenuList;
    }

    @JSONField(name = "appNavMenuList")
    public void setNavMenuList(ArrayList<NavigationEntity> navMenuList) {
        this.navMenuList = navMenuList;
    }
}
