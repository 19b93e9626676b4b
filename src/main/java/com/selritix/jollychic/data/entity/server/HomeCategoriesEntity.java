/*
 * Holds the home categories response as two lists, navigation menu entries and special nodes, and
 * fastjson fills them. The JSON keys appNavMenuList and spNodeList do not match the field names
 * homeAppNavMenuList and homeSpNodeList, so the annotated accessors are what tie each key to its
 * field.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.serial.AppNavMenuListEntity;
import com.selritix.jollychic.data.entity.serial.SpNodeListEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class HomeCategoriesEntity extends ServerResponseEntity {


    /**
     * 序列化时使用，可保证修改代码后相同包路径模块名依旧可以反序列化成功
     */
    private static final long serialVersionUID = 1L;

    private ArrayList<AppNavMenuListEntity> homeAppNavMenuList;
    private ArrayList<SpNodeListEntity> homeSpNodeList;


    /**
     * The key is bound through the getter and setter, not the field, so renaming these accessors
     * without keeping the annotation changes which JSON key fills homeAppNavMenuList.
     */
    @JSONField(name = "appNavMenuList")
    public ArrayList<AppNavMenuListEntity> getAppNavMenuList() {
        return homeAppNavMenuList;
    }

    @JSONField(name = "appNavMenuList")
    public void setAppNavMenuList(ArrayList<AppNavMenuListEntity> appNavMenuList) {
        this.homeAppNavMenuList = appNavMenuList;
    }

    @JSONField(name = "spNodeList")
    public ArrayList<SpNodeListEntity> getSpNodeList() {
        return homeSpNodeList;
    }

    @JSONField(name = "spNodeList")
    public void setSpNodeList(ArrayList<SpNodeListEntity> spNodeList) {
        this.homeSpNodeList = spNodeList;
    }


    /**
     * Prints the internal field names rather than the JSON keys and uses each list's own toString,
     * so an unset list prints as null.
     */
    @Override
    public String toString() {
        return "HomeCategoriesEntity{" +
                "homeAppNavMenuList=" + homeAppNavMenuList +
                ", homeSpNodeList=" + homeSpNodeList +
                '}';
    }

}
