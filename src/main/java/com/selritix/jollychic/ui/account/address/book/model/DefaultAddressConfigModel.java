/*
 * Maps the JSON key default_select onto an int through fastjson annotations on the getter and
 * setter.
 */
package com.selritix.jollychic.ui.account.address.book.model;

import com.alibaba.fastjson.annotation.JSONField;

//默认地址配置
public class DefaultAddressConfigModel {

    private int defaultSelect;  //默认地址配置,非1为关，1为开

    /**
     * Only an exact 1 counts as on, so values such as 0, 2 or -1 all give false.
     */
    public boolean isDefaultSelect() {
        return defaultSelect == 1;
    }

    @JSONField(name = "default_select")
    public int getDefaultSelect() {
        return defaultSelect;
    }

    @JSONField(name = "default_select")
    public void setDefaultSelect(int defaultSelect) {
        this.defaultSelect = defaultSelect;
    }
}
