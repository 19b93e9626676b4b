package com.selritix.jollychic.domain.cache;

import android.content.Context;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

/**
 * getContext always returns the application context, never the context passed in. A null context
 * makes getContext throw NullPointerException.
 */
public class AppContextRequest implements AbsUseCase.RequestValues{

    public AppContextRequest(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * Returns the application context, thus avoiding memory leaks
     *
     * @return the application context
     */
    public Context getContext() {
        return context.getApplicationContext();
    }
}
