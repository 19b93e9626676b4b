package com.selritix.jollychic.ui.fragment.dialog.sku;

/**
 * 处理sku页面返回事件
 */
public interface IDoBackForSKU {

    /**
     * 返回
     */
    void doBack();
}
