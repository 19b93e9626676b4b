package com.selritix.jollychic.ui.goods.detail.helper.listener;

/**
 * <pre>
 *     desc   : scroll navigator getter
 * </pre>
 */

public interface IScrollNavigator {

    /**
     * get view position
     *
     * @return view position
     */
    int getViewPosition();

    /**
     * get view top
     *
     * @return view top
     */
    int getViewTop();

}
