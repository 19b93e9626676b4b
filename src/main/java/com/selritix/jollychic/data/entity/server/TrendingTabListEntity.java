/*
 * Wraps the list of TrendingTabEntity tabs from a response. The @JSONField annotations pin both
 * accessors to the tabList key for fastjson, the same name it would derive from the accessor
 * names.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.serial.TrendingTabEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.List;

public class TrendingTabListEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private List<TrendingTabEntity> tabList;

    @JSONField(name = "tabList")
    public List<TrendingTabEntity> getTabList() {
        return tabList;
    }

    @JSONField(name = "tabList")
    public void setTabList(List<TrendingTabEntity> tabList) {
        this.tabList = tabList;
    }

}
