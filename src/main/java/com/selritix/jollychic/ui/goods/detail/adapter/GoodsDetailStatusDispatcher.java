/*
 * Forwards stop, resume and destroy calls to one IGoodsDetailAdapterStatus listener given at
 * construction; with a null listener every call does nothing.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

/**
 * <b>Title : </b> GoodsDetailStatusDispatcher
 */
public class GoodsDetailStatusDispatcher {

    /**
     * Set once in the constructor and never replaced.
     */
    private IGoodsDetailAdapterStatus statusListener;

    public GoodsDetailStatusDispatcher(IGoodsDetailAdapterStatus statusListener) {
        this.statusListener = statusListener;
    }

    public void dispatchStop() {
        if (statusListener != null) {
            statusListener.onStop();
        }
    }

    public void dispatchResume() {
        if (statusListener != null) {
            statusListener.onResume();
        }
    }

    public void dispatchDestroy() {
        if (statusListener != null) {
            statusListener.onDestroy();
        }
    }
}
