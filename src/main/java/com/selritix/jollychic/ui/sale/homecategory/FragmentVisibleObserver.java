/*
 * Keeps a fragment's visibility flag together with its host's resume state, and calls the callback
 * only while the host is resumed and only when the reported state changes. setVisible may be
 * called at any time. A visible flag set before resume is reported by onResume, and onPause
 * reports invisible when the flag is still set.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 仅在宿主处于onResume时分发可见/不可见回调, 同一状态只回调一次.
 */
public class FragmentVisibleObserver implements LifecycleObserver{

    /**
     * Fragment是否visible
     */
    private boolean visible;
    /**
     * 宿主(该Fragment, 处于onResume)状态已经处理
     */
    private boolean resumed = false;

    /**
     * The two flags alternate, because reporting one state clears the other. So setVisible(true),
     * setVisible(true), onPause gives one onVisible and then one onInVisible.
     */
    private volatile boolean visibleNotified = false;
    private volatile boolean invisibleNotified = false;

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(){
        resumed = true;
        if(visible){
            notifyVisible();
        }
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        if(visible){
            notifyInVisible();
        }
        // This is cleared after the pause notification, so setVisible calls made while paused only
        // store the flag.
        resumed = false;
    }

    public void setVisible(boolean visible){
        this.visible = visible;
        if(!resumed){
            return;
        }

        if(this.visible){
            notifyVisible();
        }else{
            notifyInVisible();
        }
    }

    private void notifyVisible(){
        if(!visibleNotified) {
            visibleNotified = true;
            invisibleNotified = false;
            if (callback != null) {
                callback.onVisible();
            }
        }
    }

    private void notifyInVisible(){
        if(!invisibleNotified) {
            invisibleNotified = true;
            visibleNotified = false;
            if (callback != null) {
                callback.onInVisible();
            }
        }
    }

    private IVisibleCallback callback;

    public void setVisibleCallback(IVisibleCallback callback) {
        this.callback = callback;
    }

    public interface IVisibleCallback{
        void onVisible();
        void onInVisible();
    }
}
