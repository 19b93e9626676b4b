/*
 * Lets category fragments read and set the container's shared show type.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

/**
 * Description: 分类容器回调接口
 * <p>
 */

public interface CategoryContainerCallback {

    void setShowType(int showType);

    boolean isSetShowType();

    int getShowType();

}
