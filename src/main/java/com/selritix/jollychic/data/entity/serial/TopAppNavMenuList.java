package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import java.util.List;

/**
 * A top navigation menu item.
 */
public class TopAppNavMenuList extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private List<Object> appNavMenuList;
    private int id;

    public List<Object> getAppNavMenuList() {
        return appNavMenuList;
    }

    public void setAppNavMenuList(List<Object> appNavMenuList) {
        this.appNavMenuList = appNavMenuList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
