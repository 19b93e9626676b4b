/*
 * Wraps the top navigation menu response as a single list, bound to the JSON key topAppNavMenuList
 * through the annotated accessors. The list stays null if the key is absent.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.serial.TopAppNavMenuList;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class NavMenuContainerEntity extends ServerResponseEntity {


    /**
     * 序列化时使用，可保证修改代码后相同包路径模块名依旧可以反序列化成功
     */
    private static final long serialVersionUID = 1L;

    private ArrayList<TopAppNavMenuList> topAppNavMenuList;


    @JSONField(name = "topAppNavMenuList")
    public ArrayList<TopAppNavMenuList> getTopAppNavMenuList() {
        return topAppNavMenuList;
    }

    @JSONField(name = "topAppNavMenuList")
    public void setTopAppNavMenuList(ArrayList<TopAppNavMenuList> topAppNavMenuList) {
        this.topAppNavMenuList = topAppNavMenuList;
    }

}
