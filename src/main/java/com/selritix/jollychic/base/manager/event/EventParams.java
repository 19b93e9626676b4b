/*
 * Carries an action key and an optional payload to GlobalEventManager.notice, which hands the
 * payload to the callbacks registered for that action.
 */
package com.selritix.jollychic.base.manager.event;

import androidx.annotation.NonNull;

/**
 * <p>Description：EventManager参数</p>
 */
public class EventParams {
    @NonNull
    private final String action;
    /**
     * Left null by the one-argument constructor, so receivers then get null as the payload.
     */
    private Object evtParams;

    public EventParams(@NonNull String action) {
        this.action = action;
    }

    public EventParams(@NonNull String action, @NonNull Object obj) {
        this.action = action;
        evtParams = obj;
    }

    @NonNull
    public String getAction() {
        return action;
    }

    public Object getEvtParams() {
        return evtParams;
    }
}
