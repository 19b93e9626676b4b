/*
 * Callbacks that GoodsDetailStatusDispatcher invokes on stop, resume and destroy.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

public interface IGoodsDetailAdapterStatus {

    void onStop();

    void onResume();

    void onDestroy();
}
