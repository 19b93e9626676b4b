package com.selritix.jollychic.domain.interactor.base.impl;

import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.AbsUseCaseCallbackBase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;

/**
 * A heavy job whose result goes back to the page: buildUseCase runs on the heavy executor and
 * its result (or exception) is dispatched to the bundle's callback on the main thread.
 */
public abstract class AbsHeavyUseCase4Callback<TRequest extends AbsUseCase.RequestValues, TResult>
        extends AbsUseCaseCallbackBase<TRequest, TResult> {

    public AbsHeavyUseCase4Callback(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Override
    public boolean isHeavyJob() {
        return true;
    }

    @Override
    protected void runJob() {
        if (isCanceled()) {
            return;
        }
        try {
            dispatchOkResponse(buildUseCase(getRequestValues()));
        } catch (Exception e) {
            dispatchExceptionErrorResponse(e);
        }
    }
}
