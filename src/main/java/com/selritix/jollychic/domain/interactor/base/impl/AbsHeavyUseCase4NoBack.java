package com.selritix.jollychic.domain.interactor.base.impl;

import com.selritix.jollychic.domain.interactor.base.AbsUseCase;

/**
 * A heavy job (file, database, start-up work) with no callback: runs buildUseCase on the heavy
 * executor.
 */
public abstract class AbsHeavyUseCase4NoBack<TRequest extends AbsUseCase.RequestValues> extends AbsUseCase<TRequest, Integer> {

    @Override
    protected short getTag() {
        return 1;
    }

    @Override
    public boolean isHeavyJob() {
        return true;
    }

    @Override
    protected void runJob() {
        try {
            buildUseCase(getRequestValues());
        } catch (Exception e) {
            throwThreadException(getClass(), e);
        }
    }
}
