/*
 * Returns true from isHeavyJob() on top of TrackedUseCase, so that subclasses keep the tracked id,
 * callback and exception flow but report themselves as heavy jobs.
 */
package com.selritix.jollychic.base.domain.interactor.base.usecase;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;

/**
 * Description: 追踪异常信息的任务，做耗时操作
 */
public abstract class HeavyTrackedUseCase<RequestValues extends AbsUseCase.RequestValues, Result>
        extends TrackedUseCase<RequestValues, Result> {

    /**
     * The bundle is handed straight to TrackedUseCase, which sets a fresh use case id on it each
     * time doWork() runs.
     */
    public HeavyTrackedUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    public boolean isHeavyJob() {
        return true;
    }
}
