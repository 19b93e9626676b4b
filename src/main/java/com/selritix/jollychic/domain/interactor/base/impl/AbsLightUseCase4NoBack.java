package com.selritix.jollychic.domain.interactor.base.impl;

import com.selritix.jollychic.domain.interactor.base.AbsUseCase;

/**
 * A light job with no callback: runJob just runs buildUseCase on the light executor.
 * The Integer it returns is the job's own status code (0 done).
 */
public abstract class AbsLightUseCase4NoBack<TRequest extends AbsUseCase.RequestValues> extends AbsUseCase<TRequest, Integer> {

    @Override
    protected short getTag() {
        // Jobs without callback are never told apart by tag.
        return 1;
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
