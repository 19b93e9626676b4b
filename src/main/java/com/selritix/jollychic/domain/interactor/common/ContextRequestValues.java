package com.selritix.jollychic.domain.interactor.common;

import android.content.Context;

import com.selritix.jollychic.domain.interactor.base.AbsUseCase;

/**
 * Request values of the use cases that need only a Context.
 */
public class ContextRequestValues implements AbsUseCase.RequestValues {

    private final Context context;

    public ContextRequestValues(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
