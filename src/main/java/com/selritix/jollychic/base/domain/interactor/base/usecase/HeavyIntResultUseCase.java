/*
 * Returns true from isHeavyJob() so that IntResultUseCase subclasses report themselves as heavy
 * jobs; everything else, including doWork(), is inherited unchanged.
 */
package com.selritix.jollychic.base.domain.interactor.base.usecase;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

/**
 * Description: 只返回int执行结果的任务，做耗时操作
 */
public abstract class HeavyIntResultUseCase<RequestValues extends AbsUseCase.RequestValues>
        extends IntResultUseCase<RequestValues> {

    @Override
    public boolean isHeavyJob() {
        return true;
    }
}
